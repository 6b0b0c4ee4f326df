/*
 * Binds an empty-state FrameLayout whose content is a nested profile_empty_section header
 * (FunnelHeaderBinding). It feeds that header the StepCompletionListener and three fixed strings.
 * setViewModel marks a dirty bit and requests a rebind. executeBindings forwards the listener when
 * it or a full refresh is pending, fills the strings only on a full refresh, and then runs the
 * header's pending work right away.
 */
package com.calvaria.feat_member_registration_funnel.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_registration_funnel.BR;
import com.calvaria.feat_member_registration_funnel.LayoutIds;
import com.calvaria.feat_member_registration_funnel.StepCompletionListener;
import com.calvaria.feat_member_registration_funnel.StringIds;

public class EmptyStateAltBinding extends EmptyStateAltBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There is one include slot: the view at index 0 contains profile_empty_section, which
        // mapBindings places at bindings index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(
            0, new String[]{"profile_empty_section"}, new int[]{1}, new int[]{LayoutIds.profileEmptySection});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final FunnelHeaderBinding emptySection;
    /**
     * 0x1 marks a new viewModel and 0x2 a full refresh.
     */
    private long mDirtyFlags = -1;

    @Override
    public void setViewModel(@Nullable StepCompletionListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.e);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        StepCompletionListener viewModel = this.viewModel;

        // Mask 0x3 resends the listener on a new viewModel or a full refresh, so a freshly
        // invalidated header always gets it; null is passed on as is.
        if ((dirtyFlags & 0x3L) != 0) {

            this.emptySection.setHeaderState(viewModel);
        }
        // The strings come from resources and don't depend on any input, so they are loaded only
        // when invalidateAll has set 0x2.
        if ((dirtyFlags & 0x2L) != 0) {

            this.emptySection.setDescription(getRoot().getResources().getString(StringIds.educationDescription));
            this.emptySection.setSubtitle(getRoot().getResources().getString(StringIds.educationSubtitle));
            this.emptySection.setTitle(getRoot().getResources().getString(StringIds.educationTitle));
        }
        // Runs the header's pending bindings inside this pass, so the values set above apply now
        // rather than in a later pass of its own.
        executeBindingsOn(emptySection);
    }

    public EmptyStateAltBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EmptyStateAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.emptySection = (FunnelHeaderBinding) bindings[1];
        // Makes the header a child of this binding, so rebind requests it raises are routed
        // through here.
        setContainedBinding(this.emptySection);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // invalidate all to cause first update and enable binding variable settings
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested header counts as well, since only this binding's pass drives
        // it.
        if (emptySection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the full-refresh bit and invalidates the header too, so both redraw from
            // scratch in the next pass.
            mDirtyFlags = 0x2L;
        }
        emptySection.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.e is accepted; any other id returns false.
        if (BR.e == variableId) {
            setViewModel((StepCompletionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
