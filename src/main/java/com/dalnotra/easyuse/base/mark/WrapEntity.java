/*
 * Wraps any object as a BuiEntity; get returns the same public data field.
 */
package com.dalnotra.easyuse.base.mark;

/**
 * 列表结果的包装
 */
public class WrapEntity implements BuiEntity {

  public Object data;

  public WrapEntity(Object data) {
    this.data = data;
  }

  public Object get() {
    return data;
  }
}
