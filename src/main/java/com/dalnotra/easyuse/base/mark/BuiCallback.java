/*
 * Callback reporting a status code with an untyped payload on success or failure.
 */
package com.dalnotra.easyuse.base.mark;

public interface BuiCallback {

  void onSuccess(int statusCode, Object data);

  void onFail(int statusCode, Object error);
}
