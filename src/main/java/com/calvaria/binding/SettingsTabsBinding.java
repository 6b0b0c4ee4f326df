/*
 * Binds a tabbed settings screen. A Resource drives an included loading_state_anims view and shows
 * the tabs and ViewPager only at SUCCESS, while a SingleActionListener becomes the loading view's
 * callback. Both variables are held in TabsLayoutBinding; the setters here store them, set a dirty
 * bit and request a rebind. executeBindings pushes only what changed into the child binding, sets
 * visibility, then runs the child synchronously.
 */
package com.calvaria.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.R;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulScreenBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

public class SettingsTabsBinding extends TabsLayoutBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: coordinator 0, tab layout 1, view pager 2, frame 3, the include 4, app bar
        // 5, toolbar 6. The include sits inside the frame at index 3.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(3,
                new String[]{"loading_state_anims"},
                new int[]{4},
                new int[]{R.layout.loading_state_anims});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_app_bar_layout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
    }

    /**
     * Bits: 0x1 tabs callback, 0x2 settings state, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mFrameLayout;
    @Nullable
    private final StatefulScreenBaseBinding mLoadingState;

    public SettingsTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SettingsTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[5]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidx.viewpager.widget.ViewPager) bindings[2]
                , (com.google.android.material.tabs.TabLayout) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[6]
        );
        this.mFrameLayout = (android.widget.FrameLayout) bindings[3];
        this.mFrameLayout.setTag(null);
        this.mLoadingState = (StatefulScreenBaseBinding) bindings[4];
        setContainedBinding(this.mLoadingState);
        this.coordinatorLayout.setTag(null);
        this.viewPager.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full rebind redraws the loading view along with its
        // message.
        mLoadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the loading view counts as pending for the screen.
        if (mLoadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setSettingsState(@Nullable Resource SettingsState) {
        this.mSettingsState = SettingsState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(374);
        super.requestRebind();
    }

    @Override
    public void setTabsState(@Nullable SingleActionListener TabsState) {
        this.mTabsState = TabsState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(377);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // --------
        SingleActionListener tabsState = mTabsState;
        Resource settingsState = mSettingsState;
        // 0x5 covers callback changes and full rebinds; 0x6 covers state changes and full rebinds.
        // Example: setSettingsState alone sets 0x2, so only the state branch runs.
        long tabsStatus = dirtyFlags & 0x5L;
        long settingsStatus = dirtyFlags & 0x6L;
        boolean isSuccess = false;
        // A null Resource, or any status other than SUCCESS, leaves isSuccess false, so the tabs
        // and pager are gone.
        if (settingsStatus != 0 && (settingsState != null ? settingsState.getStatus() : null) == ResourceStatus.SUCCESS) {
            isSuccess = true;
        }
        if (tabsStatus != 0) {
            mLoadingState.setCallback(tabsState);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The message is a fixed string, so it is set only on a full rebind.
            mLoadingState.setMessage(getRoot().getResources().getString(R.string.loading_settings));
        }
        if (settingsStatus != 0) {
            mLoadingState.setState(settingsState);
            BindingAdapters.setVisibleOrGone(this.viewPager, isSuccess);
            BindingAdapters.setVisibleOrGone(this.tabLayout, isSuccess);
        }
        // Runs after setState and setCallback, so the child binds this pass's values.
        ViewDataBinding.executeBindingsOn(mLoadingState);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Uses the same ids as the setters' notifyPropertyChanged calls; any other id returns
        // false.
        if (374 == variableId) {
            setSettingsState((Resource) variable);
        } else if (377 == variableId) {
            setTabsState((SingleActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
