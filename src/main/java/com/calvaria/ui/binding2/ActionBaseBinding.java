/*
 * Declares the shared contract for an action-row binding: six nullable variables held in protected
 * fields, an abstract setter for each, and the avatar image view supplied by the concrete
 * binding's constructor. Subclasses write these fields in their setters and read them when binding
 * views or handling clicks.
 */
package com.calvaria.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.ui.callbacks.list.ListActions;
import com.calvaria.ui.dialog.TwoButtonDialogFragment;

public abstract class ActionBaseBinding extends ViewDataBinding {
    // variables
    protected String headline;
    protected String subtitle;
    protected String primaryLabel;
    protected String tertiaryLabel;
    protected TwoButtonDialogFragment.ColorScheme style;
    protected ListActions presenter;


    /**
     * avatarView is final and is assigned only here, so the concrete subclass must resolve it from
     * its bound views before it calls this constructor.
     */
    protected ActionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView avatarView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
    }
    public abstract void setStyle(@Nullable TwoButtonDialogFragment.ColorScheme Style);
    public abstract void setPrimaryLabel(@Nullable String PrimaryLabel);
    public abstract void setPresenter(@Nullable ListActions Presenter);
    public abstract void setSubtitle(@Nullable String Subtitle);
    public abstract void setTertiaryLabel(@Nullable String TertiaryLabel);
    public abstract void setHeadline(@Nullable String Headline);
    // views
    public final ImageView avatarView;
}
