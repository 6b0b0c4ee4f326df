/*
 * Int constants for colors in the member profile package: three are fixed literals and three are
 * taken from the generated R.color class.
 */
package com.calvaria.feat_member_profile;

import com.calvaria.R;

public final class ColorIds {
    public static final int colorOne = 2131099838;
    public static final int colorTwo = 2131099942;
    public static final int colorThree = 2131099958;
    public static final int dialogNegative = R.color.dialog_negative;
    public static final int dialogPositive = R.color.dialog_positive;
    public static final int organizationName = R.color.organization_name;
}
