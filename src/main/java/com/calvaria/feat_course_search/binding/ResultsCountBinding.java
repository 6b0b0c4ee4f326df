/*
 * Binds a single TextView that shows a results count. setText stores the value and marks it dirty,
 * and executeBindings formats it into the results_count string resource. The root view itself is
 * the count view.
 */
package com.calvaria.feat_course_search.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_course_search.BR;
import com.calvaria.feat_course_search.R;

public class ResultsCountBinding extends TextBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts and no views located by id; the one view is slot 0.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView countView;
    /**
     * Dirty bits: 0x1 text, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;


    public ResultsCountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot is mapped: the root view itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ResultsCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.countView = (TextView) bindings[0];
        this.countView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set here; the mask 0x3 in executeBindings includes
                // it, so the text is always refreshed.
                mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setText(@Nullable String Text) {
        // Stores the new text, then marks bit 0x1 and requests a rebind so the formatted string is
        // rebuilt.
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;
        java.lang.String countViewResourcesGetStringRCountTex = null;

        // Mask 0x3 is the text bit or a full rebind. The text is passed as the format argument of
        // the results_count resource, and the string is rebuilt on every change.
        if ((dirtyFlags & 0x3L) != 0) {
            // read countView.resources.getString(R.string.results_count, text)
            countViewResourcesGetStringRCountTex = countView.getResources().getString(R.string.results_count, text);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.countView, countViewResourcesGetStringRCountTex);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.text == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
