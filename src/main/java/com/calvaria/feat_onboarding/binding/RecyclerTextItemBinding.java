/*
 * Binds a layout of a container, a title and a RecyclerView to an OnboardingViewModel. setItem
 * records a dirty bit and requests a rebind. executeBindings then formats the item's name into the
 * title_with_name string and sets the result on the title. The RecyclerView gets no bound values
 * and is only exposed to callers.
 */
package com.calvaria.feat_onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_onboarding.BR;
import com.calvaria.feat_onboarding.R;

public class RecyclerTextItemBinding extends RecyclerTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The recycler has no binding tag and is found by id into slot 2. Slot 0 is the container
        // and slot 1 the title.
        sViewsWithIds.put(R.id.recycler, 2);
    }

    // views
    private final ConstraintLayout container;

    public RecyclerTextItemBinding(DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RecyclerTextItemBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[2],
                (android.widget.TextView) bindings[1]);
        container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        container.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the setup bit and passes the 0x3 mask, so the title is formatted on the first
            // pass even before setItem is called.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setItem(com.calvaria.feat_onboarding.OnboardingViewModel Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        com.calvaria.feat_onboarding.OnboardingViewModel item = this.item;
        // item.name, then the formatted title
        java.lang.String itemName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the name stays null and is still passed as the format argument, so
            // the title is set from the format string either way.
            if (item != null) {
                itemName = item.getName();
            }
            // Example: a name of "Design" yields the title_with_name text with "Design" as its
            // format argument.
            itemName = this.title.getResources().getString(R.string.title_with_name, itemName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, itemName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.item is the only accepted id; anything else returns false.
        if (BR.item == variableId) {
            setItem((com.calvaria.feat_onboarding.OnboardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
