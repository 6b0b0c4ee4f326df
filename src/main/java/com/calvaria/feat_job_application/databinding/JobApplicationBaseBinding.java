/*
 * Abstract base declaring the three values a job application layout binds: the source page, the
 * job and an action listener. Subclasses implement the setters, which write these protected fields
 * for their binding pass and click handling.
 */
package com.calvaria.feat_job_application.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class JobApplicationBaseBinding extends ViewDataBinding {

    /**
     * The buttons binding compares this with ApplicationSource.JOB_APPLICATION_PAGE to pick a
     * button label.
     */
    @Nullable
    protected com.calvaria.feat_job_application.dialog.ApplicationSource jobPage;
    @Nullable
    protected com.calvaria.model.job.JobDetails job;
    @Nullable
    protected com.calvaria.feat_job_application.dialog.ApplyActionListener actions;

    // methods for binding
    public abstract void setActions (@Nullable com.calvaria.feat_job_application.dialog.ApplyActionListener action);
    public abstract void setJob (@Nullable com.calvaria.model.job.JobDetails job);
    public abstract void setPage (@Nullable com.calvaria.feat_job_application.dialog.ApplicationSource source);

    protected JobApplicationBaseBinding(Object _bindingComponent, View _root, int _localFieldsCount) {
        super(_bindingComponent, _root, _localFieldsCount);
    }
}
