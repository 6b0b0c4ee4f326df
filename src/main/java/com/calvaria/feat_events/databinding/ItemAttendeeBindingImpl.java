/*
 * Binds an attendee row to a Profile and a click handler. Each setter stores its value, sets a
 * dirty bit under the lock and requests a rebind. When the attendee changed, or on a full rebind,
 * executeBindings writes the name and title into two text views, passes the title to a visibility
 * adapter for the second view, and loads the avatar URL. The row root gets a listener built from
 * this binding, and onItemClick reads the handler and attendee when it runs.
 */
package com.calvaria.feat_events.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_events.BR;
import com.calvaria.ui.binding.BindingAdapters;

public class ItemAttendeeBindingImpl extends ItemAttendeeBinding implements com.calvaria.feat_events.click.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // 0x1: handler, 0x2: attendee, 0x4: rebind everything
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback2;
    private final TextView mboundView2;
    private final TextView mboundView3;

    public ItemAttendeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are four slots: root at 0, avatar at 1 and two text views at 2 and 3. There are no
        // includes or id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAttendeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.avatar.setTag(null);
        setRootTag(root);
        mCallback2 = new com.calvaria.feat_events.click.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is in both masks tested (0x6 and 0x4), so this refreshes the text, the image and
            // the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }


    @Override
    public void setHandler(com.calvaria.feat_events.attendees.AttendeeClickListener Handler) {
        this.mHandler = Handler;
        // No mask in executeBindings matches 0x1 alone, so a handler change updates no views. The
        // handler is read only in onItemClick.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setAttendee(com.calvaria.model.profile.Profile Attendee) {
        this.mAttendeeModel = Attendee;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.attendee);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvaria.model.profile.Profile attendee = mAttendeeModel;
        java.lang.String attendeeFullName = null;
        java.lang.String attendeeHeadline = null;
        java.lang.String attendeeProfilePhotoUrl = null;

        // Mask 0x6 matches an attendee change or a full rebind. With a null attendee, all three
        // values stay null and are still passed to the views below.
        if ((dirtyFlags & 0x6L) != 0) {
                if (attendee != null) {
                    attendeeFullName = attendee.getName();
                    attendeeProfilePhotoUrl = attendee.getAvatar();
                    attendeeHeadline = attendee.getTitle();
                }
        }
        // The row listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, attendeeFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, attendeeHeadline);
            BindingAdapters.setVisibleIfNotEmpty(this.mboundView3, attendeeHeadline);
            BindingAdapters.loadImage(this.avatar, attendeeProfilePhotoUrl);
        }
    }

    /**
     * Example: with a handler and attendee P set, calling this passes P to
     * handler.onProfileSelected; with no handler nothing happens. Both are read when it runs, so a
     * later setHandler takes effect without a rebind.
     */
    @Override
    public final void onItemClick(int sourceView, android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean handlerJavaLangObjectNull = false;
        com.calvaria.feat_events.attendees.AttendeeClickListener handler = mHandler;
        com.calvaria.model.profile.Profile attendee = mAttendeeModel;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onProfileSelected(attendee);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, and a wrong-typed value fails the cast.
        if (BR.handler == variableId) {
            setHandler((com.calvaria.feat_events.attendees.AttendeeClickListener) variable);
        }
        else if (BR.attendee == variableId) {
            setAttendee((com.calvaria.model.profile.Profile) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
