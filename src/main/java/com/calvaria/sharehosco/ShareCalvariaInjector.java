/*
 * Assigns the share screen's factory, which must happen before the screen first reads viewModel.
 */
package com.calvaria.sharehosco;

import com.calvaria.base.ViewModelFactory;

/**
 * Sets the share screen's injected fields.
 */
public final class ShareCalvariaInjector {

    public static void injectViewModelFactory(ShareCalvariaActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
