/*
 * No-op BuiCallback so subclasses override only the outcome they handle.
 */
package com.dalnotra.easyuse.base.mark;

public class CallbackAdapter implements BuiCallback {

  @Override
  public void onSuccess(int statusCode, Object data) {
  }

  @Override
  public void onFail(int statusCode, Object error) {
  }
}
