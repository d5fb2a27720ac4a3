// Stands in for KJFrameForAndroid's TableInfo: the table of an entity class (name = class name with '_' for '.',
// columns = its non-static fields of simple types, "id"/"_id" as primary key).
package org.kymjs.kjframe.database.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class TableInfo {
    private static final HashMap<Class<?>, TableInfo> tables = new HashMap<>();
    private final String tableName;
    private Property id;
    public final HashMap<String, Property> propertyMap = new LinkedHashMap<>();

    private TableInfo(Class<?> clazz) {
        // Names the table from the class name only, where the library also honours a @Table
        // annotation.
        tableName = clazz.getName().replace('.', '_');
        for (Field field : clazz.getDeclaredFields()) {
            Class<?> type = field.getType();
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())
                    || !(type.isPrimitive() || type == String.class || Number.class.isAssignableFrom(type)
                    || type == Boolean.class || type == Date.class)) {
                continue;
            }
            Property property = new Property(field);
            propertyMap.put(property.getColumn(), property);
            // A class with no id or _id field keeps id null here, where the library throws.
            if (id == null && (field.getName().equals("id") || field.getName().equals("_id"))) {
                id = property;
            }
        }
    }

    public static synchronized TableInfo get(Class<?> clazz) {
        TableInfo table = tables.get(clazz);
        if (table == null) {
            table = new TableInfo(clazz);
            tables.put(clazz, table);
        }
        return table;
    }

    public String getTableName() {
        return tableName;
    }

    public Property getId() {
        return id;
    }

    /** 主键为整数时由数据库自增 */
    public boolean isAutoId() {
        Class<?> type = id == null ? null : id.getField().getType();
        return type == int.class || type == long.class || type == Integer.class || type == Long.class;
    }
}
