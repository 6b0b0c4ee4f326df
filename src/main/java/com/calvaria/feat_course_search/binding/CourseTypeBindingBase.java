/*
 * Declares the abstract binding for a course type list item. It holds three views and three
 * nullable variables: the course, its click listener and the selected flag. Subclasses implement
 * the setters.
 */
package com.calvaria.feat_course_search.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_course_search.course_type.CourseTypeClickListener;
import com.calvaria.model.course.LearningFilter;

public abstract class CourseTypeBindingBase extends ViewDataBinding {
    // variables
    protected LearningFilter course;
    protected CourseTypeClickListener viewModel;
    protected java.lang.Boolean selected;
    // views
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleView;

    /**
     * The subclass maps the layout first and then passes the three views in the order icon,
     * checkIcon, titleView.
     */
    protected CourseTypeBindingBase(Object _bindingComponent, View _root, int _localFieldCount
, ImageView icon, ImageView checkIcon, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.checkIcon = checkIcon;
        this.titleView = titleView;
    }
    public abstract void setCourse(@Nullable LearningFilter course);
    public abstract void setViewModel(@Nullable CourseTypeClickListener viewModel);
    public abstract void setSelected(@Nullable java.lang.Boolean selected);
}
