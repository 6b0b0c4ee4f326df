/*
 * Gives short names to view ids from this package's R class that the sign-up screens look up.
 */
package com.calvaria.feat_sign_up;

public final class ViewIds {
    public static final int button = R.id.button;
    public static final int image = R.id.image;
    public static final int message = R.id.message;
    public static final int tabLayout = R.id.tabLayout;
    public static final int toolbar = R.id.toolbar;
    public static final int viewPager = R.id.viewPager;
}
