/*
 * Two no-argument callbacks, one for a sheet opening and one for it closing.
 */
package com.calvaria.ui.callbacks.sheet;

public interface SheetCallbacks {
    void onSheetOpen();
    void onSheetClose();
}
