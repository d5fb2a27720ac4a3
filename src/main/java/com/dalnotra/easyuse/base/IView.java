/*
 * View-side contract for showing and hiding loading and error states, exposing a Context and
 * closing the screen.
 */
package com.dalnotra.easyuse.base;

import android.content.Context;

public interface IView {

  void showLoading();

  void hideLoading();

  void showError();

  void hideError();

  Context getContext();

  void finish();
}
