/*
 * Declares the job search screen's binding surface: twenty-four view references fixed once by the
 * constructor and sixteen protected variable slots. Each slot has an abstract setter that a
 * subclass implements. Only the filter slot has a public getter; the rest are read through
 * subclasses or this package.
 */
package com.calvaria.jobsearch.binding;

import android.view.View;

public abstract class JobSearchFragmentBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The view references are final and assigned only in the constructor, so each one refers to
     * the same view for the binding's whole life.
     */
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final android.widget.Button actionButton;
    public final android.widget.ImageView arrowIcon;
    public final android.widget.ImageView backIcon;
    public final android.widget.ImageView emptyIcon;
    public final android.widget.LinearLayout emptyLayout;
    public final android.widget.TextView emptyMessageText;
    public final android.widget.TextView errorText;
    public final android.widget.TextView footerText;
    public final android.widget.ImageView footerIcon;
    public final android.widget.FrameLayout frameLayout;
    public final android.widget.TextView headerText;
    public final android.widget.ImageView leftIcon;
    public final com.airbnb.lottie.LottieAnimationView loadingAnimation;
    public final androidx.recyclerview.widget.RecyclerView resultsList;
    public final androidx.recyclerview.widget.RecyclerView tabList;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.ImageView rightIcon;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.ImageView shareIcon;
    public final android.widget.Switch toggleSwitch;
    public final androidx.recyclerview.widget.RecyclerView filterList;
    public final android.widget.TextView countText;
    /**
     * These slots hold whatever the subclass stores from the matching setters. Nothing in this
     * class assigns them, so they start as null, and code reading them must allow for that.
     */
    protected com.calvaria.jobsearch.result.JobSearchResultListener mResultActions;
    protected com.calvaria.model.jobsearch.JobSearchTab mTab;
    protected com.calvaria.model.jobsearch.JobSearch mFilter;
    /**
     * Four slots share the Resource type (load, count, error and empty state), so a value passed
     * to the wrong one of these setters still compiles.
     */
    protected com.calvaria.model.state2.Resource mLoadState;
    protected com.calvaria.model.state2.Resource mCountState;
    protected com.calvaria.jobsearch.result.suggestions.JobSearchSuggestions mResultsPage;
    protected android.text.SpannableString mSubtitle;
    /**
     * The boxed Boolean and Integer slots can hold null, unlike primitives; reading them through
     * ViewDataBinding.safeUnbox gives false or 0 in that case.
     */
    protected java.lang.Boolean mExpanded;
    protected java.lang.Integer mBadgeCount;
    protected java.lang.Boolean mVisible;
    protected com.calvaria.model.jobsearch.JobSearchFilters mSummary;
    protected com.calvaria.model.state2.Resource mErrorState;
    protected com.calvaria.model.jobsearch.JobSearchOrganizationFilter mFilterSet;
    protected com.calvaria.ui.image.SingleActionListener mCardState;
    protected com.calvaria.model.state2.Resource mEmptyState;
    protected android.text.SpannableString mHeader;

    /**
     * The parameters come in a different order from the field declarations. Several share a type
     * (ImageViews, TextViews, RecyclerViews), so a subclass passing them out of order would
     * compile but wire the wrong views.
     */
    protected JobSearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , android.widget.Button actionButton
        , android.widget.ImageView leftIcon
        , android.widget.TextView subtitleText
        , android.widget.ImageView rightIcon
        , android.widget.TextView titleText
        , android.widget.FrameLayout frameLayout
        , android.widget.ImageView backIcon
        , android.widget.Switch toggleSwitch
        , androidx.recyclerview.widget.RecyclerView resultsList
        , android.widget.TextView countText
        , android.widget.ImageView emptyIcon
        , android.widget.TextView emptyMessageText
        , android.widget.ImageView arrowIcon
        , android.widget.ImageView shareIcon
        , android.widget.TextView footerText
        , android.widget.ImageView footerIcon
        , android.widget.TextView errorText
        , android.widget.LinearLayout emptyLayout
        , androidx.recyclerview.widget.RecyclerView filterList
        , com.airbnb.lottie.LottieAnimationView loadingAnimation
        , androidx.recyclerview.widget.RecyclerView tabList
        , android.widget.TextView headerText
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // The base class receives the binding component, the root and the observed-field count
        // before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.actionButton = actionButton;
        this.leftIcon = leftIcon;
        this.subtitleText = subtitleText;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.frameLayout = frameLayout;
        this.backIcon = backIcon;
        this.toggleSwitch = toggleSwitch;
        this.resultsList = resultsList;
        this.countText = countText;
        this.emptyIcon = emptyIcon;
        this.emptyMessageText = emptyMessageText;
        this.arrowIcon = arrowIcon;
        this.shareIcon = shareIcon;
        this.footerText = footerText;
        this.footerIcon = footerIcon;
        this.errorText = errorText;
        this.emptyLayout = emptyLayout;
        this.filterList = filterList;
        this.loadingAnimation = loadingAnimation;
        this.tabList = tabList;
        this.headerText = headerText;
        this.toolbar = toolbar;
    }
    /**
     * Returns mFilter exactly as stored, or null if no subclass has assigned it.
     */
    public com.calvaria.model.jobsearch.JobSearch getFilter() {
        return mFilter;
    }

    /**
     * Each setter is abstract; what is stored and when the views change is decided by the
     * implementing subclass.
     */
    public abstract void setLoadState(com.calvaria.model.state2.Resource LoadState);
    public abstract void setExpanded(java.lang.Boolean Expanded);
    public abstract void setSubtitle(android.text.SpannableString Subtitle);
    public abstract void setSummary(com.calvaria.model.jobsearch.JobSearchFilters Summary);
    public abstract void setResultActions(com.calvaria.jobsearch.result.JobSearchResultListener ResultActions);
    public abstract void setFilter(com.calvaria.model.jobsearch.JobSearch Filter);
    public abstract void setErrorState(com.calvaria.model.state2.Resource ErrorState);
    public abstract void setCountState(com.calvaria.model.state2.Resource CountState);
    public abstract void setResultsPage(com.calvaria.jobsearch.result.suggestions.JobSearchSuggestions ResultsPage);
    public abstract void setFilterSet(com.calvaria.model.jobsearch.JobSearchOrganizationFilter FilterSet);
    public abstract void setCardState(com.calvaria.ui.image.SingleActionListener CardState);
    public abstract void setEmptyState(com.calvaria.model.state2.Resource EmptyState);
    public abstract void setHeader(android.text.SpannableString Header);
    public abstract void setTab(com.calvaria.model.jobsearch.JobSearchTab Tab);
    public abstract void setVisible(java.lang.Boolean Visible);
    public abstract void setBadgeCount(java.lang.Integer BadgeCount);
}
