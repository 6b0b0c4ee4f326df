/*
 * Shows one String, text, in the layout's root TextView. Two dirty bits drive the rebind: setText
 * sets 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock,
 * then writes the text when either bit is set.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_organization_profile.BR;

public class KeyFactValueLayoutBindingImpl extends AbstractKeyFactTitleBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    private final TextView valueTextView;
    private long mDirtyFlags;

    static {
        INCLUDES = null;
        VIEW_IDS = null;
    }

    public KeyFactValueLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
    }
    private KeyFactValueLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        this.valueTextView = (TextView) views[0];
        this.valueTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setText(String Text) {
        // Example: setText("12") stores the value, marks 0x1, notifies BR.text observers and asks
        // for a rebind; the next executeBindings sees 0x1 & 0x3 as nonzero and sets "12" on the
        // TextView.
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any earlier bits with 0x2 alone, which executeBindings still matches
            // through its 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing the flags under the setter's lock means a concurrent setText's
            // bit lands either in this snapshot or in the next pass.
            this.mDirtyFlags = 0;
        }
        String Text = this.text;
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.valueTextView, Text);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.text == variableId) {
            // Only BR.text is accepted; a non-String value fails this cast with a
            // ClassCastException.
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
