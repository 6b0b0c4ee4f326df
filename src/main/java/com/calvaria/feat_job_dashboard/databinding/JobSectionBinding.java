/*
 * Declares a section binding with no public views and a single bound carousel listener, written
 * only through the abstract setViewModel so the implementation can flag the change.
 */
package com.calvaria.feat_job_dashboard.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_job_dashboard.jobcarousel.JobCarouselListener;

public abstract class JobSectionBinding extends ViewDataBinding {

    @Bindable
    protected JobCarouselListener viewModel;

    protected JobSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable JobCarouselListener viewModel);
}
