/*
 * Declares the abstract binding for a key-fact title layout: a String text field that concrete
 * subclasses assign in setText and bind onto their view.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractKeyFactTitleBinding extends ViewDataBinding {

    protected String text;

    protected AbstractKeyFactTitleBinding(Object object, View root, int localFieldCount) {
        super(object, root, localFieldCount);
    }
    public abstract void setText(String Text);
}
