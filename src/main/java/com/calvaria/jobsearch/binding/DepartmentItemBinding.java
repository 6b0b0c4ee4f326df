/*
 * Declares the views and variables of a department row: three view references fixed at
 * construction and three protected variable slots that a subclass fills through the abstract
 * setters and reads when it binds.
 */
package com.calvaria.jobsearch.binding;

import android.view.View;

public abstract class DepartmentItemBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView chevronView;
    public final android.widget.ImageView iconView;
    public final android.widget.TextView titleView;
    /**
     * These slots start as null, since nothing in this class assigns them; only the setter
     * implementations fill them.
     */
    protected com.calvaria.jobsearch.deparment.DepartmentClickListener mDepartmentItem;
    protected java.lang.Boolean mSelected;
    protected com.calvaria.model.eligibility.Department mDepartment;

    /**
     * Views arrive in the order icon, chevron, title, which differs from the field order, so a
     * subclass constructor must pass them exactly this way.
     */
    protected DepartmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.ImageView chevronView
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chevronView = chevronView;
        this.iconView = iconView;
        this.titleView = titleView;
    }
    public abstract void setDepartmentItem(com.calvaria.jobsearch.deparment.DepartmentClickListener DepartmentItem);
    public abstract void setSelected(java.lang.Boolean Selected);
    public abstract void setDepartment(com.calvaria.model.eligibility.Department Department);
}
