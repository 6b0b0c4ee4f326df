/*
 * Aliases for onboarding string resources: several hint texts and a question format, each mapped
 * to its generated id.
 */
package com.calvaria.feat_onboarding;

public final class StringRes {
    public static final int defaultHint = R.string.onboarding_default_hint;
    public static final int jobsHint = R.string.onboarding_jobs_hint;
    public static final int networkHint = R.string.onboarding_network_hint;
    public static final int questionFormat = R.string.onboarding_question_format;
    public static final int skillsHint = R.string.onboarding_skills_hint;
}
