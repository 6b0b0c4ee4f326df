/*
 * Abstract binding that holds a title view and a message view plus a ListState and a
 * SingleActionListener. StatusLoadingBinding supplies the setters and decides which view shows the
 * state's text.
 */
package com.calvaria.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.model.state2.ListState;
import com.calvaria.ui.image.SingleActionListener;

public abstract class StatusBaseBinding extends ViewDataBinding {
    public final TextView messageView;
    public final TextView titleView;
    /**
     * Protected so the subclass's executeBindings and click handler can read the latest state and
     * handler.
     */
    protected ListState state;
    protected SingleActionListener handler;

    /**
     * localFieldCount is passed unchanged to ViewDataBinding.
     */
    protected StatusBaseBinding(final Object bindingComponent, final View root, final int localFieldCount, final TextView titleView, final TextView messageView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.messageView = messageView;
    }

    public abstract void setModel(final ListState state);

    public abstract void setHandler(final SingleActionListener handler);
}
