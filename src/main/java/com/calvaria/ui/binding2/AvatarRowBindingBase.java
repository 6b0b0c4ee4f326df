/*
 * Base class for a row binding that exposes an avatar image, a container and title and subtitle
 * text views as public final fields. It keeps five bindable variables in protected fields: flag,
 * notification item, name, presenter and spanned name. Subclasses pass in the views and implement
 * the matching setters.
 */
package com.calvaria.ui.binding2;

import android.text.SpannableString;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.model.notification2.Notification;
import com.calvaria.ui.callbacks.selection.ItemSelectionCallback;

public abstract class AvatarRowBindingBase extends ViewDataBinding {

    public final SimpleDraweeView avatarView;
    public final FrameLayout container;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * The flag is a boxed Boolean, so an unset value is null rather than false.
     */
    protected Boolean mFlag;
    protected Notification mItem;
    protected String mName;
    protected ItemSelectionCallback mPresenter;
    protected SpannableString mSpannedName;

    /**
     * Views are passed as avatar, title, container, subtitle, which is not the field declaration
     * order, so a subclass must follow this parameter list.
     */
    protected AvatarRowBindingBase(Object bindingComponent, View root, int localFieldCount,
                                   SimpleDraweeView avatarView, TextView titleView, FrameLayout container, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);

        this.avatarView = avatarView;
        this.titleView = titleView;
        this.container = container;
        this.subtitleView = subtitleView;
    }

    public abstract void setName(String name);

    public abstract void setFlag(Boolean flag);

    public abstract void setPresenter(ItemSelectionCallback presenter);

    public abstract void setItem(Notification item);

    public abstract void setSpannedName(SpannableString spannedName);

}
