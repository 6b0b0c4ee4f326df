/*
 * Declares the abstract binding for one TextView plus one EditText, keeping both views as public
 * final fields. The current text and a nullable Boolean flag live in protected fields with plain
 * getters, and subclasses implement the setters that store them and schedule a rebind.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * abstract binding
 */
public abstract class BaseTextFieldBinding extends ViewDataBinding {
    public final TextView textView;
    public final EditText editText;

    protected BaseTextFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
        , EditText editText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.editText = editText;
    }

    protected String text;
    protected Boolean flag;

    ;
    public String getText() { return text; }
    public Boolean getFlag() { return flag; }
    public abstract void setText(@Nullable String text);
    public abstract void setFlag(@Nullable Boolean flag);
}
