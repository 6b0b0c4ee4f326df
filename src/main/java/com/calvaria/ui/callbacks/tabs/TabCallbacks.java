/*
 * Three no-argument callbacks, one for each of three tabs.
 */
package com.calvaria.ui.callbacks.tabs;

public interface TabCallbacks {
    void onFirstTab();
    void onSecondTab();
    void onThirdTab();
}
