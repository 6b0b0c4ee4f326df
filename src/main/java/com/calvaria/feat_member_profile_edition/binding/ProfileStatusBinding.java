/*
 * Binds a loading-status row: a text view and progress bar shown while loading, and a retry
 * section shown on error. That section's action button triggers the retry handler. setStatus and
 * setClickHandler store their value, set a dirty bit and request a rebind. executeBindings takes
 * the bits and recomputes visibility from the status. A button click comes back through one
 * PositionClickListener as onItemClicked, which reads the handler current at that moment.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_member_profile_edition.BindingIds;
import com.calvaria.feat_member_profile_edition.ViewIds;
import com.calvaria.feat_member_profile_edition.edit.RetryListener;
import com.calvaria.feat_member_profile_edition.list.adapter.PositionClickListener;
import com.calvaria.model.state2.LoadingResource;
import com.calvaria.model.state2.LoadingStatus;
import com.calvaria.ui.binding.BindingAdapters;

public class ProfileStatusBinding extends ProfileItemBindingBase implements PositionClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ViewIds.avatarImage to slot 5 so that mapBindings finds that view by its id. This is
     * why the constructor leaves that view's tag untouched.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.avatarImage, 5);
    }
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final ProgressBar mboundView2;
    private final RelativeLayout mboundView3;
    private final View.OnClickListener mCallback1;
    // Bit flags of the bound variables that changed since the last binding pass
    private long gDirtyFlags = -1;

    /**
     * Six slots: 0 the root layout, 1 text, 2 progress bar, 3 retry section, 4 action button and 5
     * avatar image.
     */
    public ProfileStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProfileStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (MaterialButton) bindings[4]
            );
        this.actionButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        this.mCallback1 = new PositionClickListener(this, 1);
        // Replaces the initial all-ones flags with 0x4, the full-rebind bit, so the first pass
        // sets visibility and the button listener.
        invalidateAll();
    }

    /**
     * No branch of executeBindings tests bit 0x2; the handler is read at click time instead, so a
     * new handler applies to the next click.
     */
    @Override
    public void setClickHandler(@Nullable RetryListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            gDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.listener);
        super.requestRebind();
    }

    /**
     * Bit 0x1 triggers the visibility recompute, and passing null hides all three status views.
     */
    @Override
    public void setStatus(@Nullable LoadingResource status) {
        this.status = status;
        synchronized(this) {
            gDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.status);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (gDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            gDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * sourceId is ignored since this binding has only one callback; a click with no handler set
     * does nothing.
     */
    @Override
    public final void onItemClicked(int sourceId, View view) {
        boolean clickHandlerJavaLangObjectNull = false;
        RetryListener clickHandler = this.clickHandler;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.retry();
        }
    }

    /**
     * Masks 0x5 (status or full rebind) and 0x4 (full rebind only) decide which views are touched.
     * Bits are taken and cleared under the lock, so a setter running mid-pass is kept for the next
     * pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = gDirtyFlags;
            gDirtyFlags = 0;
        }
        LoadingResource status = this.status;
        boolean statusGetStatusComCalvariaModelState2LoadingStatusLOADING = false;
        boolean statusGetStatusComCalvariaModelState2LoadingStatusERROR = false;
        LoadingStatus statusGetStatus = null;

        // Example: if getStatus() returns LOADING, the two flags are true and false, so slots 1
        // and 2 show and slot 3 is gone; ERROR gives the reverse. Any other value, a null status
        // or a null getStatus() makes both false and hides all three.
        if ((dirtyFlags & 0x5L) != 0) {
            statusGetStatus = ((status) != (null))?(status.getStatus()):(null);
            statusGetStatusComCalvariaModelState2LoadingStatusLOADING = (statusGetStatus == LoadingStatus.LOADING);
            statusGetStatusComCalvariaModelState2LoadingStatusERROR = (statusGetStatus == LoadingStatus.ERROR);
        }
        // Loading views show while loading, the retry section on error
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mboundView1, statusGetStatusComCalvariaModelState2LoadingStatusLOADING);
            BindingAdapters.setVisibleOrGone(this.mboundView2, statusGetStatusComCalvariaModelState2LoadingStatusLOADING);
            BindingAdapters.setVisibleOrGone(this.mboundView3, statusGetStatusComCalvariaModelState2LoadingStatusERROR);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
        }
    }

    /**
     * Accepts only BindingIds.listener and BindingIds.status; other ids return false, and a value
     * of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.listener == variableId) {
            setClickHandler((RetryListener) variable);
        } else if (BindingIds.status == variableId) {
            setStatus((LoadingResource) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
