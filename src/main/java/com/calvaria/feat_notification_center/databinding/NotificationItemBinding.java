/*
 * Binds one notification item layout: setClickListener and setVisible store a value, set a dirty
 * bit and request a rebind, and executeBindings later takes and clears those bits under the object
 * lock to update only what changed. The image view in slot 1 gets a PositionClickListener built on
 * this binding on the first full pass, and onItemClick forwards to onInvite of whatever listener
 * is current at click time. The private constructor expects the four-slot array that mapBindings
 * fills using VIEW_IDS.
 */
package com.calvaria.feat_notification_center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_notification_center.BR;
import com.calvaria.feat_notification_center.InviteListener;
import com.calvaria.feat_notification_center.ViewIds;
import com.calvaria.feat_notification_center.listeners.PositionClickListener;
import com.calvaria.ui.binding.BindingAdapters;

/**
 * Flag bits: 1 is clickListener, 2 is visible, 4 means rebind everything, so invalidateAll() plus the
 * constructor's -1 force a full first pass.
 */
public class NotificationItemBinding extends BaseNotificationBinding implements PositionClickListener.Listener {
    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;
    /**
     * Created once in the constructor and attached to the image view only on a pass with the
     * full-rebind bit.
     */
    private final View.OnClickListener mCallback1;
    /**
     * Pending-change bits; setters and invalidateAll change them under synchronized(this), and
     * executeBindings reads and clears them under the same lock.
     */
    private long mDirtyFlags;
    private final ImageView mboundView1;
    private final RelativeLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // The values are slots in the array that mapBindings fills; the private constructor reads slot 2 as
        // the toolbar and slot 3 as the root layout.
        sparseIntArray.put(ViewIds.toolbar, 2);
        sparseIntArray.put(ViewIds.rootLayout, 3);
    }

    public NotificationItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array that the private constructor casts: slot 0 is the
        // RelativeLayout root and slot 1 the ImageView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    @Override
    public void setVisible(Boolean visible) {
        this.mVisible = visible;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public void setClickListener(InviteListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces any pending bits, which is enough because bit 4 matches both
            // masks in executeBindings (4 & 4 and 4 & 6 are nonzero), so the listener and the
            // visibility are both redone.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // com.calvaria.feat_notification_center.listeners.PositionClickListener.Listener
    public final void onItemClick(int position, View view) {
        // The position argument is ignored; the listener is read once into a local so the null
        // check and the call use the same reference.
        InviteListener inviteListener = this.mClickListener;
        if (inviteListener != null) {
            inviteListener.onInvite();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a setter that runs during
            // this pass sets a fresh bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean bool = this.mVisible;
        // 6 covers bit 2 (visible changed) and bit 4 (full rebind). A null visible value is passed
        // to safeUnbox as it stands.
        boolean vVisible_1 = (dirtyFlags & 6) != 0 ? ViewDataBinding.safeUnbox(bool) : false;
        // Only a full pass attaches the click callback. After only setClickListener the flags are
        // 1, so neither branch runs; the new listener is picked up when onItemClick reads the
        // field.
        if ((dirtyFlags & 4) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 6) != 0) {
            BindingAdapters.setVisibleOrGone(this.mboundView1, vVisible_1);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int data) {
        // The local field count is 0, so no observable field can change and there is nothing to
        // react to.
        return false;
    }

    private NotificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // Slot 3 is cast to the frame layout and slot 2 to the toolbar, matching VIEW_IDS.
        super(bindingComponent, root, 0, (FrameLayout) objs[3], (Toolbar) objs[2]);
        // -1 sets every bit, so nothing is skipped before the first executeBindings().
        this.mDirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) objs[0];
        this.mboundView0 = relativeLayout;
        // Tags on the bound views are cleared once they have been mapped.
        relativeLayout.setTag(null);
        ImageView imageView = (ImageView) objs[1];
        this.mboundView1 = imageView;
        imageView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        this.mCallback1 = new PositionClickListener(this, 1);
        // invalidateAll replaces the -1 with 4, which still covers both branches of
        // executeBindings, and requests the first rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for variable ids this layout does not declare; a value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.visible == variableId) {
            setVisible((Boolean) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((InviteListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
