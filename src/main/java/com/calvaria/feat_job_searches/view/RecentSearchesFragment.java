/*
 * Shows the user's recent job searches in a RecyclerView and reacts to taps on them. A
 * JobSearchesViewModel at activity scope loads the searches and each search's count. The fragment
 * observes its live data, feeds SUCCESS results into a RecentSearchesAdapter, and routes the
 * adapter's callbacks to the view model, analytics and navigation. The view model and the adapter
 * are both built lazily on first use. The view model reads viewModelFactory, so injectDependencies
 * must have run before that point. Opening a search or View all starts the search results screen;
 * deleting or clearing updates the adapter first and then the view model.
 */
package com.calvaria.feat_job_searches.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseFragment;
import com.calvaria.feat_job_searches.JobSearchesViewModel;
import com.calvaria.feat_job_searches.JobSearchesViewModelFactory;
import com.calvaria.feat_job_searches.R;
import com.calvaria.feat_job_searches.databinding.SearchResultsBinding;
import com.calvaria.feat_job_searches.di.DaggerRecentSearchesComponent;
import com.calvaria.feat_job_searches.view.RecentSearchesAdapter.RecentSearchesAdapterListener;
import com.calvaria.model.eligibility.Department;
import com.calvaria.model.eligibility.JobType;
import com.calvaria.model.jobsearch.JobSearchBundle;
import com.calvaria.model.jobsearch.JobSearchTab;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.image.SingleActionListener;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RecentSearchesFragment extends BaseFragment {
  /**
   * Runs once, on the first getViewModelInstance(). The view model is keyed to the activity, so it
   * outlives this fragment's view, and the same instance is returned to any later request for this
   * class from the same activity.
   */
  private final class ViewModelInitializer extends Lambda<JobSearchesViewModel> implements Function0<JobSearchesViewModel> {
    @Override
    public final JobSearchesViewModel invoke() {
      // Throws UninitializedPropertyAccessException through getViewModelFactory if injection has
      // not happened yet.
      ViewModel provider = ViewModelProviders.of(requireActivity(), getViewModelFactory()).get(JobSearchesViewModel.class);
      Intrinsics.checkNotNullExpressionValue(provider, "ViewModelProviders.of(requireActivity(), viewModelFactory)[JobSearchesViewModel::class.java]");

      return (JobSearchesViewModel) provider;
    }

    ViewModelInitializer() {
      super(0);
    }

  }

  /**
   * Reads adapterListener. The constructor assigns it before adapterLazy is created, so it is set
   * by the time this runs.
   */
  private final class AdapterInitializer extends Lambda<RecentSearchesAdapter> implements Function0<RecentSearchesAdapter> {
    @Override
    public final RecentSearchesAdapter invoke() {
      return new RecentSearchesAdapter(adapterListener);
    }

    AdapterInitializer() {
      super(0);
    }

  }

  public static final Companion Companion = new Companion(null);

  /**
   * Set by RecentSearchesFragmentInjector and read through getAnalytics, which throws if it was
   * never set.
   */
  public AnalyticsLogger analyticsModule;

  /**
   * Holds one adapter for the fragment's whole life, so a recreated view reattaches the same
   * adapter with its current list.
   */
  private final kotlin.Lazy adapterLazy;

  private final kotlin.Lazy viewModelLazy;

  /**
   * Turns adapter row actions into analytics, navigation and view-model calls.
   */
  private final RecentSearchesAdapterListener adapterListener;

  /**
   * Set during injection. It must be present before the view model is first accessed.
   */
  public JobSearchesViewModelFactory viewModelFactory;

  /**
   * Creates the fragment with a lazily built view model and adapter.
   */
  public RecentSearchesFragment() {
    // Being lazy lets the fragment exist before injection; the factory is read only when the view
    // model is first needed.
    this.viewModelLazy = kotlin.LazyKt.lazy(new ViewModelInitializer());
    this.adapterListener = new RecentSearchesAdapterListener() {
      @Override
      public void onRecentSearchClick(JobSearchBundle recentSearch) {
        Intrinsics.checkNotNullParameter(recentSearch, "recentSearch");

        AnalyticsLogger analytics = getAnalytics();
        String keyword = recentSearch.getJobSearch().getKeyword();
        String location = recentSearch.getJobSearch().getLocation().getName();
        String locationId = recentSearch.getJobSearch().getLocation().getId();
        Iterable departments = recentSearch.getJobSearch().getDepartments();
        // The initial capacity is the collection's size when it is a Collection, and 10 otherwise.
        ArrayList departmentKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(departments, 10));
        Iterator iterator = departments.iterator();

        boolean hasNext = iterator.hasNext();

        // Walks the departments first and then the job types, collecting their keys. Only when
        // both are exhausted does it log and navigate. Example: departments with keys a and b and
        // no job types give departmentKeys [a, b] and an empty jobTypeKeys.
        while (true) {
          if (!hasNext) {
            Iterable jobTypes = recentSearch.getJobSearchFilters().getSelectedJobTypes();
            ArrayList jobTypeKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(jobTypes, 10));
            Iterator jobTypeIterator = jobTypes.iterator();

            boolean hasNextJobType = jobTypeIterator.hasNext();

            while (true) {
              if (!hasNextJobType) {
                // Logs the keyword, the location name and id, and the collected keys under the
                // source recent_searches.
                analytics.logGoToRecentSearch("recent_searches", keyword, location, locationId, departmentKeys, jobTypeKeys);
                AnalyticsLogger.logGoToJobSearch$default(getAnalytics(), "recent_searches_item", null, 2, null);
                // Opens results for the saved search with its filters and organisation filter.
                // Unlike View all, this leaves the host activity running.
                RecentSearchesFragment.this.startActivity(Navigator.jobSearchResultIntent$default(Navigator.INSTANCE, requireContext(), recentSearch.getJobSearch(), recentSearch.getJobSearchFilters(), recentSearch.getJobSearchOrganizationFilter(), false, 16, null));
                return;
              }
              Object element = jobTypeIterator.next();

              JobType jobType = (JobType) element;
              jobTypeKeys.add(jobType.getKey());

              hasNextJobType = jobTypeIterator.hasNext();
            }
          }
          Object element = iterator.next();

          Department department = (Department) element;
          departmentKeys.add(department.getKey());

          hasNext = iterator.hasNext();
        }
      }

      @Override
      public void onRecentSearchDelete(JobSearchBundle recentSearch) {
        Intrinsics.checkNotNullParameter(recentSearch, "recentSearch");

        // Logs the deletion before removing the search from both the adapter and the view model.
        getAnalytics().logDeleteRecentSearch("recent_searches");
        deleteSearch(recentSearch);
      }

      @Override
      public void onRecentSearchUpdate(JobSearchBundle recentSearch,
          Function1<? super Integer, Unit> updateCount) {
        Intrinsics.checkNotNullParameter(recentSearch, "recentSearch");
        Intrinsics.checkNotNullParameter(updateCount, "updateCount");

        // The view model later calls updateCount with the result, and the adapter writes it into
        // that row.
        getViewModelInstance().fetchRecentSearchCount(recentSearch, updateCount);
      }

      @Override
      public void onClearAll() {
        AnalyticsLogger analytics = getAnalytics();
        // Reads the count currently held in the count live data. Before any value arrives this is
        // null, and 0 is logged.
        Integer number = getViewModelInstance().getRecentSearchCountLiveData().getValue();
        int count = (number == null ? Integer.valueOf(0) : number).intValue();

        analytics.logDeleteAllRecentSearches(count);
        // The count is read before this call, so the logged number cannot be changed by
        // clearRecentSearches.
        clearSearches();
      }

    };

    this.adapterLazy = kotlin.LazyKt.lazy(new AdapterInitializer());
  }

  private final void deleteSearch(JobSearchBundle recentSearch) {
    // The row leaves the list at once, and then the view model is told to delete the stored
    // search.
    getAdapter().removeRecentSearch(recentSearch);
    getViewModelInstance().deleteRecentSearch(recentSearch);
  }

  private final JobSearchesViewModel getViewModelInstance() {
    return (JobSearchesViewModel) viewModelLazy.getValue();
  }

  private final RecentSearchesAdapter getAdapter() {
    return (RecentSearchesAdapter) adapterLazy.getValue();
  }

  /**
   * Throws UninitializedPropertyAccessException, naming the property, when injection has not set
   * the factory.
   */
  public final JobSearchesViewModelFactory getViewModelFactory() {
    JobSearchesViewModelFactory viewModelFactory = this.viewModelFactory;

    if (viewModelFactory != null) {
      return viewModelFactory;
    }
    Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
    throw null;
  }

  @Override
  public void injectDependencies() {
    // Builds a new component on each call, using the application's core component. injectFragment
    // then sets user preferences, analytics and the view model factory.
    DaggerRecentSearchesComponent.builder().setContext(requireContext()).setCoreModule(CoreComponentLocator.INSTANCE.locate(requireActivity().getApplicationContext())).build().injectFragment(this);
  }

  private final void clearSearches() {
    // An empty list gives zero rows, so the clear-all row goes away together with the searches.
    getAdapter().setRecentSearches(CollectionsKt.emptyList());
    getViewModelInstance().clearRecentSearches();
  }

  @Override
  public String getScreenName() {
    // A fixed name reported for screen tracking, which shouldTrackScreen turns on.
    return "RecentSearchesFragment";
  }

  @Override
  public boolean shouldTrackScreen() {
    return true;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");

    // attachToParent is false because the fragment manager adds the returned root view to the
    // container.
    ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recent_searches, container, false);
    Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(\n            inflater,\n            R.layout.fragment_recent_searches,\n            container,\n            false\n        )");

    SearchResultsBinding resultsBinding = (SearchResultsBinding) viewDataBinding;

    // View all opens results on the ALL tab and then finishes the host activity. getActivity() is
    // null once the fragment is detached, and finish is skipped in that case.
    resultsBinding.setSearchItem(new OnViewAllListener() {
      @Override
      public void onViewAllClick() {
        AnalyticsLogger.logGoToJobSearch$default(getAnalytics(), "recent_searches", null, 2, null);
        startActivity(Navigator.INSTANCE.jobSearchResultByTypeIntent(requireContext(), JobSearchTab.ALL));
        Activity activity = getActivity();
        if (activity != null) {
          activity.finish();
        }
      }

    });
    // Tapping the UI-state action restarts count polling in the view model.
    resultsBinding.setUiState(new SingleActionListener() {
      @Override
      public void onTap() {
        getViewModelInstance().startRecentSearchPolling();
      }

    });
    // Both observers are tied to the view lifecycle. They are removed when the view is destroyed,
    // so a recreated view does not add duplicates.
    getViewModelInstance().getRecentSearchesLiveData().observe(getViewLifecycleOwner(), resource -> observeState(resultsBinding, this, resource));
    getViewModelInstance().getRecentSearchCountLiveData().observe(getViewLifecycleOwner(), count -> observeCount(resultsBinding, count));
    // The adapter set here is the lazily created one kept across view recreations.
    resultsBinding.resultsList.setAdapter(getAdapter());
    resultsBinding.resultsList.setLayoutManager(new LinearLayoutManager(requireContext()));
    // Requests the load each time the view is created. Results arrive through the observers
    // attached above.
    getViewModelInstance().loadRecentSearches();
    return resultsBinding.getRoot();
  }

  public final AnalyticsLogger getAnalytics() {
    AnalyticsLogger analyticsModule = this.analyticsModule;

    if (analyticsModule != null) {
      return analyticsModule;
    }
    Intrinsics.throwUninitializedPropertyAccessException("analyticsModule");
    throw null;
  }

  /**
   * Every resource, including loading and failed ones, goes to the binding for the screen state.
   * Only a SUCCESS with non-null data replaces the adapter list; other states keep the rows
   * already shown.
   */
  private static final void observeState(SearchResultsBinding binding,
      RecentSearchesFragment fragment, Resource resource) {
    Intrinsics.checkNotNullParameter(binding, "$binding");
    Intrinsics.checkNotNullParameter(fragment, "this$0");

    binding.setResult(resource);
    if (resource.getStatus() == ResourceStatus.SUCCESS) {
      List recentSearches = (List) resource.getData();

      if (recentSearches != null) {
        fragment.getAdapter().setRecentSearches(recentSearches);
      }
    }
  }

  /**
   * The count may be null before any value is posted, and it is passed to the binding as it is.
   */
  private static final void observeCount(SearchResultsBinding binding, Integer count) {
    Intrinsics.checkNotNullParameter(binding, "$binding");

    binding.setCount(count);
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Entry point for hosts; the fragment takes no arguments.
     */
    public final RecentSearchesFragment create() {
      return new RecentSearchesFragment();
    }

  }

}
