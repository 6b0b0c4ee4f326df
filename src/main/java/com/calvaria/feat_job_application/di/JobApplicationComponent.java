/*
 * Declares the members-injection entry points for the job application activity, the suggested-jobs
 * dialog, the story fragment and the application fragment. Its Builder takes a Context and a
 * CoreComponent, both of which JobApplicationComponentImpl requires before build succeeds.
 */
package com.calvaria.feat_job_application.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_job_application.JobApplicationActivity;
import com.calvaria.feat_job_application.dialog.ApplicationStoryFragment;
import com.calvaria.feat_job_application.dialog.JobApplicationFragment;
import com.calvaria.feat_job_application.dialog.SuggestedJobsDialog;

/**
 * The ApplicationComponent to inject some classes
 */
public interface JobApplicationComponent {

    void injectActivity(JobApplicationActivity jobApplicationActivity);

    void injectFragment(SuggestedJobsDialog suggestedJobsDialog);

    /**
     * Despite the method name, this injects an ApplicationStoryFragment.
     */
    void injectAdapter(ApplicationStoryFragment applicationStoryFragment);

    void injectDialog(JobApplicationFragment jobApplicationFragment);

    /**
     * Both setters must be called before build; the implementation rejects null values at once and
     * rejects missing values in build.
     */
    interface Builder {

        Builder context(Context context);

        Builder appComponent(CoreComponent appComponent);

        JobApplicationComponent build();
    }

}
