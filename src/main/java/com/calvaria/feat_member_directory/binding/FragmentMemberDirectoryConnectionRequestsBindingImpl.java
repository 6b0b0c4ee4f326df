/*
 * Binding for the connection-requests screen. The state and badge count decide whether the refresh
 * layout holding the list or the empty view is shown. A click on the included invite card calls
 * ClickListener.onAction. Each setter sets a dirty bit and requests a rebind, and executeBindings
 * takes and clears the bits and updates only what they cover. The bits are 0x1 for pagination, 0x4
 * for badgeCount, 0x8 for state and 0x10 for everything; 0x20 to 0x100 are set during binding from
 * whether the state succeeded.
 */
package com.calvaria.feat_member_directory.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvaria.feat_member_directory.StringIds;
import com.calvaria.feat_member_directory.ViewIds;
import com.calvaria.feat_member_directory.adapters.click.PositionClickListener;
import com.calvaria.feat_member_directory.requests.ClickListener;
import com.calvaria.feat_member_invite.binding.MemberCardBindingBase;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulScreenBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

public class FragmentMemberDirectoryConnectionRequestsBindingImpl extends FragmentMemberDirectoryConnectionRequestsBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two includes. loading_state_anims sits inside the view in slot 1 with its binding in
        // slot 5, and the invite card layout sits inside slot 4 with its binding in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
            1,
            new String[] {"loading_state_anims"},
            new int[] {5},
            new int[] {com.calvaria.ui.LayoutIds.loading_state_anims});
        sIncludes.setIncludes(
            4,
            new String[] {"invite_member_card_layout"},
            new int[] {6},
            new int[] {com.calvaria.feat_member_invite.LayoutIds.inviteMemberCard});
        // These three views are found by view id instead of by tag and are placed in slots 7 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.memberList, 7);
        sViewsWithIds.put(ViewIds.emptyIcon, 8);
        sViewsWithIds.put(ViewIds.emptyLabel, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final StatefulScreenBaseBinding mboundView5;
    @NonNull
    private final ConstraintLayout mboundView3;
    @NonNull
    private final MemberCardBindingBase mboundView6;
    // listeners
    private final View.OnClickListener mCallback3;

    public FragmentMemberDirectoryConnectionRequestsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMemberDirectoryConnectionRequestsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[7]
            , (SwipeRefreshLayout) bindings[2]
            , (FrameLayout) bindings[4]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            );
        this.refreshLayout.setTag(null);
        this.emptyContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (StatefulScreenBaseBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (MemberCardBindingBase) bindings[6];
        // Both included bindings are registered, so invalidateAll and hasPendingBindings reach
        // them and executeBindings runs them at the end.
        setContainedBinding(this.mboundView6);
        setRootTag(root);
        // listeners
        this.mCallback3 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        ClickListener listener = this.listener;
        if (listener != null) {
            // A null listener makes the card click do nothing, and the field is read only at click
            // time.
            listener.onAction();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SingleActionListener pagination = this.pagination;
        Integer badgeCount = this.badgeCount;
        Resource state = this.state;
        boolean badgeCountZero = true;
        boolean stateStatusSuccess;

        if ((dirtyFlags & 0x1cL) != 0) {
            // A null state counts as not successful.
            stateStatusSuccess = (state != null ? state.getStatus() : null) == ResourceStatus.SUCCESS;
            if ((dirtyFlags & 0x1cL) != 0) {
                if (stateStatusSuccess) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
        }
        else {
            stateStatusSuccess = false;
        }
        boolean badgeCountNotZero;
        if ((dirtyFlags & 0x140L) != 0) {
            // Example: SUCCESS with badgeCount 5 shows the refresh layout and hides the empty
            // view. SUCCESS with 0 or null does the reverse, because safeUnbox turns null into 0.
            // Any other status hides both.
            int badgeCountValue = ViewDataBinding.safeUnbox(badgeCount);
            badgeCountNotZero = (dirtyFlags & 0x40L) != 0 && badgeCountValue != 0;
            // badgeCountZero starts true and stays true only when the success bit 0x100 is set and
            // the count is 0.
            if ((dirtyFlags & 0x100L) == 0 || badgeCountValue != 0) {
                badgeCountZero = false;
            }
        }
        else {
            badgeCountNotZero = false;
            badgeCountZero = false;
        }
        // the list and the empty view are only shown once loading succeeded
        boolean emptyViewVisible;
        if ((dirtyFlags & 0x1cL) != 0) {
            if (!stateStatusSuccess) {
                badgeCountNotZero = false;
            }
            emptyViewVisible = stateStatusSuccess ? badgeCountZero : false;
        }
        else {
            emptyViewVisible = false;
            badgeCountNotZero = false;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.setVisibleOrGone(this.refreshLayout, badgeCountNotZero);
            BindingAdapters.setVisibleOrGone(this.mboundView3, emptyViewVisible);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The pagination callback goes to the included loading layout, not to a view in this
            // layout.
            this.mboundView5.setCallback(pagination);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The message string and the card's click listener are set only under the all bit.
            this.mboundView5.setMessage(getRoot().getResources().getString(StringIds.emptyInvites));
            this.mboundView6.setClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView5.setState(state);
        }
        // Both included bindings run after the new values have been pushed to them.
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable ids are handled; the typed setters below are the only way to set variables.
        return false;
    }

    // read by the card's click only
    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public void setState(Resource state) {
        this.state = state;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    public void setBadgeCount(Integer badgeCount) {
        this.badgeCount = badgeCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public void setPagination(SingleActionListener pagination) {
        this.pagination = pagination;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
}
