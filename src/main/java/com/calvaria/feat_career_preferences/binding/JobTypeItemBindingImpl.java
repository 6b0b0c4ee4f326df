/*
 * Binds one job type row: a label, a tinted left icon, a right icon whose visibility is toggled,
 * and a click on the whole row. The setters record their value and a dirty bit, then request a
 * rebind. executeBindings takes and clears the bits atomically and touches only the views that
 * depend on what changed. Label text and colors come from the JobType's own isSelected, the right
 * icon from the selected variable, and clicks forward the current item to the current listener.
 */
package com.calvaria.feat_career_preferences.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_career_preferences.BindingVariables;
import com.calvaria.feat_career_preferences.ResourceIds;
import com.calvaria.feat_career_preferences.listeners.PositionClickListener;
import com.calvaria.feat_career_preferences.job_types.JobTypeSelectionListener;
import com.calvaria.model.eligibility.JobType;
import com.calvaria.ui.binding.BindingAdapters;

public class JobTypeItemBindingImpl extends JobTypeItemBinding implements PositionClickListener.OnPositionClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root layout; it receives the row click listener on the initial bind only.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Built once with this object as its handler; clicks end in onItemClick.
     */
    private final View.OnClickListener mCallback1;

    public JobTypeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slots 0 to 3 are the root, the label, leftIcon and rightIcon, matching the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private JobTypeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // source id 1: click on the whole row
        this.mCallback1 = new PositionClickListener(this, 1);
        // Sets only bit 0x8, which the 0xa, 0xc and 0x8 checks all include, so the first pass
        // binds everything.
        invalidateAll();
    }

    // bits: 0x1 listener, 0x2 selected, 0x4 item, 0x8 initial bind
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit, the initial-bind bit included, is still waiting for
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setListener(JobTypeSelectionListener Mlistener) {
        this.mListener = Mlistener;
        synchronized(this) {
            // No view depends on the listener, so a pass with only this bit dirty changes nothing
            // on screen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.listener);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean Mselected) {
        this.mSelected = Mselected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.selected);
        super.requestRebind();
    }

    @Override
    public void setItem(JobType Mitem) {
        this.mItem = Mitem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // The jobType id, which setVariable routes back to this setter.
        notifyPropertyChanged(BindingVariables.jobType);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Reads the current listener and item at click time and ignores the source id. There is no
        // call without a listener, and a null item is passed through unchanged.
        JobTypeSelectionListener listener = mListener;
        JobType item = mItem;
        if (listener != null) {
            listener.onSelected(item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags inside the lock keeps a bit that a concurrent setter
            // raises during binding.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean selected = mSelected;
        String itemName = null;
        JobType item = mItem;
        boolean itemSelected = false;
        // Worked out only when 0x2 or 0x8 is dirty. A null selected value unboxes to false, so the
        // icon shows; a selected value of true, e.g. flags 0x2 with true, hides it.
        boolean rightIconVisible = (dirtyFlags & 0xaL) != 0L ? ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(selected))) : false;
        long itemDirty = dirtyFlags & 0xcL;
        int iconColor = 0;
        int textColor;
        // Item or initial bind dirty. With no item the name stays null and itemSelected stays
        // false, which gives empty text in the unselected colors.
        if (itemDirty != 0L) {
            if (item != null) {
                itemName = item.getName();
                itemSelected = item.isSelected();
            }
            if (itemSelected) {
                dirtyFlags |= 0x20L | 0x80L;
            } else {
                dirtyFlags |= 0x10L | 0x40L;
            }
            // color_secondary_600 for both views when the item is selected; otherwise the
            // mid-emphasis color for the icon and the high-emphasis color for the label.
            iconColor = ViewDataBinding.getColorFromResource(this.leftIcon, itemSelected ? ResourceIds.color_secondary_600 : ResourceIds.color_text_midemphasis);
            textColor = ViewDataBinding.getColorFromResource(this.label, itemSelected ? ResourceIds.color_secondary_600 : ResourceIds.color_text_high_emphasis);
        } else {
            textColor = 0;
        }
        // Same condition as the branch that computed the colors, so the fallback zeros are never
        // applied.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setTint(this.leftIcon, iconColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, itemName);
            this.label.setTextColor(textColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setVisibleOrGone(this.rightIcon, rightIconVisible);
        }
        // The click listener is set once; later listener changes need no rebind because
        // onItemClick looks the listener up on every click.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes are ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than listener, selected or jobType returns false.
        boolean variableSet = true;
        if (BindingVariables.listener == variableId) {
            setListener((JobTypeSelectionListener) variable);
        }
        else if (BindingVariables.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (BindingVariables.jobType == variableId) {
            setItem((JobType) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
