/*
 * Declares the bindable parts of a step header: a frame, title, subtitle and description text
 * views, and a completion listener. Concrete subclasses implement the four setters and decide
 * which string goes into which view. This base keeps only the view references and the last-set
 * values.
 */
package com.calvaria.feat_member_registration_funnel.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FunnelHeaderBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout headerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView descriptionText;
    /**
     * FunnelHeaderBindingImpl reads this when the header is tapped, not when it binds views.
     */
    protected com.calvaria.feat_member_registration_funnel.StepCompletionListener mHeaderState;
    protected String mDescription;
    protected String mSubtitle;
    protected String mTitle;

    /**
     * The constructor only stores the views; the caller passes them in already cast from the
     * mapped layout.
     */
    protected FunnelHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout headerLayout, TextView titleText, TextView subtitleText
            , TextView descriptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
    }

    public abstract void setHeaderState(@Nullable com.calvaria.feat_member_registration_funnel.StepCompletionListener HeaderState);

    public abstract void setDescription(@Nullable String Description);

    public abstract void setSubtitle(@Nullable String Subtitle);

    public abstract void setTitle(@Nullable String Title);
}
