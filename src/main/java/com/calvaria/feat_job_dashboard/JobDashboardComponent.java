/*
 * A fragment that shows the job dashboard as one RecyclerView, whose adapter holds a list of
 * DashboardSection values and one listener per section kind. onCreateView builds the binding and
 * the adapter and wires each listener to a call on the fragment-scoped JobDashboardViewModel or to
 * an activity start. It then observes the view model's LiveData and starts each section's first
 * load, and each result is posted onto the recycler before it reaches the adapter. Two profiles
 * arrive separately: the full profile from this view model, and the profile state of the
 * activity's shared HomeViewModel, which selects the banner section. Dependencies arrive as public
 * fields through injectDependencies and must be set before onCreateView runs.
 */
package com.calvaria.feat_job_dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseFragment;
import com.calvaria.feat_home.HomeViewModel;
import com.calvaria.feat_home.HomeViewModelFactory;
import com.calvaria.feat_job_dashboard.companies.CompanyListener;
import com.calvaria.feat_job_dashboard.databinding.JobDashboardBinding;
import com.calvaria.feat_job_dashboard.di.DashboardComponentImpl;
import com.calvaria.feat_job_dashboard.jobcarousel.JobCarouselListener;
import com.calvaria.feat_job_dashboard.joblist.JobListListener;
import com.calvaria.feat_job_dashboard.latest_jobs.RecentJobListListener;
import com.calvaria.feat_job_dashboard.promo.PromoListener;
import com.calvaria.feat_job_dashboard.searches.SearchListener;
import com.calvaria.feat_job_dashboard.sections.SectionResolver;
import com.calvaria.feat_job_dashboard.suggested.SuggestedMembersListener;
import com.calvaria.feat_job_dashboard.suggested.SuggestedMembersType;
import com.calvaria.feat_job_page.JobActivity;
import com.calvaria.feat_onboarding.OnboardingViewModel;
import com.calvaria.lib_remote_config.RemoteConfigFetcher;
import com.calvaria.lib_save_job_manager.JobSaveActions;
import com.calvaria.model.company.Company;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.jobalert.JobAlert;
import com.calvaria.model.jobsearch.JobSearchBundle;
import com.calvaria.model.profile3.Member;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.toast.ToastFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Job dashboard: latest jobs, the member's searches and alerts, school jobs, people to connect
 * with, companies hiring and jobs of followed companies, one section each.
 */
public final class JobDashboardComponent extends BaseFragment {

    /**
     * These public fields are written by the component's inject(this) in injectDependencies.
     * onCreateView and the lazy viewModel read them, so injection has to come first or these reads
     * find null.
     */
    public AnalyticsLogger analyticsModule;

    /**
     * Used with the activity as owner, so the HomeViewModel comes from the activity's store and is
     * shared with anything else in that activity that asks for it.
     */
    public HomeViewModelFactory homeViewModelFactory;

    /**
     * Handed to the adapter after the first layout pass; it also receives the dialog listener and
     * the member's full profile.
     */
    public OnboardingViewModel onboardingManager;

    public BasePreferencesManager preferencesManager;

    public RemoteConfigFetcher remoteConfig;

    public JobSaveActions saveJobManager;

    public ToastFactory toaster;

    public JobDashboardViewModelFactory viewModelFactory;

    /**
     * Set in onCreateView; the posted callbacks from show reach the recycler through it, so they
     * assume onCreateView has run.
     */
    public JobDashboardBinding binding;

    /**
     * Null until onCreateView builds it; clearPromo and the show callbacks read it later.
     */
    private JobDashboardAdapter adapter;

    /**
     * Created on the first getViewModel call with this fragment as owner, so it outlives the view
     * and is reused when onCreateView runs again. viewModelFactory is read only at that first
     * call.
     */
    private final Lazy<JobDashboardViewModel> viewModel = LazyKt.lazy(() ->
            ViewModelProviders.of(this, viewModelFactory).get(JobDashboardViewModel.class));

    /**
     * Creates the fragment without an arguments bundle.
     */
    public static JobDashboardComponent newInstance() {
        return new JobDashboardComponent();
    }

    private JobDashboardViewModel getViewModel() {
        return viewModel.getValue();
    }

    /**
     * Builds a new dashboard component on each call from the fragment's context and from the core
     * component found through the application context, then fills this fragment's public fields.
     * requireContext throws if the fragment is not attached.
     */
    @Override
    public void injectDependencies() {
        Context context = requireContext();
        DashboardComponentImpl.builder()
                .setContext(context)
                .setCoreModule(CoreComponentLocator.INSTANCE.locate(context.getApplicationContext()))
                .build()
                .inject(this);
    }

    @Override
    public String getScreenName() {
        return "JobDashboard";
    }

    /**
     * Called when a job was saved elsewhere (after sign-up, for example): the sections listing
     * jobs load again so their bookmarks are up to date.
     */
    public final void refreshSavedJobs() {
        getViewModel().loadLatestJobs();
        getViewModel().loadSchoolJobs();
        getViewModel().loadFollowedCompaniesJobs();
    }

    /**
     * A null job is ignored; otherwise JobActivity opens for the job's id.
     */
    private void openJob(JobPreview job) {
        if (job != null) {
            startActivity(JobActivity.intentFor(requireContext(), job.getJobId()));
        }
    }

    /**
     * A section's holder asks for its data while the list lays it out (RecentJobListHolder's
     * onRetry): each answer reaches the adapter once that layout is done, in the order given.
     */
    private <T> void show(LiveData<T> data, Consumer<T> section) {
        // Observing with the view's lifecycle owner removes the observer when the view is
        // destroyed. LiveData delivers only while that view is at least started, so values reach
        // the adapter no earlier than after onCreateView returns, and post then queues each one
        // behind the recycler's pending work.
        data.observe(getViewLifecycleOwner(), value -> binding.recycler.post(() -> section.accept(value)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root from this method and the
        // framework adds it to container. container is passed so that the root's layout parameters
        // are read against it.
        binding = DataBindingUtil.inflate(inflater, DashboardIds.fragmentJobDashboard, container, false);
        // the ability-test banner's tap opens the test's landing page
        binding.setTestModel(() -> startActivity(Navigator.INSTANCE.openAbilityTestLandingPageIntent(requireContext())));

        // The listeners are passed in this order: latest jobs, searches, school carousel, promo,
        // companies, suggested members, followed-companies jobs. Each forwards to the view model
        // or opens a screen, and the data they ask for comes back through the show observers
        // below.
        adapter = new JobDashboardAdapter(saveJobManager, preferencesManager,
                new RecentJobListListener() {
                    // Retry, refresh and load-more all run loadLatestJobs; the section's new value
                    // arrives through the getLatestJobs observer.
                    @Override
                    public void onRetry() {
                        getViewModel().loadLatestJobs();
                    }

                    @Override
                    public void onRefresh() {
                        getViewModel().loadLatestJobs();
                    }

                    @Override
                    public void onLoadMore() {
                        getViewModel().loadLatestJobs();
                    }

                    // newCount is not read: any change reloads all three job-listing sections
                    // through refreshSavedJobs.
                    @Override
                    public void onSavedCountChanged(int newCount) {
                        refreshSavedJobs();
                    }

                    @Override
                    public void onJobClick(JobPreview job) {
                        openJob(job);
                    }
                },
                new SearchListener() {
                    // The section's callback is passed on unchanged to editJobAlert.
                    @Override
                    public void renameSavedSearch(JobAlert model, Function1<? super JobAlert, Unit> callback) {
                        getViewModel().editJobAlert(model, callback);
                    }

                    // Deletes the alert and hands deleteJobAlert a callback that loads the alerts
                    // again; size is not read.
                    @Override
                    public void moveSavedSearch(JobAlert model, int size) {
                        getViewModel().deleteJobAlert(model, () -> {
                            getViewModel().loadJobAlertsIfNeeded();
                            return Unit.INSTANCE;
                        });
                    }

                    // Only reloads the recent searches; the deletion itself is requested in
                    // onRecentSearchRemoved.
                    @Override
                    public void removeRecentSearch(JobSearchBundle recentSearch) {
                        getViewModel().loadRecentSearches();
                    }

                    @Override
                    public void onRecentSearchRemoved(JobSearchBundle recentSearch, int listSize) {
                        // The delete request goes out before the reload; listSize is not read.
                        getViewModel().deleteRecentSearch(recentSearch);
                        getViewModel().loadRecentSearches();
                    }

                    @Override
                    public void onOpenSavedSearch(JobAlert savedSearch) {
                        startActivity(Navigator.INSTANCE.jobAlertIntent(requireContext(), savedSearch));
                    }

                    @Override
                    public void onSeeAllRecent() {
                        startActivity(Navigator.INSTANCE.jobAlertsIntent(requireContext()));
                    }

                    // the section's holder asks, once made, for both its lists (it shows only what comes after)
                    @Override
                    public void onSeeAllClick() {
                        getViewModel().loadRecentSearches();
                        getViewModel().loadJobAlertsIfNeeded();
                    }

                    // no saved search yet: the recent searches, which can be saved, fill the section
                    @Override
                    public void onAddSavedSearch() {
                        getViewModel().loadRecentSearches();
                    }

                    // The count is answered through the listener handed to the view model, not
                    // through an observed LiveData.
                    @Override
                    public void updateRecentSearch(JobSearchBundle search, Function1<? super Integer, Unit> listener) {
                        getViewModel().loadRecentSearchCount(search, listener);
                    }

                    // Same as updateRecentSearch, but for a saved alert's count.
                    @Override
                    public void updateSavedSearch(JobAlert search, Function1<? super Integer, Unit> listener) {
                        getViewModel().loadJobAlertCount(search, listener);
                    }
                },
                new JobCarouselListener() {
                    @Override
                    public void onJobClick(JobPreview jobPreview) {
                        openJob(jobPreview);
                    }

                    // Page changes need no action here.
                    @Override
                    public void onPageChanged(int position) {
                    }

                    // Refresh, reaching the end of the carousel and retry after an error all run
                    // loadSchoolJobs.
                    @Override
                    public void onRefresh() {
                        getViewModel().loadSchoolJobs();
                    }

                    @Override
                    public void onScrollEnd() {
                        getViewModel().loadSchoolJobs();
                    }

                    @Override
                    public void onErrorRetry() {
                        getViewModel().loadSchoolJobs();
                    }
                },
                new PromoListener() {
                    @Override
                    public void clearPromo() {
                        // adapter is read when clearPromo runs, not when this listener is created.
                        // It is therefore already assigned, even though the listener is built
                        // inside the adapter's constructor call. notifyDataSetChanged rebinds
                        // every section.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void setCountCallback(Function1<? super Integer, Unit> callback) {
                        // The count comes from this dashboard's view model, not from
                        // HomeViewModel's jobCountState, and is returned through callback.
                        getViewModel().loadJobCount(callback);
                    }
                },
                new CompanyListener() {
                    // company is not read; both this method and onActionClick open the company
                    // directory.
                    @Override
                    public void onCompanyClick(Company company) {
                        startActivity(Navigator.INSTANCE.companyDirectoryIntent(requireContext()));
                    }

                    @Override
                    public void onCompanyFollow(Company company) {
                        // The follow result is dropped by a callback that does nothing.
                        getViewModel().toggleCompanyFollow(company, followed -> Unit.INSTANCE);
                    }

                    @Override
                    public void onActionClick() {
                        startActivity(Navigator.INSTANCE.companyDirectoryIntent(requireContext()));
                    }

                    // No action is needed once the list is ready.
                    @Override
                    public void onListReady() {
                    }

                    @Override
                    public void toggleFollow(Company company, Function1<? super Boolean, Unit> callback) {
                        getViewModel().toggleCompanyFollow(company, callback);
                    }
                },
                new SuggestedMembersListener() {
                    // The connection request is tagged with the source "job_dashboard", and
                    // suggestedMembersType is not read; callback is handed to the view model
                    // together with the member.
                    @Override
                    public void onMemberActionRequested(Member member, SuggestedMembersType suggestedMembersType, Function1<? super Member, Unit> callback) {
                        getViewModel().connectWithMember(member, "job_dashboard", callback);
                    }

                    @Override
                    public void onMemberSelected(Member member, SuggestedMembersType suggestedMembersType) {
                        startActivity(Navigator.INSTANCE.memberProfileIntent(requireContext(), member));
                    }

                    @Override
                    public void onTypeChanged(SuggestedMembersType suggestedMembersType) {
                        // Opens the member directory whatever type was chosen.
                        startActivity(Navigator.INSTANCE.memberDirectoryIntent(requireContext(), null, null, false));
                    }

                    // the section calls it as it is built and from its loading state's retry
                    @Override
                    public void onViewAllClicked() {
                        getViewModel().loadSuggestedMembers();
                    }
                },
                new JobListListener() {
                    // All three reload the followed companies' jobs; the result comes through the
                    // getFollowedCompanies observer.
                    @Override
                    public void onRetry() {
                        getViewModel().loadFollowedCompaniesJobs();
                    }

                    @Override
                    public void onRefresh() {
                        getViewModel().loadFollowedCompaniesJobs();
                    }

                    @Override
                    public void onLoadMore() {
                        getViewModel().loadFollowedCompaniesJobs();
                    }

                    @Override
                    public void onSavedCountChanged(int newCount) {
                        // Same as in the latest jobs section: any saved-count change reloads all
                        // three job-listing sections.
                        refreshSavedJobs();
                    }

                    @Override
                    public void onJobClick(JobPreview job) {
                        openJob(job);
                    }
                });
        // the onboarding's card shows while it is kept shown (a new registration shows it; skipping or completing it hides it)
        List<DashboardSection> sections = new ArrayList<>(Arrays.asList(DashboardSection.values()));
        // remove works because sections is an ArrayList copy; calling it on the fixed-size
        // Arrays.asList view would throw UnsupportedOperationException. The remaining sections
        // keep DashboardSection's declaration order.
        if (!preferencesManager.getUpdatePreferences().shouldShowOnboarding()) sections.remove(DashboardSection.onboarding);
        // Set before the adapter is attached, so the first layout already sees the full section
        // list.
        adapter.setSections(sections);
        // the onboarding's info dialogs, its skip and its options sheet show over the dashboard
        onboardingManager.setDialogListener((dialog, tag) -> dialog.show(getChildFragmentManager(), tag));
        // once the list has laid out its sections: a section's holder takes only the data given after its creation
        binding.recycler.post(() -> adapter.setOnboardingManager(onboardingManager));
        // Adapter and layout manager are both set within this call, before the recycler's first
        // layout pass.
        binding.recycler.setAdapter(adapter);
        binding.recycler.setLayoutManager(new LinearLayoutManager(requireContext()));

        // Each observer posts its value to the adapter's setter for one section. The getter and
        // setter names differ; for example, getSuggestedMembers feeds
        // setConnectionsFromSchoolResource and getCompanies feeds setCompaniesHiringResource.
        show(getViewModel().getLatestJobs(), adapter::setLatestJobsResource);
        show(getViewModel().getRecentSearches(), adapter::setRecentSearchesResource);
        show(getViewModel().getJobAlerts(), adapter::setSavedSearchesResource);
        show(getViewModel().getSchoolJobs(), adapter::setMySchoolJobsResource);
        show(getViewModel().getSuggestedMembers(), adapter::setConnectionsFromSchoolResource);
        show(getViewModel().getCompanies(), adapter::setCompaniesHiringResource);
        show(getViewModel().getFollowedCompanies(), adapter::setFollowedCompaniesJobsResource);
        // Not passed through show: the full profile goes straight to the binding on every status,
        // loading and error included.
        getViewModel().getFullProfile().observe(getViewLifecycleOwner(), profile -> {
            binding.setProfileResource(profile);
            // the onboarding's profile steps count as done from the member's full profile
            if (profile.getStatus() == ResourceStatus.SUCCESS && profile.getData() != null) {
                // Skipped for a success without data, so the onboarding only receives a loaded
                // profile.
                onboardingManager.setConnectedMembers(profile.getData());
            }
        });

        // the member's profile as Home loaded it: the banners show once it has loaded, the one SectionResolver picks
        ViewModelProviders.of(requireActivity(), homeViewModelFactory).get(HomeViewModel.class).getProfileState()
                .observe(getViewLifecycleOwner(), profile -> {
                    // Every status, loading and error included, goes to the binding's preferences
                    // resource.
                    binding.setPreferencesResource(profile);
                    // section is set only for a loaded profile, so a later loading or error value
                    // leaves the last resolved section in place.
                    if (profile.getStatus() == ResourceStatus.SUCCESS && profile.getData() != null) {
                        binding.setSection(SectionResolver.INSTANCE.resolve(profile.getData(), preferencesManager));
                    }
                });
        // This fragment starts no load on HomeViewModel's profile, so the banner section waits for
        // a load started elsewhere in the activity. The calls here start each dashboard section's
        // first load, and the results come back through the observers above.
        getViewModel().loadFullProfile();
        getViewModel().loadLatestJobs();
        getViewModel().loadRecentSearches();
        getViewModel().loadJobAlertsIfNeeded();
        getViewModel().loadSchoolJobs();
        getViewModel().loadSuggestedMembers();
        getViewModel().loadCompanies();
        getViewModel().loadFollowedCompaniesJobs();
        return binding.getRoot();
    }
}
