/*
 * Binds the suggested jobs layout. Each setter stores its variable, marks a dirty bit and requests
 * a rebind, and executeBindings later applies only the changed parts to the views. A Resource with
 * SUCCESS status shows the scroll view and the button; any other status, or null, hides them. The
 * Resource is also handed to the included loading state binding. Clicks on the frame and on the
 * button go through ItemClickListener ids 1 and 2 to onFirstAction and onSecondAction of the view
 * model. mDirtyFlags is shared by the setters and executeBindings and is only touched under the
 * object lock.
 */
package com.calvaria.feat_suggested_jobs.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_suggested_jobs.IdResources;
import com.calvaria.feat_suggested_jobs.IntConstants;
import com.calvaria.feat_suggested_jobs.StringResources;
import com.calvaria.feat_suggested_jobs.SuggestedJobsActions;
import com.calvaria.feat_suggested_jobs.click.ItemClickListener;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

/**
 * Data binding for the suggested jobs screen, including the loading state layout
 */
public class SuggestedJobsBindingImpl extends SuggestedJobsBinding implements ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots; the loading_state layout is included inside slot 5, and its binding
        // sits at slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
                5,
                new String[] {"loading_state"},
                new int[] {6},
                new int[] { LayoutIds.loading_state});
        // Views that have an id but no binding expression, mapped to slots 7 and 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.toolbar, 7);
        sViewsWithIds.put(IdResources.jobs_list, 8);
    }

    /**
     * Bit map of stale parts: 0x1 uiModel, 0x2 viewModel, 0x4 subtitle, 0x8 resource, 0x10
     * one-time setup of the listeners and the loading message. It starts with all bits set.
     */
    private long mDirtyFlags = -1L;

    // views
    private final RelativeLayout mboundView0;

    private final android.widget.FrameLayout mboundView1;

    private final MaterialButton mboundView4;

    private final android.widget.FrameLayout containerFrame;

    private final com.calvaria.ui.binding2.StatefulItemBaseBinding loadingStateBinding;

    // listeners
    private final android.view.View.OnClickListener retryListener;

    private final android.view.View.OnClickListener ctaListener;

    public SuggestedJobsBindingImpl(
            DataBindingComponent bindingComponent,
            View root) {

        // mapBindings walks the inflated root and returns the views and included bindings indexed
        // by slot; the private constructor then casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                9,
                sIncludes,
                sViewsWithIds));
    }

    private SuggestedJobsBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {

        // Slots 8, 2, 3 and 7 become the public views; a localFieldCount of 0 means no observable
        // fields are tracked, which matches onFieldChange always returning false.
        super(
                bindingComponent,
                root,
                0,
                (RecyclerView) bindings[8],
                (NestedScrollView) bindings[2],
                (TextView) bindings[3],
                (Toolbar) bindings[7]);

        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);

        this.mboundView4 = (MaterialButton) bindings[4];
        this.mboundView4.setTag(null);

        this.containerFrame = (FrameLayout) bindings[5];
        this.containerFrame.setTag(null);

        this.loadingStateBinding = (StatefulItemBaseBinding) bindings[6];
        setContainedBinding(this.loadingStateBinding);

        this.scrollView.setTag(null);
        this.subtitleView.setTag(null);

        setRootTag(root);

        // Ids 1 and 2 are passed back to onItemClick to tell the retry frame from the button.
        retryListener = new ItemClickListener(this, 1);
        ctaListener = new ItemClickListener(this, 2);

        // Marks everything dirty so the first executeBindings sets the listeners and the loading
        // message.
        invalidateAll();
    }

    /*
     * Getters and setters
     */

    @Override
    public void setViewModel(SuggestedJobsActions viewModel) {
        // Each setter follows the same steps: store the value, set its own dirty bit under the
        // lock, notify observers of the property and schedule a rebind; the views change only
        // later, in executeBindings.
        this.viewModel = viewModel;

        synchronized(this) {
            // No branch in executeBindings reads 0x2; the view model is read at click time in
            // onItemClick instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(IntConstants.viewModel);

        super.requestRebind();
    }

    @Override
    public void setSubtitle(SpannableString subtitle) {
        this.subtitle = subtitle;

        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(IntConstants.subtitle);

        super.requestRebind();
    }

    @Override
    public void setResource(Resource resource) {
        this.resource = resource;

        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(IntConstants.resource);

        super.requestRebind();
    }

    @Override
    public void setUiModel(SingleActionListener uiModel) {
        this.uiModel = uiModel;

        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(IntConstants.uiModel);

        super.requestRebind();
    }

    /*
     * Implementations
     */

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any local bit is set or if the included loading state still has work
        // of its own.
        synchronized(this) {
            if (mDirtyFlags != 0)
                return true;
        }

        return
                loadingStateBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with just 0x10. Because the masks 0x11, 0x14 and 0x18 in
            // executeBindings all contain 0x10, this one bit makes every branch run.
            mDirtyFlags = 0x10L;
        }

        loadingStateBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        // The ids match the listeners built in the constructor; the view model is copied to a
        // local and null-checked, so a click before setViewModel is ignored.
        switch(callbackId) {
            case 1:
                SuggestedJobsActions viewModel = this.viewModel;
                if (viewModel != null) {

                    viewModel.onFirstAction();
                }
                break;
            case 2:
                SuggestedJobsActions viewModel1 = this.viewModel;
                if (viewModel1 != null) {

                    viewModel1.onSecondAction();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        // The flags are copied and cleared in one locked step, so a setter running meanwhile sets
        // a fresh bit for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        SingleActionListener uiModel = this.uiModel;
        SpannableString subtitle = this.subtitle;

        Resource resource = this.resource;
        boolean resourceStateIsSuccess;

        // Each mask pairs one variable's bit with 0x10. For example, with dirtyFlags 0x8,
        // dirtyFlag3 is 0x8 while the other two are 0, so only the resource branch runs.
        long dirtyFlag1 = dirtyFlags & 0x11L;
        long dirtyFlag2 = dirtyFlags & 0x14L;
        long dirtyFlag3 = dirtyFlags & 0x18L;

        resourceStateIsSuccess = false;
        // A null resource compares null with SUCCESS, which gives false and hides the views.
        if (dirtyFlag3 != 0)
            resourceStateIsSuccess = (resource == null ? null : resource.getStatus()) == ResourceStatus.SUCCESS;

        // One-time setup that runs only after a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setOnClickListener(this.retryListener);
            this.mboundView4.setOnClickListener(this.ctaListener);

            this.loadingStateBinding.setMessage(getRoot().getResources().getString(StringResources.loading_message));
        }

        if (dirtyFlag3 != 0) {
            // The button and the scroll view share one visibility rule; the loading state receives
            // the whole Resource and renders its own state.
            BindingAdapters.setVisibleOrGone(mboundView4, resourceStateIsSuccess);

            this.loadingStateBinding.setState(resource);

            BindingAdapters.setVisibleOrGone(scrollView, resourceStateIsSuccess);
        }

        if (dirtyFlag1 != 0)
            this.loadingStateBinding.setCallback(uiModel);

        if (dirtyFlag2 != 0)
            TextViewBindingAdapter.setText(subtitleView, subtitle);

        // The included binding is run here so its pending values are applied in the same pass.
        ViewDataBinding.executeBindingsOn(loadingStateBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (IntConstants.viewModel == variableId) {
            setViewModel((SuggestedJobsActions) variable);
        }
        else if (IntConstants.subtitle == variableId) {
            setSubtitle((SpannableString) variable);
        }
        else if (IntConstants.resource == variableId) {
            setResource((Resource) variable);
        }
        else if (IntConstants.uiModel == variableId) {
            setUiModel((SingleActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
