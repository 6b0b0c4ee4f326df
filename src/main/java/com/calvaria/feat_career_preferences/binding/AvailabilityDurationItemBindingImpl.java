/*
 * Binds one duration row: a title, a tinted leading icon, a checkmark and a click on the whole
 * row. Each of the three setters stores its value, sets one dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits under the lock and updates only the views whose
 * inputs changed. Text and colors follow the item's own selected state, while checkmark visibility
 * follows the separate selected variable. A click reads the listener and the item at the moment it
 * happens, so neither needs a view update.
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
import com.calvaria.feat_career_preferences.availability_durations.DurationListener;
import com.calvaria.feat_career_preferences.listeners.PositionClickListener;
import com.calvaria.model.eligibility.DurationRange;
import com.calvaria.ui.binding.BindingAdapters;

public class AvailabilityDurationItemBindingImpl extends AvailabilityDurationItemBinding implements PositionClickListener.OnPositionClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root row; its click listener is attached once, on the initial bind.
     */
    private final ConstraintLayout mboundView0;
    /**
     * The one click callback for the row, built once with this object as its handler; see
     * onItemClick.
     */
    private final View.OnClickListener mCallback1;

    public AvailabilityDurationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four binding slots, as the private constructor casts them: 0 the root, 1 the title, 2
        // the leading icon, 3 the checkmark.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AvailabilityDurationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        // Clearing the tags that were used to find these views leaves them free for other tags;
        // the root gets the binding's own tag through setRootTag.
        this.leadingIcon.setTag(null);
        this.checkmark.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // source id 1: click on the whole row
        this.mCallback1 = new PositionClickListener(this, 1);
        // Sets the initial-bind bit, so the first executeBindings writes the text, colors,
        // checkmark and click listener even if no setter is ever called.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(DurationRange Mitem) {
        this.mItem = Mitem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies under the duration id, which setVariable routes back to this setter.
        notifyPropertyChanged(BindingVariables.duration);
        super.requestRebind();
    }

    @Override
    public void setAvailabilityDuration(DurationListener Mavailability_duration) {
        this.mAvailabilityDuration = Mavailability_duration;
        synchronized(this) {
            // No view reads the listener, so a pass with only 0x1 dirty matches none of the 0xa,
            // 0xc or 0x8 checks and leaves every view as it is.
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
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Both fields are read at click time, so the latest listener and item are used. sourceId
        // and the view are ignored. With no listener the click does nothing, and a null item is
        // passed on unchanged.
        DurationListener availabilityDuration = mAvailabilityDuration;
        DurationRange item = mItem;
        if (availabilityDuration != null) {
            availabilityDuration.onSelected(item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter that runs during binding
            // keeps its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean selected = mSelected;
        String itemName = null;
        DurationRange item = mItem;
        boolean itemSelected = false;
        // Only worked out when selected (0x2) or the initial bind (0x8) is dirty. safeUnbox turns
        // null into false, so a selected value of null or false gives true and true gives false;
        // for example, flags 0x2 with selected true hides the checkmark.
        boolean checkmarkVisible = (dirtyFlags & 0xaL) != 0L ? ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(selected))) : false;
        long itemDirty = dirtyFlags & 0xcL;
        int iconColor = 0;
        int textColor;
        // Runs when the item (0x4) or the initial bind is dirty. A null item leaves the name null
        // and itemSelected false, so the row shows no text in the unselected colors.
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
            // A selected item uses color_secondary_600 for both the icon and the text; an
            // unselected one uses the mid-emphasis color for the icon and the high-emphasis color
            // for the text.
            iconColor = ViewDataBinding.getColorFromResource(this.leadingIcon, itemSelected ? ResourceIds.color_secondary_600 : ResourceIds.color_text_midemphasis);
            textColor = ViewDataBinding.getColorFromResource(this.titleText, itemSelected ? ResourceIds.color_secondary_600 : ResourceIds.color_text_high_emphasis);
        } else {
            textColor = 0;
        }
        // Uses the same 0xc test as the branch above, so the zero colors set when the item is
        // clean never reach a view.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setTint(this.leadingIcon, iconColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemName);
            this.titleText.setTextColor(textColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setVisibleOrGone(this.checkmark, checkmarkVisible);
        }
        // The listener is attached only on the initial bind and later passes leave it alone, which
        // works because onItemClick reads the current listener.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and nothing is observed, so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id this layout does not declare.
        boolean variableSet = true;
        if (BindingVariables.duration == variableId) {
            setItem((DurationRange) variable);
        }
        else if (BindingVariables.listener == variableId) {
            setAvailabilityDuration((DurationListener) variable);
        }
        else if (BindingVariables.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
