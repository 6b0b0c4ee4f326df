/*
 * Binds the ability-test layout, a FrameLayout root that holds a LinearLayout, to a
 * JobListListener. The only view work is attaching a click listener to the container during a full
 * rebind. That listener is a PositionClickListener built around this binding, whose onItemClick
 * calls onLoadMore on whatever preference is set at that moment. Setting the preference therefore
 * changes no views; it only marks dirty bit 0x1, while 0x2 means rebind everything.
 */
package com.calvaria.feat_job_dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_job_dashboard.BindingIds;
import com.calvaria.feat_job_dashboard.clicks.PositionClickListener;
import com.calvaria.feat_job_dashboard.joblist.JobListListener;

public class AbilityTestBindingImpl extends AbilityTestBindingBase implements PositionClickListener.OnItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout frame;
    @NonNull
    private final LinearLayout linearContainer;
    // listeners
    @NonNull
    private final View.OnClickListener clickListener;

    public AbilityTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the two views under root into an array, with the frame at index 0 and the container
        // at index 1; there are no includes and no views found by id only.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AbilityTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.linearContainer = (LinearLayout) bindings[1];
        this.linearContainer.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        // Marks everything dirty and schedules the first rebind, which attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing, since the full-rebind bit already covers the preference
            // bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are bound, so a field change never causes a rebind.
        return false;
    }
    @Override
    public void setPreference(@Nullable JobListListener preference) {
        this.preference = preference;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // The property id used is listener, which setVariable also maps to this setter.
        notifyPropertyChanged(BindingIds.listener);
        super.requestRebind();
    }

    /**
     * position and v are ignored; a click before setPreference, or after it is set to null, does
     * nothing.
     */
    @Override
    public final void onItemClick(int position, View v) {
        // preference.onLoadMore()
        JobListListener preference = this.preference;
        // preference != null
        boolean preferenceJavaLangObjectNull = (preference) != (null);
        if (preferenceJavaLangObjectNull) {
            preference.onLoadMore();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setter that runs during the pass
            // marks its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full rebind touches the view; a preference change alone sets 0x1 and skips this
        // step.
        if ((dirtyFlags & 0x2) != 0) {
            this.linearContainer.setOnClickListener(this.clickListener);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell that the variable does not belong to
        // this layout.
        if (BindingIds.listener == variableId) {
            setPreference((JobListListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
