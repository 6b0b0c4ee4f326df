/*
 * Declares the bindable state of a job row, a JobPreview to show and an OnJobClickListener for
 * taps, with abstract setters that a concrete binding implements to store each value and schedule
 * a rebind.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_organization_profile.old.model.OnJobClickListener;
import com.calvaria.model.job.JobPreview;

/**
 * Binding of job_item: one open job of the organization.
 */
public abstract class JobItemBinding extends ViewDataBinding {
    @Bindable
    protected JobPreview mJob;
    @Bindable
    protected OnJobClickListener mListener;

    protected JobItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setJob(JobPreview job);

    public abstract void setListener(OnJobClickListener listener);
}
