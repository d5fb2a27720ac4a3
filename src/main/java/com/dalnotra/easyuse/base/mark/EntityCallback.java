/*
 * Typed callback: success carries a T, failure an untyped error object.
 */
package com.dalnotra.easyuse.base.mark;

public interface EntityCallback<T> {

  void onSuccess(T data);

  void onFailure(Object error);
}
