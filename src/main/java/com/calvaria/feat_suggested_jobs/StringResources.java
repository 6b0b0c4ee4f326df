/*
 * String resource ids for the screen subtitle. SUBTITLE_FORMAT takes the user's first name, and
 * the two lower-case phrases are styled and made clickable inside it.
 */
package com.calvaria.feat_suggested_jobs;

public final class StringResources {
  public static final int JOB_SEEKING_PREFERENCES_LOWER_CASE = R.string.job_seeking_preferences_lower_case;
  public static final int OTHER_STRING = 2131886991;
  public static final int PROFILE_LOWER_CASE = R.string.profile_lower_case;
  public static final int SUBTITLE_FORMAT = 2131887582;

  public static final int loading_message = R.string.loading_message;
}
