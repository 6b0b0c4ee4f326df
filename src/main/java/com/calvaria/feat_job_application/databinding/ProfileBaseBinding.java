/*
 * Abstract base for a profile row with an avatar view, holding a JobApplicationAttachment and an
 * AttachmentToggleListener for subclasses to bind. Subclasses implement setProfile and setState,
 * which are declared to receive these two values.
 */
package com.calvaria.feat_job_application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView avatarView;

    @Nullable
    protected com.calvaria.model.job.JobApplicationAttachment profile;
    /**
     * Typed as AttachmentToggleListener, the same type that setState takes.
     */
    @Nullable
    protected com.calvaria.feat_job_application.AttachmentToggleListener state;

    // methods for binding
    public abstract void setProfile (@Nullable com.calvaria.model.job.JobApplicationAttachment attachment);
    public abstract void setState (@Nullable com.calvaria.feat_job_application.AttachmentToggleListener listener);

    protected ProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldsCount
        , android.widget.ImageView avatarView) {
        super(_bindingComponent, _root, _localFieldsCount);
        this.avatarView = avatarView;
    }
}
