/*
 * Declares the view handles and bindable variables of the suggested jobs layout, and a concrete
 * subclass turns the four setters into view updates. The final view fields are assigned once in
 * the constructor from views found in the inflated layout. The protected fields hold the last
 * value passed to each setter.
 */
package com.calvaria.feat_suggested_jobs.databinding;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_suggested_jobs.SuggestedJobsActions;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

public abstract class SuggestedJobsBinding extends ViewDataBinding {

    /**
     * Receives the two click callbacks, retry and call to action, in the implementation.
     */
    protected SuggestedJobsActions viewModel;

    protected SpannableString subtitle;

    /**
     * A raw Resource; its status decides which views are shown.
     */
    protected Resource resource;

    protected SingleActionListener uiModel;

    public final RecyclerView jobsList;

    public final NestedScrollView scrollView;

    public final TextView subtitleView;

    public final Toolbar toolbar;

    protected SuggestedJobsBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            RecyclerView jobsList,
            NestedScrollView scrollView,
            TextView subtitleView,
            Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.jobsList = jobsList;
        this.scrollView = scrollView;
        this.subtitleView = subtitleView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(SuggestedJobsActions viewModel);

    public abstract void setSubtitle(SpannableString subtitle);

    public abstract void setResource(Resource resource);

    public abstract void setUiModel(SingleActionListener uiModel);
}
