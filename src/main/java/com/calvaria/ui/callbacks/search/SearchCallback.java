/*
 * One no-argument callback method, called when the search is closed.
 */
package com.calvaria.ui.callbacks.search;

public interface SearchCallback {
    void onSearchClosed();
}
