package com.calvaria.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.model.state2.ListState;
import com.calvaria.ui.image.SingleActionListener;

/**
 * Base class for list-status bindings. Subclasses map their state and handler into the title and
 * message views.
 */
public abstract class StatusBaseBinding extends ViewDataBinding {
    public final TextView messageView;
    public final TextView titleView;
    protected ListState state;
    protected SingleActionListener handler;

    /**
     * n is passed unchanged to ViewDataBinding.
     */
    protected StatusBaseBinding(final Object o, final View view, final int n, final TextView titleView, final TextView messageView) {
        super(o, view, n);
        this.titleView = titleView;
        this.messageView = messageView;
    }

    public abstract void setModel(final ListState p0);

    public abstract void setHandler(final SingleActionListener p0);
}
