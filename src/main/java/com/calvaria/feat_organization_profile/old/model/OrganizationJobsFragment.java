/*
 * Shows the open-jobs tab of an organization profile. It lists at most three job previews, with a
 * title, a count, a see-all action and a retry image. onCreateView inflates the layout, reads the
 * Organization argument set by newInstance, and wires the adapter and listeners. It then observes
 * the view model's LiveData and either restores saved jobs or starts a load. Each emitted Resource
 * goes through updateJobs, which fills the binding and the adapter. injectDependencies must run
 * first: the analytics and view-model-factory getters throw until the injector has set those
 * fields.
 */
package com.calvaria.feat_organization_profile.old.model;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseFragment;
import com.calvaria.feat_organization_profile.AbstractBinding;
import com.calvaria.feat_organization_profile.LayoutRes;
import com.calvaria.feat_organization_profile.databinding.FragmentOldOrganizationJobBinding;
import com.calvaria.feat_organization_profile.di.OrganizationProfileComponent;
import com.calvaria.feat_organization_profile.di.OrganizationProfileComponentImpl;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.ui.image.SingleActionListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class OrganizationJobsFragment extends BaseFragment {

    /**
     * Entry point for building the fragment with its organization argument.
     */
    public static final Factory Companion = new Factory(null);

    /**
     * Set by OrganizationJobsFragmentInjector during injectDependencies. It is read through
     * getAnalyticsModule by the open-job and see-all handlers.
     */
    public AnalyticsLogger analyticsModule;

    public BasePreferencesManager preferences;

    /**
     * Needed the first time the lazy view model is resolved. It must therefore be injected before
     * getViewModel is first called.
     */
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Resolved on first use and scoped to this fragment, so the same view model instance keeps the
     * jobs LiveData and the pending request.
     */
    private final Lazy jobsViewModel = LazyKt.lazy(new Function0<OrganizationJobsViewModel>() {
        @Override
        public final OrganizationJobsViewModel invoke() {
            OrganizationJobsFragment fragment = OrganizationJobsFragment.this;
            ViewModel viewModel = ViewModelProviders.of(fragment, fragment.getViewModelFactory()).get(OrganizationJobsViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(this, viewModelFactory)[OrganizationJobsViewModel::class.java]");
            return (OrganizationJobsViewModel) viewModel;
        }
    });

    /**
     * One adapter per fragment instance, so the retained fragment reuses it across view
     * recreation.
     */
    private final Lazy jobsAdapter = LazyKt.lazy(new Function0<OrganizationJobsAdapter>() {
        @Override
        public final OrganizationJobsAdapter invoke() {
            return new OrganizationJobsAdapter(new OpenJobHandler(OrganizationJobsFragment.this));
        }
    });

    public final OrganizationJobsViewModel getViewModel() {
        return (OrganizationJobsViewModel) this.jobsViewModel.getValue();
    }

    private final OrganizationJobsAdapter getJobsAdapter() {
        return (OrganizationJobsAdapter) this.jobsAdapter.getValue();
    }

    /**
     * Every Resource is set on the binding, so the layout can show loading and error states. The
     * count and the rows change only on SUCCESS with non-null data.
     */
    private static final void updateJobs(FragmentOldOrganizationJobBinding binding, OrganizationJobsFragment fragment, Resource resource) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        binding.setResource(resource);
        if (resource.getStatus() == ResourceStatus.SUCCESS) {
            List list = (List) resource.getData();
            if (list != null) {
                // The count is the size of the list shown, which the view model caps at 3.
                binding.setCount(list.size());
                Organization organization = binding.getOrganization();
                // The flag uses the organization's total open jobs, not the list size. For
                // example, 5 open jobs gives 5 > 3 = true, exactly 3 gives false, and a missing
                // organization counts as 0.
                binding.setFlag((organization == null ? 0 : organization.getOpenJobCount()) > 3);
                // Passes a fresh copy so the adapter never clears the list it is copying from.
                fragment.getJobsAdapter().replaceJobs(new ArrayList<>(list));
            }
        }
    }

    /**
     * Builds the feature component from this fragment's context and the app-wide core component,
     * then injects the fields above. requireContext and requireActivity throw if the fragment is
     * detached.
     */
    @Override
    public void injectDependencies() {
        OrganizationProfileComponent.Builder builder = OrganizationProfileComponentImpl.builder();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        OrganizationProfileComponent.Builder contextBuilder = builder.setContext(context);
        CoreComponentLocator coreComponentLocator = CoreComponentLocator.INSTANCE;
        Context applicationContext = requireActivity().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "requireActivity().applicationContext");
        contextBuilder.setCoreComponent(coreComponentLocator.locate(applicationContext)).build().injectOrganizationTabs(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentOldOrganizationJobBinding binding = (FragmentOldOrganizationJobBinding) DataBindingUtil.inflate(inflater, LayoutRes.ORGANIZATION_JOBS_FRAGMENT, container, false);
        // Nested scrolling is turned off so the list scrolls together with the enclosing profile
        // layout rather than on its own.
        binding.listView.setNestedScrollingEnabled(false);
        binding.listView.setAdapter(getJobsAdapter());
        binding.setLegacyProfile(new OrganizationJobsSeeAllListener(binding, this));
        // A tap on the image reloads after a one-second delay. With no organization bound, it
        // falls back to id 0.
        binding.setImage(new SingleActionListener() {
            @Override
            public void onTap() {
                OrganizationJobsViewModel viewModel = getViewModel();
                Organization organization = binding.getOrganization();
                viewModel.scheduleRefresh(organization == null ? 0L : organization.getId());
            }
        });
        // Observing with the view lifecycle owner stops updates when the view is destroyed, even
        // though the fragment instance is retained.
        getViewModel().getJobsLiveData().observe(getViewLifecycleOwner(), resource -> updateJobs(binding, this, resource));
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The argument written by Factory.newInstance. Without it the binding has no
            // organization, and the ids below fall back to 0.
            Organization organization = (Organization) arguments.getParcelable("organization");
            if (organization != null) {
                binding.setOrganization(organization);
                // The count picks the plural form and is formatted with US grouping, so 1234 reads
                // "1,234".
                binding.setTitle(getResources().getQuantityString(AbstractBinding.OPEN_JOBS_COUNT, organization.getOpenJobCount(), NumberFormat.getNumberInstance(Locale.US).format(Integer.valueOf(organization.getOpenJobCount()))));
            }
        }
        // Restoring a saved list publishes it as SUCCESS without a network call. A null saved list
        // becomes an empty success.
        if (savedInstanceState != null && savedInstanceState.containsKey("open_jobs")) {
            androidx.lifecycle.MutableLiveData<Resource<List<JobPreview>>> liveData = getViewModel().getJobsLiveData();
            Resource.ResourceFactory factory = Resource.factory;
            ArrayList savedJobs = savedInstanceState.getParcelableArrayList("open_jobs");
            liveData.setValue(factory.success(savedJobs == null ? new ArrayList() : savedJobs));
        } else {
            OrganizationJobsViewModel viewModel = getViewModel();
            Organization organization = binding.getOrganization();
            // Without saved jobs, loading starts at once. The view model first emits a loading
            // state.
            viewModel.loadJobs(organization == null ? 0L : organization.getId());
        }
        // This runs on every view creation, so the fragment instance and its lazy fields survive
        // configuration changes.
        setRetainInstance(true);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Only jobs already loaded are saved. In loading or error states without data, nothing is
        // written, and the next creation loads again.
        Resource<List<JobPreview>> resource = getViewModel().getJobsLiveData().getValue();
        if (resource != null) {
            List list = resource.getData();
            if (list != null) {
                outState.putParcelableArrayList("open_jobs", new ArrayList<>(list));
            }
        }
    }

    /**
     * Throws if read before injection, for example on a tap that arrives before injectDependencies
     * has run.
     */
    public final AnalyticsLogger getAnalyticsModule() {
        AnalyticsLogger analyticsLogger = this.analyticsModule;
        if (analyticsLogger != null) {
            return analyticsLogger;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsModule");
        throw null;
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        throw null;
    }

    @Override
    public String getScreenName() {
        return "OrganizationJobsFragment";
    }

    @Override
    public boolean shouldTrackScreen() {
        return true;
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The organization must be Parcelable-serialisable. It is stored under the same
         * "organization" key that onCreateView reads.
         */
        public final OrganizationJobsFragment newInstance(Organization organization) {
            Intrinsics.checkNotNullParameter(organization, "organization");
            OrganizationJobsFragment fragment = new OrganizationJobsFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("organization", organization);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

}
