/*
 * Base class for a binding that exposes an animation view, a button and two text views as public
 * final fields. It keeps one SingleActionListener variable in the protected mViewModel field, and
 * subclasses must implement setViewModel.
 */
package com.calvaria.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.calvaria.ui.image.SingleActionListener;

public abstract class AnimatedButtonBindingBase extends ViewDataBinding {

    public final LottieAnimationView animationView;
    public final MaterialButton button;
    public final TextView subtitleView;
    public final TextView titleView;

    protected SingleActionListener mViewModel;

    /**
     * Views are passed in the order animation, title, subtitle, button. This is not the order the
     * fields are declared in, so a subclass must follow this parameter list exactly.
     */
    protected AnimatedButtonBindingBase(Object bindingComponent, View root, int localFieldCount,
                                        LottieAnimationView animationView, TextView titleView, TextView subtitleView, MaterialButton button) {
        super(bindingComponent, root, localFieldCount);

        this.animationView = animationView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.button = button;
    }

    public abstract void setViewModel(SingleActionListener viewModel);

}
