/*
 * Remembers where the last registration started, either from a job application or from saving a
 * job, in the "pref_post_registration" file, together with the job data needed afterwards. The
 * save methods set the origin flag and the job fields. The consume methods report an origin and
 * set "has_checked_post_registration". getRegisteredJobDetails rebuilds a job object from the
 * stored fields.
 */
package com.calvaria.preferences;

import android.content.Context;

import com.calvaria.model.job.ApplicationMethod;
import com.calvaria.model.job.JobDetails;

/**
 * This class keeps preferences about the last registration: whether the user registered while
 * applying to a job or saving a job, and which job it was.
 */
public final class PostRegistrationPreferences extends BasePreferences {
  private final Context context;
  private final boolean debugMode;
  public static final Companion Companion = new Companion();

  @Override
  public boolean isDebugMode() {
    return this.debugMode;
  }

  public final JobDetails getRegisteredJobDetails() {
    long jobId = getPrefs().getLong("job_id", 0L);
    String jobTitle = getPrefs().getString("job_title", "");
    if (jobTitle == null) {
      jobTitle = "";
    }
    String code = getPrefs().getString("application_method", "");
    if (code == null) {
      code = "";
    }
    // Only the stored code comes from the preferences; the other arguments are passed as written.
    ApplicationMethod applicationMethod = new ApplicationMethod(null, code, 1, null);
    String applicationUrl = getPrefs().getString("application_url", "");
    if (applicationUrl == null) {
      applicationUrl = "";
    }
    // Only the id, title, application URL and application method come from the preferences; every
    // remaining argument is a fixed value, so the result is a partial job.
    return new JobDetails(null, null, null, null, null, jobId, jobTitle, null, null, null, null,
        null, null, 0, null, null, null, null, null, null, null, false, false, false,
        applicationUrl, null, applicationMethod, false, 184549279, null);
  }

  public final long getJobId() {
    return getPrefs().getLong("job_id", 0L);
  }

  public final boolean hasCheckedPostRegistration() {
    return getPrefs().getBoolean("has_checked_post_registration", false);
  }

  public final boolean consumeRegisterFromJobApplication() {
    // The checked flag is always set, and the origin flag is returned but not cleared, so later
    // calls return the same answer.
    getPrefs().edit().putBoolean("has_checked_post_registration", true).apply();
    return getPrefs().getBoolean("register_from_job_application", false);
  }

  public final boolean consumeRegisterFromSaveJob(boolean validateFromSaveJob) {
    // Here the checked flag is set only when the caller passes true; the origin flag is returned
    // either way.
    if (validateFromSaveJob) {
      getPrefs().edit().putBoolean("has_checked_post_registration", true).apply();
    }
    return getPrefs().getBoolean("register_from_save_job", false);
  }

  public final void saveJobApplicationRegistration(JobDetails jobDetails) {
    // All job fields and the origin flag are committed together in one apply(). The "job_id" key
    // is shared with saveSavedJobRegistration, so whichever ran last decides getJobId.
    getPrefs().edit()
        .putBoolean("register_from_job_application", true)
        .putLong("job_id", jobDetails.getId())
        .putString("job_title", jobDetails.getTitle())
        .putString("application_method", jobDetails.getApplicationMethod().getCode())
        .putString("application_url", jobDetails.getApplicationUrl())
        .apply();
  }

  public final void saveSavedJobRegistration(long jobId) {
    getPrefs().edit().putBoolean("register_from_save_job", true).putLong("job_id", jobId).apply();
  }

  public final void setShowSavedJobsBadge(boolean showSavedJobsBadge) {
    getPrefs().edit().putBoolean("show_saved_jobs_badge", showSavedJobsBadge).apply();
  }

  public final boolean isShowSavedJobsBadge() {
    return getPrefs().getBoolean("show_saved_jobs_badge", false);
  }

  public PostRegistrationPreferences(Context context, boolean debugMode) {
    super(context, "pref_post_registration", debugMode);
    this.context = context;
    this.debugMode = debugMode;
  }

  public static final class Companion {
    private Companion() {
    }
  }
}
