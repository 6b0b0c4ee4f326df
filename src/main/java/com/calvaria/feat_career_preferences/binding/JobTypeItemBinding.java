/*
 * Abstract base for a job type row binding. It exposes the label and the two icons as fields and
 * keeps the listener, the selected flag and the item in protected fields, which the implementing
 * class sets and then reads when binding and on click.
 */
package com.calvaria.feat_career_preferences.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_career_preferences.job_types.JobTypeSelectionListener;
import com.calvaria.model.eligibility.JobType;

public abstract class JobTypeItemBinding extends ViewDataBinding {


    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView label;

    /**
     * Hold the last values passed to the setters and stay null until set.
     */
    protected JobTypeSelectionListener mListener;
    protected Boolean mSelected;
    protected JobType mItem;

    protected JobTypeItemBinding(Object _bindingComponent, View _root, int localFieldCount
        , ImageView leftIcon
        , ImageView rightIcon
        , TextView label
        ) {
        super(_bindingComponent, _root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.label = label;
    }

    public abstract void setListener(JobTypeSelectionListener listener);

    public abstract void setSelected(Boolean selected);

    public abstract void setItem(JobType item);
}
