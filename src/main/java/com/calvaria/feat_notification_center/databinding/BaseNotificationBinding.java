/*
 * Abstract data-binding base for a layout with a frame root and a toolbar: the constructor hands
 * the binding component, root view and local field count to ViewDataBinding and keeps both views,
 * while subclasses store the click listener and visibility flag and schedule rebinds.
 */
package com.calvaria.feat_notification_center.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_notification_center.InviteListener;

public abstract class BaseNotificationBinding extends ViewDataBinding {
    public final FrameLayout rootLayout;
    public final Toolbar toolbar;
    protected InviteListener mClickListener;
    protected Boolean mVisible;

    protected BaseNotificationBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = frameLayout;
        this.toolbar = toolbar;
    }

    public abstract void setClickListener(InviteListener clickListener);

    public abstract void setVisible(Boolean visible);
}
