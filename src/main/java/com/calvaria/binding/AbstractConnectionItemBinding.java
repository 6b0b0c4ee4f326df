/*
 * Base binding for a row that shows a profile, holding the avatar and frame views plus three bound
 * values: the profile, whether the connection is mutual, and the listener for row actions.
 * Subclasses implement the setters, which store each value and schedule a rebind;
 * ConnectionRowBindingImpl is one such subclass.
 */
package com.calvaria.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.connections.ConnectionItemListener;
import com.calvaria.model.profile.Profile;

public abstract class AbstractConnectionItemBinding extends ViewDataBinding {
    protected Boolean mMutual;
    protected Profile mProfile;
    protected ConnectionItemListener mConnection;
    public final SimpleDraweeView mAvatar;

    public final FrameLayout mFrame;

    protected AbstractConnectionItemBinding(Object bindingComponent, View root, int localFieldCount
            , SimpleDraweeView avatar, FrameLayout frame
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mAvatar = avatar;

        this.mFrame = frame;

    }

    public abstract void setMutual(Boolean Mutual);

    public abstract void setConnection(ConnectionItemListener Connection);

    public abstract void setProfile(Profile Profile);
}
