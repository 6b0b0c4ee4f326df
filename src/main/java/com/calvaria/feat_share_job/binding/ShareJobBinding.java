/*
 * Declares the bound views of the share job layout (a title text, a logo image and a mention-aware
 * description editor) and two variables, a presenter and a job preview, that subclasses store when
 * their setters run.
 */
package com.calvaria.feat_share_job.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_share_job.ShareJobListener;
import com.calvaria.model.job.JobPreview;
import com.linkedin.android.spyglass.ui.MentionsEditText;

public abstract class ShareJobBinding extends ViewDataBinding {
    /**
     * The subclass reads presenter and job at bind and click time, so its setters must store them
     * here before requesting a rebind.
     */
    protected ShareJobListener presenter;
    public abstract void setPresenter(ShareJobListener presenter);

    protected JobPreview job;
    public abstract void setJob(JobPreview job);

    public final TextView title;

    public final SimpleDraweeView logo;

    public final MentionsEditText description;

    protected ShareJobBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView title, SimpleDraweeView logo, MentionsEditText description) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.logo = logo;
        this.description = description;
    }
}
