/*
 * Declares a field annotation naming the join-table link for that field; only value has no default
 * and must be given.
 */
package com.raltenia.core.database.utils;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RUNTIME retention keeps the annotation readable by reflection; FIELD target allows it only on
 * fields.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(value = ElementType.FIELD)
@Documented
public @interface JoinTable {
    /** 关联表中的字段名，不设置时使用value的值*/
    String field() default "";
    /** 关联的表名，默认从属性泛型类型的表映射关系中取出*/
    String table() default "";
    /** 本类中用于关联的属性名*/
    String value();
}
