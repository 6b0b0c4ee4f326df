/*
 * Shows one saved job search alert with the jobs it matched, opened from a URI whose query carries
 * the job ids, the alert id and the alert name. onCreate binds the layout and wires two LiveData
 * observers from the view model to the binding and adapters. It then either restores both
 * resources from saved state or parses the intent URI and asks the view model to load the alert
 * and the jobs. Dependencies arrive through injectDependencies, and the view model and jobs
 * adapter are created lazily because both need injected fields. Parse failures, the back button
 * and toolbar navigation all go to the job dashboard and finish this activity.
 */
package com.calvaria.feat_saved_job_search_alert;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.feat_saved_job_search_alert.databinding.SavedJobSearchAlertBinding;
import com.calvaria.feat_saved_job_search_alert.di.SavedJobSearchAlertComponentImpl;
import com.calvaria.lib_save_job_manager.JobSaveActions;
import com.calvaria.model.job.JobDetails;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.jobalert.JobAlert;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.ui.image.SingleActionListener;
import com.calvaria.utils.SpanUtils;
import com.calvaria.utils.toast.ToastFactory;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class SavedJobSearchAlertActivity extends BaseActivity {
  public static final Companion Companion = new Companion(null);
  /**
   * Created on the first getViewModel call. viewModelFactory must have been injected by then,
   * otherwise getViewModelFactory throws.
   */
  private final kotlin.Lazy viewModel$delegate;
  private final JobAlertFilterAdapter alertAdapter;
  private final JobDirectoryAdapter.JobSelectionListener jobClickListener;
  /**
   * Holds the retry timer subscription so onDestroy can cancel a pending reload.
   */
  private io.reactivex.disposables.Disposable disposable;
  /**
   * Lazy because JobDirectoryAdapter needs saveJobManager, which is filled in by injection after
   * construction.
   */
  private final kotlin.Lazy jobsAdapter$delegate;
  /**
   * These are injected fields. Each public getter below throws
   * UninitializedPropertyAccessException if the field is read while it is still null.
   */
  public AnalyticsLogger analyticsModule;
  public BasePreferencesManager preferencesManager;
  public JobSaveActions saveJobManager;
  public ToastFactory toaster;
  public SavedJobSearchAlertViewModelFactory viewModelFactory;

  /**
   * The initialisers only create deferred holders, the filter adapter and the click listener;
   * nothing here reads an injected field.
   */
  public SavedJobSearchAlertActivity() {
    this.viewModel$delegate = kotlin.LazyKt.lazy(new ViewModelInitializer());
    this.alertAdapter = new JobAlertFilterAdapter();
    // Opening a job logs it and starts job details with request code 1001, which onActivityResult
    // matches to update that job's saved state in the list.
    this.jobClickListener = new JobDirectoryAdapter.JobSelectionListener() {
      @Override
      public void onJobSelected(JobPreview job) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(job, "job");
        SavedJobSearchAlertActivity.this.getAnalyticsModule().logOpenJob(job.getJobId(), "saved_job_search_alert");
        ComponentActivity activity = SavedJobSearchAlertActivity.this;
        activity.startActivityForResult(Navigator.INSTANCE.jobDetailsIntent(activity, job.getJobId(), job.getTitle(),
            SavedJobSearchAlertActivity.this.getViewModel().getTrackingSource()), 1001);
      }
    };
    this.jobsAdapter$delegate = kotlin.LazyKt.lazy(new JobsAdapterInitializer());
  }

  /**
   * Starts the dashboard and finishes this activity; the back button, toolbar navigation and the
   * error path all use it.
   */
  private final void openHome() {
    startActivity(Navigator.INSTANCE.jobDashboardIntent(this));
    finish();
  }

  @Override
  public void injectDependencies() {
    // Builds a SavedJobSearchAlertComponentImpl from this activity and the app-wide core
    // component, then injects the public fields above.
    SavedJobSearchAlertComponentImpl.builder().context(this).coreComponent(CoreComponentLocator.INSTANCE.locate(getApplicationContext())).build().inject(this);
  }

  private final JobDirectoryAdapter getJobsAdapter() {
    return (JobDirectoryAdapter)this.jobsAdapter$delegate.getValue();
  }

  private final SavedJobSearchAlertViewModel getViewModel() {
    return (SavedJobSearchAlertViewModel)this.viewModel$delegate.getValue();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only results from the job-details launch in jobClickListener are handled.
    if (requestCode == 1001) {
      this.handleJobResult(resultCode, data);
    }

  }

  private final void handleJobResult(int resultCode, Intent data) {
    // Cancelled or empty results leave the list unchanged.
    if (resultCode == Activity.RESULT_OK) {
      if (data != null) {
        // The returned JobDetails carries the job's current saved flag, which the adapter applies
        // to the matching row by id.
        JobDetails jobDetails = (JobDetails)data.getParcelableExtra("job_details");
        if (jobDetails != null) {
          this.getJobsAdapter().setJobSaved(jobDetails.getId(), jobDetails.isSavedJob());
        }
      }
    }

  }

  /**
   * All three query parameters must be present, and missing ones log and exit. Any exception
   * thrown while parsing or starting the loads is caught and also exits.
   */
  private final void loadFromIntent(SavedJobSearchAlertBinding binding) {
    Uri data = this.getIntent().getData();
    this.getLogger().d(kotlin.jvm.internal.Intrinsics.stringPlus("data uri ", data));
    if (data == null) {
      this.showErrorAndExit();
    } else if (data.getQueryParameterNames().contains("job_ids") && data.getQueryParameterNames().contains("saved_job_search_alert_id") && data.getQueryParameterNames().contains("saved_job_search_alert_name")) {
      try {
        List<Long> jobIds = null;
        Long alertId = null;
        String parameter = data.getQueryParameter("job_ids");
        if (parameter != null) {
          // job_ids is a comma list: "12,34" gives [12, 34]. An empty piece, as in "12,,34", makes
          // parseLong throw and lands in the catch.
          Iterable<String> parts = kotlin.text.StringsKt.split(parameter, new char[]{','}, false, 0);
          ArrayList<Long> ids = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(parts, 10));
          for (String part : parts) {
            ids.add(Long.parseLong(part));
          }

          jobIds = ids;
        }

        parameter = data.getQueryParameter("saved_job_search_alert_id");
        if (parameter != null) {
          alertId = Long.parseLong(parameter);
        }

        parameter = data.getQueryParameter("saved_job_search_alert_name");
        // An empty id list or a missing alert id is handled like a malformed URI.
        if (jobIds != null && !jobIds.isEmpty() && alertId != null) {
          // The name from the URI is a provisional subtitle until the loaded alert replaces it
          // with its own display title.
          binding.setSubtitle(parameter);
          // The alert and the jobs load independently, and each result arrives through its own
          // LiveData observer set up in onCreate.
          this.getViewModel().loadJobAlert(alertId.longValue());
          this.getViewModel().loadJobs(jobIds);
        } else {
          this.showErrorAndExit();
        }
      } catch (Exception e) {
        this.getLogger().e(kotlin.jvm.internal.Intrinsics.stringPlus("Can't parse uri: ", e.getMessage()));
        this.showErrorAndExit();
      }
    } else {
      this.getLogger().e("missing parameters");
      this.showErrorAndExit();
    }

  }

  private static final void onNavigationClicked(SavedJobSearchAlertActivity activity, View view) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
    activity.openHome();
  }

  /**
   * The binding receives the resource whatever its status. Only a successful result with data also
   * fills the header, subtitle, title and filter adapter.
   */
  private static final void onJobAlertResource(SavedJobSearchAlertBinding binding, SavedJobSearchAlertActivity activity, Resource resource) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
    binding.setSearchAlertResource(resource);
    if (resource.getStatus() == ResourceStatus.SUCCESS) {
      JobAlert alert = (JobAlert)resource.getData();
      if (alert != null) {
        binding.setSearchAlert(alert);
        binding.setSubtitle(alert.displayTitle());
        // The title is a formatted string that combines the user's name from device preferences
        // with the alert's display title. SpanUtils then sets that alert-title part in a bold
        // font.
        SpannableString title = new SpannableString(activity.getString(StringIds.SEARCH_ALERT_TITLE, activity.getPreferencesManager().getDevicePreferences().getName(), alert.displayTitle()));
        SpanUtils.INSTANCE.setFont(activity, title, SpanUtils.Font.WORK_SANS_BOLD, alert.displayTitle());
        binding.setTitleText(title);

        activity.alertAdapter.setFilters(alert.getFilters());
      }
    }

  }

  /**
   * Follows the same pattern as the alert observer: the binding gets every resource, and the
   * adapter's jobs are replaced only by successful non-null data.
   */
  private static final void onJobsResource(SavedJobSearchAlertBinding binding, SavedJobSearchAlertActivity activity, Resource resource) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
    binding.setJobsResource(resource);
    if (resource.getStatus() == ResourceStatus.SUCCESS) {
      List jobs = (List)resource.getData();
      if (jobs != null) {
        activity.getJobsAdapter().setJobs(jobs);
      }
    }

  }

  /**
   * Calls createEmptyToast on the injected toaster, then leaves for the dashboard.
   */
  private final void showErrorAndExit() {
    this.getToaster().createEmptyToast();
    this.openHome();
  }

  public final AnalyticsLogger getAnalyticsModule() {
    AnalyticsLogger analyticsModule = this.analyticsModule;
    if (analyticsModule == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("analyticsModule");
      throw null;
    }
    return analyticsModule;
  }

  public final BasePreferencesManager getPreferencesManager() {
    BasePreferencesManager preferencesManager = this.preferencesManager;
    if (preferencesManager == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("preferencesManager");
      throw null;
    }
    return preferencesManager;
  }

  public final JobSaveActions getSaveJobManager() {
    JobSaveActions saveJobManager = this.saveJobManager;
    if (saveJobManager == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveJobManager");
      throw null;
    }
    return saveJobManager;
  }

  public final ToastFactory getToaster() {
    ToastFactory toaster = this.toaster;
    if (toaster == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("toaster");
      throw null;
    }
    return toaster;
  }

  public final SavedJobSearchAlertViewModelFactory getViewModelFactory() {
    SavedJobSearchAlertViewModelFactory viewModelFactory = this.viewModelFactory;
    if (viewModelFactory == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
      throw null;
    }
    return viewModelFactory;
  }

  /**
   * Back does not pop to the previous screen; it goes to the dashboard, as the toolbar button
   * does.
   */
  @Override
  public void onBackPressed() {
    this.openHome();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SavedJobSearchAlertBinding binding = (SavedJobSearchAlertBinding)DataBindingUtil.setContentView(this, LayoutIds.ACTIVITY_SAVED_JOB_SEARCH_ALERT);
    this.getAnalyticsModule().logViewSavedJobSearchAlertScreen();
    setSupportActionBar(binding.toolbar);
    binding.toolbar.setNavigationOnClickListener(view -> onNavigationClicked(this, view));
    // Observers are registered with this activity as lifecycle owner, so updates stop being
    // delivered once it is destroyed.
    this.getViewModel().getJobAlertLiveData().observe(this, resource -> onJobAlertResource(binding, this, resource));
    this.getViewModel().getJobsLiveData().observe(this, resource -> onJobsResource(binding, this, resource));
    // Retry first sets both LiveData values to loading so the binding receives loading states,
    // then schedules a fresh parse of the intent.
    binding.setRetryListener(new SingleActionListener() {
      @Override
      public void onTap() {
        SavedJobSearchAlertActivity activity = SavedJobSearchAlertActivity.this;
        Resource.ResourceFactory companion = Resource.factory;
        activity.getViewModel().getJobsLiveData().setValue(Resource.ResourceFactory.loading$default(companion, null, 1, null));
        activity.getViewModel().getJobAlertLiveData().setValue(Resource.ResourceFactory.loading$default(companion, null, 1, null));
        // reload from the intent after a one second delay
        io.reactivex.Flowable timer = io.reactivex.Flowable.timer(1L, TimeUnit.SECONDS).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        activity.disposable = timer.subscribe((io.reactivex.functions.Consumer<Long>) tick -> activity.loadFromIntent(binding));
      }
    });
    binding.setActionHandler(new SearchAlertListener() {
      @Override
      public void onAlertsClicked() {
        SavedJobSearchAlertActivity.this.getAnalyticsModule().logGoToMyJobAlerts("saved_job_search_alert");
        Activity activity = SavedJobSearchAlertActivity.this;
        activity.startActivity(Navigator.INSTANCE.jobAlertsIntent(activity));
      }

      @Override
      public void onAlertClicked(JobAlert alert) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alert, "alert");
        AnalyticsLogger.logGoToJobSearch$default(SavedJobSearchAlertActivity.this.getAnalyticsModule(), "saved_job_search_alert", null, 2, null);
        Activity activity = SavedJobSearchAlertActivity.this;
        activity.startActivity(Navigator.INSTANCE.jobAlertIntent(activity, alert));
      }
    });
    RecyclerView filtersList = binding.alertList;
    // Filters are laid out in rows from the start edge, and scrolling is disabled on both axes.
    FlexboxLayoutManager manager = new FlexboxLayoutManager(this) {
      @Override
      public boolean canScrollHorizontally() {
        return false;
      }

      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    manager.setFlexDirection(FlexDirection.ROW);
    manager.setJustifyContent(JustifyContent.FLEX_START);
    filtersList.setLayoutManager(manager);
    binding.alertList.setAdapter(this.alertAdapter);
    binding.resultList.setAdapter(this.getJobsAdapter());
    // Nested scrolling is turned off so the results list does not scroll separately from its
    // parent.
    binding.resultList.setNestedScrollingEnabled(false);
    // Restoring needs both keys. onSaveInstanceState writes "jobs" only for a non-empty list, so a
    // screen saved with no jobs reloads from the intent instead.
    if (savedInstanceState != null && savedInstanceState.containsKey("jobs") && savedInstanceState.containsKey("job_alert")) {
      androidx.lifecycle.MutableLiveData jobsLiveData = this.getViewModel().getJobsLiveData();
      Resource.ResourceFactory companion = Resource.factory;
      ArrayList jobs = savedInstanceState.getParcelableArrayList("jobs");
      // checkNotNull throws if the bundle holds null under a key that is present.
      kotlin.jvm.internal.Intrinsics.checkNotNull(jobs);
      jobsLiveData.setValue(companion.success(jobs));
      androidx.lifecycle.MutableLiveData alertLiveData = this.getViewModel().getJobAlertLiveData();
      Parcelable alert = savedInstanceState.getParcelable("job_alert");
      kotlin.jvm.internal.Intrinsics.checkNotNull(alert);
      alertLiveData.setValue(companion.success(alert));
    } else {
      this.loadFromIntent(binding);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Disposing stops a pending retry timer from calling loadFromIntent after destruction.
    io.reactivex.disposables.Disposable disposable = this.disposable;
    if (disposable != null) {
      disposable.dispose();
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outState, "outState");
    super.onSaveInstanceState(outState);
    // The alert is saved only when a loaded value with data exists. The jobs are read from the
    // adapter's current list, not from the LiveData.
    Resource<JobAlert> alertResource = this.getViewModel().getJobAlertLiveData().getValue();
    if (alertResource != null) {
      JobAlert alert = alertResource.getData();
      if (alert != null) {
        outState.putParcelable("job_alert", alert);
      }
    }
    if (!this.getJobsAdapter().getJobs().isEmpty()) {
      outState.putParcelableArrayList("jobs", this.getJobsAdapter().getJobs());
    }
  }

  @Override
  public String getScreenName() {
    return "SavedJobSearchAlertActivity";
  }

  /**
   * Resolves the view model through ViewModelProviders with the injected factory, so the same
   * instance is returned across configuration changes of this activity.
   */
  private final class ViewModelInitializer extends kotlin.jvm.internal.Lambda<SavedJobSearchAlertViewModel> implements kotlin.jvm.functions.Function0<SavedJobSearchAlertViewModel> {

    ViewModelInitializer() {
      super(0);
    }

    @Override
    public final SavedJobSearchAlertViewModel invoke() {
      SavedJobSearchAlertActivity activity = SavedJobSearchAlertActivity.this;
      ViewModel viewModel = ViewModelProviders.of(activity, activity.getViewModelFactory()).get(SavedJobSearchAlertViewModel.class);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(this, viewModelFactory)[SavedJobSearchAlertViewModel::class.java]");
      return (SavedJobSearchAlertViewModel)viewModel;
    }
  }

  /**
   * Builds the jobs adapter with the click listener and the injected save manager on first use.
   */
  private final class JobsAdapterInitializer extends kotlin.jvm.internal.Lambda<JobDirectoryAdapter> implements kotlin.jvm.functions.Function0<JobDirectoryAdapter> {

    JobsAdapterInitializer() {
      super(0);
    }

    @Override
    public final JobDirectoryAdapter invoke() {
      return new JobDirectoryAdapter(SavedJobSearchAlertActivity.this.jobClickListener, SavedJobSearchAlertActivity.this.getSaveJobManager());
    }
  }

  /**
   * Holds no members; the marker constructor only forwards to the private one.
   */
  public static final class Companion {

    private Companion() {
    }

    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
    }
  }
}
