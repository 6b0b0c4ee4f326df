/*
 * Declares a binding with no view fields and three bindable variables: a text string, a
 * CloseCallback listener and a CvParsingDifferences model. Subclasses implement the setters, and
 * no getters are offered here.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_profile_edition.dialog.CloseCallback;
import com.calvaria.model.cvparsing.CvParsingDifferences;

public abstract class ProfileEditorBinding extends ViewDataBinding {
    @Bindable
    protected String text;
    @Bindable
    protected CloseCallback listener;
    @Bindable
    protected CvParsingDifferences model;

    /**
     * Passes localFieldCount straight to ViewDataBinding; no views are handed in.
     */
    protected ProfileEditorBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(@Nullable CvParsingDifferences Model);

    public abstract void setText(@Nullable String Text);

    public abstract void setListener(@Nullable CloseCallback Listener);
}
