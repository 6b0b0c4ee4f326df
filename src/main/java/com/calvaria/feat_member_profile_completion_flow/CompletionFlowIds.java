package com.calvaria.feat_member_profile_completion_flow;

import com.calvaria.R;

/**
 * Resource ids used by the module.
 */
public final class CompletionFlowIds {
	public static final int SAVE_BUTTON = 2131296256;
	public static final int CLOSE_BUTTON = 2131296257;

	/**
	 * Resource ids of this module's view ids.
	 */
	public static final int container = R.id.container;
	public static final int navigation_view = R.id.navigation_view;
	public static final int toolbar = R.id.toolbar;
}
