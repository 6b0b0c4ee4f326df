/*
 * Static holder of string resource ids: two numeric ids set in a static initializer and two taken
 * from the generated R class.
 */
package com.calvaria.feat_profile_views;

import com.calvaria.R;

// Resource ids used by this module.
public final class StringIds {

    public final static int firstStringId;
    public final static int secondStringId;

    static {
        firstStringId = 2131886986;
        secondStringId = 2131887412;
    }
    public static final int loadingStateMessage = R.string.loading_state_message;
    public static final int toolbarTitle = R.string.profile_views_title;
}
