/*
 * Abstract binding base for a screen that switches between content and status layouts. It exposes
 * the container view and the included unknown-error binding as public fields, and holds the
 * Resource state, message and SingleActionListener callback that a subclass applies.
 */
package com.calvaria.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StatefulScreenBaseBinding extends ViewDataBinding {
// views
    public final View container;
    public final AnimatedButtonBindingBase unknownErrorLayout;
    // variables
    protected  com.calvaria.model.state2.Resource state;
    protected  String message;
    protected  com.calvaria.ui.image.SingleActionListener callback;
protected StatefulScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    , View container
    , AnimatedButtonBindingBase unknownErrorLayout
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.unknownErrorLayout = unknownErrorLayout;
    }
    public abstract void setState(com.calvaria.model.state2.Resource state);
    public abstract void setMessage(String message);
    public abstract void setCallback(com.calvaria.ui.image.SingleActionListener callback);
}
