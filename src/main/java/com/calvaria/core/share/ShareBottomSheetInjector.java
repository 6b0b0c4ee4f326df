package com.calvaria.core.share;

import com.calvaria.preferences.BasePreferences2;

/**
 * Writes the preferences dependency straight into the public field.
 */
public final class ShareBottomSheetInjector {
    public static void injectPreferences(ShareBottomSheet sheet, BasePreferences2 instance) {
        sheet.preferencesManager = instance;
    }
}
