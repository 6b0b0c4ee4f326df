/*
 * Binds a MemberDetails profile and a MyProfileState handler onto a constraint layout that holds a
 * status text and two buttons. Each setter stores its variable, sets its bit in mDirtyFlags and
 * calls requestRebind. executeBindings later takes and clears those bits under the lock and
 * updates only the views that depend on them. The profile's completion state chooses the status
 * string and decides which button gets true in setVisibleOrGone. Clicks on either button come back
 * through onItemClick and go to the handler that is set at that moment.
 */
package com.calvaria.feat_member_profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_member_profile.BR;
import com.calvaria.feat_member_profile.ProfileIds;
import com.calvaria.feat_member_profile.StringIds;
import com.calvaria.feat_member_profile.callbacks.ClickListener;
import com.calvaria.feat_member_profile.my_profile.MyProfileState;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.ui.binding.BindingAdapters;

public class MyProfileActionsBinding extends ProfileContactBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // mapBindings puts the views found by these ids into slots 4 to 6 of the seven-element
        // array. Slots 0 to 3 are filled from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ProfileIds.profileImage, 4);
        sViewsWithIds.put(ProfileIds.subtitleText, 5);
        sViewsWithIds.put(ProfileIds.contentBarrier, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final MaterialButton positiveButton;
    @NonNull
    private final MaterialButton negativeButton;
    // listeners
    private final View.OnClickListener positiveClickListener;
    private final View.OnClickListener negativeClickListener;

    // bit 1: handler, bit 2: profile, bit 4: click listeners
    private long mDirtyFlags = -1;

    public MyProfileActionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * The slot order is fixed by the layout: 0 is the root, 1 the name text, 2 and 3 the two
     * buttons, and 4 to 6 the id-mapped views passed to the superclass. Ids 1 and 2 given to the
     * ClickListeners are the sourceIds that onItemClick switches on. The closing invalidateAll
     * replaces the initial -1 flags with bit 4, so the first pass attaches the listeners and fills
     * the profile views.
     */
    private MyProfileActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Barrier) bindings[6]
                , (ImageView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.positiveButton = (MaterialButton) bindings[2];
        this.positiveButton.setTag(null);
        this.negativeButton = (MaterialButton) bindings[3];
        this.negativeButton.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        positiveClickListener = new ClickListener(this, 1);
        negativeClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given a local field count of 0, so no observable field is registered
        // and there is never a change to react to.
        return false;
    }

    /**
     * Sets the handler variable of this binding.
     *
     * @param variable the handler to bind
     */
    @Override
    public void setHandler(@Nullable MyProfileState variable) {
        this.Handler = variable;
        synchronized (this) {
            // executeBindings never tests bit 1. The handler is read only when a button is
            // clicked, so the rebind this triggers updates no view.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    /**
     * Sets the profile variable of this binding.
     *
     * @param variable the profile to bind
     */
    @Override
    public void setProfile(@Nullable MemberDetails variable) {
        this.Profile = variable;
        synchronized (this) {
            // Bit 2 selects the profile-dependent work in executeBindings, whose mask 6 covers
            // bits 2 and 4.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 4 on its own covers the listener setup and,
            // through mask 6, every profile-derived view.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View item) {
        // Id 2 comes from the negative listener and id 1 from the positive one. Both call the same
        // onProfileAction, and a null handler makes the click do nothing.
        switch (sourceId) {
            case 2: {
                MyProfileState handler = this.Handler;
                boolean handlerNotNull = handler != null;
                if (handlerNotNull) {
                    handler.onProfileAction();
                }
                break;
            }
            case 1: {
                MyProfileState handler1 = this.Handler;
                boolean handlerNotNull1 = handler1 != null;
                if (handlerNotNull1) {
                    handler1.onProfileAction();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed under the lock. A setter that runs during this pass
            // sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MemberDetails profile = this.Profile;

        boolean isComplete = false;
        boolean isIncomplete = false;
        boolean complete = false;
        if ((dirtyFlags & 6L) != 0) {
            // A null profile leaves complete false. Example: if isComplete() returns true, the
            // positive button gets true, the negative gets false and the text is the
            // profileComplete string. With a null profile, positive gets false, negative gets true
            // and the text is profileIncomplete.
            if (profile != null) {
                isComplete = profile.isComplete();
                complete = profile.isComplete();
            }

            if ((dirtyFlags & 6L) != 0) {
                if (complete) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            isIncomplete = !isComplete;
        }

        String statusText = null;
        if ((dirtyFlags & 6L) != 0) {
            statusText = complete ?
                    this.nameView.getResources().getString(StringIds.profileComplete)
                    : this.nameView.getResources().getString(StringIds.profileIncomplete);
        }

        // Only a full invalidate (bit 4) attaches the listeners. They are final fields, so
        // reattaching the same objects is all this does.
        if ((dirtyFlags & 4L) != 0) {
            this.positiveButton.setOnClickListener(this.positiveClickListener);
            this.negativeButton.setOnClickListener(this.negativeClickListener);
        }

        if ((dirtyFlags & 6L) != 0) {
            BindingAdapters.setVisibleOrGone(this.positiveButton, isComplete);
            BindingAdapters.setVisibleOrGone(this.negativeButton, isIncomplete);
            TextViewBindingAdapter.setText(this.nameView, statusText);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((MyProfileState) variable);
        } else if (BR.profile == variableId) {
            setProfile((MemberDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
