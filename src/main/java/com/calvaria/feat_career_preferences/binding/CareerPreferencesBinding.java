/*
 * Declares the abstract data-binding base for a layout with a search field, a list, two images, a
 * header text, a constraint root and a toolbar. The constructor hands the binding component, root
 * view and local field count to ViewDataBinding, then keeps each view passed in as a public final
 * field. Three abstract setters let a concrete subclass receive a SingleActionListener, a
 * DepartmentsActivityCallbacks and a Resource. The protected fields are there for the subclass to
 * hold those values when it binds.
 */
package com.calvaria.feat_career_preferences.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_career_preferences.departments.DepartmentsActivityCallbacks;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.custom.toolbars.WhiteToolbarWithClear;
import com.calvaria.ui.image.SingleActionListener;

public abstract class CareerPreferencesBinding extends ViewDataBinding {

    public final EditText DepartmentsSearchEditText;

    public final TextView header;

    public final RecyclerView DepartmentsClearIcon;

    public final ImageView toolbarTitle;

    public final ImageView DepartmentsCareerPreferencesDepartments;

    public final ConstraintLayout CareerPreferencesConstraintLayout;

    public final WhiteToolbarWithClear toolbar;

    protected SingleActionListener ViewState;

    protected DepartmentsActivityCallbacks departments;

    protected Resource loadState;

    /**
     * Views are matched by position, so a subclass must pass them in exactly this order. The local
     * field count tells ViewDataBinding how many observable fields the subclass will track.
     */
    protected CareerPreferencesBinding(Object bindingComponent, View root, int localFieldCount, EditText DepartmentsSearchEditText, TextView header, RecyclerView DepartmentsClearIcon, ImageView toolbarTitle, ImageView DepartmentsCareerPreferencesDepartments, ConstraintLayout CareerPreferencesConstraintLayout, WhiteToolbarWithClear toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.DepartmentsSearchEditText = DepartmentsSearchEditText;
        this.header = header;
        this.DepartmentsClearIcon = DepartmentsClearIcon;
        this.toolbarTitle = toolbarTitle;
        this.DepartmentsCareerPreferencesDepartments = DepartmentsCareerPreferencesDepartments;
        this.CareerPreferencesConstraintLayout = CareerPreferencesConstraintLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(SingleActionListener ViewModel);
    public abstract void setDepartments(DepartmentsActivityCallbacks departments);
    public abstract void setLoadState(Resource loadState);
}
