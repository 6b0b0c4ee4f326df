/*
 * Base class for the text row binding. It exposes only the image view publicly and keeps the
 * action, caption, heading and subtitle in protected fields. TextRowBinding's setters write these
 * fields, and its executeBindings and click handler read them.
 */
package com.calvaria.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.ui.callbacks.list.ListLoadCallback;

public abstract class TextRowBindingBase extends ViewDataBinding {

    public final ImageView imageView;

    protected ListLoadCallback mAction;
    protected String mCaption;
    protected String mHeading;
    protected String mSubtitle;

    /**
     * The image is the only view passed up; TextRowBinding supplies it from slot 4.
     */
    protected TextRowBindingBase(Object bindingComponent, View root, int localFieldCount,
                                 ImageView imageView) {
        super(bindingComponent, root, localFieldCount);

        this.imageView = imageView;
    }

    public abstract void setSubtitle(String subtitle);

    public abstract void setAction(ListLoadCallback action);

    public abstract void setCaption(String caption);

    public abstract void setHeading(String heading);

}
