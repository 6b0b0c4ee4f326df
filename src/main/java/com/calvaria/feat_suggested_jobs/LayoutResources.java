/*
 * Aliases of the generated layout ids for the suggested jobs screen and for each job row.
 */
package com.calvaria.feat_suggested_jobs;

public final class LayoutResources {
  public static final int ACTIVITY_SUGGESTED_JOBS = R.layout.activity_suggested_jobs;
  public static final int JOB_DIRECTORY_ITEM_LAYOUT = R.layout.job_directory_item_layout;
}
