// Stands in for KJFrameForAndroid's Property: one column of a KJDB table, backed by an entity field.
package org.kymjs.kjframe.database.utils;

import java.lang.reflect.Field;

public class Property {
    private final Field field;

    Property(Field field) {
        this.field = field;
        field.setAccessible(true);
    }

    public String getColumn() {
        return field.getName();
    }

    public Field getField() {
        return field;
    }
}
