/*
 * Single-method callback that is handed a DialogFragment and a tag to show it under.
 */
package com.calvaria.feat_onboarding;

public interface DialogLauncher {

    void show(androidx.fragment.app.DialogFragment manager, String tag);
}
