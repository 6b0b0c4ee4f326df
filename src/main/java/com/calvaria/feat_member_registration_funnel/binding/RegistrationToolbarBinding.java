/*
 * Abstract binding for a toolbar screen with a FrameLayout container and a Toolbar. Subclasses
 * implement setters for a title, button text, an enabled flag and a SaveCallback view model, and
 * store them in the protected fields.
 */
package com.calvaria.feat_member_registration_funnel.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_registration_funnel.experiences_educations.SaveCallback;

public abstract class RegistrationToolbarBinding extends ViewDataBinding {
    public final FrameLayout container;

    protected String buttonText;

    protected Boolean enabled;

    protected String title;

    protected SaveCallback viewModel;

    public final Toolbar toolbar;

    /**
     * The views come as container first, then toolbar, and subclasses pass them in that order.
     */
    protected RegistrationToolbarBinding(Object obj, View view, int localFieldCount,
                                         FrameLayout frameLayout, Toolbar toolbar) {
        super(obj, view, localFieldCount);
        this.container = frameLayout;
        this.toolbar = toolbar;
    }

    public abstract void setButtonText(String buttonText);

    public abstract void setViewModel(SaveCallback saveCallback);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setTitle(String title);
}
