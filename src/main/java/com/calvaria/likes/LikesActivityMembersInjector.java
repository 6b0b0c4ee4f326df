/*
 * Assigns the given view model factory to a likes screen's public field.
 */
package com.calvaria.likes;

import com.calvaria.base.ViewModelFactory;

/**
 * Sets the likes screen's injected fields.
 */
public final class LikesActivityMembersInjector {

    public static void injectViewModelFactory(LikesActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
