/*
 * Declares the handles for a job list section: a barrier, an action button, an empty-state text
 * and the job list, plus a load-state resource and two listeners as bound variables. The variables
 * are written only through abstract setters, so the implementation can mark the affected views.
 */
package com.calvaria.feat_job_dashboard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_job_dashboard.jobcarousel.JobCarouselListener;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

public abstract class MySchoolJobsSectionBinding extends ViewDataBinding {

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView emptyText;
    @Bindable
    protected Resource jobState;
    @NonNull
    public final RecyclerView jobList;
    @Bindable
    protected JobCarouselListener jobActionListener;
    @Bindable
    protected SingleActionListener jobListener;

    /**
     * Views arrive as barrier, list, button, empty text, an order that differs from the field
     * declarations; none is checked for null.
     */
    protected MySchoolJobsSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, RecyclerView jobList, MaterialButton actionButton, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.jobList = jobList;
        this.actionButton = actionButton;
        this.emptyText = emptyText;
    }

    public abstract void setJobActionListener(@Nullable JobCarouselListener jobActionListener);

    public abstract void setJobState(@Nullable Resource jobState);

    public abstract void setJobListener(@Nullable SingleActionListener jobListener);
}
