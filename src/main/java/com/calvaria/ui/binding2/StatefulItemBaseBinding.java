/*
 * Abstract binding base for an item that reflects a loading state. It holds a message string, a
 * SingleActionListener callback and a Resource state, all set through abstract setters, and
 * declares no views.
 */
package com.calvaria.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StatefulItemBaseBinding extends ViewDataBinding {
// variables
    protected  String message;
    protected  com.calvaria.ui.image.SingleActionListener callback;
    protected  com.calvaria.model.state2.Resource state;
protected StatefulItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setMessage(String message);
    public abstract void setCallback(com.calvaria.ui.image.SingleActionListener callback);
    public abstract void setState(com.calvaria.model.state2.Resource state);
}
