/*
 * Abstract binding base for a filter row. It keeps the label and icon views passed in by its
 * subclass, plus the toggle callback and state fields that the subclass setters fill; no view
 * updates happen here.
 */
package com.calvaria.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FilterItemBinding extends ViewDataBinding {

    public final TextView labelText;
    public final ImageView iconView;
    protected com.calvaria.core.filter.ToggleCallback filterOptions;
    protected com.calvaria.model.eligibility.School filterState;

    /**
     * Views are stored as given; the local field count goes straight to ViewDataBinding.
     */
    protected FilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelText, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.iconView = iconView;
    }

    public abstract void setFilterOptions(com.calvaria.core.filter.ToggleCallback FilterOptions);

    public abstract void setFilterState(com.calvaria.model.eligibility.School FilterState);

}
