/*
 * Binds a list screen whose RecyclerView (slot 2, passed to AbstractListBinding) is shown only
 * when the Resource in the inherited item field has status SUCCESS. An included loading_state
 * layout sits beside the list and receives the same Resource, the click handler and a loading
 * message. Setters store the value, set their dirty bit and request a rebind. executeBindings then
 * pushes values into the views and the included binding, and finally runs that binding's own pass.
 * invalidateAll and hasPendingBindings both cover the included binding, so the two stay in step.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_member_profile_edition.BindingIds;
import com.calvaria.feat_member_profile_edition.StringIds;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

public class LoadingListBinding extends AbstractListBinding {
    @NonNull
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    private final FrameLayout contentFrame;
    @NonNull
    private final StatefulItemBaseBinding loadingState;
    @NonNull
    private final FrameLayout listFrame;
    // 0x1: click handler, 0x2: view model, 0x4: full rebind
    private long mDirtyFlags = -1L;

    static {
        // Four slots in all; the include inside view 1 (listFrame) inflates
        // LayoutIds.LOADING_STATE and places its binding in slot 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(1, new String[]{"loading_state"}, new int[]{3}, new int[]{LayoutIds.LOADING_STATE});
        VIEWS_WITH_IDS = null;
    }

    public LoadingListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private LoadingListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
        );
        this.recyclerView.setTag(null);
        this.contentFrame = (FrameLayout) bindings[0];
        this.contentFrame.setTag(null);
        this.listFrame = (FrameLayout) bindings[1];
        this.listFrame.setTag(null);
        this.loadingState = (StatefulItemBaseBinding) bindings[3];
        // Registers this binding as the container of the included one.
        setContainedBinding(this.loadingState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItems(@Nullable Resource ViewModel) {
        // Setters only mark bits; the views change during the next executeBindings, not here.
        this.item = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setAdapterState(@Nullable SingleActionListener ClickHandler) {
        this.adapterState = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.CLICK_HANDLER);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding can still be dirty after this one is clean, so it is checked as
        // well.
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Also dirties the included layout, so a full rebind reaches both bindings.
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The masks pick which inputs changed: 0x6 means view model or full rebind, 0x5 means
        // click handler or full rebind, and 0x4 means a full rebind only.
        SingleActionListener adapterClickHandler = this.adapterState;
        Resource viewModel = this.item;
        boolean viewModelShowContent = false;

        // the list is only shown once the resource has loaded successfully
        if ((dirtyFlags & 0x6L) != 0
                && (viewModel != null ? viewModel.getStatus() : null) == ResourceStatus.SUCCESS) {
            viewModelShowContent = true;
        }
        // Bit 0x2 alone is enough: calling setItems with a SUCCESS resource shows the list, and a
        // later call with null hides it again, while the included layout receives the same
        // resource either way.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setVisibleOrGone(this.recyclerView, viewModelShowContent);
            this.loadingState.setState(viewModel);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.loadingState.setCallback(adapterClickHandler);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The message depends on no variable, so it is read from resources only on a full
            // rebind, such as the one the constructor triggers.
            this.loadingState.setMessage(getRoot().getResources().getString(StringIds.LOADING_MESSAGE));
        }
        // Runs after the included binding's variables are set, so it applies them in this same
        // pass.
        executeBindingsOn(loadingState);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // VIEW_MODEL maps to setItems and CLICK_HANDLER to setAdapterState; any other id returns
        // false.
        if (BindingIds.VIEW_MODEL == variableId) {
            setItems((Resource) variable);
        } else if (BindingIds.CLICK_HANDLER == variableId) {
            setAdapterState((SingleActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
