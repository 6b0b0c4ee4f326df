/*
 * Base class for the card info binding. It exposes the image, title and subtitle views as public
 * final fields. It keeps the RefreshCallback in mViewModel, which CardInfoBinding's setViewModel
 * writes and its click handler reads.
 */
package com.calvaria.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.ui.callbacks.dialog.RefreshCallback;

public abstract class CardInfoBindingBase extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView subtitleView;
    public final TextView titleView;

    protected RefreshCallback mViewModel;

    /**
     * Views come in as image, title, subtitle; CardInfoBinding fills them from array slots 2, 4
     * and 3.
     */
    protected CardInfoBindingBase(Object bindingComponent, View root, int localFieldCount,
                                  ImageView imageView, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);

        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(RefreshCallback viewModel);

}
