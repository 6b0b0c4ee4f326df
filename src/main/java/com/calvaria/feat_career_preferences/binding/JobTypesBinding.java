/*
 * Declares the binding contract for the job types screen. It exposes the title, the list and the
 * toolbar, and holds a result resource, a toolbar-state listener and a done listener that a
 * subclass sets through the abstract setters and applies to its views.
 */
package com.calvaria.feat_career_preferences.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_career_preferences.job_types.JobTypesDoneListener;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.custom.toolbars.WhiteToolbarWithClear;
import com.calvaria.ui.image.SingleActionListener;

public abstract class JobTypesBinding extends ViewDataBinding {
    public final TextView title;
    public final RecyclerView jobTypesList;
    public final WhiteToolbarWithClear toolbar;
    protected Resource mResult;
    protected SingleActionListener mToolbarState;
    protected JobTypesDoneListener mJobType;

    /**
     * Stores the views a subclass located, after the superclass has taken the binding component,
     * root and observed-field count.
     */
    protected JobTypesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title
        , RecyclerView jobTypesList
        , WhiteToolbarWithClear toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.jobTypesList = jobTypesList;
        this.toolbar = toolbar;
    }
    public abstract void setResult(Resource result);
    public abstract void setToolbarState(SingleActionListener toolbarState);
    public abstract void setJobType(JobTypesDoneListener jobType);

}
