/*
 * Drives a job search screen. startSearch, called directly or through scheduleSearch or
 * searchByCompany, first resolves incomplete location and department data with lookup helpers, and
 * each helper calls back into performJobSearch. performJobSearch checks again that everything is
 * resolved, then loads page one into jobsState. loadNextPage and scheduleNextPage fetch later
 * pages into nextPageJobs, using the pageNumber counter that the first search resets to 1 and each
 * successful load advances. Other paths load the saved and applied counts, paged suggested jobs
 * and suggested filters, and each asynchronous call's Disposable is kept in a field so onCleared
 * can cancel it.
 */
package com.calvaria.jobsearch.result;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.viewmodel.ContextViewModel;
import com.calvaria.globetrotter.location.LocationRepository;
import com.calvaria.jobsearch.R;
import com.calvaria.jobsearch.result.suggestions.FilterType;
import com.calvaria.jobsearch.result.suggestions.JobSearchSuggestions;
import com.calvaria.jobsearch.result.suggestions.SuggestedFilter;
import com.calvaria.lib_network_job_alerts.JobAlertRepository;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_jobs.search.JobSearchResult;
import com.calvaria.lib_network_organizations.OrganizationRepository;
import com.calvaria.model.eligibility.Department;
import com.calvaria.model.eligibility.JobType;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.job.JobDetails;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.jobsearch.JobSearch;
import com.calvaria.model.jobsearch.JobSearchBundle;
import com.calvaria.model.jobsearch.JobSearchFilters;
import com.calvaria.model.jobsearch.JobSearchOrganizationFilter;
import com.calvaria.model.jobsearch.JobSearchTab;
import com.calvaria.model.jobsearch.JobSearchTrackingData;
import com.calvaria.model.jobsearch.PublicationDate;
import com.calvaria.realm.entity.RecentSearch;
import com.calvaria.model.jobsearch.SortOrder;
import com.calvaria.model.jobalert.JobAlert;
import com.calvaria.model.location.Place;
import com.calvaria.model.profile3.Experience;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.profile.ProfileType;
import com.calvaria.model.state2.Resource;
import com.calvaria.networking.filters.ListService;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.realm.RecentSearchRepository;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class JobSearchViewModel
  extends ContextViewModel
{
  /**
   * A single shared instance of the nested Companion class, which has no members and a private
   * constructor.
   */
  public static final JobSearchViewModel.Companion companion = new JobSearchViewModel.Companion();
  /**
   * The page that the next loadNextPage call requests. performJobSearch resets it to 1, and every
   * successful first or later page adds 1, so after the first page it is 2. A failed load leaves
   * it unchanged, so calling again asks for the same page.
   */
  private int pageNumber;
  /**
   * The first-page request. performJobSearch disposes the previous one before starting a new one,
   * so only the latest search publishes to jobsState, and loadNextPage refuses to run while this
   * one is not yet disposed.
   */
  private Disposable jobsSubscription;
  private Disposable countSubscription;
  private Disposable savedCountSubscription;
  /**
   * The one-second timer started by scheduleSearch. Disposing it before each new schedule means
   * only the last call within a second goes on to startSearch.
   */
  private Disposable delayedNextSubscription;
  private Disposable nextPageSubscription;
  /**
   * The one-second timer started by scheduleNextPage.
   */
  private Disposable delayedSearchSubscription;
  /**
   * These three lookups (place details, autocomplete and departments) are the only subscriptions
   * that disposeAll cancels together.
   */
  private Disposable addressSubscription;
  private Disposable locationSubscription;
  private Disposable departmentSubscription;
  /**
   * The suggested-jobs request. loadSuggestedJobs ignores new calls while it is not yet disposed.
   */
  private Disposable suggestionsSubscription;
  /**
   * The combined suggested-filters stream. loadSuggestedFilters disposes it before building a new
   * one, so only one stream writes to searchSuggestions at a time.
   */
  private Disposable suggestionsFilterSubscription;
  private final AnalyticsLogger analyticsTracker;
  private final Logger logger;
  private final ToastFactory toaster;
  private final UtmParametersProvider utmParams;
  private final BasePreferencesManager preferences;
  private final RecentSearchRepository realmHelper;
  private final LocationRepository globeTrotterRepository;
  private final JobsRepository jobsRepository;
  private final OrganizationRepository organizationsRepository;
  private final ListService listRepository;
  private final JobAlertRepository jobAlertsRepository;
  private final MemberRepository membersRepository;
  private final MutableLiveData<Resource<JobDetails>> appliedJob;
  /**
   * First-page results: loading from startSearch and its callers, then success with the job list
   * or an error resource.
   */
  private final MutableLiveData<Resource<List<JobPreview>>> jobsState;
  private final MutableLiveData<Integer> totalJobs;
  private final MutableLiveData<Resource<List<JobPreview>>> nextPageJobs;
  private final MutableLiveData<Resource<Integer>> savedJobsCount;
  private final MutableLiveData<Resource<Integer>> appliedJobsCount;
  /**
   * Starts with a placeholder alert whose id is 0, and goes back to that placeholder whenever a
   * first-page search returns no search matches.
   */
  private final MutableLiveData<JobAlert> matchedJobAlert;
  /**
   * Starts empty. Every reader substitutes a freshly built JobSearchFilters when it is null.
   */
  private final MutableLiveData<JobSearchFilters> searchFilters;
  /**
   * Receives the searched and listed UUIDs from every successful page load, first or later.
   */
  private JobSearchTrackingData trackingData = new JobSearchTrackingData(null, null, 3, null);
  /**
   * The tab sent with every page request and compared against APPLICATIONS and SAVED_JOBS for
   * analytics. Changing it does not start a search.
   */
  private JobSearchTab jobType = JobSearchTab.ALL;
  /**
   * Seeded with the same no-organization filter that readers build when this value is null.
   */
  private final MutableLiveData<JobSearchOrganizationFilter> organizationFilter;
  private final MutableLiveData<Resource<List<JobPreview>>> suggestedJobs;
  /**
   * The page that loadSuggestedJobs requests next. It starts at 1 and advances only on success.
   */
  private int suggestionsPage = 1;
  private final MutableLiveData<Resource<JobSearchSuggestions>> searchSuggestions;
  
  /**
   * Stores the collaborators. It seeds matchedJobAlert and organizationFilter with the same
   * placeholders that later code falls back to, so those observers see a value before any search,
   * while the other LiveData start empty.
   */
  public JobSearchViewModel(Context context, AnalyticsLogger analyticsModule, Logger logger, ToastFactory toaster, UtmParametersProvider utmParamsManager, BasePreferencesManager preferencesManager, RecentSearchRepository realmHelper, LocationRepository globeTrotterRepository, JobsRepository jobsRepository, OrganizationRepository organizationsRepository, ListService listRepository, JobAlertRepository jobAlertsRepository, MemberRepository membersRepository)
  {
    super(context);
    this.analyticsTracker = analyticsModule;
    this.logger = logger;
    this.toaster = toaster;
    this.utmParams = utmParamsManager;
    this.preferences = preferencesManager;
    this.realmHelper = realmHelper;
    this.globeTrotterRepository = globeTrotterRepository;
    this.jobsRepository = jobsRepository;
    this.organizationsRepository = organizationsRepository;
    this.listRepository = listRepository;
    this.jobAlertsRepository = jobAlertsRepository;
    this.membersRepository = membersRepository;
    this.appliedJob = new MutableLiveData<>();
    this.jobsState = new MutableLiveData<>();
    this.totalJobs = new MutableLiveData<>();
    this.nextPageJobs = new MutableLiveData<>();
    this.savedJobsCount = new MutableLiveData<>();
    this.appliedJobsCount = new MutableLiveData<>();
    MutableLiveData<JobAlert> lastResult = new MutableLiveData<>();
    lastResult.setValue(new JobAlert(0L, null, null, false, false, false, false, null, 255, null));
    this.matchedJobAlert = lastResult;
    this.searchFilters = new MutableLiveData<>();
    MutableLiveData<JobSearchOrganizationFilter> organizationFilter = new MutableLiveData<>();
    organizationFilter.setValue(new JobSearchOrganizationFilter(false, 0L, null, 7, null));
    this.organizationFilter = organizationFilter;
    this.suggestedJobs = new MutableLiveData<>();
    this.searchSuggestions = new MutableLiveData<>();
  }
  
  /**
   * Completes the profile-based filter list. It attaches the internship job type, appends the
   * title of the first current experience if that title is non-null, and appends preferred
   * locations whose place id is not already suggested. It then turns the recent searches into
   * bundles in the order they came. The list passed in is changed in place, which is why
   * loadSuggestedFilters hands over a fresh copy on every emission.
   */
  private static JobSearchSuggestions buildSuggestions(ArrayList<SuggestedFilter> suggestedFilters, List<JobType> jobTypes, MemberDetails myProfile, List<RecentSearch> recentSearches)
  {
    JobType internship = null;
    for (JobType type : jobTypes) {
      if (Objects.equals(type.getId(), "internship"))
      {
        internship = type;
        break;
      }
    }
    // The lookup only finds a type when job types were fetched. When loadSuggestedFilters made no
    // internship filter it passes an empty list, so this block is skipped.
    if (internship != null) {
      for (SuggestedFilter filter : suggestedFilters) {
        if (filter.getType() == FilterType.internship)
        {
          filter.setInternshipJobType(internship);
          break;
        }
      }
    }
    Experience currentExperience = null;
    for (Experience experience : myProfile.getExperiences()) {
      if (experience.isCurrent())
      {
        currentExperience = experience;
        break;
      }
    }
    if (currentExperience != null)
    {
      String title = currentExperience.getTitle();
      if (title != null) {
        suggestedFilters.add(new SuggestedFilter(FilterType.current_title, title, null, null, null, 28, null));
      }
    }
    // The check runs against the growing list. If the preferences hold places A, B and A, and A is
    // already the current location, only B is added.
    for (Place location : myProfile.getJobPreferences().getLocations())
    {
      // skip preferred locations that are already suggested
      boolean alreadySuggested = false;
      for (SuggestedFilter filter : suggestedFilters) {
        if (Objects.equals(filter.getLocationPlaceId(), location.getPlaceId()))
        {
          alreadySuggested = true;
          break;
        }
      }
      if (!alreadySuggested) {
        suggestedFilters.add(new SuggestedFilter(FilterType.preferred_location, null, location.getDescription(), location.getPlaceId(), null, 18, null));
      }
    }
    // Recent searches become bundles one for one and keep the repository's order.
    List<JobSearchBundle> recentBundles = new ArrayList<>();
    for (RecentSearch recentSearch : recentSearches) {
      recentBundles.add(recentSearch.toModel());
    }
    return new JobSearchSuggestions(suggestedFilters, recentBundles);
  }
  
  private void onSuggestionsLoaded(JobSearchSuggestions it)
  {
    this.searchSuggestions.setValue(Resource.factory.success(it));
  }
  
  /**
   * Publishes the inherited createResource() error value, the same value the other error paths
   * use, and only logs at debug level.
   */
  private void onSuggestionsError(Throwable it)
  {
    this.searchSuggestions.setValue(createResource());
    this.logger.d("Can't load suggested filters: " + it);
  }
  
  /**
   * Bridges the callback-based recent-search query, which asks for 5 entries, into a Flowable that
   * emits the list once and completes. combineLatest keeps reusing that single list when the
   * member stream emits again.
   */
  private void emitRecentSearches(FlowableEmitter<List<RecentSearch>> emitter)
  {
    this.realmHelper.getRecentJobSearches(5, recentSearches -> {
      emitter.onNext(recentSearches);
      emitter.onComplete();
      return Unit.INSTANCE;
    });
  }
  
  /**
   * Loads the full department list and keeps those whose id is in filterIds. The result follows
   * the order of the loaded list, not of filterIds, and ids with no match are dropped without
   * error. Failures are logged and then passed to onError.
   */
  private final void searchDepartments(List<String> filterIds, Function1<? super List<Department>, Unit> onSuccess, Function1<? super CalvariaError, Unit> onError)
  {
    this.departmentSubscription = this.listRepository.loadDepartments(departments -> {
      List<Department> matching = new ArrayList<>();
      for (Department department : departments) {
        if (filterIds.contains(department.getId())) {
          matching.add(department);
        }
      }
      onSuccess.invoke(matching);
      return Unit.INSTANCE;
    }, error -> {
      this.logger.e("Can't search departments: " + error);
      onError.invoke(error);
      return Unit.INSTANCE;
    });
  }
  
  /**
   * Repeats startSearch's readiness checks and returns silently if anything is still unresolved.
   * When startSearch starts both a location lookup and a department lookup, each callback calls
   * here, and only the call made once both have written their results into jobSearch goes on to
   * search.
   */
  private final void performJobSearch(JobSearch jobSearch)
  {
    // wait until location and departments have been resolved
    if ((!StringsKt.isBlank(jobSearch.getLocation().getPlaceId())) && (jobSearch.getLocation().getAddressComponents().isEmpty())) {
      return;
    }
    // A place known only by description, or one with a place id but no address components, is
    // still waiting for autocomplete or place details.
    if ((!StringsKt.isBlank(jobSearch.getLocation().getDescription())) && ((StringsKt.isBlank(jobSearch.getLocation().getPlaceId())) || (jobSearch.getLocation().getAddressComponents().isEmpty()))) {
      return;
    }
    for (Department department : jobSearch.getDepartments()) {
      if ((!StringsKt.isBlank(department.getId())) && (StringsKt.isBlank(department.getName()))) {
        return;
      }
    }
    // A new search always restarts paging from page 1.
    this.pageNumber = 1;
    JobSearchFilters searchFilters = this.searchFilters.getValue();
    if (searchFilters == null) {
      searchFilters = new JobSearchFilters(null, false, null, false, false, null, 63, null);
    }
    JobSearchOrganizationFilter organizationFilter = this.organizationFilter.getValue();
    if (organizationFilter == null) {
      organizationFilter = new JobSearchOrganizationFilter(false, 0L, null, 7, null);
    }
    // The first page is published on jobsState, while later pages from loadNextPage go to
    // nextPageJobs.
    if (this.jobsSubscription != null) {
      this.jobsSubscription.dispose();
    }
    // On success it stores the search as a recent search, logs analytics, advances the page, and
    // then publishes the matched alert, the total and the results, and copies the tracking UUIDs.
    // A recent search is recorded only when the request succeeds.
    this.jobsSubscription = this.jobsRepository.searchJobsWithPaging(jobSearch, searchFilters, organizationFilter, this.jobType, true, this.pageNumber, JobsRepository.JobListingSource.job_directory.name(), result -> {
      JobSearchFilters savedFilters = getSearchFilters().getValue();
      JobSearchOrganizationFilter savedOrganization = getOrganizationFilter().getValue();
      this.realmHelper.addRecentSearch(jobSearch, savedFilters == null ? new JobSearchFilters(null, false, null, false, false, null, 63, null) : savedFilters, savedOrganization == null ? new JobSearchOrganizationFilter(false, 0L, null, 7, null) : savedOrganization);
      JobSearchFilters currentFilters = getSearchFilters().getValue();
      SortOrder sortOrder = currentFilters == null ? null : currentFilters.getSortBy();
      String sortOrderName = sortOrder == null ? SortOrder.SUGGESTED.name() : sortOrder.name();
      // The list is sized to the department count, or to 10 when the count is not known from a
      // Collection.
      ArrayList<String> departmentIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(jobSearch.getDepartments(), 10));
      for (Department department : jobSearch.getDepartments()) {
        departmentIds.add(department.getId());
      }
      List<JobType> selectedJobTypes = currentFilters == null ? null : currentFilters.getSelectedJobTypes();
      List<String> jobTypeIds;
      if (selectedJobTypes != null)
      {
        ArrayList<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedJobTypes, 10));
        for (JobType type : selectedJobTypes) {
          ids.add(type.getId());
        }
        jobTypeIds = ids;
      }
      else
      {
        jobTypeIds = CollectionsKt.emptyList();
      }
      PublicationDate publicationDate = currentFilters == null ? null : currentFilters.getPublicationDate();
      JobSearchOrganizationFilter currentOrganization = getOrganizationFilter().getValue();
      Long organizationId = currentOrganization == null ? null : Long.valueOf(currentOrganization.getOrganizationId());
      // The first search match, if any, gives the alert id that is logged. The success flag logged
      // is whether any match exists.
      JobAlert firstAlert = CollectionsKt.firstOrNull(result.getSearchMatches());
      // The page is logged before it is advanced, so the first search logs 1 and pageNumber then
      // becomes 2 for loadNextPage.
      AnalyticsLogger.logSearchJobs$default(this.analyticsTracker, jobSearch.getKeyword(), sortOrderName, jobSearch.getLocation().getName(), departmentIds, currentFilters != null && currentFilters.isEasyApplyOnly(), jobTypeIds, currentFilters != null && currentFilters.isMySchoolJobsOnly(), currentFilters != null && currentFilters.isMyFollowedCompaniesOnly(), publicationDate, organizationId, !result.getSearchMatches().isEmpty(), firstAlert == null ? null : Long.valueOf(firstAlert.getAlertId()), getJobType() == JobSearchTab.APPLICATIONS, getJobType() == JobSearchTab.SAVED_JOBS, UtmParametersProvider.DefaultImpls.getUtmParameters(this.utmParams, false, 1, null), getPage(), true, null, 131072, null);
      setPage(getPage() + 1);
      JobAlert lastResult = CollectionsKt.firstOrNull(result.getSearchMatches());
      // Resetting to the placeholder when there is no match keeps the previous search's alert from
      // lingering.
      getMatchedJobAlert().setValue(lastResult == null ? new JobAlert(0L, null, null, false, false, false, false, null, 255, null) : lastResult);
      getTotalJobs().setValue(result.getTotal());
      getJobsState().setValue(Resource.factory.success(result.getResults()));
      getTrackingData().setJobSearchedUuid(result.getJobSearchedUuid());
      getTrackingData().setJobListedUuid(result.getJobListedUuid());
      return Unit.INSTANCE;
    }, error -> {
      JobSearchFilters currentFilters = getSearchFilters().getValue();
      SortOrder sortOrder = currentFilters == null ? null : currentFilters.getSortBy();
      String sortOrderName = sortOrder == null ? SortOrder.SUGGESTED.name() : sortOrder.name();
      ArrayList<String> departmentIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(jobSearch.getDepartments(), 10));
      for (Department department : jobSearch.getDepartments()) {
        departmentIds.add(department.getId());
      }
      List<JobType> selectedJobTypes = currentFilters == null ? null : currentFilters.getSelectedJobTypes();
      List<String> jobTypeIds;
      if (selectedJobTypes != null)
      {
        ArrayList<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedJobTypes, 10));
        for (JobType type : selectedJobTypes) {
          ids.add(type.getId());
        }
        jobTypeIds = ids;
      }
      else
      {
        jobTypeIds = CollectionsKt.emptyList();
      }
      PublicationDate publicationDate = currentFilters == null ? null : currentFilters.getPublicationDate();
      JobSearchOrganizationFilter currentOrganization = getOrganizationFilter().getValue();
      this.analyticsTracker.logSearchJobs(jobSearch.getKeyword(), sortOrderName, jobSearch.getLocation().getName(), departmentIds, currentFilters != null && currentFilters.isEasyApplyOnly(), jobTypeIds, currentFilters != null && currentFilters.isMySchoolJobsOnly(), currentFilters != null && currentFilters.isMyFollowedCompaniesOnly(), publicationDate, currentOrganization == null ? null : Long.valueOf(currentOrganization.getOrganizationId()), false, null, getJobType() == JobSearchTab.APPLICATIONS, getJobType() == JobSearchTab.SAVED_JOBS, UtmParametersProvider.DefaultImpls.getUtmParameters(this.utmParams, false, 1, null), getPage(), false, error.toString());
      getJobsState().setValue(createResource());
      this.logger.e("Can't get jobs: " + error);
      return Unit.INSTANCE;
    });
  }
  
  /**
   * Fetches full place details for the given place and passes the returned place to onSuccess. The
   * request is stored in addressSubscription so disposeAll and onCleared can cancel it.
   */
  private final void searchLocationComponents(Place location, Function1<? super Place, Unit> onSuccess, Function1<? super CalvariaError, Unit> onError)
  {
    this.addressSubscription = this.globeTrotterRepository.getPlaceDetails(location, result -> {
      onSuccess.invoke(result);
      return Unit.INSTANCE;
    }, error -> {
      this.logger.e("Can't perform location address components search: " + error);
      onError.invoke(error);
      return Unit.INSTANCE;
    });
  }
  
  /**
   * Looks up the address components of the search's place, then searches; a failed lookup ends
   * the search in error.
   */
  private final void completeLocation(JobSearch jobSearch)
  {
    searchLocationComponents(jobSearch.getLocation(), location -> {
      jobSearch.setLocation(location);
      performJobSearch(jobSearch);
      return Unit.INSTANCE;
    }, error -> {
      this.logger.e("Can't perform address components search: " + error);
      // The search cannot finish without a resolved location, so disposeAll also cancels any
      // autocomplete or department lookup still running.
      getJobsState().setValue(createResource());
      disposeAll();
      return Unit.INSTANCE;
    });
  }
  
  /**
   * Autocompletes by the place's description and returns the first prediction. With no predictions
   * it returns the original place unchanged, so a text-only place with a blank id comes back with
   * that id still blank and startSearch then reports an error.
   */
  private final void fillLocation(Place location, Function1<? super Place, Unit> onSuccess, Function1<? super CalvariaError, Unit> onError)
  {
    this.locationSubscription = this.globeTrotterRepository.getPlacesAutocompleteList(location.getDescription(), result -> {
      onSuccess.invoke(result.isEmpty() ? location : result.get(0));
      return Unit.INSTANCE;
    }, error -> {
      onError.invoke(error);
      return Unit.INSTANCE;
    });
  }
  
  /**
   * Cancels only the three lookup subscriptions. Search, paging, count, suggestion and timer
   * subscriptions are left running, and onCleared disposes those separately.
   */
  private final void disposeAll()
  {
    if (this.addressSubscription != null) {
      this.addressSubscription.dispose();
    }
    if (this.locationSubscription != null) {
      this.locationSubscription.dispose();
    }
    if (this.departmentSubscription != null) {
      this.departmentSubscription.dispose();
    }
  }
  
  public final MutableLiveData<Resource<List<JobPreview>>> getNextPageJobs()
  {
    return this.nextPageJobs;
  }
  
  /**
   * Loads the page held in pageNumber and publishes it on nextPageJobs.
   */
  public final void loadNextPage(JobSearch jobSearch)
  {
    // While either the first page or an earlier next page is still held undisposed, a new call
    // would request the same pageNumber again, so it is ignored.
    Disposable jobsDisposable = this.jobsSubscription;
    if ((jobsDisposable != null) && (!jobsDisposable.isDisposed())) {
      return;
    }
    Disposable nextPageDisposable = this.nextPageSubscription;
    if ((nextPageDisposable != null) && (!nextPageDisposable.isDisposed())) {
      return;
    }
    // Observers see loading before the request starts, even though scheduleNextPage may already
    // have published loading.
    this.nextPageJobs.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
    JobSearchFilters searchFilters = this.searchFilters.getValue();
    if (searchFilters == null) {
      searchFilters = new JobSearchFilters(null, false, null, false, false, null, 63, null);
    }
    JobSearchOrganizationFilter organizationFilter = this.organizationFilter.getValue();
    if (organizationFilter == null) {
      organizationFilter = new JobSearchOrganizationFilter(false, 0L, null, 7, null);
    }
    // On success it advances the page, refreshes the tracking UUIDs and the total, and publishes
    // only this page's results on nextPageJobs. It leaves jobsState and matchedJobAlert as they
    // are.
    this.nextPageSubscription = this.jobsRepository.searchJobsWithPaging(jobSearch, searchFilters, organizationFilter, this.jobType, true, this.pageNumber, JobsRepository.JobListingSource.job_directory.name(), result -> {
      result.getSearchMatches();
      JobSearchFilters currentFilters = getSearchFilters().getValue();
      SortOrder sortOrder = currentFilters == null ? null : currentFilters.getSortBy();
      String sortOrderName = sortOrder == null ? SortOrder.SUGGESTED.name() : sortOrder.name();
      ArrayList<String> departmentIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(jobSearch.getDepartments(), 10));
      for (Department department : jobSearch.getDepartments()) {
        departmentIds.add(department.getId());
      }
      List<JobType> selectedJobTypes = currentFilters == null ? null : currentFilters.getSelectedJobTypes();
      List<String> jobTypeIds;
      if (selectedJobTypes != null)
      {
        ArrayList<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedJobTypes, 10));
        for (JobType type : selectedJobTypes) {
          ids.add(type.getId());
        }
        jobTypeIds = ids;
      }
      else
      {
        jobTypeIds = CollectionsKt.emptyList();
      }
      PublicationDate publicationDate = currentFilters == null ? null : currentFilters.getPublicationDate();
      JobSearchOrganizationFilter currentOrganization = getOrganizationFilter().getValue();
      Long organizationId = currentOrganization == null ? null : Long.valueOf(currentOrganization.getOrganizationId());
      JobAlert firstAlert = CollectionsKt.firstOrNull(result.getSearchMatches());
      // The logged page is the one just loaded. For example, a second call logs 2 and leaves
      // pageNumber at 3.
      AnalyticsLogger.logSearchJobs$default(this.analyticsTracker, jobSearch.getKeyword(), sortOrderName, jobSearch.getLocation().getName(), departmentIds, currentFilters != null && currentFilters.isEasyApplyOnly(), jobTypeIds, currentFilters != null && currentFilters.isMySchoolJobsOnly(), currentFilters != null && currentFilters.isMyFollowedCompaniesOnly(), publicationDate, organizationId, !result.getSearchMatches().isEmpty(), firstAlert == null ? null : Long.valueOf(firstAlert.getAlertId()), getJobType() == JobSearchTab.APPLICATIONS, getJobType() == JobSearchTab.SAVED_JOBS, UtmParametersProvider.DefaultImpls.getUtmParameters(this.utmParams, false, 1, null), getPage(), true, null, 131072, null);
      setPage(getPage() + 1);
      getTrackingData().setJobSearchedUuid(result.getJobSearchedUuid());
      getTrackingData().setJobListedUuid(result.getJobListedUuid());
      getTotalJobs().setValue(result.getTotal());
      getNextPageJobs().setValue(Resource.factory.success(result.getResults()));
      return Unit.INSTANCE;
    }, error -> {
      JobSearchFilters currentFilters = getSearchFilters().getValue();
      SortOrder sortOrder = currentFilters == null ? null : currentFilters.getSortBy();
      String sortOrderName = sortOrder == null ? SortOrder.SUGGESTED.name() : sortOrder.name();
      ArrayList<String> departmentIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(jobSearch.getDepartments(), 10));
      for (Department department : jobSearch.getDepartments()) {
        departmentIds.add(department.getId());
      }
      List<JobType> selectedJobTypes = currentFilters == null ? null : currentFilters.getSelectedJobTypes();
      List<String> jobTypeIds;
      if (selectedJobTypes != null)
      {
        ArrayList<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedJobTypes, 10));
        for (JobType type : selectedJobTypes) {
          ids.add(type.getId());
        }
        jobTypeIds = ids;
      }
      else
      {
        jobTypeIds = CollectionsKt.emptyList();
      }
      PublicationDate publicationDate = currentFilters == null ? null : currentFilters.getPublicationDate();
      JobSearchOrganizationFilter currentOrganization = getOrganizationFilter().getValue();
      this.analyticsTracker.logSearchJobs(jobSearch.getKeyword(), sortOrderName, jobSearch.getLocation().getName(), departmentIds, currentFilters != null && currentFilters.isEasyApplyOnly(), jobTypeIds, currentFilters != null && currentFilters.isMySchoolJobsOnly(), currentFilters != null && currentFilters.isMyFollowedCompaniesOnly(), publicationDate, currentOrganization == null ? null : Long.valueOf(currentOrganization.getOrganizationId()), false, null, getJobType() == JobSearchTab.APPLICATIONS, getJobType() == JobSearchTab.SAVED_JOBS, UtmParametersProvider.DefaultImpls.getUtmParameters(this.utmParams, false, 1, null), getPage(), false, error.toString());
      getNextPageJobs().setValue(createResource());
      this.logger.e("Can't get next page of jobs: " + error);
      return Unit.INSTANCE;
    });
  }
  
  public final MutableLiveData<JobSearchOrganizationFilter> getOrganizationFilter()
  {
    return this.organizationFilter;
  }
  
  public final int getPage()
  {
    return this.pageNumber;
  }
  
  public final MutableLiveData<Resource<Integer>> getSavedJobsCount()
  {
    return this.savedJobsCount;
  }
  
  public final MutableLiveData<Resource<JobSearchSuggestions>> getSearchSuggestions()
  {
    return this.searchSuggestions;
  }
  
  public final MutableLiveData<Resource<List<JobPreview>>> getSuggestedJobs()
  {
    return this.suggestedJobs;
  }
  
  public final int getSuggestionsPage()
  {
    return this.suggestionsPage;
  }
  
  public final MutableLiveData<Integer> getTotalJobs()
  {
    return this.totalJobs;
  }
  
  /**
   * Writes to appliedJobsCount: loading first, then the count or a generic error.
   */
  public final void loadAppliedJobsCount()
  {
    this.appliedJobsCount.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
    this.countSubscription = this.jobsRepository.getAppliedJobsCount(count -> {
      getAppliedJobsCount().setValue(Resource.factory.success(count));
      return Unit.INSTANCE;
    }, error -> {
      getAppliedJobsCount().setValue(createResource());
      return Unit.INSTANCE;
    });
  }
  
  /**
   * Writes to savedJobsCount, unlike loadAppliedJobsCount: loading first, then the count or a generic error.
   */
  public final void loadSavedJobsCount()
  {
    this.savedJobsCount.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
    this.savedCountSubscription = this.jobsRepository.getSavedJobsCount(count -> {
      getSavedJobsCount().setValue(Resource.factory.success(count));
      return Unit.INSTANCE;
    }, error -> {
      getSavedJobsCount().setValue(createResource());
      return Unit.INSTANCE;
    });
  }
  
  /**
   * Builds the base suggestions from the device profile, then combines job types, the current
   * member stream and recent searches into a JobSearchSuggestions result. Each combined emission
   * rebuilds the result, so later member updates refresh searchSuggestions.
   */
  public final void loadSuggestedFilters()
  {
    this.searchSuggestions.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
    Profile profile = this.preferences.getDevicePreferences().getUser();
    ArrayList<SuggestedFilter> suggestedFilters = new ArrayList<>();
    // The profile type and isSchoolProfile are checked separately, so a profile can get the
    // internship filter, the school-jobs filter, both or neither.
    if (profile.getType() == ProfileType.school) {
      suggestedFilters.add(new SuggestedFilter(FilterType.internship, null, null, null, null, 30, null));
    }
    if (profile.isSchoolProfile()) {
      suggestedFilters.add(new SuggestedFilter(FilterType.school_jobs, null, null, null, null, 30, null));
    }
    // The current location is suggested only when its description has non-whitespace text.
    if (!StringsKt.isBlank(profile.getLocation().getDescription())) {
      suggestedFilters.add(new SuggestedFilter(FilterType.current_location, null, profile.getLocation().getDescription(), profile.getLocation().getPlaceId(), null, 18, null));
    }
    boolean hasInternship = false;
    for (SuggestedFilter filter : suggestedFilters) {
      if (filter.getType() == FilterType.internship)
      {
        hasInternship = true;
        break;
      }
    }
    // job types are only needed to fill in the internship suggestion
    Flowable<List<JobType>> jobTypes;
    if (hasInternship) {
      jobTypes = this.listRepository.getJobTypes();
    } else {
      jobTypes = Flowable.just(CollectionsKt.emptyList());
    }
    if (this.suggestionsFilterSubscription != null) {
      this.suggestionsFilterSubscription.dispose();
    }
    // Every emission starts from a new copy of the base list, because buildSuggestions appends to
    // the list it receives. Reusing one list would stack a duplicate title and duplicate location
    // filters on each member update.
    this.suggestionsFilterSubscription = Flowable.combineLatest(jobTypes, this.membersRepository.observeCurrentMember(), Flowable.<List<RecentSearch>>create(this::emitRecentSearches, BackpressureStrategy.LATEST), (List<JobType> jobTypeList, MemberDetails myProfile, List<RecentSearch> recentSearches) -> buildSuggestions(new ArrayList<>(suggestedFilters), jobTypeList, myProfile, recentSearches)).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onSuggestionsLoaded, this::onSuggestionsError);
  }
  
  /**
   * Requests suggestionsPage from the empty-search suggestions source and ignores calls while a
   * request is still held undisposed. Success advances the page and publishes the results; failure
   * publishes an error and keeps the page for a retry.
   */
  public final void loadSuggestedJobs()
  {
    Disposable suggestionsDisposable = this.suggestionsSubscription;
    if ((suggestionsDisposable != null) && (!suggestionsDisposable.isDisposed())) {
      return;
    }
    this.suggestedJobs.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
    this.suggestionsSubscription = this.jobsRepository.loadSuggestedJobs(this.suggestionsPage, JobsRepository.JobListingSource.empty_job_search_suggestions.name(), result -> {
      setSuggestionsPage(getSuggestionsPage() + 1);
      getSuggestedJobs().setValue(Resource.factory.success(result.getResults()));
      return Unit.INSTANCE;
    }, error -> {
      getSuggestedJobs().setValue(createResource());
      return Unit.INSTANCE;
    });
  }
  
  /**
   * Publishes loading at once, then after one second calls loadNextPage on the main thread. The
   * guards in loadNextPage still apply when the timer fires, so a request already in flight makes
   * the delayed call do nothing.
   */
  public final void scheduleNextPage(JobSearch jobSearch)
  {
    this.nextPageJobs.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
    this.delayedSearchSubscription = Flowable.timer(1L, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> loadNextPage(jobSearch));
  }
  
  @Override
  protected void onCleared()
  {
    // Disposes the held search, paging, timer, count and suggestion subscriptions, plus the
    // pending lookups, so their callbacks stop writing to LiveData once the view model is gone.
    super.onCleared();
    if (this.jobsSubscription != null) {
      this.jobsSubscription.dispose();
    }
    if (this.delayedNextSubscription != null) {
      this.delayedNextSubscription.dispose();
    }
    if (this.nextPageSubscription != null) {
      this.nextPageSubscription.dispose();
    }
    if (this.delayedSearchSubscription != null) {
      this.delayedSearchSubscription.dispose();
    }
    if (this.suggestionsFilterSubscription != null) {
      this.suggestionsFilterSubscription.dispose();
    }
    if (this.countSubscription != null) {
      this.countSubscription.dispose();
    }
    if (this.savedCountSubscription != null) {
      this.savedCountSubscription.dispose();
    }
    if (this.suggestionsSubscription != null) {
      this.suggestionsSubscription.dispose();
    }
    disposeAll();
  }
  
  /**
   * Debounces searches: each call publishes loading and restarts the one-second timer. For
   * example, calls at 0 s and 0.5 s lead to a single startSearch with the second JobSearch at 1.5
   * s.
   */
  public final void scheduleSearch(JobSearch jobSearch)
  {
    this.jobsState.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
    if (this.delayedNextSubscription != null) {
      this.delayedNextSubscription.dispose();
    }
    this.delayedNextSubscription = Flowable.timer(1L, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> startSearch(jobSearch));
  }
  
  /**
   * A blank slug skips straight to a normal search. Otherwise it fetches the organization, gives
   * it to the caller, sets an active organization filter with that organization's id and name, and
   * then searches. If the fetch fails it searches with whatever organization filter is already
   * set.
   */
  public final void searchByCompany(String companySlug, JobSearch jobSearch, Function1<? super Organization, Unit> companyRetrieved)
  {
    this.jobsState.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
    if (StringsKt.isBlank(companySlug))
    {
      startSearch(jobSearch);
      return;
    }
    this.organizationsRepository.getOrganizationBySlug(companySlug, organization -> {
      companyRetrieved.invoke(organization);
      getOrganizationFilter().setValue(new JobSearchOrganizationFilter(true, organization.getId(), organization.getName()));
      startSearch(jobSearch);
      return Unit.INSTANCE;
    }, error -> {
      this.logger.e("Can't get company, defaulting to normal search");
      startSearch(jobSearch);
      return Unit.INSTANCE;
    });
  }
  
  /**
   * Publishes loading, then starts whichever lookups the search still needs. It searches directly
   * only if none were started; otherwise the lookup callbacks call performJobSearch once they have
   * written their results into jobSearch.
   */
  public final void startSearch(JobSearch jobSearch)
  {
    this.jobsState.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
    boolean searchNow = true;
    // A place with an id but no address components only needs its details fetched, for example one
    // picked from earlier autocomplete results.
    if ((!StringsKt.isBlank(jobSearch.getLocation().getPlaceId())) && (jobSearch.getLocation().getAddressComponents().isEmpty()))
    {
      completeLocation(jobSearch);
      searchNow = false;
    }
    // A place with a description but no id, or no address components, first goes through
    // autocomplete, for example text the user typed.
    if ((!StringsKt.isBlank(jobSearch.getLocation().getDescription())) && ((StringsKt.isBlank(jobSearch.getLocation().getPlaceId())) || (jobSearch.getLocation().getAddressComponents().isEmpty())))
    {
      // After autocomplete there are three outcomes: a blank id means no usable place and gives an
      // error, a missing components list leads to a details fetch, and a complete place is
      // searched at once.
      fillLocation(jobSearch.getLocation(), location -> {
        jobSearch.setLocation(location);
        if (StringsKt.isBlank(location.getPlaceId()))
        {
          getJobsState().setValue(createResource());
          disposeAll();
        }
        else if (location.getAddressComponents().isEmpty())
        {
          completeLocation(jobSearch);
        }
        else
        {
          performJobSearch(jobSearch);
        }
        return Unit.INSTANCE;
      }, error -> {
        this.logger.e("Can't perform location filling: " + error);
        getJobsState().setValue(createResource());
        disposeAll();
        return Unit.INSTANCE;
      });
      searchNow = false;
    }
    // departments known only by id need their names first
    boolean hasUnresolvedDepartment = false;
    for (Department department : jobSearch.getDepartments()) {
      if ((!StringsKt.isBlank(department.getId())) && (StringsKt.isBlank(department.getName())))
      {
        hasUnresolvedDepartment = true;
        break;
      }
    }
    if (hasUnresolvedDepartment)
    {
      // Every department id is sent, including those already named, because the lookup result
      // replaces the whole department list.
      ArrayList<String> departmentIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(jobSearch.getDepartments(), 10));
      for (Department department : jobSearch.getDepartments()) {
        departmentIds.add(department.getId());
      }
      searchDepartments(departmentIds, departments -> {
        jobSearch.setDepartments(departments);
        performJobSearch(jobSearch);
        return Unit.INSTANCE;
      }, error -> {
        this.logger.e("Can't search for department: " + error);
        // When the lookup fails, the departments are cleared, so the search goes on with no
        // department filter instead of waiting for ever.
        jobSearch.setDepartments(new ArrayList<>());
        performJobSearch(jobSearch);
        return Unit.INSTANCE;
      });
      searchNow = false;
    }
    // True only when no location or department lookup was started above.
    if (searchNow) {
      performJobSearch(jobSearch);
    }
  }
  
  /**
   * Replacing the object means later page callbacks write their UUIDs into the new instance.
   */
  public final void setTrackingData(JobSearchTrackingData trackingData)
  {
    this.trackingData = trackingData;
  }
  
  public final void setJobType(JobSearchTab jobType)
  {
    this.jobType = jobType;
  }
  
  /**
   * Also used by the page callbacks to advance pagination. Setting it by hand changes which page
   * the next loadNextPage requests.
   */
  public final void setPage(int page)
  {
    this.pageNumber = page;
  }
  
  public final void setSuggestionsPage(int page)
  {
    this.suggestionsPage = page;
  }
  
  /**
   * Follows the job's company and logs the outcome with the job_search_result source. Success
   * shows a toast naming the company; failure logs the error and shows an empty toast. The call is
   * not kept in a field, so onCleared does not cancel it.
   */
  public final void followCompany(JobPreview job)
  {
    this.organizationsRepository.followCompany(job.getCompany(), () -> {
      this.analyticsTracker.logFollowCompanyFromJob(job.getJobId(), job.getCompany().getId(), "job_search_result", true, null);
      String message = getResources().getString(R.string.now_following_organisation_name, job.getCompany().getName());
      this.toaster.createToast(message).show();
      return Unit.INSTANCE;
    }, error -> {
      this.analyticsTracker.logFollowCompanyFromJob(job.getJobId(), job.getCompany().getId(), "job_search_result", false, error.toString());
      this.toaster.createEmptyToast().show();
      this.logger.e("Can't follow company: " + error);
      return Unit.INSTANCE;
    });
  }
  
  public final MutableLiveData<Resource<Integer>> getAppliedJobsCount()
  {
    return this.appliedJobsCount;
  }
  
  public final MutableLiveData<Resource<JobDetails>> getAppliedJob()
  {
    return this.appliedJob;
  }
  
  public final MutableLiveData<JobSearchFilters> getSearchFilters()
  {
    return this.searchFilters;
  }
  
  public final MutableLiveData<Resource<List<JobPreview>>> getJobsState()
  {
    return this.jobsState;
  }
  
  /**
   * Returns the live object that page callbacks change in place, so a caller holding it sees the
   * UUIDs from later page loads.
   */
  public final JobSearchTrackingData getTrackingData()
  {
    return this.trackingData;
  }
  
  public final JobSearchTab getJobType()
  {
    return this.jobType;
  }
  
  public final MutableLiveData<JobAlert> getMatchedJobAlert()
  {
    return this.matchedJobAlert;
  }
  
  public static final class Companion
  {
    private Companion() {}
  }
}
