package com.calvaria.feat_member_profile_completion_flow;

/**
 * Color resource ids used by the module.
 */
public final class CompletionFlowColors {
	public static final int WHITE = 2131099942;
	public static final int BLACK = 2131099943;
	public static final int GREY = 2131099946;
	public static final int BLUE = 2131100016;
}
