/*
 * Int resource ids kept as constants: four are literal values, and three are colour ids read from
 * the generated R class.
 */
package com.calvaria.feat_career_preferences;

public final class ResourceIds {
    public static final int firstResId = 2131099688;
    public static final int secondResId = 2131099945;
    public static final int thirdResId = 2131099958;
    public static final int fourthResId = 2131100016;

    public static final int color_secondary_600 = R.color.color_secondary_600;
    public static final int color_text_high_emphasis = R.color.color_text_high_emphasis;
    public static final int color_text_midemphasis = R.color.color_text_midemphasis;
}
