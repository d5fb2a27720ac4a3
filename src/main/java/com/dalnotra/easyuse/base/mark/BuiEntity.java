/*
 * Marker interface without methods; WrapEntity implements it.
 */
package com.dalnotra.easyuse.base.mark;

public interface BuiEntity {
}
