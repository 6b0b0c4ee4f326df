/*
 * One no-argument callback method, called once the items have loaded.
 */
package com.calvaria.ui.callbacks.list;

public interface ListLoadCallback {
    void onItemsLoaded();
}
