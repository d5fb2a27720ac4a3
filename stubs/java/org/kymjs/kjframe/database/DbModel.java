// Stands in for KJFrameForAndroid's DbModel: one row of a raw SQL query, column name -> value.
package org.kymjs.kjframe.database;

import java.util.HashMap;

public class DbModel {
    private final HashMap<String, Object> dataMap = new HashMap<>();

    public void set(String column, Object value) {
        dataMap.put(column, value);
    }

    public String getString(String column) {
        Object value = dataMap.get(column);
        return value == null ? null : value.toString();
    }

    public HashMap<String, Object> getDataMap() {
        return dataMap;
    }
}
