package com.calvaria.feat_member_profile_completion_flow;

import com.calvaria.R;

/**
 * Resource ids of this module's view ids.
 */
public final class CompletionFlowIds2 {
    public static final int container = R.id.container;
    public static final int navigation_view = R.id.navigation_view;
    public static final int toolbar = R.id.toolbar;
}
