/*
 * Shows one job, loaded through JobDetailsViewModel by id or by slug, and turns the page's taps
 * into view-model calls, dialogs or other screens. onCreate binds the layout, sets up the
 * similar-jobs list and observes the job, organization and similar-jobs LiveData, whose posts
 * rebind the page; each successful job post also resets the activity result. The view model
 * outlives a rotation, so a load starts only while it holds no job. Save and apply first send
 * visitors to registration; apply then asks the server about eligibility and hands the answer to
 * JobApplicationNavigator with callbacks for a dialog, the in-app flow (request 1005) or the job's
 * URL. Handlers that read the loaded job do nothing while none is held.
 */
package com.calvaria.feat_job_page;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.feat_job_application.dialog.ApplicationSource;
import com.calvaria.feat_job_application.dialog.ApplicationStoryFragment;
import com.calvaria.feat_job_application.dialog.ApplyConfirmDialog;
import com.calvaria.feat_job_application.dialog.ApplyPromptDialog;
import com.calvaria.feat_job_application.dialog.JobApplicationFragment;
import com.calvaria.feat_job_application.dialog.SuggestedJobsDialog;
import com.calvaria.feat_job_application.dialogs.JobApplicationNavigator;
import com.calvaria.feat_job_page.databinding.JobDetailBinding;
import com.calvaria.feat_job_page.eligibility.JobEligibilityDialog;
import com.calvaria.feat_job_page.di.JobComponentImpl;
import com.calvaria.feat_job_page.similarjobs.JobListAdapter;
import com.calvaria.feat_share_job.ShareJobBottomSheetFragment;
import com.calvaria.jobsearch.ColorRes;
import com.calvaria.jobsearch.JobSearchDrawables;
import com.calvaria.lib_remote_config.RemoteConfigFetcher;
import com.calvaria.lib_save_job_manager.JobSaveActions;
import com.calvaria.model.job.JobDetails;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.jobsearch.JobSearchTab;
import com.calvaria.model.jobsearch.JobSearchTrackingData;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.model.state2.ViewState;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.tracking.adjust.TrackingEvents;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.ui.callbacks.list.ListActions;
import com.calvaria.ui.custom.texts.ExpandableTextView;
import com.calvaria.ui.dialog.TwoButtonDialogFragment;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

/**
 * Job page: the job's description and company, similar jobs, and the save, share, follow and
 * apply actions. A caller that started it for a result gets the job back as "job_details", so a
 * save made here shows in its list.
 */
public final class JobActivity extends BaseActivity implements JobViewCallbacks, JobListAdapter.JobItemListener {

    /**
     * Filled by the component in injectDependencies; these fields are null until then.
     */
    public AnalyticsLogger analyticsModule;

    public JobApplicationNavigator jobApplicationManager;

    public BasePreferencesManager preferencesManager;

    public RemoteConfigFetcher remoteConfigManager;

    public JobSaveActions saveJobManager;

    public TrackingEvents adjustEventsManager;

    public UtmParametersProvider utmParamsManager;

    public JobViewModelFactory viewModelFactory;

    /**
     * Set in onCreate by setContentView; every observer and handler writes to it, so none of them
     * may run earlier.
     */
    public JobDetailBinding binding;

    /**
     * Built on first use rather than at construction, because viewModelFactory is still null when
     * field initializers run; ViewModelProviders returns the same instance after a configuration
     * change, which keeps the loaded job across a rotation.
     */
    private final Lazy<JobDetailsViewModel> viewModel = LazyKt.lazy(() ->
            ViewModelProviders.of(this, viewModelFactory).get(JobDetailsViewModel.class));

    /**
     * Created in onCreate; it receives jobs only from a successful similar-jobs result.
     */
    private JobListAdapter similarJobsAdapter;

    /**
     * Intent for the page of one job, found by id.
     */
    public static Intent intentFor(Context context, long jobId) {
        // Carries only job_id, so loadFromIntent takes the id path with the default tracking data.
        Intent intent = new Intent(context, JobActivity.class);
        intent.putExtra("job_id", jobId);
        return intent;
    }

    private JobDetailsViewModel getViewModel() {
        return viewModel.getValue();
    }

    /**
     * Gives the data of whatever resource the job LiveData holds, whatever its status, and null
     * before anything was posted.
     */
    private JobDetails getLoadedJob() {
        Resource<JobDetails> resource = getViewModel().getJob().getValue();
        return resource == null ? null : resource.getData();
    }

    @Override
    public void injectDependencies() {
        // Builds this feature's component from the activity and the app-wide core component, then
        // injects the public fields above.
        JobComponentImpl.builder()
                .context(this)
                .coreModule(CoreComponentLocator.INSTANCE.locate(getApplicationContext()))
                .build()
                .inject(this);
    }

    @Override
    public String getScreenName() {
        return "JobActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the adapter and the observers below, which all write to
        // it.
        binding = DataBindingUtil.setContentView(this, LayoutIds.jobActivityLayout);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        binding.setJobPage(this);
        binding.setOrganizationLogo(this::onRetryClicked);
        // the header's and the company's words show whole: the binding takes their alpha from these
        binding.setMinRating(1f);
        binding.setMaxRating(1f);
        binding.setDescriptionText(ExpandableTextView.State.COLLAPSED);
        binding.setRequirementsText(ExpandableTextView.State.COLLAPSED);
        // No application check is running: the apply buttons show, the check's progress doesn't.
        binding.setContractType(new ViewState(ViewState.Visibility.HIDE));

        // Relies on saveJobManager being injected by now; this activity gets the list's item
        // clicks and save toggles.
        similarJobsAdapter = new JobListAdapter(true, this, saveJobManager);
        binding.recyclerView.setAdapter(similarJobsAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Every post is bound as is, so LOADING only rebinds; a success with data fills the page
        // and ERROR passes on whatever data the error carries. LiveData replays the held value to
        // a new observer, so after a rotation the page refills without a request.
        getViewModel().getJob().observe(this, resource -> {
            binding.setJobLocation(resource);
            if (resource.getStatus() == ResourceStatus.SUCCESS && resource.getData() != null) {
                onJobLoaded(resource.getData());
            } else if (resource.getStatus() == ResourceStatus.ERROR) {
                onJobError(resource.getData());
            }
        });
        // Only a success gives the company card its data; loading and error states reach just the
        // workplace variable.
        getViewModel().getOrganization().observe(this, resource -> {
            binding.setWorkplace(resource);
            if (resource.getStatus() == ResourceStatus.SUCCESS) {
                binding.setJobCategory(resource.getData());
            }
        });
        // setJobs runs only on a success with a list, so loading or error leaves the previous jobs
        // shown.
        getViewModel().getSimilarJobs().observe(this, resource -> {
            binding.setSalary(resource);
            List<JobPreview> jobs = resource.getData();
            if (resource.getStatus() == ResourceStatus.SUCCESS && jobs != null) {
                similarJobsAdapter.setJobs(jobs);
            }
        });

        // Only an empty view model loads; a retained one already holds the job, and the observers
        // above have replayed it.
        if (getViewModel().getJob().getValue() == null) {
            loadFromIntent();
        }
        // An eligibility dialog restored with this page (a rotation) has lost its callback: give it again.
        Fragment eligibility = getSupportFragmentManager().findFragmentByTag("job_eligibility");
        // The tag matches the one onAdditionalInfoClick shows the dialog with.
        if (eligibility instanceof JobEligibilityDialog) {
            ((JobEligibilityDialog) eligibility).setOnConfirm(() -> {
                onApplyClicked();
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * The job comes by id (with the search that listed it, when there was one) or by slug from a
     * link.
     */
    private void loadFromIntent() {
        // A slug wins: the job_slug extra first, then the link's last path segment, read only when
        // there is no job_id extra. Example: an intent with a link and no extras loads by that
        // segment; intentFor(context, 42) has no link and loads id 42; with neither slug nor id,
        // the id defaults to 0.
        Intent intent = getIntent();
        String slug = intent.getStringExtra("job_slug");
        Uri uri = intent.getData();
        if (slug == null && uri != null && uri.getLastPathSegment() != null && !intent.hasExtra("job_id")) {
            slug = uri.getLastPathSegment();
        }
        if (slug != null) {
            getViewModel().loadJobBySlug(slug);
        } else {
            JobSearchTrackingData trackingData = intent.getParcelableExtra("job_search_tracking_data");
            // A job opened from outside a search (a link, a notification) has no search to tie
            // its view to.
            getViewModel().loadJob(intent.getLongExtra("job_id", 0L),
                    trackingData == null ? new JobSearchTrackingData(null, null, 3, null) : trackingData);
        }
    }

    @Override
    public void onJobLoaded(JobDetails job) {
        // Runs on every successful job post, including each re-post after a save toggle, so title,
        // saved state and result refresh each time; executePendingBindings applies them now
        // instead of on the next frame.
        binding.setJobTitle(job.getTitle());
        onJobUpdated(job);
        binding.executePendingBindings();
    }

    @Override
    public void onJobUpdated(JobDetails job) {
        // Example: once a save succeeds, the view model posts the same job with isSavedJob true,
        // this runs again and the result intent now carries the saved job.
        binding.setOrganization(job);
        binding.setSaved(job.isSavedJob());
        // The caller's list shows the new saved state when it gets the result.
        Intent result = new Intent();
        result.putExtra("job_details", job);
        setResult(RESULT_OK, result);
    }

    @Override
    public void onJobError(JobDetails job) {
        // Gets the error's data as it is, null included; the title stays as it was.
        binding.setOrganization(job);
    }

    @Override
    public void onRetryClicked() {
        // Repeats the intent's load the way it was first made, by slug or by id with the same
        // tracking data, posting LOADING again.
        loadFromIntent();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onSaveClicked() {
        // With no job loaded, the visitor check is skipped and toggleSave returns at once, so the
        // tap does nothing.
        JobDetails job = getLoadedJob();
        // A visitor is asked to sign up, as in the job lists; the job is kept and saved after sign-up.
        if (job != null && !preferencesManager.getSyncPreferences().isSignedIn()) {
            analyticsModule.logClickOnLoggedOutSaveJob(job.getId(), getScreenName());
            TwoButtonDialogFragment.Companion.newInstance(JobSearchDrawables.drawable,
                    getString(com.calvaria.R.string.logged_out_save_job_dialog_title),
                    getString(com.calvaria.R.string.logged_out_save_job_dialog_message),
                    getString(com.calvaria.R.string.logged_out_save_job_dialog_sign_up_cta),
                    getString(com.calvaria.R.string.logged_out_save_job_dialog_not_now_cta),
                    true, new ListActions() {
                        @Override
                        public void onItemAdded() {
                        }

                        // onItemRemoved is the callback that stores the job id and opens the
                        // registration landing; onItemAdded does nothing.
                        @Override
                        public void onItemRemoved() {
                            preferencesManager.getSettingsPreferences().saveSavedJobRegistration(job.getId());
                            startActivity(Navigator.registerLandingPageIntent(JobActivity.this));
                        }
                    }, ColorRes.loggedOutSaveJobColor, TwoButtonDialogFragment.ColorScheme.primary_100)
                    .show(getSupportFragmentManager(), "saved_logged_out_dialog");
            // Returning here keeps a visitor's tap from reaching toggleSave.
            return;
        }
        // The view model posts the job again once the server agrees, which rebinds the page.
        getViewModel().toggleSave();
    }

    @Override
    public void onShareClicked() {
        JobDetails job = getLoadedJob();
        if (job == null) {
            return;
        }
        // Only the job id is set on the preview handed to the share sheet.
        JobPreview preview = new JobPreview();
        preview.setJobId(job.getId());
        ShareJobBottomSheetFragment.Companion.newInstance(preview, getScreenName())
                .show(getSupportFragmentManager(), "share_job");
    }

    /**
     * Follow and unfollow taps both end here; the view model picks the direction from the
     * organization's current followed flag and does nothing before the organization loads.
     */
    @Override
    public void onFollowClicked() {
        getViewModel().toggleFollow();
    }

    @Override
    public void onCompanyClicked(Organization organization) {
        onOrganizationClicked(organization);
    }

    @Override
    public void onOrganizationClicked(Organization organization) {
        // Null when the organization has not loaded (see onHeaderClick); the tap is then ignored.
        if (organization == null) {
            return;
        }
        startActivity(Navigator.INSTANCE.organizationIntent(this, organization.getId(), organization.getType(),
                organization.getName(), organization.getAvatar()));
    }

    @Override
    public void onLocationClicked(Organization organization) {
        onOrganizationClicked(organization);
    }

    @Override
    public void onMembersClicked(Organization organization) {
        onOrganizationClicked(organization);
    }

    @Override
    public void onReportClicked() {
        JobDetails job = getLoadedJob();
        if (job != null && job.getApplicationUrl() != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(job.getApplicationUrl())));
        }
    }

    /**
     * Checks how the member may apply, then shows the matching dialog, the in-app application or
     * the company's website.
     */
    @Override
    public void onApplyClicked() {
        JobDetails job = getLoadedJob();
        if (job == null) {
            return;
        }
        // A visitor signs up first; the landing hands the job on, and Home resumes the application.
        if (!preferencesManager.getSyncPreferences().isSignedIn()) {
            analyticsModule.logClickOnLoggedOutApply(job.getId());
            startActivity(Navigator.registerLandingPageIntent(this, job));
            return;
        }
        // The answer arrives later; if the request fails, the view model only reports it and this
        // callback never runs. The job used below is the one captured at tap time.
        getViewModel().checkEligibility(job.getId(), application -> {
            // Passes three callbacks, one taking a dialog type, one for the in-app application and
            // one for the company's link; which of them runs is the navigator's choice.
            jobApplicationManager.handleApplyClick(application, job.getApplicationMethod(),
                    dialogType -> {
                        // Dialog types not listed fall to default and show nothing.
                        switch (dialogType) {
                            case RESTRICTED_PROFILE_DIALOG:
                                JobApplicationFragment.factory.newInstance(job, ApplicationSource.JOB_PAGE)
                                        .show(getSupportFragmentManager(), "restricted_profile");
                                break;
                            case UNSUCCESSFUL_APPLICATION_DIALOG:
                                // The dialog's action opens the job dashboard.
                                SuggestedJobsDialog.factory.create(job, () -> {
                                    startActivity(Navigator.INSTANCE.jobDashboardIntent(this));
                                    return Unit.INSTANCE;
                                }).show(getSupportFragmentManager(), "unsuccessful_application_dialog");
                                break;
                            case PROFILE_REVIEW_REQUEST_DIALOG:
                                ApplicationStoryFragment fragment = ApplicationStoryFragment.factory.create(job.getId());
                                // The sent confirmation shows only after the review request
                                // reports success; the callback is set before show so it is in
                                // place by then.
                                fragment.setOnSuccess(() -> {
                                    ApplyConfirmDialog.factory.create().show(getSupportFragmentManager(), "message_sent_dialog");
                                    return Unit.INSTANCE;
                                });
                                fragment.show(getSupportFragmentManager(), "request_review");
                                break;
                            case PROFILE_UNDER_REVIEW_DIALOG:
                                ApplyPromptDialog.factory.create().show(getSupportFragmentManager(), "has_pending_review");
                                break;
                            default:
                                break;
                        }
                        return Unit.INSTANCE;
                    },
                    () -> {
                        // Request code 1005 ties the result to onActivityResult; the view model's
                        // tracking data goes along, with the same default as loadFromIntent when
                        // it is null.
                        startActivityForResult(Navigator.INSTANCE.jobApplicationIntent(this, job, application,
                                getViewModel().getTrackingData() == null
                                        ? new JobSearchTrackingData(null, null, 3, null)
                                        : getViewModel().getTrackingData()), 1005);
                        return Unit.INSTANCE;
                    },
                    () -> {
                        // Without an application URL this tap does nothing.
                        if (job.getApplicationUrl() != null) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(job.getApplicationUrl())));
                        }
                        return Unit.INSTANCE;
                    });
            return Unit.INSTANCE;
        });
    }

    /**
     * The application sent (1005), the page closes with the job marked applied; the Jobs tab that
     * opened it then shows the application's confirmation.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or an application closed without RESULT_OK, leaves the page
        // open.
        if (requestCode == 1005 && resultCode == RESULT_OK) {
            // The job is read again, so the result carries its latest state plus the applied flag,
            // replacing the result set in onJobUpdated.
            setResult(RESULT_OK, new Intent().putExtra("job_details", getLoadedJob()).putExtra("job_applied", true));
            finish();
        }
    }

    @Override
    public void onJobClick(JobPreview jobPreview) {
        // Stacks a new page for the similar job on top of this one; it gets only the id, so its
        // load uses the default tracking data.
        startActivity(intentFor(this, jobPreview.getJobId()));
    }

    @Override
    public void onSaveToggle(JobPreview jobPreview) {
        // The callback writes the returned saved state onto the preview object itself.
        saveJobManager.saveJob(jobPreview, "job_page_similar_jobs", saved -> {
            jobPreview.setSavedJob(saved);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onHeaderClick(JobDetails job) {
        // The job argument is not used; the header opens the organization the view model holds, or
        // nothing while it is unloaded.
        Resource<Organization> resource = getViewModel().getOrganization().getValue();
        onOrganizationClicked(resource == null ? null : resource.getData());
    }

    /**
     * Both expandable blocks start COLLAPSED in onCreate; these four handlers only flip the state
     * the binding shows.
     */
    @Override
    public void onExpandDescriptionClick() {
        binding.setDescriptionText(ExpandableTextView.State.EXPANDED);
    }

    @Override
    public void onCollapseDescriptionClick() {
        binding.setDescriptionText(ExpandableTextView.State.COLLAPSED);
    }

    @Override
    public void onExpandRequirementsClick() {
        binding.setRequirementsText(ExpandableTextView.State.EXPANDED);
    }

    @Override
    public void onCollapseRequirementsClick() {
        binding.setRequirementsText(ExpandableTextView.State.COLLAPSED);
    }

    /**
     * Shows who may apply (durations, dates) and lets the member check their eligibility.
     */
    @Override
    public void onAdditionalInfoClick() {
        // The dialog's confirm runs the same apply flow as the apply button; onCreate gives it
        // again under the same tag after recreation.
        JobDetails job = getLoadedJob();
        if (job != null) {
            JobEligibilityDialog.companion.newInstance(job, () -> {
                onApplyClicked();
                return Unit.INSTANCE;
            }).show(getSupportFragmentManager(), "job_eligibility");
        }
    }

    @Override
    public void onSavedJobInfoClick() {
        startActivity(Navigator.INSTANCE.myJobsIntent(this, JobSearchTab.SAVED_JOBS));
    }

    @Override
    public void onOrganizationClick(Organization organization) {
        onOrganizationClicked(organization);
    }

    @Override
    public void onFollowClick(Organization organization) {
        onFollowClicked();
    }

    @Override
    public void onUnfollowClick(Organization organization) {
        onFollowClicked();
    }

    @Override
    public void onOfficesClick(Organization organization) {
        onLocationClicked(organization);
    }

    @Override
    public void onSaveClick(JobDetails job) {
        onSaveClicked();
    }

    @Override
    public void onApplyClick(JobDetails job) {
        onApplyClicked();
    }

    /**
     * A closed job cannot be applied to; the page scrolls to the similar jobs instead.
     */
    @Override
    public void onClosedJobClick() {
        // The target is the list's top as laid out; before layout getTop is 0 and the page scrolls
        // to its start.
        binding.scrollView.smoothScrollTo(0, binding.recyclerView.getTop());
    }
}
