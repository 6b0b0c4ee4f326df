/*
 * Hands the school chooser screen its view model factory by writing the instance's field directly.
 */
package com.calvaria.filter.school;

import com.calvaria.base.ViewModelFactory;

/**
 * Sets the school chooser's injected fields.
 */
public final class ChooseSchoolInjector {

    public static void injectViewModelFactory(ChooseSchoolActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
