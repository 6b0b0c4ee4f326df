/*
 * Declares the typed view handles and bindable variables of a layout binding whose concrete
 * subclass supplies the behaviour. The constructor receives every view already looked up and keeps
 * it in a final field. The abstract setters leave it to the subclass to record each new variable
 * value and schedule a rebind. Only the job search variable has a public getter; subclasses read
 * the rest from the protected fields.
 */
package com.calvaria.jobsearch.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class JobSearchDetailBinding extends ViewDataBinding {
    /**
     * Each view reference below is final and non-null and is set once in the constructor, so
     * callers can use it directly without looking it up again.
     */
    @NonNull
    public final ImageView icon;
    @NonNull
    public final View topView;
    @NonNull
    public final View bottomView;
    @NonNull
    public final View startView;
    @NonNull
    public final View endView;
    @NonNull
    public final View centerView;
    @NonNull
    public final View overlayView;
    /**
     * The three lists are only held here; nothing in this class attaches an adapter or layout
     * manager to them.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView firstList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView secondList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView thirdList;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView noteView;
    @NonNull
    public final TextView actionView;
    @NonNull
    public final TextView footerView;
    /**
     * Bindable fields hold the current variable values and stay null until their setter runs; they
     * are protected so a subclass's setters can write them and its binding pass can read them.
     */
    @Bindable
    protected com.calvaria.model.jobsearch.JobSearchTab tab;
    @Bindable
    protected com.calvaria.model.jobsearch.JobSearch jobSearch;
    @Bindable
    protected com.calvaria.model.state2.Resource viewState;
    @Bindable
    protected com.calvaria.model.state2.Resource result;
    @Bindable
    protected com.calvaria.jobsearch.result.suggestions.JobSearchSuggestions suggestions;
    /**
     * Expanded and limit are boxed, so besides false or zero they can also be null, and a reader
     * has to handle null before unboxing.
     */
    @Bindable
    protected Boolean expanded;
    @Bindable
    protected Integer limit;
    @Bindable
    protected com.calvaria.model.jobsearch.JobSearchFilters filters;
    @Bindable
    protected com.calvaria.model.jobsearch.JobSearchOrganizationFilter organizationFilter;
    @Bindable
    protected com.calvaria.ui.image.SingleActionListener listener;
    @Bindable
    protected com.calvaria.jobsearch.result.ResultActionHandler actionHandler;
    /**
     * Passes the binding component, root and count of locally observed fields to ViewDataBinding,
     * then keeps each supplied view; callers must keep this exact argument order, because many
     * parameters share a type and a swapped pair would still compile.
     */
    protected JobSearchDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , View topView
        , View bottomView
        , View startView
        , View endView
        , View centerView
        , View overlayView
        , androidx.recyclerview.widget.RecyclerView firstList
        , androidx.recyclerview.widget.RecyclerView secondList
        , androidx.recyclerview.widget.RecyclerView thirdList
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , android.widget.TextView detailView
        , android.widget.TextView labelView
        , android.widget.TextView valueView
        , android.widget.TextView countView
        , android.widget.TextView noteView
        , android.widget.TextView actionView
        , android.widget.TextView footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.topView = topView;
        this.bottomView = bottomView;
        this.startView = startView;
        this.endView = endView;
        this.centerView = centerView;
        this.overlayView = overlayView;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.countView = countView;
        this.noteView = noteView;
        this.actionView = actionView;
        this.footerView = footerView;
    }
    /**
     * Every setter accepts null; which update flags to mark and when to rebind is left to the
     * subclass.
     */
    public abstract void setTab(@Nullable com.calvaria.model.jobsearch.JobSearchTab Tab);
    /**
     * Returns the last job search value stored, or null if none has been set.
     */
    @Nullable
    public com.calvaria.model.jobsearch.JobSearch getJobSearch() {
        return jobSearch;
    }
    public abstract void setJobSearch(@Nullable com.calvaria.model.jobsearch.JobSearch JobSearch);
    public abstract void setViewState(@Nullable com.calvaria.model.state2.Resource ViewState);
    public abstract void setResult(@Nullable com.calvaria.model.state2.Resource Result);
    public abstract void setSuggestions(@Nullable com.calvaria.jobsearch.result.suggestions.JobSearchSuggestions Suggestions);
    public abstract void setExpanded(@Nullable Boolean Expanded);
    public abstract void setLimit(@Nullable Integer Limit);
    public abstract void setFilters(@Nullable com.calvaria.model.jobsearch.JobSearchFilters Filters);
    public abstract void setOrganizationFilter(@Nullable com.calvaria.model.jobsearch.JobSearchOrganizationFilter OrganizationFilter);
    public abstract void setListener(@Nullable com.calvaria.ui.image.SingleActionListener Listener);
    public abstract void setActionHandler(@Nullable com.calvaria.jobsearch.result.ResultActionHandler ActionHandler);
}
