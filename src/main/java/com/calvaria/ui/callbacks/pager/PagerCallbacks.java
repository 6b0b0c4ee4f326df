/*
 * Three no-argument callbacks for moving to the previous page, moving to the next page and
 * resetting.
 */
package com.calvaria.ui.callbacks.pager;

public interface PagerCallbacks {
    void onPrevious();
    void onNext();
    void onReset();
}
