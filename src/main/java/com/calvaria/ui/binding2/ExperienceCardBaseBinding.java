/*
 * Abstract binding base for an experience card. It holds the container and frame views plus a
 * CoursePreview item and a SortCallback, whose setters a subclass implements.
 */
package com.calvaria.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ExperienceCardBaseBinding extends ViewDataBinding {
// views
    public final android.widget.LinearLayout container;
    public final android.widget.FrameLayout frame;
    // variables
    protected  com.calvaria.model.course.CoursePreview item;
    protected  com.calvaria.ui.callbacks.filter.SortCallback callback;
protected ExperienceCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.LinearLayout container
    , android.widget.FrameLayout frame
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.frame = frame;
    }
    public abstract void setItem(com.calvaria.model.course.CoursePreview item);
    public abstract void setCallback(com.calvaria.ui.callbacks.filter.SortCallback callback);
}
