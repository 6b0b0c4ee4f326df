/*
 * Callbacks the filter layout binds to its apply and clear buttons.
 */
package com.calvaria.core.filter;

public interface FilterItemActions {

    void onApply();

    void clear();
}
