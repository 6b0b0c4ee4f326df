/*
 * Integer ids for the onboarding feature's data binding variables, passed to setVariable and
 * notifyPropertyChanged; the ids run from 1 to 17 in alphabetical order of variable name.
 */
package com.calvaria.feat_onboarding;

/**
 * Binding variable ids of this feature's layouts.
 */
public final class BR {
    /**
     * Zero is the data binding id meaning every property, so notifying it refreshes all bound
     * expressions.
     */
    public static final int _all = 0;
    public static final int category = 1;
    public static final int checked = 2;
    public static final int companyImageUrl = 3;
    public static final int count = 4;
    public static final int description = 5;
    public static final int enabled = 6;
    public static final int imageUrl = 7;
    public static final int item = 8;
    public static final int listener = 9;
    public static final int optionCategory = 10;
    public static final int question = 11;
    public static final int questionStep = 12;
    public static final int required = 13;
    public static final int selected = 14;
    public static final int step = 15;
    public static final int value = 16;
    public static final int visible = 17;
}
