/*
 * Re-exports three view resource ids of this module as constants.
 */
package com.calvaria.feat_terms_conditions;

public final class ViewIds {
    public static final int container = R.id.container;
    public static final int infoIcon = R.id.infoIcon;
    public static final int rootLayout = R.id.rootLayout;
}
