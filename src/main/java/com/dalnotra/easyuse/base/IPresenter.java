/*
 * Empty marker interface; it declares no methods for implementers.
 */
package com.dalnotra.easyuse.base;

public interface IPresenter {
}
