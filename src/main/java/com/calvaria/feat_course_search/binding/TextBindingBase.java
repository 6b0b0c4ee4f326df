/*
 * Abstract binding that holds one nullable text variable. Subclasses store it through setText and
 * rebuild their views from it.
 */
package com.calvaria.feat_course_search.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextBindingBase extends ViewDataBinding {
    // variables
    protected String text;

    protected TextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setText(@Nullable String text);
}
