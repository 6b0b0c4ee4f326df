package com.calvaria.edit;

import com.calvaria.base.ViewModelFactory;

/**
 * Sets the post editor's injected fields.
 */
public final class EditActivityInjector {

    public static void inject(EditActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
