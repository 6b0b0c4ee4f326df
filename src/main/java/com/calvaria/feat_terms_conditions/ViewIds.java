package com.calvaria.feat_terms_conditions;

/**
 * Constants aliasing this module's view ids.
 */
public final class ViewIds {
    public static final int constraintLayout = R.id.constraintLayout;
    public static final int dismiss = R.id.dismiss;
    public static final int linkView = R.id.linkView;
}
