/*
 * Hosts the saved job searches list. The adapter and its listener are built at construction. On
 * view creation the fragment inflates the layout, wires the screen actions, observes the
 * activity-scoped view model's alert list and count, and asks it to load filters. Alert list
 * updates always go to the layout, and they replace the adapter's items only on success with data.
 * Item callbacks go through the view model for edit, count and delete, and a delete removes the
 * row first and puts it back at its old index if the view model invokes the callback it was given.
 * The injected fields must be set through injectDependencies before their getters run, since each
 * getter throws while its field is null.
 */
package com.calvaria.feat_job_searches.savedsearches;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseFragment;
import com.calvaria.feat_job_searches.JobSearchesViewModel;
import com.calvaria.feat_job_searches.JobSearchesViewModelFactory;
import com.calvaria.feat_job_searches.di.DaggerRecentSearchesComponent;
import com.calvaria.feat_job_searches.di.RecentSearchesComponent;
import com.calvaria.feat_job_searches.Layouts;
import com.calvaria.feat_job_searches.databinding.ResultsBinding;
import com.calvaria.model.jobalert.JobAlert;
import com.calvaria.model.jobsearch.JobSearchTab;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.image.SingleActionListener;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SavedSearchesFragment extends BaseFragment {

    public static final class Companion {

        private Companion() {}

        /**
         * Takes no arguments and sets no bundle.
         */
        public final SavedSearchesFragment newInstance() {
            return new SavedSearchesFragment();
        }
    }

    public static final Companion Companion = new Companion();

    /**
     * Written by SavedSearchesFragmentInjector during injection and read through the throwing
     * getters below.
     */
    public AnalyticsLogger analyticsModule;
    public ToastFactory toaster;
    public JobSearchesViewModelFactory viewModelFactory;

    /**
     * Created once in the constructor and reattached on every view creation, so its items persist
     * until the next successful load replaces them.
     */
    private final SavedSearchesAdapter adapter;
    private final SavedSearchesAdapter.Listener listener;
    /**
     * Resolved on first use against the activity, so fragments of that activity share one
     * JobSearchesViewModel. It needs viewModelFactory injected and the fragment attached, because
     * requireActivity throws otherwise.
     */
    private final Lazy viewModel = LazyKt.lazy(new Function0<JobSearchesViewModel>() {
        @Override
        public final JobSearchesViewModel invoke() {
            final ViewModel provider = ViewModelProviders.of(
                requireActivity(),
                getViewModelFactory()
            ).get(JobSearchesViewModel.class);
            Intrinsics.checkNotNullExpressionValue(provider, "ViewModelProviders.of(requireActivity(), viewModelFactory)[JobSearchesViewModel::class.java]");
            return (JobSearchesViewModel) provider;
        }
    });

    public SavedSearchesFragment() {
        super();

        final SavedSearchesAdapter.Listener listener = new SavedSearchesAdapter.Listener() {

            @Override
            public void onEdit(
                JobAlert jobAlert,
                Function1<? super JobAlert, Unit> updateJobAlert
            ) {
                Intrinsics.checkNotNullParameter(jobAlert, "jobAlert");
                Intrinsics.checkNotNullParameter(updateJobAlert, "updateJobAlert");
                // The view model decides when updateJobAlert is called, and with which alert.
                getViewModel().editJobAlert(
                    jobAlert,
                    updateJobAlert
                );
            }

            @Override
            public void onRemove(JobAlert jobAlert) {
                Intrinsics.checkNotNullParameter(jobAlert, "jobAlert");
                // confirmDelete removes the row and starts the deletion directly.
                confirmDelete(jobAlert);
            }

            @Override
            public void onCountChanged(
                JobAlert search, final Function1<? super Integer, Unit> updateCount
            ) {
                Intrinsics.checkNotNullParameter(search, "search");
                Intrinsics.checkNotNullParameter(updateCount, "updateCount");
                final JobSearchesViewModel viewModel = getViewModel();

                // The view model answers through updateCount, which the adapter ignores once the
                // card shows a different alert.
                viewModel.fetchJobAlertCount(search, updateCount);
            }

            @Override
            public void onOpen(JobAlert jobAlert) {
                Intrinsics.checkNotNullParameter(jobAlert, "jobAlert");
                // Logs the open with the alert id and then a general job search navigation; the
                // $default helper with mask 2 leaves the second argument at its Kotlin default.
                getAnalyticsModule().logGoToSavedJobSearch(
                    jobAlert.getAlertId(),
                    "saved_job_searches"
                );
                AnalyticsLogger.logGoToJobSearch$default(getAnalyticsModule(), "saved_job_searches_item", null, 2, null);

                final SavedSearchesFragment fragment = SavedSearchesFragment.this;
                final Navigator navigator = Navigator.INSTANCE;
                final Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                fragment.startActivity(
                    navigator.jobAlertResultIntent(context, jobAlert)
                );
            }
        };

        this.listener = listener;

        adapter = new SavedSearchesAdapter(listener);
    }

    /**
     * Every resource goes to the layout whatever its status, but only SUCCESS with non-null data
     * replaces the adapter items, so loading and error states keep the previous list on screen.
     */
    private static void observeJobAlerts(
        ResultsBinding binding,
        SavedSearchesFragment fragment,
        Resource<List<JobAlert>> resource
    ) {
        Intrinsics.checkNotNullParameter(binding, "$binding");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        binding.setResult(resource);
        if (resource.getStatus() == ResourceStatus.SUCCESS) {
            List<JobAlert> list =  resource.getData();
            if (list != null) {
                fragment.adapter.setItems(list);
            }
        }
    }

    /**
     * Passes the count straight to the layout, null included.
     */
    private static void observeCount(
        ResultsBinding binding,
        Integer count
    ) {
        Intrinsics.checkNotNullParameter(binding, "$binding");
        binding.setCount(count);
    }

    /**
     * Removes the row before asking the view model to delete. If the view model invokes the
     * callback, a toast appears and the alert returns to its old index. Example: removing index 2
     * notifies adapter position 3, and the callback reinserts at index 2. When the alert was not
     * listed, position is -1 and insertItem does nothing.
     */
    private void confirmDelete(JobAlert jobAlert) {
        final int position = adapter.removeItem(jobAlert);
        getViewModel().deleteJobAlert(
            jobAlert,
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    getToaster().createEmptyToast();
                    adapter.insertItem(
                        position,
                        jobAlert
                    );
                    return Unit.INSTANCE;
                }
            }
        );
    }

    private JobSearchesViewModel getViewModel() {
        // The Lazy is untyped, hence the cast; the first call creates the view model.
        return (JobSearchesViewModel) viewModel.getValue();
    }

    @Override
    public void injectDependencies() {
        // Builds the feature component from this fragment's context and the core component located
        // from the application context, then injects this fragment. Both requireContext and
        // requireActivity throw if the fragment is not attached.
        final RecentSearchesComponent.Factory factory = DaggerRecentSearchesComponent.builder();

        final Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        final RecentSearchesComponent.Factory configured = factory.setContext(context);
        final CoreComponentLocator locator = CoreComponentLocator.INSTANCE;

        final Context applicationContext = requireActivity().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "requireActivity().applicationContext");
        configured
            .setCoreModule(locator.locate(applicationContext))
            .build()
            .injectView(this);
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final ResultsBinding binding = (ResultsBinding) DataBindingUtil.inflate(
            inflater,
            Layouts.fragment_saved_searches,
            container,
            false
        );
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n" +
            "            inflater,\n" +
            "            R.layout.fragment_saved_searches,\n" +
            "            container,\n" +
            "            false\n" +
            "        )");

        // The layout's search params variable receives the two screen actions.
        binding.setSearchParams(new SavedSearchesActions() {

            @Override
            public void onViewAll() {
                // Opens all job search results, then finishes the host activity if still attached,
                // so this screen is left behind.
                AnalyticsLogger.logGoToJobSearch$default(getAnalyticsModule(), "saved_job_searches", null, 2, null);
                final SavedSearchesFragment fragment = SavedSearchesFragment.this;
                final Navigator navigator = Navigator.INSTANCE;
                final Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context,"requireContext()");
                fragment.startActivity(
                    navigator.jobSearchResultByTypeIntent(
                        context,
                        JobSearchTab.ALL
                    )
                );
                Activity activity = SavedSearchesFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }

            @Override
            public void onStartNewSearch() {
                // Logs the action and opens notification settings; unlike onViewAll, the host
                // activity stays.
                getAnalyticsModule().logGoToNotificationSettings(
                    "saved_job_searches"
                );
                final SavedSearchesFragment fragment = SavedSearchesFragment.this;
                final Navigator navigator = Navigator.INSTANCE;
                final Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context,"requireContext()");
                fragment.startActivity(
                    navigator.notificationSettingsIntent(context)
                );
            }
        });

        // A tap on the ui state view restarts filter polling in the view model.
        binding.setUiState(new SingleActionListener() {

            @Override
            public void onTap() {
                getViewModel().startFiltersPolling();
            }
        });

        final Observer<Resource<List<JobAlert>>> jobAlertsObserver = new Observer<Resource<List<JobAlert>>>(){

            @Override
            public final void onChanged(Resource<List<JobAlert>> resource) {

                observeJobAlerts(binding, SavedSearchesFragment.this, resource);
            }
        };
        // Observed with the view lifecycle as owner, so the observers are removed when the view is
        // destroyed and do not accumulate when onCreateView runs again.
        getViewModel().getJobAlertsLiveData().observe(getViewLifecycleOwner(), jobAlertsObserver);

        final Observer<Integer> countObserver = new Observer<Integer>(){

            @Override
            public final void onChanged(Integer count) {

                observeCount(binding, count);
            }
        };
        getViewModel().getJobAlertCountLiveData().observe(getViewLifecycleOwner(), countObserver);

        // The same adapter instance is set on each newly created list.
        binding.resultsList.setAdapter(adapter);
        binding.resultsList.setLayoutManager(
            new LinearLayoutManager(requireContext())
        );

        // Each view creation requests a fresh load of all filters.
        getViewModel().loadAllFilters();

        return binding.getRoot();
    }

    @Override
    public String getScreenName() {
        return "SavedSearchesFragment";
    }

    @Override
    public boolean shouldTrackScreen() {
        return true;
    }

    /**
     * Returns the injected logger, or throws UninitializedPropertyAccessException while the field
     * is null; the throw after that call is never reached, because the call always throws.
     */
    public final AnalyticsLogger getAnalyticsModule() {
        final AnalyticsLogger unchecked = analyticsModule;
        if (unchecked != null) {
            return unchecked;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsModule");
        throw null;
    }

    public final ToastFactory getToaster() {
        final ToastFactory unchecked = toaster;
        if (unchecked != null) {
            return unchecked;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toaster");
        throw null;
    }

    public final JobSearchesViewModelFactory getViewModelFactory() {
        final JobSearchesViewModelFactory unchecked = viewModelFactory;
        if (unchecked != null) {
            return unchecked;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        throw null;
    }
}
