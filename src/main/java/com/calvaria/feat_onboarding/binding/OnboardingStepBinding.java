/*
 * Declares the binding for one onboarding step row. It exposes the row's views as public fields:
 * three text views, the check and action icons, the icon and info containers, a barrier and the
 * root layout. It also stores the step and the interaction handler that subclasses receive through
 * the two abstract setters.
 */
package com.calvaria.feat_onboarding.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OnboardingStepBinding extends ViewDataBinding {

    public final Barrier barrier;
    public final ImageView actionIcon;
    public final FrameLayout infoContainer;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView titleAltView;
    public final ConstraintLayout root;
    public final ImageView checkIcon;
    public final FrameLayout iconContainer;
    protected com.calvaria.model.onboarding.OnboardingStep step;
    protected com.calvaria.feat_onboarding.OnboardingInteractions handler;

    /**
     * The parameters arrive in a different order from the field declarations, and each is assigned
     * by name, so subclasses must pass the views in exactly this parameter order.
     */
    protected OnboardingStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView subtitleView, TextView titleView, TextView titleAltView,
            ConstraintLayout root, ImageView checkIcon, FrameLayout iconContainer,
            Barrier barrier, ImageView actionIcon, FrameLayout infoContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.titleAltView = titleAltView;
        this.root = root;
        this.checkIcon = checkIcon;
        this.iconContainer = iconContainer;
        this.barrier = barrier;
        this.actionIcon = actionIcon;
        this.infoContainer = infoContainer;
    }

    public abstract void setStep(com.calvaria.model.onboarding.OnboardingStep step);

    public abstract void setHandler(com.calvaria.feat_onboarding.OnboardingInteractions handler);
}
