/*
 * Abstract base holding a LoginAfterInviteListener presenter and a Profile item as bindable
 * protected fields. Its abstract setters are implemented by concrete bindings to store each value
 * and mark their views for refresh.
 */
package com.calvaria.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.invite.dialog.LoginAfterInviteListener;
import com.calvaria.model.profile.Profile;

public abstract class PresenterCardBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected LoginAfterInviteListener presenter;
    @Bindable
    protected Profile item;

    protected PresenterCardBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setPresenter(@Nullable LoginAfterInviteListener Presenter);

    public abstract void setItem(@Nullable Profile Item);
}
