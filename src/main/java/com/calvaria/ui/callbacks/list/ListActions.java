/*
 * Two no-argument callbacks: one for an added item, one for a removed item.
 */
package com.calvaria.ui.callbacks.list;

public interface ListActions {
    void onItemAdded();
    void onItemRemoved();
}
