/*
 * Declares the data-binding contract for the post-registration layout: three bound variables
 * (visibility state, action listener and job item) are held in protected fields that the concrete
 * binding reads when it rebinds its views, and each subclass must implement the three setters.
 */
package com.calvaria.feat_post_registration_application.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_post_registration_application.RegistrationActionListener;
import com.calvaria.model.job.JobDetails;
import com.calvaria.model.state2.ViewVisibility;

public abstract class PostRegistrationBinding extends ViewDataBinding {
    protected ViewVisibility mVisibility;
    protected RegistrationActionListener mListener;
    protected JobDetails mItem;

    protected PostRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setListener(RegistrationActionListener listener);
    public abstract void setItem(JobDetails item);
    public abstract void setVisibility(ViewVisibility visibility);
}
