/*
 * Groups int resource identifiers as constants: four fixed literal values and five colour ids
 * taken from the app's R class.
 */
package com.calvaria.feat_member_profile_edition;

import com.calvaria.R;

public final class ResourceIds {
    public static final int resourceIdOne = 2131099958;
    public static final int resourceIdTwo = 2131099959;
    public static final int resourceIdThree = 2131099974;
    public static final int resourceIdFour = 2131100016;
    /**
     * These refer to R.color entries by name rather than by a fixed number.
     */
    public static final int activeWidgetColor = R.color.active_widget_color;
    public static final int editTextTint = R.color.edit_text_tint;
    public static final int inputTint = R.color.input_tint;
    public static final int statusBarColor = R.color.status_bar_color;
    public static final int toolbarColor = R.color.toolbar_color;
}
