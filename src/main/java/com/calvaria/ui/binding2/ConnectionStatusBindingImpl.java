/*
 * Binds a Member to a connection row. setConnectionInfo stores the member, sets a dirty bit and
 * requests a rebind; executeBindings later turns the member's status and dimmed flag into
 * visibility, alpha, text, avatar and clickability. The masks give each bit of mDirtyFlags one
 * input: 0x2 highlight, 0x4 selection, 0x8 member and 0x10 everything. Most view updates run only
 * when a bit they depend on is set. Taps go through seven IndexClickListeners, each built with its
 * own number, and onItemClick forwards them to whatever ConnectionListener is stored when the tap
 * happens.
 */
package com.calvaria.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.calvaria.model.profile3.ConnectionState;
import com.calvaria.model.profile3.ConnectionStatus;
import com.calvaria.model.profile3.Member;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.callbacks.sheet.ConnectionListener;
import com.calvaria.ui.listeners.indexed.IndexClickListener;

public class ConnectionStatusBindingImpl extends ConnectionStatusBinding implements IndexClickListener.ItemClickHandler {

    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll sets it to 0x10.
     * executeBindings ORs branch bits such as 0x80 and 0x100 into its local copy to record which
     * highlight branch ran.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback4;


    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds =
            null;

    private final LinearLayout innerLayout;
    private final MaterialButton pendingButton;
    private final ConstraintLayout actionLayout;
    private final FrameLayout acceptLayout;
    private final FrameLayout rejectLayout;
    private final MaterialButton connectedButton;
    private final MaterialButton connectButton;



    public ConnectionStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order must match the layout: 0 root LinearLayout, 1 action area, 2 avatar, 3
     * container, 4 reject area, 5 accept area, 6 title, 7 subtitle, 8 badge, 9 connect button, 10
     * pending button, 11 pending area, 12 connected button. A view of another type in a slot fails
     * its cast here, at construction.
     */
    private ConnectionStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
                );
        this.badgeLayout.setTag(null);
        this.containerLayout.setTag(null);
        this.pendingLayout.setTag(null);
        innerLayout = (android.widget.LinearLayout) bindings[0];
        this.innerLayout.setTag(null);
        actionLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.actionLayout.setTag(null);
        this.pendingButton = (com.google.android.material.button.MaterialButton) bindings[10];
        this.pendingButton.setTag(null);
        this.connectedButton = (com.google.android.material.button.MaterialButton) bindings[12];
        this.connectedButton.setTag(null);
        rejectLayout = (android.widget.FrameLayout) bindings[4];
        this.rejectLayout.setTag(null);
        acceptLayout = (android.widget.FrameLayout) bindings[5];
        this.acceptLayout.setTag(null);
        this.connectButton = (com.google.android.material.button.MaterialButton) bindings[9];
        this.connectButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.avatarView.setTag(null);
        setRootTag(root);
        // The listeners are created before invalidateAll schedules the first rebind, because that
        // pass attaches them under bit 0x10.
        mCallback6 = new IndexClickListener(this, 6);
        mCallback3 = new IndexClickListener(this, 3);
        mCallback1 = new IndexClickListener(this, 1);
        mCallback7 = new IndexClickListener(this, 7);
        mCallback5 = new IndexClickListener(this, 5);
        mCallback4 = new IndexClickListener(this, 4);
        mCallback2 = new IndexClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because every mask used in executeBindings contains 0x10.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * The number each IndexClickListener was built with selects the call: 1 action area onRemove,
     * 2 accept area onAccept, 3 connect button onConnect, 4 reject area onReject, 5 pending button
     * and 6 pending area onViewProfile, 7 connected button onConnectedClick. A null listener makes
     * the tap do nothing, and unknown numbers are ignored.
     */
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                ConnectionListener connectionListener = mConnectionListener;
                if (connectionListener != null) {
                    connectionListener.onRemove();
                }
                break;
            }
            case 2: {
                ConnectionListener connectionListener = mConnectionListener;
                if (connectionListener != null) {
                    connectionListener.onAccept();
                }
                break;
            }
            case 3: {
                ConnectionListener connectionListener = mConnectionListener;
                if (connectionListener != null) {
                    connectionListener.onConnect();
                }
                break;
            }
            case 4: {
                ConnectionListener connectionListener = mConnectionListener;
                if (connectionListener != null) {
                    connectionListener.onReject();
                }
                break;
            }
            case 5: {
                ConnectionListener connectionListener = mConnectionListener;
                if (connectionListener != null) {
                    connectionListener.onViewProfile();
                }
                break;
            }
            case 6: {
                ConnectionListener connectionListener = mConnectionListener;
                if (connectionListener != null) {
                    connectionListener.onViewProfile();
                }
                break;
            }
            case 7: {
                ConnectionListener connectionListener = mConnectionListener;
                if (connectionListener != null) {
                    connectionListener.onConnectedClick();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Snapshots mDirtyFlags and clears it under the lock, so a setter called during the pass marks
     * a fresh rebind instead of being lost. The pass then computes values only for dirty inputs
     * and writes only the views they feed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float dimmedAlpha = 0.0f;
        java.lang.Boolean isHighlighted = mIsHighlighted;
        java.lang.Boolean isSelected = mIsSelected;
        Member connectionInfo = mConnectionInfo;
        // 0x1a covers highlight, member and full refresh. The member is included because the badge
        // also depends on the status. Example: after setConnectionInfo only 0x8 is set; 0x8 & 0x1a
        // is nonzero, so the highlight is recomputed too.
        long highlightDirty = dirtyFlags & 0x1aL;
        boolean highlighted;
        if (highlightDirty != 0) {
            // A null highlight unboxes to false, which hides the badge.
            highlighted = ViewDataBinding.safeUnbox(isHighlighted);
            if (highlightDirty != 0) {
                // 0x100 marks a highlighted row, 0x80 a plain one
                if (highlighted) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            highlighted = false;
        }
        boolean selected;
        if ((dirtyFlags & 0x14L) != 0) {
            selected = ViewDataBinding.safeUnbox(isSelected);
        } else {
            selected = false;
        }
        // 0x18 covers member and full refresh. When neither is set, the member-derived values stay
        // at their defaults and are never written, because the view block below tests the same
        // mask.
        long infoDirty = dirtyFlags & 0x18L;
        boolean notConnected = true;
        ConnectionStatus connectionStatus = null;
        ConnectionState status = null;
        boolean isConnect;
        boolean isPending;
        boolean isConnected;
        boolean dimmed;
        boolean notDimmed;
        java.lang.String avatarUrl;
        java.lang.String name;
        java.lang.String subtitle;
        if (infoDirty != 0) {
            if (connectionInfo != null) {
                avatarUrl = connectionInfo.getAvatarUrl();
                connectionStatus = connectionInfo.getConnectionStatus();
                dimmed = connectionInfo.isDimmed();
                name = connectionInfo.getName();
                subtitle = connectionInfo.getSubtitle();
            } else {
                avatarUrl = null;
                connectionStatus = null;
                name = null;
                subtitle = null;
                dimmed = false;
            }
            if (infoDirty != 0) {
                dirtyFlags |= dimmed ? 64L : 32L;
            }
            if (connectionStatus != null) {
                status = connectionStatus.getStatus();
            }
            // Example: a dimmed member gets alpha 0.5, a hidden reject area, a shown accept area,
            // and connect and pending buttons made non-clickable. An undimmed member gets alpha
            // 1.0 and the reverse.
            dimmedAlpha = dimmed ? 0.5f : 1.0f;
            notDimmed = !dimmed;
            isConnect = status == ConnectionState.connect;
            isPending = status == ConnectionState.pending;
            isConnected = status == ConnectionState.connected;
        } else {
            avatarUrl = null;
            name = null;
            subtitle = null;
            notDimmed = false;
            isConnected = false;
            dimmed = false;
            isConnect = false;
            isPending = false;
        }
        // Only a highlighted row, bit 0x100, needs the status for the badge. It re-reads the
        // status from the member because a pass started by the highlight bit alone leaves status
        // null. notConnected stays true unless the status is connected; a row that is not
        // highlighted gets false directly.
        if ((dirtyFlags & 0x100L) != 0) {
            if (connectionInfo != null) {
                connectionStatus = connectionInfo.getConnectionStatus();
            }
            if ((connectionStatus != null ? connectionStatus.getStatus() : status) == ConnectionState.connected) {
                notConnected = false;
            }
        } else {
            notConnected = false;
        }
        long highlightDirtyAfter = 0x1aL & dirtyFlags;
        // Example: highlighted and pending shows the badge; highlighted and connected, or not
        // highlighted at all, hides it.
        boolean badgeVisible = highlightDirtyAfter != 0 && highlighted && notConnected;
        if ((dirtyFlags & 0x18L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.badgeLayout.setAlpha(dimmedAlpha);
                this.titleText.setAlpha(dimmedAlpha);
                this.subtitleText.setAlpha(dimmedAlpha);
                this.avatarView.setAlpha(dimmedAlpha);
            }
            // At most one of the connect, pending and connected buttons is visible, and none is
            // when the status is null or another value. The pending area follows the connected
            // state.
            BindingAdapters.setVisibleOrGone(this.pendingLayout, isConnected);
            BindingAdapters.setVisibleOrGone(this.pendingButton, isPending);
            // setOnClick attaches the listener and sets clickable from notDimmed, so a dimmed row
            // keeps the listener but does not respond to taps.
            ViewBindingAdapter.setOnClick(this.pendingButton, mCallback5, notDimmed);
            BindingAdapters.setVisibleOrGone(this.connectedButton, isConnected);
            BindingAdapters.setVisibleOrGone(this.rejectLayout, notDimmed);
            BindingAdapters.setVisibleOrGone(this.acceptLayout, dimmed);
            BindingAdapters.setVisibleOrGone(this.connectButton, isConnect);
            ViewBindingAdapter.setOnClick(this.connectButton, mCallback3, notDimmed);
            TextViewBindingAdapter.setText(this.titleText, name);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            BindingAdapters.setVisibleIfNotEmpty(this.subtitleText, subtitle);
            BindingAdapters.loadImage(this.avatarView, avatarUrl);
        }
        if (highlightDirtyAfter != 0) {
            BindingAdapters.setVisibleOrGone(this.badgeLayout, badgeVisible);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdapters.setVisibleOrGone(this.containerLayout, selected);
        }
        // Only a full refresh attaches these listeners; they never need replacing because the
        // ConnectionListener is looked up at tap time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.pendingLayout.setOnClickListener(mCallback6);
            this.actionLayout.setOnClickListener(mCallback1);
            this.connectedButton.setOnClickListener(mCallback7);
            this.rejectLayout.setOnClickListener(mCallback4);
            this.acceptLayout.setOnClickListener(mCallback2);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setConnectionListener(ConnectionListener connectionListener) {
        this.mConnectionListener = connectionListener;
    }

    @Override
    public void setConnectionInfo(Member connectionInfo) {
        this.mConnectionInfo = connectionInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }
}
