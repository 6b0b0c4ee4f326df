package com.calvaria.feat_member_profile_completion_flow;

/**
 * Layout resource ids used by the module.
 */
public final class CompletionFlowLayouts {
	public static final int ACTIVITY_COMPLETION_FLOW = 2131558448;
	public static final int DIALOG_EXIT_PROFILE_COMPLETION_FLOW = 2131558617;
}
