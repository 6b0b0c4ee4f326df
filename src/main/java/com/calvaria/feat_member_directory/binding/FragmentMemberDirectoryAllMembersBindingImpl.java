/*
 * Binding for the all-members screen. It turns the state, total and badge variables into view
 * visibility and routes two clicks to MemberActionListener. Each setter stores a value, sets its
 * dirty bit and requests a rebind. executeBindings later takes and clears all the bits at once,
 * recomputes only the values whose inputs changed, and pushes the state, message and callback into
 * the included loading layout. The bits are 0x2 for state, 0x4 for totalCount, 0x8 for badgeCount,
 * 0x10 for pagination and 0x20 for everything; 0x40 to 0x200 are set during binding from whether
 * the state succeeded.
 */
package com.calvaria.feat_member_directory.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_member_directory.StringIds;
import com.calvaria.feat_member_directory.adapters.click.PositionClickListener;
import com.calvaria.feat_member_directory.allmembers.MemberActionListener;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulScreenBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

public class FragmentMemberDirectoryAllMembersBindingImpl extends FragmentMemberDirectoryAllMembersBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots. The loading_state_anims layout is included inside the view in slot 4,
        // and its binding goes in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
            4,
            new String[] {"loading_state_anims"},
            new int[] {9},
            new int[] {LayoutIds.loading_state_anims});
        // No views are looked up by id; every view is found through its tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final StatefulScreenBaseBinding mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final MaterialButton mboundView7;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public FragmentMemberDirectoryAllMembersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMemberDirectoryAllMembersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because there are no observable fields, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[3]
            , (FloatingSearchView) bindings[8]
            , (RelativeLayout) bindings[4]
            );
        // The tags were only needed to map these views, so they are cleared now that the views are
        // held in fields.
        this.rootLayout.setTag(null);
        this.loadingContainer.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (StatefulScreenBaseBinding) bindings[9];
        // Registering the included binding lets the parent's invalidation and rebinding reach it.
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (MaterialButton) bindings[7];
        this.mboundView7.setTag(null);
        this.memberList.setTag(null);
        this.searchView.setTag(null);
        this.emptyContainer.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs. 0x20 alone stands for every variable, because
                // each mask tested in executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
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
        // The listener is read at click time, so setMemberActions needs no dirty bit. A null
        // listener makes both clicks do nothing.
        MemberActionListener memberActions = this.memberActions;

        switch(sourceId) {
            // Id 1 is the loading container's click, and id 2 is the button in the empty-results
            // view.
            case 1: {
                if (memberActions != null) {
                    memberActions.onSecondaryAction();
                }
                break;
            }
            case 2: {
                if (memberActions != null) {
                    memberActions.onPrimaryAction();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter called during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResourceStatus stateStatus = null;
        Resource state = this.state;
        Integer totalCount = this.totalCount;
        Integer badgeCount = this.badgeCount;
        SingleActionListener pagination = this.pagination;
        boolean totalCountNotZero = true;
        boolean stateStatusSuccess;
        boolean searchContentVisible;

        if ((dirtyFlags & 0x26L) != 0) {
            if (state != null) {
                stateStatus = state.getStatus();
            }
            // A null state, or any status other than SUCCESS, counts as not successful.
            stateStatusSuccess = (stateStatus) == (ResourceStatus.SUCCESS);
            if ((dirtyFlags & 0x26L) != 0) {
                // Success sets 0x80 and 0x200, and failure sets 0x40 and 0x100. Only the success
                // pair is read below, so the count-based flags stay false unless loading
                // succeeded.
                if (stateStatusSuccess) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }
            // Visible for any status except ERROR, including a null state, because a null status
            // is not ERROR.
            searchContentVisible = (dirtyFlags & 0x22L) != 0 && (stateStatus) != (ResourceStatus.ERROR);
        }
        else {
            searchContentVisible = false;
            stateStatusSuccess = false;
        }
        // safeUnbox turns a null count into 0, so a null badgeCount hides the badge image.
        boolean badgeCountNotZero = (dirtyFlags & 0x28L) != 0 && ViewDataBinding.safeUnbox(badgeCount) != 0;
        boolean totalCountZero;
        if ((dirtyFlags & 0x280L) != 0) {
            // Example: SUCCESS with totalCount 0 or null gives totalCountZero true and
            // totalCountNotZero false, so the empty-results view shows and the list hides. SUCCESS
            // with 12 does the reverse. LOADING leaves both flags false and hides both views.
            int totalCountValue = ViewDataBinding.safeUnbox(totalCount);
            totalCountZero = (dirtyFlags & 0x80L) != 0 && totalCountValue == 0;
            if ((dirtyFlags & 0x200L) == 0 || totalCountValue == 0) {
                totalCountNotZero = false;
            }
        }
        else {
            totalCountZero = false;
            totalCountNotZero = false;
        }
        // the empty results view and the list are only shown once loading succeeded
        boolean emptyResultsVisible;
        boolean memberListVisible;
        if ((dirtyFlags & 0x26L) != 0) {
            emptyResultsVisible = stateStatusSuccess ? totalCountZero : false;
            memberListVisible = stateStatusSuccess ? totalCountNotZero : false;
        }
        else {
            emptyResultsVisible = false;
            memberListVisible = false;
        }
        // One-time work under the all bit: the two click listeners and the two strings do not
        // depend on any variable.
        if ((dirtyFlags & 0x20L) != 0) {
            this.loadingContainer.setOnClickListener(mCallback1);
            this.mboundView4.setMessage(getRoot().getResources().getString(StringIds.emptyNetworkMyConnection));
            TextViewBindingAdapter.setText(this.mboundView6, mboundView6.getResources().getString(StringIds.networkSearchTitle));
            this.mboundView7.setOnClickListener(mCallback2);
        }
        // The loading container and the search view share one visibility, and the included layout
        // receives the state itself.
        if ((dirtyFlags & 0x22L) != 0) {
            BindingAdapters.setVisibleOrGone(this.loadingContainer, searchContentVisible);
            this.mboundView4.setState(state);
            BindingAdapters.setVisibleOrGone(this.searchView, searchContentVisible);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mboundView2, badgeCountNotZero);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView4.setCallback(pagination);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mboundView5, emptyResultsVisible);
            BindingAdapters.setVisibleOrGone(this.memberList, memberListVisible);
        }
        // Runs the included binding's pending work now, so it matches the values just pushed to
        // it.
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable ids are handled, so generic setVariable calls return false and change
        // nothing. The typed setters are the only way to set variables.
        return false;
    }

    public void setState(Resource state) {
        this.state = state;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public void setPagination(SingleActionListener pagination) {
        this.pagination = pagination;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    public void setMemberActions(MemberActionListener memberActions) {
        this.memberActions = memberActions;
    }
}
