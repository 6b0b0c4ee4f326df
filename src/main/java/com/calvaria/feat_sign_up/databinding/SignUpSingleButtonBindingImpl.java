/*
 * Binds a layout with an image and one button to a DismissListener, so tapping the button calls
 * its cancel method. setViewModel stores the listener and schedules a rebind. invalidateAll sets
 * the 0x2 bit, under which executeBindings attaches the single click listener. The click reaches
 * onPositionClick through PositionClickListener and reads viewModel at that moment.
 */
package com.calvaria.feat_sign_up.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_sign_up.BindingIds;
import com.calvaria.feat_sign_up.ViewIds;
import com.calvaria.feat_sign_up.dialogs.DismissListener;
import com.calvaria.feat_sign_up.generated.callback.PositionClickListener;

public class SignUpSingleButtonBindingImpl extends SignUpImageBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The image is found by view id and placed at index 2, after the root at 0 and the button
        // at 1.
        sViewsWithIds.put(ViewIds.image, 2);
    }

    // views
    private final RelativeLayout rootLayout;
    private final MaterialButton actionButton;

    // listeners
    private final View.OnClickListener clickListener;

    // values
    private long mDirtyFlags = -1;

    public SignUpSingleButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SignUpSingleButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
        );

        // bind views
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (MaterialButton) bindings[1];
        this.actionButton.setTag(null);

        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);

        // bind listeners
        this.clickListener = new PositionClickListener(this, 1);

        // invalidate UI by setting dirty flags
        invalidateAll();
    }

    @Override
    public void setViewModel(DismissListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 triggers no view update because the click handler reads viewModel itself.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x2, the only bit executeBindings checks.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * sourceId is ignored because the only listener is numbered 1; with no viewModel set, the
     * click does nothing.
     */
    @Override
    public final void onPositionClick(int sourceId, View source) {

        // binding.viewModel
        DismissListener viewModel = this.viewModel;
        boolean hasViewModel = (viewModel != null);
        if (hasViewModel) {
            viewModel.cancel();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs once per full rebind; the listener is created in the constructor and never
        // replaced.
        if ((dirtyFlags & 0x2L) != 0) {
            // views
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Other ids return false; a value that is not a DismissListener throws ClassCastException.
        if (BindingIds.viewModel == variableId) {
            setViewModel((DismissListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
