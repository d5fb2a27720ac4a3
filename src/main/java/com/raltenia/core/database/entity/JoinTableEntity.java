/*
 * Holds the reflection data for one property marked with @JoinTable: the table name, the two field
 * names, the property name, its class, its accessors, and whether it is a list. Everything except
 * the getter and otherField is fixed at construction. Those two are filled later through setters
 * and read as null until then.
 */
package com.raltenia.core.database.entity;

import java.lang.reflect.Method;

/**
 * 带有@JoinTable注解的属性信息
 */
public class JoinTableEntity {
    private String tableName;
    private String field;
    private String otherField;
    private String fieldName;
    private Class<?> cls;
    private Method getMethod;
    private Method setMethod;
    private boolean isList;

    public JoinTableEntity(String tableName, String field, String fieldName, Class<?> cls, Method setMethod, boolean isList) {
        this.tableName = tableName;
        this.field = field;
        this.fieldName = fieldName;
        this.cls = cls;
        this.setMethod = setMethod;
        this.isList = isList;
    }

    public String getTableName() {
        return tableName;
    }

    public String getOtherField() {
        return otherField;
    }

    public void setOtherField(String otherField) {
        this.otherField = otherField;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getField() {
        return field;
    }

    public Class<?> getCls() {
        return cls;
    }

    public Method getGetMethod() {
        return getMethod;
    }

    public void setGetMethod(Method getMethod) {
        this.getMethod = getMethod;
    }

    public Method getSetMethod() {
        return setMethod;
    }

    /**
     * Reports the isList flag given at construction; it never changes afterward.
     */
    public boolean getIsList() {
        return isList;
    }
}
