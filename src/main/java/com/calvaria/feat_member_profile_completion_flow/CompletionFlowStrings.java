/*
 * Maps constants to app string resource ids; each holds the R.string id of the resource with the
 * matching lower-case name.
 */
package com.calvaria.feat_member_profile_completion_flow;

import com.calvaria.R;

/**
 * Resource ids of this module's strings.
 */
public final class CompletionFlowStrings {
    public static final int EIGHT_TIMES_MORE_VISIBILITY = R.string.eight_times_more_visibility;
    public static final int VISIBILITY_TEXT = R.string.visibility_text;
    public static final int loading_message = R.string.loading_message;
}
