/*
 * Writes a supplied ViewModelProvider.Factory straight into the viewModelFactory field of an
 * AttendeesActivity instance, giving the activity its dependency from outside.
 */
package com.calvaria.feat_events.attendees;

import androidx.lifecycle.ViewModelProvider;

public final class AttendeesActivityInjector {
    public static void injectViewModelFactory(AttendeesActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
