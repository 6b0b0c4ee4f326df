/*
 * Aliases for view ids used by onboarding layouts, each mapping directly to the generated resource
 * id.
 */
package com.calvaria.feat_onboarding;

public final class IdRes {
    public static final int badge = R.id.badge;
    public static final int barrier = R.id.barrier;
    public static final int caption = R.id.caption;
    public static final int companies = R.id.companies;
    public static final int label = R.id.label;
    public static final int members = R.id.members;
}
