/*
 * View id constants: jobs_list reuses FIRST_ID, and toolbar aliases the generated R.id.toolbar.
 */
package com.calvaria.feat_suggested_jobs;

public final class IdResources {
 public static final int FIRST_ID = 2131363265;
 public static final int SECOND_ID = 2131363403;

 public static final int jobs_list = FIRST_ID;
 public static final int toolbar = R.id.toolbar;
}
