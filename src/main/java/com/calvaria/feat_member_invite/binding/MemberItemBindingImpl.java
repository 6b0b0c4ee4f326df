/*
 * Binds the invite member item layout, capturing its root and two images and making the root
 * clickable through an ItemClickListener. A click calls onAction on mViewModel only when it is
 * non-null, and setVariable accepts no variables.
 */
package com.calvaria.feat_member_invite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_invite.ViewIds;
import com.calvaria.feat_member_invite.listeners.ItemClickListener;
import com.calvaria.feat_member_invite.callbacks.ActionCallback;

public class MemberItemBindingImpl extends MemberItemBindingBase implements ItemClickListener.OnItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 is the badge and slot 2 the icon, with slot 0 the root; the base constructor
        // receives them icon first.
        sViewsWithIds.put(ViewIds.badgeImage, 1);
        sViewsWithIds.put(ViewIds.iconImage, 2);
    }
    // views
    private final RelativeLayout rootLayout;
    // listeners
    private final View.OnClickListener clickListener;

    public MemberItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MemberItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag bit; it makes executeBindings attach the row listener.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener object never changes, so it is attached only after invalidateAll sets this
        // bit.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ActionCallback viewModel = mViewModel;
        // With no callback set, the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onAction();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables.
        return false;
    }
}
