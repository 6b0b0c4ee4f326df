/*
 * Declares the base binding for a progress row: a progress bar and title and subtitle text views
 * as public fields, plus an ItemViewModel variable that a concrete binding reads when it binds.
 */
package com.calvaria.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.core2.ItemViewModel;

public abstract class ProgressStateBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final TextView subtitleView;
    public final TextView titleView;
    // variables
    protected ItemViewModel mViewModel;

    protected ProgressStateBinding(Object bindingComponent, View root, int localFieldCount
        , ProgressBar progressBar, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
