/*
 * Binds one row showing a profile's avatar, name and title, with a frame that is shown only when
 * mutual is true. Setters store a value, set one dirty bit (0x1 connection, 0x2 profile, 0x4
 * mutual) and request a rebind; invalidateAll sets 0x8, which every update group includes.
 * executeBindings snapshots the bits, refreshes the profile views when 0x2 or 0x8 is set, and
 * refreshes the frame when 0x4 or 0x8 is set. Taps on the row and on the frame reach onItemClick
 * through two ClickListener callbacks, which forward them to the current ConnectionItemListener.
 */
package com.calvaria.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.connections.ConnectionItemListener;
import com.calvaria.listener.ClickListener;
import com.calvaria.model.profile.Profile;
import com.calvaria.ui.binding.BindingAdapters;

public class ConnectionRowBindingImpl extends AbstractConnectionItemBinding implements ClickListener.OnItemClickListener {

    /**
     * There are no included layouts and no id-only views, so mapBindings gets null tables and
     * fills five slots, 0 to 4.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout mboundView0;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ConnectionRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ConnectionRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, so onFieldChange never requests a rebind.
        super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[1]
                , (FrameLayout) bindings[2]
        );
        this.mAvatar.setTag(null);
        this.mFrame.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setMutual(Boolean mutual) {
        mMutual = mutual;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setConnection(ConnectionItemListener connection) {
        // Bit 0x1 is checked by no update mask; the listener is read when a click arrives, so
        // swapping it needs no view work.
        mConnection = connection;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public void setProfile(Profile profile) {
        mProfile = profile;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(356);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the flags with 0x8 instead of OR-ing, and 0x8 is part of both update masks, so the
     * next pass rewrites every view and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * The listener is read once into a local. With none set the click is dropped, and any id other
     * than 1 or 2 does nothing.
     */
    @Override
    public final void onItemClick(int cmdId, View callbackArg_0) {
        final ConnectionItemListener handler = this.mConnection;
        final boolean handlerJavaLangObjectNull = (handler) != (null);

        if (handlerJavaLangObjectNull) {
            if (cmdId != 1) {
                if (cmdId == 2) {
                    handler.onContactMember();
                }
            } else {
                handler.onOpenProfile();
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Profile profile = this.mProfile;
        Boolean mutual = this.mMutual;
        boolean mutualBoolean = false;
        // Mask 0xa is profile (0x2) plus invalidation (0x8), and 0xc is mutual (0x4) plus
        // invalidation, so a profile change never touches the frame and a mutual change never
        // touches the texts.
        long profileDirtyFlags = dirtyFlags & 0xaL;
        String profileAvatar = null;
        String profileGetName;
        String profileGetTitle;

        // A null profile leaves avatar, name and title null, so the image load gets null and both
        // text views are cleared instead of keeping earlier values.
        if (profileDirtyFlags != 0 && profile != null) {
            // profile.title
            profileGetTitle = profile.getTitle();
            // profile.avatar
            profileAvatar = profile.getAvatar();
            // profile.name
            profileGetName = profile.getName();
        } else {
            profileGetName = null;
            profileGetTitle = null;
        }

        long mutualDirtyFlags = dirtyFlags & 0xcL;
        if (mutualDirtyFlags != 0) {
            // safeUnbox turns a null mutual into false, which hides the frame.
            mutualBoolean = ViewDataBinding.safeUnbox(mutual);
        }

        if (profileDirtyFlags != 0) {
            BindingAdapters.loadImage(this.mAvatar, profileAvatar);

            TextViewBindingAdapter.setText(this.mboundView3, profileGetName);

            TextViewBindingAdapter.setText(this.mboundView4, profileGetTitle);
            BindingAdapters.setVisibleIfNotEmpty(this.mboundView4, profileGetTitle);
        }
        if (mutualDirtyFlags != 0) {
            BindingAdapters.setVisibleOrGone(this.mFrame, mutualBoolean);
        }
        // Listeners never change, so they are attached only on full invalidation: callback 2 on
        // the frame and callback 1 on the row root.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mFrame.setOnClickListener(this.mCallback2);

            this.mboundView0.setOnClickListener(this.mCallback1);
        }
    }

    /**
     * Unknown ids return false, and a value of the wrong type fails with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (48 == variableId) {
            setMutual((Boolean) variable);
        } else if (202 == variableId) {
            setConnection((ConnectionItemListener) variable);
        } else if (356 == variableId) {
            setProfile((Profile) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
