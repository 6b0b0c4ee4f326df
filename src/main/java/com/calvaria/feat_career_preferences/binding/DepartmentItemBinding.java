/*
 * Declares the binding contract for a department list row. It exposes the icon, checkmark and
 * title views, and a subclass stores the selected flag, the department and its selection listener
 * through the three abstract setters.
 */
package com.calvaria.feat_career_preferences.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_career_preferences.departments.DepartmentSelectionListener;
import com.calvaria.model.eligibility.Department;

public abstract class DepartmentItemBinding extends ViewDataBinding {
  public final ImageView leadingIcon;

  public final ImageView checkmark;

  public final TextView titleText;

  protected Boolean mSelected;

  protected Department mItem;

  protected DepartmentSelectionListener mDepartment;

  /**
   * Keeps the located views as final fields once the superclass has taken the binding component,
   * root and observed-field count.
   */
  protected DepartmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leadingIcon, ImageView checkmark, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leadingIcon = leadingIcon;
    this.checkmark = checkmark;
    this.titleText = titleText;
  }

  public abstract void setSelected(Boolean selected);

  public abstract void setItem(Department item);

  public abstract void setDepartment(DepartmentSelectionListener department);
}
