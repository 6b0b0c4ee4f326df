/*
 * Sets the view model factory that ChooseFiltersActivity needs before its view model is first
 * used.
 */
package com.calvaria.core.filter;

public final class ChooseFiltersInjector {
    public static void injectViewModelFactory(ChooseFiltersActivity instance, FilterViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
