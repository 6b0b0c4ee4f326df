package com.calvaria.feat_member_profile_completion_flow;

/**
 * Resource ids used by the module.
 */
public final class CompletionFlowIds {
	public static final int SAVE_BUTTON = 2131296256;
	public static final int CLOSE_BUTTON = 2131296257;
}
