/*
 * Binds the job search detail screen. Seven setters each store a variable, OR one bit into a
 * shared dirty mask and request a rebind. executeBindings takes and clears that mask, then adds
 * derived bits for the current values (load state null or not, load succeeded or not, tab ALL or
 * not, results empty or not) and uses them to choose which views to update. Tab, load status and
 * badge count decide the first list and the panels mboundView4 and mboundView5androidDra. The
 * suggestion page decides the second and third lists, and a click on the icon reaches the action
 * handler's onFiltersClicked.
 */
package com.calvaria.jobsearch.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.jobsearch.BindingVariables;
import com.calvaria.jobsearch.IdRes;
import com.calvaria.jobsearch.StringRes;
import com.calvaria.jobsearch.ui.listener.PositionClickListener;
import com.calvaria.jobsearch.result.ResultActionHandler;
import com.calvaria.jobsearch.result.suggestions.JobSearchSuggestions;
import com.calvaria.jobsearch.result.suggestions.SuggestedFilter;
import com.calvaria.model.jobsearch.JobSearch;
import com.calvaria.model.jobsearch.JobSearchBundle;
import com.calvaria.model.jobsearch.JobSearchFilters;
import com.calvaria.model.jobsearch.JobSearchOrganizationFilter;
import com.calvaria.model.jobsearch.JobSearchTab;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.custom.CalvariaBadgeView;
import com.calvaria.ui.image.SingleActionListener;

import java.util.List;

public class JobSearchDetailBindingImpl extends JobSearchDetailBinding implements PositionClickListener.ItemClickHandler {

    /**
     * There are no included layouts; the id table lets mapBindings find the views at slots 12 to
     * 25 by id and store each one at its paired index.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.bound_view_12, 12);
        sViewsWithIds.put(IdRes.bound_view_13, 13);
        sViewsWithIds.put(IdRes.bound_view_14, 14);
        sViewsWithIds.put(IdRes.bound_view_15, 15);
        sViewsWithIds.put(IdRes.bound_view_16, 16);
        sViewsWithIds.put(IdRes.bound_view_17, 17);
        sViewsWithIds.put(IdRes.bound_view_18, 18);
        sViewsWithIds.put(IdRes.bound_view_19, 19);
        sViewsWithIds.put(IdRes.bound_view_20, 20);
        sViewsWithIds.put(IdRes.bound_view_21, 21);
        sViewsWithIds.put(IdRes.bound_view_22, 22);
        sViewsWithIds.put(IdRes.bound_view_23, 23);
        sViewsWithIds.put(IdRes.bound_view_24, 24);
        sViewsWithIds.put(IdRes.bound_view_25, 25);
    }
    /**
     * This is the root CoordinatorLayout, slot 0 of the bindings array.
     */
    private final CoordinatorLayout coordinatorLayout;
    private final TextView mboundView10;
    private final CalvariaBadgeView mboundView3;
    private final ConstraintLayout mboundView4;
    private final ConstraintLayout mboundView5androidDra;
    private final LinearLayout mboundView7;
    private final TextView mboundView8;
    /**
     * Built with this binding as its handler; it is attached to icon only on a full rebind (bit
     * 0x8000).
     */
    private final View.OnClickListener mCallback1;

    public JobSearchDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 26 slots: 0 to 11 are the views cleared of their tags below, and 12 to 25
        // are the id-mapped views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private JobSearchDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (View) bindings[13]
            , (View) bindings[12]
            , (View) bindings[14]
            , (View) bindings[15]
            , (View) bindings[17]
            , (View) bindings[16]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            );
        // Tags are cleared only on slots 0 to 11; the id-mapped views at 12 to 25 keep theirs.
        this.icon.setTag(null);
        this.firstList.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (CalvariaBadgeView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5androidDra = (ConstraintLayout) bindings[5];
        this.mboundView5androidDra.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.secondList.setTag(null);
        this.thirdList.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(root);
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8000 is set, and it lies in every mask tested on the setter bits (0x8002,
                // 0x8826, 0x8820, 0x8026, 0x8200, 0x9000), so a full pass recomputes every view.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFilters(JobSearchFilters Summary) {
        this.filters = Summary;
        synchronized(this) {
            // 0x200 feeds only the filter badge count, through mask 0x8200.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BindingVariables.summary);
        super.requestRebind();
    }
    @Override
    public void setExpanded(Boolean Expanded) {
        this.expanded = Expanded;
    }
    @Override
    public void setActionHandler(ResultActionHandler ResultActions) {
        this.actionHandler = ResultActions;
        synchronized(this) {
            // 0x1 is in none of the masks; onItemClick reads the handler at click time, so
            // replacing it needs no view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.handler);
        super.requestRebind();
    }
    @Override
    public void setJobSearch(JobSearch Filter) {
        this.jobSearch = Filter;
    }
    @Override
    public void setViewState(Resource LoadState) {
        this.viewState = LoadState;
        synchronized(this) {
            // 0x20 feeds both the null test (0x8820) and the status test (0x8026), and so reaches
            // the first list, both panels and mboundView7.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.loadState);
        super.requestRebind();
    }
    @Override
    public void setSuggestions(JobSearchSuggestions ResultsPage) {
        this.suggestions = ResultsPage;
        synchronized(this) {
            // 0x1000 feeds only the visibility of the recent and suggested lists, through mask
            // 0x9000.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BindingVariables.resultsPage);
        super.requestRebind();
    }
    @Override
    public void setOrganizationFilter(JobSearchOrganizationFilter FilterSet) {
        this.organizationFilter = FilterSet;
    }
    @Override
    public void setListener(SingleActionListener CardState) {
        this.listener = CardState;
    }
    @Override
    public void setTab(JobSearchTab Tab) {
        this.tab = Tab;
        synchronized(this) {
            // 0x2 feeds the ALL test and the title text (0x8002) and also the status path (0x8026)
            // that gates the panels.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.tab);
        super.requestRebind();
    }
    @Override
    public void setResult(Resource CountState) {
        this.result = CountState;
        synchronized(this) {
            // 0x800 lies in 0x8820 but not in 0x8026, so a new count state reruns only the
            // load-state null test and the mboundView7 visibility.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BindingVariables.countState);
        super.requestRebind();
    }
    @Override
    public void setLimit(Integer BadgeCount) {
        this.limit = BadgeCount;
        synchronized(this) {
            // 0x4 lies in 0x8026, so a new badge count reruns the status and emptiness path;
            // safeUnbox later turns a null count into 0.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.badgeCount);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (the local field count is 0), so field changes never
        // mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a setter that runs during this
            // pass sets bits in the fresh mask and triggers its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JobSearchTab tab = this.tab;
        Integer badgeCount = limit;
        Resource loadState = viewState;
        JobSearchFilters summary = filters;
        Resource countState = result;
        JobSearchSuggestions resultsPage = suggestions;
        boolean resultsListVisible = true;
        boolean tabALL;
        // The first tab test records ALL (0x8000000) or not ALL (0x4000000); the not-ALL bit later
        // decides whether the other-tab title text is looked up.
        if ((dirtyFlags & 0x8002L) != 0) {
            tabALL = tab == JobSearchTab.ALL;
            if ((dirtyFlags & 0x800000L) != 0) {
                if (tabALL) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x8002L) != 0) {
                if (tabALL) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
        } else {
            tabALL = false;
        }
        boolean loadStateNull;
        boolean loadStateStatusSUCCESS;
        if ((dirtyFlags & 0x8826L) != 0) {
            long loadStateNullFlags = dirtyFlags & 0x8820L;
            if (loadStateNullFlags != 0) {
                // A null load state adds 0x20000, the only bit that lets mboundView7 show; a
                // non-null load state adds 0x10000.
                loadStateNull = loadState == null;
                if (loadStateNullFlags != 0) {
                    if (loadStateNull) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                loadStateNull = false;
            }
            long loadStatusFlags = dirtyFlags & 0x8026L;
            if (loadStatusFlags != 0) {
                // A null load state counts as not successful. Success adds 0x800000 (tab recheck
                // and results list) and 0x2000000 (emptiness test); any other status adds 0x400000
                // and 0x1000000.
                loadStateStatusSUCCESS = (loadState != null ? loadState.getStatus() : null) == ResourceStatus.SUCCESS;
                if (loadStatusFlags != 0) {
                    if (loadStateStatusSUCCESS) {
                        dirtyFlags |= 0x800000L | 0x2000000L;
                    } else {
                        dirtyFlags |= 0x400000L | 0x1000000L;
                    }
                }
            } else {
                loadStateStatusSUCCESS = false;
            }
        } else {
            loadStateStatusSUCCESS = false;
            loadStateNull = false;
        }
        // The filter badge gets 0 when summary is null or its bits are clean; the count is applied
        // only under the same mask.
        int activeFilterCount = (dirtyFlags & 0x8200L) != 0 && summary != null ? summary.getActiveFilterCount() : 0;
        boolean recentSearchesVisible;
        boolean suggestedFiltersVisible;
        if ((dirtyFlags & 0x9000L) != 0) {
            List<SuggestedFilter> resultsPageSuggestedFilters;
            List<JobSearchBundle> resultsPageRecentSearches;
            if (resultsPage != null) {
                resultsPageSuggestedFilters = resultsPage.getSuggestedFilters();
                resultsPageRecentSearches = resultsPage.getRecentSearches();
            } else {
                resultsPageRecentSearches = null;
                resultsPageSuggestedFilters = null;
            }
            // A null page or null list counts as empty. For example, two suggested filters and no
            // recent searches show mboundView8 and thirdList and hide mboundView10 and secondList.
            int suggestedFilterCount = resultsPageSuggestedFilters != null ? resultsPageSuggestedFilters.size() : 0;
            int recentSearchCount = resultsPageRecentSearches != null ? resultsPageRecentSearches.size() : 0;
            suggestedFiltersVisible = suggestedFilterCount != 0;
            recentSearchesVisible = recentSearchCount != 0;
        } else {
            recentSearchesVisible = false;
            suggestedFiltersVisible = false;
        }
        // The tab test is repeated now that the status step may have added 0x800000; on success it
        // records ALL (0x80000) or not ALL (0x40000), which hasResults below depends on.
        long allTabFlags = dirtyFlags & 0x800000L;
        if (allTabFlags != 0) {
            tabALL = tab == JobSearchTab.ALL;
            if (allTabFlags != 0) {
                if (tabALL) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x8002L) != 0) {
                if (tabALL) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
        }
        // empty only once loading succeeded and the count is zero
        boolean emptyResults = (dirtyFlags & 0x2000000L) != 0 && ViewDataBinding.safeUnbox(badgeCount) == 0;
        // The count state matters only while the load state is null, because 0x20000 is added only
        // for a null load state; mboundView7 then shows when the count status is SUCCESS.
        boolean countStateSUCCESS = (dirtyFlags & 0x20000L) != 0
                && (countState != null ? countState.getStatus() : null) == ResourceStatus.SUCCESS;
        // The result is forced false when the load-state bits were clean or the load state exists,
        // so the count state alone cannot show mboundView7.
        if ((dirtyFlags & 0x8820L) == 0 || !loadStateNull) {
            countStateSUCCESS = false;
        }
        long emptyFlags = dirtyFlags & 0x8026L;
        if (emptyFlags != 0) {
            // Emptiness requires a successful load. Empty adds 0x200000 and 0x20000000 (the saved
            // jobs test); not empty adds 0x100000 and 0x10000000.
            if (!loadStateStatusSUCCESS) {
                emptyResults = false;
            }
            if (emptyFlags != 0) {
                if (emptyResults) {
                    dirtyFlags |= 0x200000L | 0x20000000L;
                } else {
                    dirtyFlags |= 0x100000L | 0x10000000L;
                }
            }
        } else {
            emptyResults = false;
        }
        boolean applicationsTab;
        String otherTabText;
        boolean savedJobsTab;
        // applicationsTab is tab == APPLICATIONS. The other-tab text is title_applications_tab for
        // APPLICATIONS and title_other_tab for any other non-ALL tab, including null.
        if ((0x24200000L & dirtyFlags) != 0) {
            if ((0x4200000L & dirtyFlags) != 0) {
                applicationsTab = tab == JobSearchTab.APPLICATIONS;
                if ((dirtyFlags & 0x4000000L) != 0) {
                    dirtyFlags |= applicationsTab ? 0x80000000L : 0x40000000L;
                }
                if ((dirtyFlags & 0x4000000L) != 0) {
                    otherTabText = applicationsTab ? this.titleView.getResources().getString(StringRes.title_applications_tab)
                            : this.titleView.getResources().getString(StringRes.title_other_tab);
                } else {
                    otherTabText = null;
                }
            } else {
                applicationsTab = false;
                otherTabText = null;
            }
            // The saved jobs panel is considered only when the results are empty (0x20000000) and
            // the tab is SAVED_JOBS.
            savedJobsTab = (dirtyFlags & 0x20000000L) != 0 && tab == JobSearchTab.SAVED_JOBS;
        } else {
            savedJobsTab = false;
            applicationsTab = false;
            otherTabText = null;
        }
        // hasResults needs 0x40000, which is added only after a successful load on a non-ALL tab;
        // for example, badge 5 on SAVED_JOBS gives true and badge null gives false.
        boolean hasResults = (dirtyFlags & 0x40000L) != 0 && ViewDataBinding.safeUnbox(badgeCount) != 0;
        // resultsListVisible starts true, so the ALL tab shows the list whatever the count; other
        // tabs show it only with a nonzero count, and without a successful load it is false.
        if ((dirtyFlags & 0x800000L) != 0) {
            if (!tabALL) {
                resultsListVisible = hasResults;
            }
        } else {
            resultsListVisible = false;
        }
        long visibilityFlags = dirtyFlags & 0x8026L;
        if (visibilityFlags != 0) {
            // Both panels require empty results; for example, APPLICATIONS with badge 3 leaves
            // applicationsTab false and hides mboundView4.
            if (!emptyResults) {
                applicationsTab = false;
            }
            if (!emptyResults) {
                savedJobsTab = false;
            }
        } else {
            savedJobsTab = false;
            applicationsTab = false;
        }
        long countTextFlags = 0x8002L & dirtyFlags;
        // ALL uses title_all_tab and other tabs use the text picked above; for example, tab
        // APPLICATIONS gives title_applications_tab.
        String countTextValue = countTextFlags != 0
                ? tabALL ? this.titleView.getResources().getString(StringRes.title_all_tab) : otherTabText
                : null;
        // This parses as (mask && success) ? resultsListVisible : false. Worked case: success,
        // SAVED_JOBS, badge 0 makes resultsListVisible false, so firstList hides, while
        // emptyResults shows mboundView5androidDra.
        boolean backIconVisible = visibilityFlags != 0 && loadStateStatusSUCCESS ? resultsListVisible : false;
        if ((0x8000L & dirtyFlags) != 0) {
            this.icon.setOnClickListener(mCallback1);
        }
        if (visibilityFlags != 0) {
            BindingAdapters.setVisibleOrGone(this.firstList, backIconVisible);
            BindingAdapters.setVisibleOrGone(this.mboundView4, applicationsTab);
            BindingAdapters.setVisibleOrGone(this.mboundView5androidDra, savedJobsTab);
        }
        if ((dirtyFlags & 0x9000L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mboundView10, recentSearchesVisible);
            BindingAdapters.setVisibleOrGone(this.mboundView8, suggestedFiltersVisible);
            BindingAdapters.setVisibleOrGone(this.secondList, recentSearchesVisible);
            BindingAdapters.setVisibleOrGone(this.thirdList, suggestedFiltersVisible);
        }
        if ((0x8200L & dirtyFlags) != 0) {
            // The badge view receives the summary's active filter count, or 0 when there is no
            // summary.
            this.mboundView3.setCount(activeFilterCount);
        }
        if ((dirtyFlags & 0x8820L) != 0) {
            // This view shows only when the load state is null and the count state's status is
            // SUCCESS.
            BindingAdapters.setVisibleOrGone(this.mboundView7, countStateSUCCESS);
        }
        if (countTextFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, countTextValue);
        }
    }

    @Override
    public final void onItemClick(int arg0, View arg1) {
        // The handler is read at click time; a null handler makes the click do nothing, and both
        // arguments are ignored.
        ResultActionHandler resultActions = actionHandler;
        boolean resultActionsJavaLangObjectNull = (resultActions) != (null);
        if (resultActionsJavaLangObjectNull) {
            resultActions.onFiltersClicked();
        }
    }
    /**
     * The mask starts as all ones, and the constructor's invalidateAll replaces it with 0x8000
     * before any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids map to setters with other names: summary to setFilters, filter to setJobSearch,
        // loadState to setViewState, resultsPage to setSuggestions, filterSet to
        // setOrganizationFilter, cardState to setListener, countState to setResult and badgeCount
        // to setLimit. A value of the wrong type throws ClassCastException; an unknown id returns
        // false.
        if (BindingVariables.summary == variableId) {
            setFilters((JobSearchFilters) variable);
        }
        else if (BindingVariables.expanded == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (BindingVariables.handler == variableId) {
            setActionHandler((ResultActionHandler) variable);
        }
        else if (BindingVariables.filter == variableId) {
            setJobSearch((JobSearch) variable);
        }
        else if (BindingVariables.loadState == variableId) {
            setViewState((Resource) variable);
        }
        else if (BindingVariables.resultsPage == variableId) {
            setSuggestions((JobSearchSuggestions) variable);
        }
        else if (BindingVariables.filterSet == variableId) {
            setOrganizationFilter((JobSearchOrganizationFilter) variable);
        }
        else if (BindingVariables.cardState == variableId) {
            setListener((SingleActionListener) variable);
        }
        else if (BindingVariables.tab == variableId) {
            setTab((JobSearchTab) variable);
        }
        else if (BindingVariables.countState == variableId) {
            setResult((Resource) variable);
        }
        else if (BindingVariables.badgeCount == variableId) {
            setLimit((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
