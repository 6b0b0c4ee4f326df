/*
 * Abstract base pairing a Profile item with a PendingConnectionAfterInviteListener presenter as
 * bindable protected fields. Concrete bindings implement the two abstract setters to store each
 * value and refresh their views.
 */
package com.calvaria.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.invite.dialog.PendingConnectionAfterInviteListener;
import com.calvaria.model.profile.Profile;

public abstract class PresenterItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected Profile item;
    @Bindable
    protected PendingConnectionAfterInviteListener presenter;

    protected PresenterItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable Profile Item);

    public abstract void setPresenter(@Nullable PendingConnectionAfterInviteListener Presenter);
}
