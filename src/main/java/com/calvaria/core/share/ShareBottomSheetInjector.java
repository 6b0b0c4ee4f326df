/*
 * Sets ShareBottomSheet's public preferences field directly, giving the sheet the manager it reads
 * in onCreateView.
 */
package com.calvaria.core.share;

import com.calvaria.preferences.BasePreferencesManager;

public final class ShareBottomSheetInjector {
    public static void injectPreferences(ShareBottomSheet sheet, BasePreferencesManager instance) {
        sheet.preferencesManager = instance;
    }
}
