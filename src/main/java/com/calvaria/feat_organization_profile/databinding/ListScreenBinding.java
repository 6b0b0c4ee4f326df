/*
 * Drives an organization list screen from a load state and a page size. While not in SUCCESS it
 * shows a container holding an included loading-state binding. After success it shows either the
 * list scroller or an empty-state scroller with an action button, depending on whether the page
 * size is zero. It also titles the screen with the organization name. Setters mark bits and
 * request a rebind, and executeBindings derives the visibility flags from its snapshot, writes the
 * affected views, then runs the included binding's pending work.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_organization_profile.BR;
import com.calvaria.feat_organization_profile.R;
import com.calvaria.feat_organization_profile.clicks.PositionClickListener;
import com.calvaria.feat_organization_profile.ui.EmptyStateListener;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

public class ListScreenBinding extends AbstractListBinding implements PositionClickListener.ItemClickCallback {
    /**
     * The included loading_state layout takes index 6 of the eight-slot bindings array, and the
     * list is found by id at index 7. Both are set up once in this static block.
     */
    @Nullable
    private static final IncludedLayouts includes = new IncludedLayouts(8);
    @Nullable
    private static final SparseIntArray viewIds;
    static {
            includes.setIncludes(1
            , new String[] {"loading_state"}
            , new int[] {6}
            , new int[] {com.calvaria.ui.R.layout.loading_state});
            viewIds = new SparseIntArray();
            viewIds.put(R.id.list, 7);
    }
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final StatefulItemBaseBinding loadingState;
    @NonNull
    private final NestedScrollView scroller2;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final MaterialButton actionButton;
    @NonNull
    private final View.OnClickListener clickListener;

    /**
     * Bits: 0b1 empty-state listener, 0b10 pageSize, 0b100 organization, 0b1000 sortOption,
     * 0b10000 loadState, 0b100000 full invalidation. Bits 6 to 9 are only ever set on the local
     * copy inside executeBindings.
     */
    private long dirtyFlags = -1L;

    @Override
    public final void onItemClick(int position, @NonNull View view) {
        EmptyStateListener adapterState = this.adapterState;
        boolean adapterStateNotNull = (adapterState != null);
        if (adapterStateNotNull) {
            adapterState.onBrowseAll();
        }
    }

    public ListScreenBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    @Override
    public void setAdapterState(@Nullable EmptyStateListener adapterState) {
        this.adapterState = adapterState;
        synchronized(this) {
            dirtyFlags |= 0b1L;
        }
        // The empty-state listener is announced under the listener property id, the same id that
        // setVariable routes to this setter.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setPageSize(@Nullable Integer pageSize) {
        this.pageSize = pageSize;
        synchronized(this) {
            dirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(BR.pageSize);
        super.requestRebind();
    }

    @Override
    public void setLoadState(@Nullable Resource loadState) {
        this.loadState = loadState;
        synchronized(this) {
            dirtyFlags |= 0b10000L;
        }
        notifyPropertyChanged(BR.loadState);
        super.requestRebind();
    }

    @Override
    public void setOrganization(@Nullable Organization organization) {
        this.organization = organization;
        synchronized(this) {
            dirtyFlags |= 0b100L;
        }
        notifyPropertyChanged(BR.organization);
        super.requestRebind();
    }

    @Override
    public void setSortOption(@Nullable SingleActionListener sortOption) {
        this.sortOption = sortOption;
        synchronized(this) {
            dirtyFlags |= 0b1000L;
        }
        notifyPropertyChanged(BR.sortOption);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading-state binding also counts, so the screen is not
        // reported settled while that child still needs a pass.
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0b100000L;
        }
        // The child is invalidated along with this binding, so a full rebind refreshes the loading
        // view's own fields too.
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // pageSize
        Integer pageSize = this.pageSize;
        // organization
        Organization organization = this.organization;
        // sortOption
        SingleActionListener sortOption = this.sortOption;
        // loadState
        Resource loadState = this.loadState;
        // organization.name
        String organizationName = null;
        // title, org.name
        String stringTitleOrgName = null;
        // loadState.status
        ResourceStatus loadStateStatus = null;
        // loadState.status == ResourceStatus.SUCCESS
        boolean loadStateStatusStatusSuccess = false;
        // loadState.status != ResourceStatus.SUCCESS
        boolean showLoading = false;
        // pageSize == 0
        boolean pageSizeEqualsZero = false;
        // pageSize != 0
        boolean pageSizeNotEquals0 = false;
        // loadState.status == ResourceStatus.SUCCESS && pageSize == 0
        boolean showEmptyState = false;
        // loadState.status == ResourceStatus.SUCCESS && pageSize != 0
        boolean showList = false;

        // The title is rebuilt when the organization changes or on invalidation. A null
        // organization passes a null name into the formatted string.
        if ((dirtyFlags & 0b100100L) != 0) {
        if (organization != null) {
        // read organization.name
        organizationName = organization.getName();
        }
        stringTitleOrgName = this.titleText.getResources().getString(R.string.organization_title, organizationName);
        }
        // The status is derived when pageSize, loadState or the invalidation bit changed, since
        // all three feed the list and empty-state visibility. A null loadState gives a null
        // status, which counts as not SUCCESS.
        if ((dirtyFlags & 0b110010L) != 0) {
        if (loadState != null) {
        // read loadState.status
        loadStateStatus = loadState.getStatus();
        }
        // read loadState.status == ResourceStatus.SUCCESS
        loadStateStatusStatusSuccess = (loadStateStatus) == (ResourceStatus.SUCCESS);
        // mark which page size comparisons the status branch needs
        if(loadStateStatusStatusSuccess) {
                // On SUCCESS, bits 7 and 9 request both page size comparisons below. Otherwise
                // bits 6 and 8 are set, and the comparison block tests neither, so both
                // comparisons stay false.
                dirtyFlags |= 0b10000000L;
            dirtyFlags |= 0b1000000000L;
        }
        else {
                dirtyFlags |= 0b1000000L;
            dirtyFlags |= 0b100000000L;
        }
        // showLoading can be true only when loadState or invalidation is dirty. If only pageSize
        // changed it stays false, but the container's visibility is not written in that case, so
        // the previous loading visibility remains.
        showLoading = ((dirtyFlags & 0b110000L) != 0L) && ((loadStateStatus) != (ResourceStatus.SUCCESS));
        }
        if ((dirtyFlags & 0b1010000000L) != 0) {
        // safeUnbox turns a null pageSize into 0, so a missing page size after success is treated
        // as an empty page.
        int pageSizeValue = ViewDataBinding.safeUnbox(pageSize);
        // read pageSize == 0
        pageSizeEqualsZero = ((dirtyFlags & 0b10000000L) != 0L) && (pageSizeValue == 0);
        // read pageSize != 0
        pageSizeNotEquals0 = ((dirtyFlags & 0b1000000000L) != 0L) && (pageSizeValue != 0);
        }
        // Example: SUCCESS with pageSize 0 gives showEmptyState true and showList false. SUCCESS
        // with pageSize 12 gives the reverse, and any other status hides both.
        if ((dirtyFlags & 0b110010L) != 0) {
            showEmptyState = loadStateStatusStatusSuccess ? pageSizeEqualsZero : false;
            showList = loadStateStatusStatusSuccess ? pageSizeNotEquals0 : false;
        }
        // The list scroller, and the empty-state scroller with its button, are shown or hidden
        // from mutually exclusive flags, so at most one of the two areas is visible.
        if ((dirtyFlags & 0b110010L) != 0) {
            BindingAdapters.setVisibleOrGone(this.scroller, showList);
            BindingAdapters.setVisibleOrGone(this.scroller2, showEmptyState);
            BindingAdapters.setVisibleOrGone(this.actionButton, showEmptyState);
        }
        // The loading container follows showLoading, and the same Resource is passed to the
        // included binding's setState.
        if ((dirtyFlags & 0b110000L) != 0) {
            BindingAdapters.setVisibleOrGone(this.container, showLoading);
            this.loadingState.setState(loadState);
        }
        // The sort callback is forwarded to the included binding whenever it changes or on full
        // invalidation.
        if ((dirtyFlags & 0b101000L) != 0) {
            this.loadingState.setCallback(sortOption);
        }
        // The loading message and the action button's click listener depend on no variable, so
        // they are set only on full invalidation.
        if ((dirtyFlags & 0b100000L) != 0) {
            this.loadingState.setMessage(getRoot().getResources().getString(R.string.loading_message));
            this.actionButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0b100100L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, stringTitleOrgName);
        }

        // Runs the included binding's pending work after this pass has handed it state, callback
        // and message, so it sees this pass's values.
        executeBindingsOn(loadingState);
    }

    private ListScreenBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            );
        // The base constructor assigns the scroller from index 2, so only its tag is cleared here.
        this.scroller.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[1];
        this.container.setTag(null);
        this.loadingState = (com.calvaria.ui.binding2.StatefulItemBaseBinding) bindings[6];
        setContainedBinding(this.loadingState);
        this.scroller2 = (androidx.core.widget.NestedScrollView) bindings[3];
        this.scroller2.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.actionButton = (com.google.android.material.button.MaterialButton) bindings[5];
        this.actionButton.setTag(null);
        setRootTag(root);
        clickListener = new PositionClickListener(this,1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids outside the five declared variables return false. Values of the wrong type throw
        // ClassCastException from the cast.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setAdapterState((EmptyStateListener) variable);
        }
        else if (BR.pageSize == variableId) {
            setPageSize((Integer) variable);
        }
        else if (BR.loadState == variableId) {
            setLoadState((Resource) variable);
        }
        else if (BR.organization == variableId) {
            setOrganization((Organization) variable);
        }
        else if (BR.sortOption == variableId) {
            setSortOption((SingleActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
