/*
 * Abstract binding for the registration screen: a root ConstraintLayout, a FrameLayout container,
 * an icon, a label and a nested RegistrationStepsBinding for the step indicator. Subclasses
 * implement setters that store a message string and a SkipClickListener item view model in the
 * protected fields.
 */
package com.calvaria.feat_member_registration_funnel.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_registration_funnel.SkipClickListener;

public abstract class RegistrationScreenBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final ConstraintLayout rootLayout;
    public final RegistrationStepsBinding stepsIndicator;
    public final ImageView icon;
    public final TextView label;

    protected String message;

    protected SkipClickListener itemViewModel;

    /**
     * The views arrive as root layout, container, icon, steps binding, label, which is not the
     * field declaration order. Subclasses must pass them positionally in exactly this order.
     */
    protected RegistrationScreenBinding(Object obj, View view, int localFieldCount,
                                        ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageView,
                                        RegistrationStepsBinding fragmentStep, TextView textView) {
        super(obj, view, localFieldCount);
        this.rootLayout = constraintLayout;
        this.container = frameLayout;
        this.icon = imageView;
        this.stepsIndicator = fragmentStep;
        this.label = textView;
    }

    public abstract void setItemViewModel(SkipClickListener skipClickListener);

    public abstract void setMessage(String message);
}
