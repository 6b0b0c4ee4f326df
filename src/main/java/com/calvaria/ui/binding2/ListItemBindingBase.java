/*
 * Base class for the notification list row binding. It exposes the container, image, title and
 * subtitle views as public final fields. It keeps the flag, item and presenter in protected fields
 * that ListItemBinding's setters write and its executeBindings and click handler read.
 */
package com.calvaria.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.model.notification2.Notification;
import com.calvaria.ui.callbacks.selection.ItemSelectionCallback;

public abstract class ListItemBindingBase extends ViewDataBinding {

    public final FrameLayout container;
    public final ImageView imageView;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * Boxed so the flag can be null; ListItemBinding unboxes it with safeUnbox, which gives false
     * for null.
     */
    protected Boolean mFlag;
    protected Notification mItem;
    protected ItemSelectionCallback mPresenter;

    /**
     * Views come in as image, title, container, subtitle; ListItemBinding fills them from slots 8,
     * 1, 7 and 3.
     */
    protected ListItemBindingBase(Object bindingComponent, View root, int localFieldCount,
                                  ImageView imageView, TextView titleView, FrameLayout container, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);

        this.imageView = imageView;
        this.titleView = titleView;
        this.container = container;
        this.subtitleView = subtitleView;
    }

    public abstract void setFlag(Boolean flag);

    public abstract void setPresenter(ItemSelectionCallback presenter);

    public abstract void setItem(Notification item);

}
