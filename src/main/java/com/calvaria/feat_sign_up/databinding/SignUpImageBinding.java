/*
 * Declares a binding with one ImageView and a DismissListener variable;
 * SignUpSingleButtonBindingImpl supplies the view and implements setViewModel.
 */
package com.calvaria.feat_sign_up.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_sign_up.dialogs.DismissListener;

public abstract class SignUpImageBinding extends ViewDataBinding {

    public final ImageView imageView;

    /**
     * Protected so the subclass can read it when its button is clicked.
     */
    protected DismissListener viewModel;

    protected SignUpImageBinding(Object bindingComponent, View root, int localFieldCount,
                                 ImageView image) {
        super(bindingComponent, root, localFieldCount);

        // bind views
        this.imageView = image;
    }

    public abstract void setViewModel(DismissListener viewModel);
}
