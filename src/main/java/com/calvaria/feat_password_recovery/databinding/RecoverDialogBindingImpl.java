/*
 * Binds the recover dialog layout: a root LinearLayout and one MaterialButton whose clicks call
 * the current presenter's close(). The constructor maps the two views, creates one ClickListener
 * and calls invalidateAll, so the first executeBindings attaches that listener. Dirty flags,
 * guarded by this object's lock, record pending work, and executeBindings takes and clears them.
 * Setting the presenter only stores it and marks a flag, because the click handler reads
 * mPresenter when the click happens.
 */
package com.calvaria.feat_password_recovery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_password_recovery.BR;
import com.calvaria.feat_password_recovery.binding.callback.ClickListener;
import com.calvaria.feat_password_recovery.recover.RecoverDialogFragment;

public class RecoverDialogBindingImpl extends PresenterBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout container;
    private final MaterialButton recoverButton;
    private final View.OnClickListener clickListener;

    // 0x1: presenter changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public RecoverDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 2 matches the bound views read from the returned array: index 0 is the
        // container and index 1 is the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPresenter(RecoverDialogFragment.CloseListener presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            // No view depends on the presenter, so executeBindings ignores this bit; it only makes
            // hasPendingBindings report true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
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
            // Replaces any pending bits instead of OR-ing them in, so only the full-rebind bit
            // remains.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        RecoverDialogFragment.CloseListener presenter = this.mPresenter;
        boolean presenterJavaLangObjectNull = false;

        // With a null presenter the click does nothing; the position and view arguments are never
        // read.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.close();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a flag set during this pass waits for the
            // next one instead of being lost.
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // The listener is attached only on a full rebind, such as the one the constructor
            // requests; a new presenter needs no rebind.
            this.recoverButton.setOnClickListener(this.clickListener);
        }
    }

    private RecoverDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.recoverButton = (MaterialButton) bindings[1];
        this.recoverButton.setTag(null);
        setRootTag(root);
        // Position 1 is passed back to onItemClick, which ignores it.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((RecoverDialogFragment.CloseListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
