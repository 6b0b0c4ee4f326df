/*
 * Static holder of resource ids for this module. It has three numeric ids fixed in a static
 * initializer and four layout ids taken from the generated R class.
 */
package com.calvaria.feat_profile_views;

import com.calvaria.R;

// Resource ids used by this module.
public final class ResourceIds {

    public final static int firstId;
    public final static int secondId;
    public final static int thirdId;

    static {
        firstId = 2131558497;
        secondId = 2131558741;
        thirdId = 2131558877;
    }
    /**
     * Holds the same layout id as layoutActivityProfileViews.
     */
    public static final int ACTIVITY_PROFILE_LIST = R.layout.activity_profile_views;
    public static final int layoutActivityProfileViews = R.layout.activity_profile_views;
    public static final int layoutLoadingMoreState = R.layout.loading_more_state;
    public static final int layoutProfileViewItem = R.layout.profile_view_item;
}
