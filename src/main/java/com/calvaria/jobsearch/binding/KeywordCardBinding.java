/*
 * Binds a keyword card: the label shows the keyword, the checkmark's visibility follows the
 * selected flag, and a click on the root layout reports the keyword to the listener. Each setter
 * stores its value, sets one dirty bit (0x1 listener, 0x2 selected, 0x4 keyword) and requests a
 * rebind, while invalidateAll sets 0x8. executeBindings takes and clears the bits under the lock
 * and updates only the views whose bit, or 0x8, is set. The listener bit is never tested there,
 * because onItemClick reads the listener at click time.
 */
package com.calvaria.jobsearch.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.jobsearch.BindingVariables;
import com.calvaria.jobsearch.IdRes;
import com.calvaria.jobsearch.ui.listener.PositionClickListener;
import com.calvaria.ui.binding.BindingAdapters;

public class KeywordCardBinding extends KeywordCardBaseBinding implements PositionClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views with ids go to fixed slots 3 and 4 of the 5-slot mapBindings array. The
        // constructor casts slots 0 to 2 to the root layout, label and checkmark.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(IdRes.icon, 3);
        sViewsWithIds.put(IdRes.keywordBadge, 4);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Created once in the constructor and attached to the root layout only on an invalidate-all
     * pass.
     */
    private final android.view.View.OnClickListener mCallback6;

    public KeywordCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setListener(com.calvaria.jobsearch.keyword.JobTitleSelectionListener newValue) {
        this.listener = newValue;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.listener);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean newValue) {
        this.selected = newValue;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.selected);
        super.requestRebind();
    }

    @Override
    public void setKeyword(String newValue) {
        this.keyword = newValue;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.keyword);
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        java.lang.String keyword = null;
        com.calvaria.jobsearch.keyword.JobTitleSelectionListener listener = this.listener;
        keyword = this.keyword;
        // The keyword is passed as stored, so a click before setKeyword sends null, and with no
        // listener the click does nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onJobTitleSelected(keyword);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // selected
        java.lang.Boolean selected = this.selected;
        // selected, a null value read as false
        boolean selectedBoolean = false;
        // keyword
        java.lang.String keyword = this.keyword;
        // 0xa is selected (0x2) or invalidate-all (0x8). Example: after setSelected(null) the
        // flags are 0x2, so safeUnbox gives false and that false goes to the checkmark adapter.
        if ((dirtyFlags & 0xaL) != 0) {
            selectedBoolean = ViewDataBinding.safeUnbox(selected);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setVisibleOrGone(this.checkmark, selectedBoolean);
        }
        // Only the invalidate-all bit reattaches the click listener, so ordinary setter calls
        // leave it alone.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(mCallback6);
        }
        // 0xc is keyword (0x4) or invalidate-all (0x8), and a null keyword is still passed to the
        // label.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.label, keyword);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    private KeywordCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.checkmark.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        // The tags that mapBindings used to find each view are cleared first. invalidateAll comes
        // last so the pass it requests finds mCallback6 already assigned.
        setRootTag(root);
        // listeners
        mCallback6 = new PositionClickListener(this, 1);
        // invalidate target getters
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingVariable) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for the listener, selected and keyword ids. A non-null value of the
        // wrong type for a matched id throws ClassCastException.
        if (BindingVariables.listener == variableId) {
            setListener((com.calvaria.jobsearch.keyword.JobTitleSelectionListener) variable);
        }
        else if (BindingVariables.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (BindingVariables.keyword == variableId) {
            setKeyword((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
