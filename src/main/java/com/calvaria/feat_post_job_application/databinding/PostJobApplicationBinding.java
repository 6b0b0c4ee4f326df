/*
 * Declares the binding for the post-job-application screen. The constructor receives every view
 * already resolved and stores each one in a public final field. Four protected variables
 * (listener, job details, view state and ui model) hold the data the layout renders, and a
 * concrete subclass fills them through the four abstract setters. That subclass resolves the
 * views, implements the setters to schedule a rebind, and pushes the values into the views.
 */
package com.calvaria.feat_post_job_application.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_post_job_application.PostJobActionListener;
import com.calvaria.model.job.JobDetails;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

public abstract class PostJobApplicationBinding extends ViewDataBinding {
    public final Barrier barrier;
    public final ConstraintLayout rootLayout;
    public final MaterialButton applyButton;
    public final ImageView companyLogo;
    public final ImageView bookmarkIcon;
    public final ImageView closeIcon;
    public final ImageView shareIcon;
    public final ImageView menuIcon;
    public final RecyclerView jobList;
    public final SimpleDraweeView companyImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final TextView locationText;
    public final TextView salaryText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView typeText;
    public final TextView footerText;
    /**
     * Receives the screen's click actions. The subclass reads it when a click happens, and a null
     * value drops the click.
     */
    protected PostJobActionListener listener;

    /**
     * Job whose saved and closed flags, texts and image drive most of the views.
     */
    protected JobDetails jobApplication;

    /**
     * Resource whose status chooses between the loading state and the job list.
     */
    protected Resource viewState;

    /**
     * Handed to the included loading-state binding as its callback.
     */
    protected SingleActionListener uiModel;

    /**
     * Views map onto fields by position, so textView through textView9 land in titleText through
     * footerText in declaration order. The int goes to ViewDataBinding as the count of local
     * observable fields.
     */
    protected PostJobApplicationBinding(Object obj, View view, int i, Barrier barrier, ConstraintLayout constraintLayout, MaterialButton materialButton, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, RecyclerView recyclerView, SimpleDraweeView simpleDraweeView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        super(obj, view, i);
        this.barrier = barrier;
        this.rootLayout = constraintLayout;
        this.applyButton = materialButton;
        this.companyLogo = imageView;
        this.bookmarkIcon = imageView2;
        this.closeIcon = imageView3;
        this.shareIcon = imageView4;
        this.menuIcon = imageView5;
        this.jobList = recyclerView;
        this.companyImage = simpleDraweeView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.descriptionText = textView3;
        this.locationText = textView4;
        this.salaryText = textView5;
        this.dateText = textView6;
        this.statusText = textView7;
        this.typeText = textView8;
        this.footerText = textView9;
    }

    public abstract void setListener(PostJobActionListener postJobActionListener);

    public abstract void setJobApplication(JobDetails jobDetails);

    public abstract void setViewState(Resource resource);

    public abstract void setUiModel(SingleActionListener singleActionListener);
}
