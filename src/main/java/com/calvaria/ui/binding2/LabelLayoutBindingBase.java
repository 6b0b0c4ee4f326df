/*
 * Base class exposing a RelativeLayout container and a TextView label as public final fields. It
 * declares no variables; LabelFrameBinding fills both fields from its mapped view array.
 */
package com.calvaria.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelLayoutBindingBase extends ViewDataBinding {

    public final RelativeLayout container;
    public final TextView label;

    /**
     * The container comes before the label, matching slots 1 and 2 in LabelFrameBinding.
     */
    protected LabelLayoutBindingBase(Object bindingComponent, View root, int localFieldCount,
                                     RelativeLayout container, TextView label) {
        super(bindingComponent, root, localFieldCount);

        this.container = container;
        this.label = label;
    }

}
