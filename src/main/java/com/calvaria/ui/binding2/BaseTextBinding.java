/*
 * Abstract base that exposes one TextView as a public final field, assigned once by the subclass
 * constructor.
 */
package com.calvaria.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTextBinding extends ViewDataBinding {

    public final TextView textView;

    protected BaseTextBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

}
