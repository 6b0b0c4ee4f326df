/*
 * Abstract base for a tappable row. It exposes four views as public final fields, set once by the
 * subclass constructor, and keeps the handler that subclasses store in setHandler and read when a
 * view is tapped.
 */
package com.calvaria.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.ui.image.ActionListener;

public abstract class BaseSelectionBinding extends ViewDataBinding {

    /**
     * SignInTopBarWhiteBindingImpl checks this for null at tap time, so a missing handler just
     * makes taps do nothing.
     */
    @Nullable
    protected ActionListener handler;

    public final ImageView iconView;

    public final TextView labelView;

    public final ImageView badgeView;

    public final RelativeLayout containerView;

    protected BaseSelectionBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, TextView labelView, ImageView badgeView, RelativeLayout containerView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
        this.badgeView = badgeView;
        this.containerView = containerView;
    }

    public abstract void setHandler(@Nullable ActionListener handler);

}
