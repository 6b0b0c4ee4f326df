package com.calvaria.core.share;

import com.calvaria.preferences.BasePreferences2;

/**
 * Writes the preferences dependency straight into the public field.
 */
public final class ShareBottomSheetInjector {
    public static void injectPreferences(ShareBottomSheet $self, BasePreferences2 instance) {
        $self.preferencesManager = instance;
    }
}
