/*
 * Abstract base that holds the nullable card variables as protected fields, which
 * PriceRangeBinding's executeBindings reads directly; it adds nothing beyond the ViewDataBinding
 * constructor.
 */
package com.calvaria.ui.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.ui.callbacks.sheet.SheetCallbacks;

public abstract class BaseCardBinding extends ViewDataBinding {

    @Nullable
    protected String title;
    @Nullable
    protected Integer count;
    @Nullable
    protected Boolean enabledFlag;
    @Nullable
    protected Boolean selectedFlag;
    @Nullable
    protected SheetCallbacks callbacks;
    @Nullable
    protected Integer position;

    protected BaseCardBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
