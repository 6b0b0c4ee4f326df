/*
 * Holds the thirteen fixed views of an expandable detail layout as public final fields that
 * callers can reach directly, with no binding variables. A concrete binding resolves each view and
 * passes it to the constructor in parameter order, and the constructor assigns each one to the
 * field of the same name.
 */
package com.calvaria.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.ui.custom.ExpandableTextViewLayout;

public abstract class ExpandableBaseBinding extends ViewDataBinding {

    /**
     * Argument order is positional: swapping two views of the same type would still compile but
     * would wire the wrong view to a field.
     */
    protected ExpandableBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconView, LinearLayout actionsRow
            , TextView titleView, FrameLayout imageFrame
            , TextView dateView, TextView priceView
            , ExpandableTextViewLayout descriptionView, LinearLayout footerRow
            , ImageView badgeView, LinearLayout headerRow
            , TextView countView, FrameLayout mediaFrame
            , TextView statusView
    ) {
        // The local field count goes straight to ViewDataBinding, which uses it for tracking
        // observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.actionsRow = actionsRow;
        this.titleView = titleView;
        this.imageFrame = imageFrame;
        this.dateView = dateView;
        this.priceView = priceView;
        this.descriptionView = descriptionView;
        this.footerRow = footerRow;
        this.badgeView = badgeView;
        this.headerRow = headerRow;
        this.countView = countView;
        this.mediaFrame = mediaFrame;
        this.statusView = statusView;
    }
    // views
    public final ImageView iconView;
    public final LinearLayout actionsRow;
    public final TextView titleView;
    public final FrameLayout imageFrame;
    public final TextView dateView;
    public final TextView priceView;
    public final ExpandableTextViewLayout descriptionView;
    public final LinearLayout footerRow;
    public final ImageView badgeView;
    public final LinearLayout headerRow;
    public final TextView countView;
    public final FrameLayout mediaFrame;
    public final TextView statusView;
}
