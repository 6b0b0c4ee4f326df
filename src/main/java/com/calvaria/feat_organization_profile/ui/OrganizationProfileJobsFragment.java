/*
 * Shows an organization's open jobs in a non-scrolling list, fed by an
 * OrganizationProfileViewModel scoped to the host activity. onCreateView binds the layout and
 * observes two LiveData states: a successful organization state stores the organization on the
 * binding, and a successful jobs state pushes the jobs, the organization's open job count and its
 * name into OrganizationJobsAdapter, so the list only fills once an organization is bound. Tapping
 * a job opens job details with request code 1000, and the returned saved flag is written back into
 * the view model's jobs. The adapter's list is kept in saved instance state and restored into the
 * view model.
 */
package com.calvaria.feat_organization_profile.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseFragment;
import com.calvaria.feat_organization_profile.LayoutRes;
import com.calvaria.feat_organization_profile.OrganizationProfileViewModel;
import com.calvaria.feat_organization_profile.databinding.AbstractListBinding;
import com.calvaria.feat_organization_profile.di.OrganizationProfileComponentImpl;
import com.calvaria.feat_organization_profile.di.OrganizationProfileComponent;
import com.calvaria.lib_save_job_manager.JobSaveActions;
import com.calvaria.model.job.JobDetails;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.jobsearch.JobSearch;
import com.calvaria.model.jobsearch.JobSearchFilters;
import com.calvaria.model.jobsearch.JobSearchOrganizationFilter;
import com.calvaria.model.jobsearch.JobSearchTab;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.image.SingleActionListener;
import com.calvaria.utils.AndroidExtensionsKt;
import com.calvaria.utils.custom.NonScrollableLinearLayoutManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class OrganizationProfileJobsFragment extends BaseFragment {
    /**
     * Public so FragmentInjector can assign them from outside; the rest of the class reads them
     * through the getters below.
     */
    public AnalyticsLogger analyticsModule;
    public JobSaveActions saveJobManager;
    public ViewModelProvider.Factory viewModelFactory;
    public static final Companion Companion = new Companion(null);
    private final Lazy viewModelLazy;
    private final Lazy jobsAdapterLazy;

    public OrganizationProfileJobsFragment() {
        // Scoped to the host activity, so the same instance is returned to anything else in that
        // activity asking for this class; requireActivity throws if the fragment is not attached,
        // and the factory held at first access is the one used.
        viewModelLazy = LazyKt.lazy(() -> ViewModelProviders.of(requireActivity(), getViewModelFactory()).get(OrganizationProfileViewModel.class));
        // The adapter keeps the JobSaveActions present at first access. Its open-job function logs
        // the open, then starts job details with request code 1000, which onActivityResult
        // matches.
        jobsAdapterLazy = LazyKt.lazy(() -> new OrganizationJobsAdapter(getSaveJobManager(), job -> {
            getAnalyticsModule().logOpenJob(job.getJobId(), "organization_profile");
            Context context = requireContext();
            startActivityForResult(Navigator.jobDetailsIntent$default(Navigator.INSTANCE, context, job.getJobId(), job.getTitle(), null, 8, null), 1000);
            return Unit.INSTANCE;
        }, () -> {
            // Browse-more reads the organization at tap time, so with no organization state or no
            // data yet the tap does nothing; otherwise it logs the event and opens a job search
            // restricted by an organization filter built from the organization's id and name.
            Resource organizationState = (Resource) getViewModel().getOrganizationState().getValue();
            if (organizationState != null) {
                Organization organization = (Organization) organizationState.getData();
                if (organization != null) {
                    AnalyticsLogger.trackEvent$default(getAnalyticsModule(), "organization_profile_see_all_jobs", null, 2, null);
                    Context context = requireContext();
                    startActivity(Navigator.jobSearchIntent$default(Navigator.INSTANCE, context,
                            new JobSearch(null, null, null, 7, null),
                            new JobSearchFilters(null, false, null, false, false, null, 63, null),
                            new JobSearchOrganizationFilter(true, organization.getId(), organization.getName()), false, 16, null));
                }
            }
            return Unit.INSTANCE;
        }));
    }

    public final AnalyticsLogger getAnalyticsModule() {
        return this.analyticsModule;
    }

    public final JobSaveActions getSaveJobManager() {
        return this.saveJobManager;
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        return this.viewModelFactory;
    }


    private final OrganizationProfileViewModel getViewModel() {
        return (OrganizationProfileViewModel)this.viewModelLazy.getValue();
    }

    private final OrganizationJobsAdapter getJobsAdapter() {
        return (OrganizationJobsAdapter)this.jobsAdapterLazy.getValue();
    }



    private final void bindJobList(AbstractListBinding binding, Resource state) {
        // The load state is set for every status so the layout can show loading or failure; only
        // SUCCESS replaces the adapter contents.
        binding.setLoadState(state);
        if (state.getStatus() == ResourceStatus.SUCCESS) {
            List items = (List)state.getData();
            if (items != null) {
                Organization organization = binding.getOrganization();
                // Without a bound organization the jobs are not shown; they appear once the jobs
                // state emits again after bindOrganization has run.
                if (organization != null) {
                    // The open job count becomes the adapter's total, so holding fewer jobs than
                    // that count adds the call-to-action row.
                    this.getJobsAdapter().updateJobs(items, organization.getOpenJobCount(), organization.getName());
                }
            }
        }

    }

    private final void bindOrganization(AbstractListBinding binding, Resource state) {
        if (state.getStatus() == ResourceStatus.SUCCESS) {
            Organization organization = (Organization)state.getData();
            if (organization != null) {
                binding.setOrganization(organization);
                // The page size follows the same open job count.
                binding.setPageSize(organization.getOpenJobCount());
            }
        }

    }

    @Override
    public void injectDependencies() {
        OrganizationProfileComponent.Builder builder = OrganizationProfileComponentImpl.builder();
        Context context = this.requireContext();
        // The core component is located from the application context, and the built component then
        // receives this fragment through injectOrganizationSettingsFragment.
        builder.setContext(context).setCoreComponent(CoreComponentLocator.INSTANCE.locate(this.requireActivity().getApplicationContext())).build().injectOrganizationSettingsFragment(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000, used when opening job details, goes on to onJobDetailsResult;
        // other codes return after the base handling.
        switch(requestCode) {
            // Result of the job details screen
            case 1000:

                break;
            default:
                return;
        }

        this.onJobDetailsResult(resultCode, data);
    }

    private final void onJobDetailsResult(int resultCode, Intent data) {
        // A result that is not RESULT_OK, or one with no data or no details, leaves the jobs
        // untouched.
        if (resultCode == Activity.RESULT_OK && data != null) {
            JobDetails details = (JobDetails) data.getParcelableExtra("job_details");
            if (details != null) {
                Resource jobsState = (Resource) this.getViewModel().getJobsState().getValue();
                if (jobsState != null) {
                    Iterable jobs = (Iterable) jobsState.getData();
                    if (jobs != null) {
                        JobPreview job = null;
                        // Finds the first job whose id equals the returned details' id; any later
                        // job with the same id keeps its old flag.
                        Iterator iterator = jobs.iterator();

                        while(iterator.hasNext()) {
                            Object element = iterator.next();
                            if (((JobPreview)element).getJobId() == details.getId()) {
                                job = (JobPreview)element;
                                break;
                            }
                        }

                        if (job != null) {
                            // The flag is changed on the object already inside the view model's
                            // list, which the adapter's copy also holds.
                            job.setSavedJob(details.isSaved());
                        }

                        // Setting the same list again as a success makes the observer call
                        // bindJobList, which reloads the adapter, even when no job matched.
                        // Example: details for job 42 returned as saved mark the row for job 42 as
                        // saved after the refresh.
                        this.getViewModel().getJobsState().setValue(Resource.factory.success((List)jobs));
                    }
                }
            }
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AbstractListBinding binding = DataBindingUtil.inflate(inflater, LayoutRes.organization_profile_jobs_fragment, container, false);
        // ReloadListener holds this binding and fragment, so a tap reloads jobs for whichever
        // organization is bound at that moment.
        binding.setSortOption(new ReloadListener(binding, this));
        binding.setAdapterState(new EmptyStateListener() {
            @Override
            public void onBrowseAll() {
                AnalyticsLogger.trackEvent$default(OrganizationProfileJobsFragment.this.getAnalyticsModule(), "organization_profile_no_jobs_browse_all", null, 2, null);
                Navigator navigator = Navigator.INSTANCE;
                Context context = OrganizationProfileJobsFragment.this.requireContext();
                OrganizationProfileJobsFragment.this.startActivity(navigator.jobSearchResultByTypeIntent(context, JobSearchTab.ALL));
            }
        });
        binding.list.setAdapter(this.getJobsAdapter());
        binding.list.setLayoutManager(new NonScrollableLinearLayoutManager(this.getContext(), 0, false, 6, null));
        // Observers follow the view lifecycle and stop when the view is destroyed, while the
        // activity-scoped view model keeps its states.
        this.getViewModel().getOrganizationState().observe(this.getViewLifecycleOwner(), state -> bindOrganization(binding, state));
        this.getViewModel().getJobsState().observe(this.getViewLifecycleOwner(), state -> bindJobList(binding, state));
        // Restoring after the observers are registered lets the restored list reach bindJobList
        // once the view is active; it replaces whatever jobs state the view model held.
        if (savedInstanceState != null && savedInstanceState.containsKey("jobs")) {
            ArrayList jobs = savedInstanceState.getParcelableArrayList("jobs");
            if (jobs != null) {
                this.getViewModel().getJobsState().setValue(Resource.factory.success((List)jobs));
            }
        }

        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the adapter's current list, including saved flags changed in place by
        // SaveResultCallback, under the key onCreateView reads back.
        outState.putParcelableArrayList("jobs", this.getJobsAdapter().getJobs());
    }

    @Override
    public boolean shouldTrackScreen() {
        return true;
    }

    @Override
    public String getScreenName() {
        return "OrganizationProfileFragment";
    }

    // Shows the loading state, then reloads the jobs of the bound organization.
    private static final class ReloadListener implements SingleActionListener {
        private final AbstractListBinding binding;
        private final OrganizationProfileJobsFragment fragment;

        ReloadListener(AbstractListBinding binding, OrganizationProfileJobsFragment fragment) {
            this.binding = binding;
            this.fragment = fragment;
        }

        @Override
        public void onTap() {
            // Taps before an organization is bound are ignored.
            Organization organization = binding.getOrganization();
            if (organization != null) {
                // Setting a loading state first makes bindJobList show it at once; loadJobs for
                // the organization's id then runs through runAfterDelay.
                fragment.getViewModel().getJobsState().setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
                AndroidExtensionsKt.runAfterDelay$default(0L, () -> {
                    fragment.getViewModel().loadJobs(organization.getId());
                    return Unit.INSTANCE;
                }, 1, null);
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final OrganizationProfileJobsFragment newInstance() {
            // Creates the fragment with no arguments; the organization it shows comes from the
            // activity-scoped view model.
            return new OrganizationProfileJobsFragment();
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

    }
}
