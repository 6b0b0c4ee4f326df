/*
 * Declares the view handles and bound variables of the career preferences form as a data binding
 * base class. The constructor receives each view from the inflated layout and stores it in a
 * public final field, so callers reach views directly without lookups. Five variables are kept in
 * protected fields: handler, preference, searchState, careerPreferences and resource. Their
 * setters are abstract, so a concrete subclass must store each value and decide when the layout
 * re-evaluates. The getters here only read those fields back and return null until the matching
 * setter has run.
 */
package com.calvaria.feat_career_preferences.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_career_preferences.JobSeekingPreferencesListener;
import com.calvaria.model.preferences.JobSeekingPreferences;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.image.SingleActionListener;

/**
 * Views and variables of the career preferences screen (availability, locations, departments and job types).
 */
public abstract class CareerPreferencesFormBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor, so it refers to the same view
     * for the whole life of this binding; pointing at a different view means creating a new
     * binding.
     */
    public final android.widget.ImageView locationsArrow;
    /**
     * By name the fields come in pairs per section (availability, locations, departments, job
     * types): an Empty set of icon, title, subtitle and arrow beside a plain set with the same
     * parts.
     */
    public final android.widget.ImageView availabilityEmptyArrow;
    public final android.widget.TextView availabilityEmptySubtitle;
    public final android.widget.TextView availabilityEmptyTitle;
    public final android.widget.ImageView availabilityArrow;
    public final android.widget.TextView availabilitySubtitle;
    public final android.widget.TextView availabilityTitle;
    /**
     * A ConstraintLayout Barrier has no content of its own; it places itself at the outer edge of
     * the views it references, so other views can be constrained against the widest of them.
     */
    public final androidx.constraintlayout.widget.Barrier barrier;
    public final android.widget.TextView actionText;
    public final android.widget.ImageView departmentsArrow;
    public final android.widget.ImageView departmentsEmptyArrow;
    public final android.widget.TextView departmentsEmptySubtitle;
    public final android.widget.TextView departmentsEmptyTitle;
    /**
     * A RecyclerView shows nothing until an adapter and a layout manager are attached, and nothing
     * in this class attaches either, so whoever uses the binding must do it.
     */
    public final androidx.recyclerview.widget.RecyclerView locationList;
    public final android.widget.ImageView locationsEmptyArrow;
    public final android.widget.TextView locationsEmptySubtitle;
    public final android.widget.TextView locationsEmptyTitle;
    public final androidx.recyclerview.widget.RecyclerView durationList;
    /**
     * A ConstraintLayout Guideline is an invisible anchor line that other views constrain to; it
     * is never drawn.
     */
    public final androidx.constraintlayout.widget.Guideline guideline;
    public final android.widget.ImageView locationsIcon;
    public final android.widget.ImageView availabilityEmptyIcon;
    public final android.widget.ImageView availabilityIcon;
    public final android.widget.ImageView departmentsIcon;
    public final android.widget.ImageView departmentsEmptyIcon;
    public final android.widget.ImageView locationsEmptyIcon;
    public final android.widget.ImageView jobTypesEmptyIcon;
    public final android.widget.ImageView jobTypesIcon;
    public final android.widget.ImageView ninthIcon;
    public final android.widget.ImageView headerIcon;
    public final android.widget.Switch notificationSwitch;
    public final android.widget.ImageView jobTypesEmptyArrow;
    public final android.widget.TextView jobTypesEmptySubtitle;
    public final android.widget.TextView jobTypesEmptyTitle;
    public final android.widget.ImageView jobTypesArrow;
    public final androidx.recyclerview.widget.RecyclerView skillsList;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.recyclerview.widget.RecyclerView interestsList;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.TextView locationsSubtitle;
    public final android.widget.TextView departmentsSubtitle;
    public final android.widget.TextView jobTypesSubtitle;
    public final android.widget.TextView toolbarTitle;
    public final android.widget.TextView headerTitle;
    public final android.widget.TextView headerDescription;
    public final android.widget.TextView summaryText;
    public final android.widget.TextView counterText;
    public final android.widget.TextView locationsTitle;
    public final android.widget.TextView departmentsTitle;
    public final android.widget.TextView jobTypesTitle;
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Bound variables are protected so the concrete subclass can write them from its setter; each
     * is null until set.
     */
    protected JobSeekingPreferencesListener handler;
    protected JobSeekingPreferences preference;
    protected SingleActionListener searchState;
    protected ViewVisibility careerPreferences;
    /**
     * Resource is declared here without a type argument, so a Resource of any payload can be bound
     * to the layout.
     */
    protected Resource resource;

    /**
     * The concrete binding calls this with views it has already found in the inflated hierarchy.
     * Parameter order must match the field assignments below exactly, because many parameters
     * share the same view type; the compiler cannot catch a swap, and one would silently wire the
     * wrong view.
     */
    protected CareerPreferencesFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView locationsArrow,
            android.widget.ImageView availabilityEmptyArrow,
            android.widget.TextView availabilityEmptySubtitle,
            android.widget.TextView availabilityEmptyTitle,
            android.widget.ImageView availabilityArrow,
            android.widget.TextView availabilitySubtitle,
            android.widget.TextView availabilityTitle,
            androidx.constraintlayout.widget.Barrier barrier,
            android.widget.TextView actionText,
            android.widget.ImageView departmentsArrow,
            android.widget.ImageView departmentsEmptyArrow,
            android.widget.TextView departmentsEmptySubtitle,
            android.widget.TextView departmentsEmptyTitle,
            androidx.recyclerview.widget.RecyclerView locationList,
            android.widget.ImageView locationsEmptyArrow,
            android.widget.TextView locationsEmptySubtitle,
            android.widget.TextView locationsEmptyTitle,
            androidx.recyclerview.widget.RecyclerView durationList,
            androidx.constraintlayout.widget.Guideline guideline,
            android.widget.ImageView locationsIcon,
            android.widget.ImageView availabilityEmptyIcon,
            android.widget.ImageView availabilityIcon,
            android.widget.ImageView departmentsIcon,
            android.widget.ImageView departmentsEmptyIcon,
            android.widget.ImageView locationsEmptyIcon,
            android.widget.ImageView jobTypesEmptyIcon,
            android.widget.ImageView jobTypesIcon,
            android.widget.ImageView ninthIcon,
            android.widget.ImageView headerIcon,
            android.widget.Switch notificationSwitch,
            android.widget.ImageView jobTypesEmptyArrow,
            android.widget.TextView jobTypesEmptySubtitle,
            android.widget.TextView jobTypesEmptyTitle,
            android.widget.ImageView jobTypesArrow,
            androidx.recyclerview.widget.RecyclerView skillsList,
            androidx.constraintlayout.widget.ConstraintLayout contentLayout,
            androidx.recyclerview.widget.RecyclerView interestsList,
            androidx.core.widget.NestedScrollView scrollView,
            android.widget.TextView locationsSubtitle,
            android.widget.TextView departmentsSubtitle,
            android.widget.TextView jobTypesSubtitle,
            android.widget.TextView toolbarTitle,
            android.widget.TextView headerTitle,
            android.widget.TextView headerDescription,
            android.widget.TextView summaryText,
            android.widget.TextView counterText,
            android.widget.TextView locationsTitle,
            android.widget.TextView departmentsTitle,
            android.widget.TextView jobTypesTitle,
            androidx.appcompat.widget.Toolbar toolbar) {
        // ViewDataBinding keeps the binding component and the root view, and it sizes its observer
        // tracking from the local field count it receives here.
        super(_bindingComponent, _root, _localFieldCount);
        this.locationsArrow = locationsArrow;
        this.availabilityEmptyArrow = availabilityEmptyArrow;
        this.availabilityEmptySubtitle = availabilityEmptySubtitle;
        this.availabilityEmptyTitle = availabilityEmptyTitle;
        this.availabilityArrow = availabilityArrow;
        this.availabilitySubtitle = availabilitySubtitle;
        this.availabilityTitle = availabilityTitle;
        this.barrier = barrier;
        this.actionText = actionText;
        this.departmentsArrow = departmentsArrow;
        this.departmentsEmptyArrow = departmentsEmptyArrow;
        this.departmentsEmptySubtitle = departmentsEmptySubtitle;
        this.departmentsEmptyTitle = departmentsEmptyTitle;
        this.locationList = locationList;
        this.locationsEmptyArrow = locationsEmptyArrow;
        this.locationsEmptySubtitle = locationsEmptySubtitle;
        this.locationsEmptyTitle = locationsEmptyTitle;
        this.durationList = durationList;
        this.guideline = guideline;
        this.locationsIcon = locationsIcon;
        this.availabilityEmptyIcon = availabilityEmptyIcon;
        this.availabilityIcon = availabilityIcon;
        this.departmentsIcon = departmentsIcon;
        this.departmentsEmptyIcon = departmentsEmptyIcon;
        this.locationsEmptyIcon = locationsEmptyIcon;
        this.jobTypesEmptyIcon = jobTypesEmptyIcon;
        this.jobTypesIcon = jobTypesIcon;
        this.ninthIcon = ninthIcon;
        this.headerIcon = headerIcon;
        this.notificationSwitch = notificationSwitch;
        this.jobTypesEmptyArrow = jobTypesEmptyArrow;
        this.jobTypesEmptySubtitle = jobTypesEmptySubtitle;
        this.jobTypesEmptyTitle = jobTypesEmptyTitle;
        this.jobTypesArrow = jobTypesArrow;
        this.skillsList = skillsList;
        this.contentLayout = contentLayout;
        this.interestsList = interestsList;
        this.scrollView = scrollView;
        this.locationsSubtitle = locationsSubtitle;
        this.departmentsSubtitle = departmentsSubtitle;
        this.jobTypesSubtitle = jobTypesSubtitle;
        this.toolbarTitle = toolbarTitle;
        this.headerTitle = headerTitle;
        this.headerDescription = headerDescription;
        this.summaryText = summaryText;
        this.counterText = counterText;
        this.locationsTitle = locationsTitle;
        this.departmentsTitle = departmentsTitle;
        this.jobTypesTitle = jobTypesTitle;
        this.toolbar = toolbar;
    }

    /**
     * Abstract: the subclass defines how a new handler is stored and when bound expressions
     * refresh; this class provides no default.
     */
    public abstract void setHandler(JobSeekingPreferencesListener handler);

    /**
     * Returns the last stored handler, or null if none was set; nothing here copies or checks it.
     */
    public JobSeekingPreferencesListener getHandler() {
        return handler;
    }

    /**
     * Abstract like the other setters; a subclass that doesn't assign the protected field leaves
     * getPreference returning null.
     */
    public abstract void setPreference(JobSeekingPreferences preference);

    public JobSeekingPreferences getPreference() {
        return preference;
    }

    /**
     * Takes a SingleActionListener despite the name; storage is left to the subclass.
     */
    public abstract void setSearchState(SingleActionListener searchState);

    public SingleActionListener getSearchState() {
        return searchState;
    }

    /**
     * Takes a ViewVisibility value; storage and the moment the layout reacts are left to the
     * subclass.
     */
    public abstract void setCareerPreferences(ViewVisibility careerPreferences);

    public ViewVisibility getCareerPreferences() {
        return careerPreferences;
    }

    /**
     * Raw Resource parameter, so no payload type is checked when the value is bound.
     */
    public abstract void setResource(Resource resource);

    /**
     * Reads the protected field directly, so its value is whatever the subclass last stored, or
     * null.
     */
    public Resource getResource() {
        return resource;
    }
}
