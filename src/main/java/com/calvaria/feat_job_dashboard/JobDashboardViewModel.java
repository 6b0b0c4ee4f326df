/*
 * Holds the state of a dashboard made of job-related sections: discover jobs, latest jobs, school
 * jobs, followed-company jobs, hiring companies, job alerts, recent searches, suggested members
 * and the full profile. Each section is a MutableLiveData of a Resource that goes from loading to
 * success or error as repository callbacks arrive; because LiveData.setValue must run on the main
 * thread, those callbacks are expected there. Most loaders store the request's Disposable in a
 * per-section field so onCleared can cancel pending work, and several skip the request when their
 * section already holds a success. Discover jobs page through results with nextPage and totalJobs.
 * Suggested members fall back from the current organization to the saved location and then to an
 * unfiltered search, while action methods report results through caller-supplied callbacks and log
 * analytics.
 */
package com.calvaria.feat_job_dashboard;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_job_dashboard.suggested.SuggestedMembers;
import com.calvaria.feat_job_dashboard.suggested.SuggestedMembersType;
import com.calvaria.lib_network_ability_test.AbilityTestRepository;
import com.calvaria.lib_network_courses.CourseRepository;
import com.calvaria.lib_network_courses.model.CourseSearchResponse;
import com.calvaria.lib_network_job_alerts.JobAlertRepository;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_jobs.search.JobSearchResult;
import com.calvaria.lib_network_organizations.OrganizationRepository;
import com.calvaria.lib_network_search.SearchDataSource;
import com.calvaria.model.company.Company;
import com.calvaria.model.course.search.CourseSearch;
import com.calvaria.model.error.ApiError;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.jobsearch.JobSearch;
import com.calvaria.model.jobsearch.JobSearchBundle;
import com.calvaria.model.jobsearch.JobSearchFilters;
import com.calvaria.model.jobsearch.JobSearchOrganizationFilter;
import com.calvaria.model.jobsearch.JobSearchTab;
import com.calvaria.model.jobsearch.PublicationDate;
import com.calvaria.model.jobalert.JobAlert;
import com.calvaria.model.jobalert.JobAlertType;
import com.calvaria.model.location.Place;
import com.calvaria.model.mention.CompanySearchFilter;
import com.calvaria.model.mention.MemberSearchFilter;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.profile.ProfileType;
import com.calvaria.model.profile3.ConnectionState;
import com.calvaria.model.profile3.Member;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.model.quiz.Attempt;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.networking.filters.ListService;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.networkmembers.search.MemberSearchResult;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.realm.RecentSearchRepository;
import com.calvaria.realm.entity.RecentSearch;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Construction only stores collaborators and creates empty LiveData. No load starts here, so the
 * screen must call the load methods it needs, and each section's getValue stays null until then.
 */
public final class JobDashboardViewModel extends ViewModel {
    /**
     * Empty companion holder; this class uses no state or members from it.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Each Disposable field keeps the subscription of the most recent request for one section. A
     * new load overwrites the field, and onCleared disposes whatever each field holds at that
     * moment.
     */
    private Disposable discoverJobsDisposable;
    private Disposable moreDiscoverJobsDisposable;
    private Disposable jobAlertsDisposable;
    private Disposable companiesDisposable;
    private Disposable latestJobsDisposable;
    private Disposable schoolJobsDisposable;
    private Disposable suggestedMembersDisposable;
    private Disposable followedCompaniesJobsDisposable;
    /**
     * Total count from the latest successful discover jobs response, first page or later; it stays
     * 0 until one arrives.
     */
    private int totalJobs;
    /**
     * Used to build every error Resource and to format toast strings.
     */
    private final Context context;
    private final AnalyticsLogger analyticsModule;
    private final ToastFactory toaster;
    private final Logger logger;
    private final BasePreferencesManager preferencesManager;
    private final JobsRepository jobsRepository;
    private final OrganizationRepository organizationRepository;
    private final JobAlertRepository jobAlertsRepository;
    private final ListService listRepository;
    private final SearchDataSource searchRepository;
    private final CourseRepository coursesRepository;
    private final MemberRepository membersRepository;
    private final AbilityTestRepository abilityTestRepository;
    private final RecentSearchRepository realmHelper;
    /**
     * Holds only the first discover page. Later pages are published separately in moreDiscoverJobs
     * and are not merged into this list.
     */
    private final androidx.lifecycle.MutableLiveData<Resource<List<JobPreview>>> discoverJobs;
    private final androidx.lifecycle.MutableLiveData<Resource<List<JobPreview>>> moreDiscoverJobs;
    /**
     * One-based page number for the next discover jobs request. It starts at 1, a successful
     * first page sets it to 2, and each successful further page adds one.
     */
    private int nextPage;
    private final androidx.lifecycle.MutableLiveData<Resource<List<JobPreview>>> latestJobs;
    private final androidx.lifecycle.MutableLiveData<Resource<List<Company>>> companies;
    /**
     * Filled from the local recent search store, not from the network.
     */
    private final androidx.lifecycle.MutableLiveData<Resource<List<JobSearchBundle>>> recentSearches;
    private final androidx.lifecycle.MutableLiveData<Resource<List<JobPreview>>> schoolJobs;
    private final androidx.lifecycle.MutableLiveData<Resource<List<JobAlert>>> jobAlerts;
    /**
     * Carries the member list together with the fallback step that produced it.
     */
    private final androidx.lifecycle.MutableLiveData<Resource<SuggestedMembers>> suggestedMembers;
    /**
     * The current member's full profile, reloaded on every loadFullProfile call.
     */
    private final androidx.lifecycle.MutableLiveData<Resource<MemberDetails>> fullProfile;
    private final androidx.lifecycle.MutableLiveData<Resource<List<JobPreview>>> followedCompaniesJobs;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes the marker only to delegate to the private constructor; the argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * totalJobs is not assigned here and keeps Java's default of 0, while nextPage starts at 1.
     */
    public JobDashboardViewModel(Context context, AnalyticsLogger analyticsModule, ToastFactory toaster, Logger logger, BasePreferencesManager preferencesManager, JobsRepository jobsRepository, OrganizationRepository organizationRepository, JobAlertRepository jobAlertsRepository, ListService listRepository, SearchDataSource searchRepository, CourseRepository coursesRepository, MemberRepository membersRepository, AbilityTestRepository abilityTestRepository, RecentSearchRepository realmHelper) {
        this.context = context;
        this.analyticsModule = analyticsModule;
        this.toaster = toaster;
        this.logger = logger;
        this.preferencesManager = preferencesManager;
        this.jobsRepository = jobsRepository;
        this.organizationRepository = organizationRepository;
        this.jobAlertsRepository = jobAlertsRepository;
        this.listRepository = listRepository;
        this.searchRepository = searchRepository;
        this.coursesRepository = coursesRepository;
        this.membersRepository = membersRepository;
        this.abilityTestRepository = abilityTestRepository;
        this.realmHelper = realmHelper;
        this.discoverJobs = new androidx.lifecycle.MutableLiveData<>();
        this.moreDiscoverJobs = new androidx.lifecycle.MutableLiveData<>();
        this.nextPage = 1;
        this.latestJobs = new androidx.lifecycle.MutableLiveData<>();
        this.companies = new androidx.lifecycle.MutableLiveData<>();
        this.recentSearches = new androidx.lifecycle.MutableLiveData<>();
        this.schoolJobs = new androidx.lifecycle.MutableLiveData<>();
        this.jobAlerts = new androidx.lifecycle.MutableLiveData<>();
        this.suggestedMembers = new androidx.lifecycle.MutableLiveData<>();
        this.fullProfile = new androidx.lifecycle.MutableLiveData<>();
        this.followedCompaniesJobs = new androidx.lifecycle.MutableLiveData<>();
    }

    /**
     * Last step of the suggested members fallback chain: a member search with an empty query on
     * the first page. Unlike the organization and location steps, it neither drops the current
     * user nor falls back further, so an empty result is published as a success with an empty
     * list.
     */
    private final void loadAllSuggestedMembers() {
        this.suggestedMembers.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        this.suggestedMembersDisposable = this.membersRepository.searchMembers("", new MemberSearchFilter(null, null, null, 0L, false, false, 63, null), 1, false, new Function1<MemberSearchResult, Unit>() {
            @Override
            public Unit invoke(MemberSearchResult it) {
                // Tagged members_all so observers can tell which step of the chain filled the
                // section.
                JobDashboardViewModel.this.getSuggestedMembers().setValue(Resource.factory.success(new SuggestedMembers(it.getResults(), SuggestedMembersType.members_all)));
                return Unit.INSTANCE;
            }
        }, new Function1<CalvariaError, Unit>() {
            @Override
            public Unit invoke(CalvariaError it) {
                // The error Resource is built from the context alone; the error detail only goes
                // to the log.
                JobDashboardViewModel.this.getSuggestedMembers().setValue(Resource.ResourceFactory.error$default(Resource.factory, JobDashboardViewModel.this.getContext(), null, false, 6, null));
                JobDashboardViewModel.this.getLogger().error("Can't get suggested members: " + it);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Middle step of the chain. It searches members at the saved device location and hands over to
     * loadAllSuggestedMembers when the location name is blank or when no one is left after the
     * current user is removed.
     */
    private final void loadSuggestedMembersFromLocation() {
        Place location = this.preferencesManager.getDevicePreferences().getLocation();
        // A name that is empty or only whitespace counts as no location. In that case the loading
        // state is set by loadAllSuggestedMembers rather than below.
        if (kotlin.text.StringsKt.isBlank(location.getName())) {
            loadAllSuggestedMembers();
            return;
        }
        this.suggestedMembers.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        MemberRepository memberRepository = this.membersRepository;
        MemberSearchFilter memberSearchFilter = new MemberSearchFilter(null, null, null, 0L, false, false, 63, null);
        // The filter's location list is filled after construction, so the search covers only this
        // one saved place.
        memberSearchFilter.getLocations().add(location);
        this.suggestedMembersDisposable = memberRepository.searchMembers("", memberSearchFilter, 1, false, new Function1<MemberSearchResult, Unit>() {
            @Override
            public Unit invoke(MemberSearchResult it) {
                // The current user is left out of the suggestions
                List<Member> members = new ArrayList<>();
                for (Member member : it.getResults()) {
                    if (member.getId() != JobDashboardViewModel.this.getPreferencesManager().getDevicePreferences().getId()) {
                        members.add(member);
                    }
                }
                // Example: a result holding only the current user becomes empty here, so the
                // unfiltered search runs and its Disposable overwrites suggestedMembersDisposable.
                if (members.isEmpty()) {
                    loadAllSuggestedMembers();
                } else {
                    JobDashboardViewModel.this.getSuggestedMembers().setValue(Resource.factory.success(new SuggestedMembers(members, SuggestedMembersType.members_from_location)));
                }
                return Unit.INSTANCE;
            }
        }, new Function1<CalvariaError, Unit>() {
            @Override
            public Unit invoke(CalvariaError it) {
                // A failed location search publishes an error and does not fall back. Only an
                // empty result moves on to the unfiltered search.
                JobDashboardViewModel.this.getSuggestedMembers().setValue(Resource.ResourceFactory.error$default(Resource.factory, JobDashboardViewModel.this.getContext(), null, false, 6, null));
                JobDashboardViewModel.this.getLogger().error("Can't get suggested members from location: " + it);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Loads all job alerts and publishes only the saved-search ones. When isRefresh is true the
     * loading state is skipped, so a section that already shows a list keeps it until the new list
     * or an error replaces it.
     */
    private final void fetchJobAlerts(boolean isRefresh) {
        if (!isRefresh) {
            this.jobAlerts.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        }
        // loadJobAlertsIfNeeded checks this stored Disposable before starting another fetch.
        this.jobAlertsDisposable = this.jobAlertsRepository.getJobAlerts(new Function1<List<? extends JobAlert>, Unit>() {
            @Override
            public Unit invoke(List<? extends JobAlert> it) {
                List<JobAlert> savedSearches = new ArrayList<>();
                for (JobAlert jobAlert : it) {
                    // Alerts of any other JobAlertType are dropped. If none match, success still
                    // carries an empty list rather than an error.
                    if (jobAlert.getType() == JobAlertType.job_saved_search) {
                        savedSearches.add(jobAlert);
                    }
                }
                JobDashboardViewModel.this.getJobAlerts().setValue(Resource.factory.success(savedSearches));
                return Unit.INSTANCE;
            }
        }, new Function1<ApiError, Unit>() {
            @Override
            public Unit invoke(ApiError it) {
                // An error replaces any list already shown, including during a refresh.
                JobDashboardViewModel.this.getJobAlerts().setValue(Resource.ResourceFactory.error$default(Resource.factory, JobDashboardViewModel.this.getContext(), null, false, 6, null));
                JobDashboardViewModel.this.getLogger().error("Can't load job alerts: " + it);
                return Unit.INSTANCE;
            }
        });
    }

    public final Logger getLogger() {
        return this.logger;
    }

    public final androidx.lifecycle.MutableLiveData<Resource<List<JobPreview>>> getSchoolJobs() {
        return this.schoolJobs;
    }

    /**
     * Returns early when the section already holds a success, so a loaded list is never refetched
     * by this method. No value, loading or an earlier error all lead to a new request.
     */
    public final void loadSchoolJobs() {
        Resource<List<JobPreview>> current = this.schoolJobs.getValue();
        // getValue is null before the first set. The null status then differs from SUCCESS, so
        // loading goes ahead.
        if ((current == null ? null : current.getStatus()) == ResourceStatus.SUCCESS) {
            return;
        }
        this.schoolJobs.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // Asks for the first page of an ALL-tab search built from default search objects and an
        // empty string. loadLatestJobs and loadFollowedCompaniesJobs use the same shape and differ
        // only in their JobSearchFilters arguments.
        this.schoolJobsDisposable = this.jobsRepository.searchJobsWithPaging(new JobSearch(null, null, null, 7, null), new JobSearchFilters(null, false, null, true, false, null, 55, null), new JobSearchOrganizationFilter(false, 0L, null, 7, null), JobSearchTab.ALL, false, 1, "", new Function1<JobSearchResult, Unit>() {
            @Override
            public Unit invoke(JobSearchResult it) {
                // take keeps at most the first 10 results: a page of 25 shows 10, and a page of 4
                // shows all 4.
                JobDashboardViewModel.this.getSchoolJobs().setValue(Resource.factory.success(kotlin.collections.CollectionsKt.take(it.getResults(), 10)));
                return Unit.INSTANCE;
            }
        }, new Function1<ApiError, Unit>() {
            @Override
            public Unit invoke(ApiError it) {
                JobDashboardViewModel.this.getSchoolJobs().setValue(Resource.ResourceFactory.error$default(Resource.factory, JobDashboardViewModel.this.getContext(), null, false, 6, null));
                JobDashboardViewModel.this.getLogger().error("Can't get my school jobs: " + it);
                return Unit.INSTANCE;
            }
        });
    }

    public final androidx.lifecycle.MutableLiveData<Resource<List<JobPreview>>> getMoreDiscoverJobs() {
        return this.moreDiscoverJobs;
    }

    /**
     * Read by the loadMoreDiscoverJobs success callback to advance paging from the current value.
     */
    public final int getNextPage() {
        return this.nextPage;
    }

    public final BasePreferencesManager getPreferencesManager() {
        return this.preferencesManager;
    }

    /**
     * Counts the jobs matching a saved bundle's search, filters and organization filter and
     * reports the count through updateCount. A failure is logged and reported as -1, so callers
     * should treat a negative value as an unknown count. The request is not held in a Disposable,
     * so onCleared does not cancel it.
     */
    public final void loadRecentSearchCount(JobSearchBundle recentSearch, final Function1<? super Integer, Unit> updateCount) {
        this.jobsRepository.getJobSearchCount(recentSearch.getJobSearch(), recentSearch.getJobSearchFilters(), recentSearch.getJobSearchOrganizationFilter(), new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer count) {
                updateCount.invoke(count.intValue());
                return Unit.INSTANCE;
            }
        }, new Function1<ApiError, Unit>() {
            @Override
            public Unit invoke(ApiError it) {
                JobDashboardViewModel.this.getLogger().error("Can't get count: " + it);
                updateCount.invoke(-1);
                return Unit.INSTANCE;
            }
        });
    }

    public final androidx.lifecycle.MutableLiveData<Resource<List<JobSearchBundle>>> getRecentSearches() {
        return this.recentSearches;
    }

    @SuppressWarnings("unchecked")
    public final void loadRecentSearches() {
        // There is no success guard here, so every call shows loading again and rereads the store.
        this.recentSearches.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // Called through the interface's DefaultImpls helper, which supplies the omitted
        // parameters. The only callback given is the one that publishes the converted list.
        RecentSearchRepository.DefaultImpls.getRecentJobSearches$default(this.realmHelper, 0, new Function1<List<? extends RecentSearch>, Unit>() {
            @Override
            public Unit invoke(List<? extends RecentSearch> it) {
                List<JobSearchBundle> searches = new ArrayList<>();
                for (RecentSearch search : it) {
                    // toModel turns each stored entity into a new JobSearchBundle, keeping the
                    // repository's order.
                    searches.add(search.toModel());
                }
                JobDashboardViewModel.this.getRecentSearches().setValue(Resource.factory.success(searches));
                return Unit.INSTANCE;
            }
        }, 1, null);
    }

    /**
     * Same contract as loadRecentSearchCount, including -1 on failure, but the count is requested
     * from the alert object rather than from separate search parts.
     */
    public final void loadJobAlertCount(JobAlert jobAlert, final Function1<? super Integer, Unit> updateCount) {
        this.jobsRepository.getJobSearchCount(jobAlert, new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer count) {
                updateCount.invoke(count.intValue());
                return Unit.INSTANCE;
            }
        }, new Function1<ApiError, Unit>() {
            @Override
            public Unit invoke(ApiError it) {
                JobDashboardViewModel.this.getLogger().error("Can't get count: " + it);
                updateCount.invoke(-1);
                return Unit.INSTANCE;
            }
        });
    }

    public final androidx.lifecycle.MutableLiveData<Resource<List<JobPreview>>> getDiscoverJobs() {
        return this.discoverJobs;
    }

    public final androidx.lifecycle.MutableLiveData<Resource<SuggestedMembers>> getSuggestedMembers() {
        return this.suggestedMembers;
    }

    /**
     * Entry point of the suggested members chain: current organization, then saved location, then
     * all members. A section already in success is left alone. Otherwise, an empty current
     * organization skips straight to the location step, which sets its own loading state.
     */
    public final void loadSuggestedMembers() {
        Resource<SuggestedMembers> current = this.suggestedMembers.getValue();
        if ((current == null ? null : current.getStatus()) == ResourceStatus.SUCCESS) {
            return;
        }
        final Organization organization = this.preferencesManager.getDevicePreferences().getCurrentOrganization();
        if (organization.isEmpty()) {
            loadSuggestedMembersFromLocation();
            return;
        }
        this.suggestedMembers.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // Filters members by the current organization's id. The organization's type later decides
        // which SuggestedMembersType the result gets.
        MemberSearchFilter organizationFilter = new MemberSearchFilter(null, null, null, organization.getId(), false, false, 0x37, null);
        this.suggestedMembersDisposable = this.membersRepository.searchMembers("", organizationFilter, 1, false, new Function1<MemberSearchResult, Unit>() {
            @Override
            public Unit invoke(MemberSearchResult it) {
                // The current user is left out of the suggestions
                List<Member> members = new ArrayList<>();
                for (Member member : it.getResults()) {
                    if (member.getId() != JobDashboardViewModel.this.getPreferencesManager().getDevicePreferences().getId()) {
                        members.add(member);
                    }
                }
                // Example: an organization search that returns only the current user leaves an
                // empty list. The location step then runs and may in turn fall through to the
                // unfiltered search.
                if (members.isEmpty()) {
                    loadSuggestedMembersFromLocation();
                } else {
                    // ProfileType.school yields members_from_school, and every other profile type
                    // is reported as members_from_company.
                    JobDashboardViewModel.this.getSuggestedMembers().setValue(Resource.factory.success(new SuggestedMembers(members,
                            organization.getType() == ProfileType.school ? SuggestedMembersType.members_from_school : SuggestedMembersType.members_from_company)));
                }
                return Unit.INSTANCE;
            }
        }, new Function1<CalvariaError, Unit>() {
            @Override
            public Unit invoke(CalvariaError it) {
                // An error stops the chain: neither the location search nor the unfiltered search
                // is tried after a failure.
                JobDashboardViewModel.this.getSuggestedMembers().setValue(Resource.ResourceFactory.error$default(Resource.factory, JobDashboardViewModel.this.getContext(), null, false, 6, null));
                JobDashboardViewModel.this.getLogger().error("Can't get suggested members from current organization: " + it);
                return Unit.INSTANCE;
            }
        });
    }

    public final ToastFactory getToaster() {
        return this.toaster;
    }

    /**
     * Last total from a discover jobs response, or 0 before any success.
     */
    public final int getTotalJobs() {
        return this.totalJobs;
    }

    /**
     * Always shows loading and refetches the current member's profile. The call is not stored in a
     * Disposable field, so onCleared does not cancel it.
     */
    public final void loadFullProfile() {
        this.fullProfile.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        this.membersRepository.fetchMemberProfile(new Function1<MemberDetails, Unit>() {
            @Override
            public Unit invoke(MemberDetails it) {
                JobDashboardViewModel.this.getFullProfile().setValue(Resource.factory.success(it));
                return Unit.INSTANCE;
            }
        }, new Function1<CalvariaError, Unit>() {
            @Override
            public Unit invoke(CalvariaError it) {
                JobDashboardViewModel.this.getLogger().error("Can't get full profile: " + it);
                JobDashboardViewModel.this.getFullProfile().setValue(Resource.ResourceFactory.error$default(Resource.factory, JobDashboardViewModel.this.getContext(), null, false, 6, null));
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Loads the first discover page under the job_dashboard_discover_jobs listing source name.
     * Success replaces the discoverJobs list, resets paging and records the total. Failure only
     * publishes an error, without logging, and leaves nextPage and totalJobs unchanged.
     */
    public final void loadDiscoverJobs() {
        this.discoverJobs.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // Always requests page 1 and then sets nextPage to 2, so later "more" requests continue
        // from the second page.
        this.discoverJobsDisposable = this.jobsRepository.loadSuggestedJobs(1, JobsRepository.JobListingSource.job_dashboard_discover_jobs.name(), new Function1<JobSearchResult, Unit>() {
            @Override
            public Unit invoke(JobSearchResult it) {
                // setValue notifies active observers at once. The list is therefore delivered
                // before nextPage and totalJobs change, so an observer reading them during that
                // notification sees the previous values.
                JobDashboardViewModel.this.getDiscoverJobs().setValue(Resource.factory.success(it.getResults()));
                JobDashboardViewModel viewModel = JobDashboardViewModel.this;
                viewModel.setNextPage(2);
                JobDashboardViewModel.this.setTotalJobs(it.getTotal());
                return Unit.INSTANCE;
            }
        }, new Function1<ApiError, Unit>() {
            @Override
            public Unit invoke(ApiError it) {
                JobDashboardViewModel.this.getDiscoverJobs().setValue(Resource.ResourceFactory.error$default(Resource.factory, JobDashboardViewModel.this.getContext(), null, false, 6, null));
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Requests the page held in nextPage and publishes it in moreDiscoverJobs, apart from the
     * first page. Example: after loadDiscoverJobs nextPage is 2. A successful call fetches page 2
     * and sets it to 3, while a failure leaves it at 2, so the next attempt asks for page 2 again.
     */
    public final void loadMoreDiscoverJobs() {
        this.moreDiscoverJobs.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // nextPage is read when the request starts and changes only in the success callback, so it
        // keeps its value while the request is in flight.
        this.moreDiscoverJobsDisposable = this.jobsRepository.loadSuggestedJobs(this.nextPage, JobsRepository.JobListingSource.job_dashboard_discover_jobs.name(), new Function1<JobSearchResult, Unit>() {
            @Override
            public Unit invoke(JobSearchResult it) {
                JobDashboardViewModel.this.getMoreDiscoverJobs().setValue(Resource.factory.success(it.getResults()));
                JobDashboardViewModel viewModel = JobDashboardViewModel.this;
                // Adds one to whatever nextPage holds when the callback runs, not to the page that
                // was requested.
                viewModel.setNextPage(viewModel.getNextPage() + 1);
                // Each page overwrites totalJobs, so it always reflects the latest response.
                JobDashboardViewModel.this.setTotalJobs(it.getTotal());
                return Unit.INSTANCE;
            }
        }, new Function1<ApiError, Unit>() {
            @Override
            public Unit invoke(ApiError it) {
                JobDashboardViewModel.this.getMoreDiscoverJobs().setValue(Resource.ResourceFactory.error$default(Resource.factory, JobDashboardViewModel.this.getContext(), null, false, 6, null));
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Deletes the given bundle from the stored recent searches.
     */
    public final void deleteRecentSearch(JobSearchBundle recentSearch) {
        // A fresh entity is filled from the bundle because the repository's delete takes a
        // RecentSearch entity, not a JobSearchBundle.
        RecentSearch entity = new RecentSearch();
        entity.copyFrom(recentSearch);
        this.realmHelper.deleteRecentSearch(entity);
    }

    /**
     * Shows loading at once, then runs loadDiscoverJobs after a one-second timer; that method sets
     * loading again and starts the request. The timer's Disposable is stored in
     * discoverJobsDisposable, so clearing the ViewModel during the wait cancels the load. When the
     * timer fires, loadDiscoverJobs overwrites the field with the request's Disposable.
     */
    public final void scheduleDiscoverJobs() {
        this.discoverJobs.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // Both subscribeOn and observeOn use the Android main thread, so loadDiscoverJobs and its
        // setValue calls run there, as LiveData.setValue requires.
        this.discoverJobsDisposable = io.reactivex.Flowable.timer(1L, TimeUnit.SECONDS).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(tick -> loadDiscoverJobs());
    }

    /**
     * Same one-second delay pattern as scheduleDiscoverJobs, applied to moreDiscoverJobs and
     * loadMoreDiscoverJobs, with the timer held in moreDiscoverJobsDisposable.
     */
    public final void scheduleMoreDiscoverJobs() {
        this.moreDiscoverJobs.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        this.moreDiscoverJobsDisposable = io.reactivex.Flowable.timer(1L, TimeUnit.SECONDS).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(tick -> loadMoreDiscoverJobs());
    }

    /**
     * Public, so callers can move or reset paging directly; loadMoreDiscoverJobs requests whatever
     * value is set here.
     */
    public final void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public final void setTotalJobs(int totalJobs) {
        this.totalJobs = totalJobs;
    }

    /**
     * Disposes each of the eight stored subscriptions that has been set; a null field means that
     * section never started a load. Requests not kept in these fields, such as counts, the
     * profile, recent searches, follows, connections and alert edits or deletes, are not cancelled
     * here.
     */
    @Override
    protected void onCleared() {
        Disposable disposable = this.discoverJobsDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        Disposable disposable2 = this.moreDiscoverJobsDisposable;
        if (disposable2 != null) {
            disposable2.dispose();
        }
        Disposable disposable3 = this.jobAlertsDisposable;
        if (disposable3 != null) {
            disposable3.dispose();
        }
        Disposable disposable4 = this.schoolJobsDisposable;
        if (disposable4 != null) {
            disposable4.dispose();
        }
        Disposable disposable5 = this.companiesDisposable;
        if (disposable5 != null) {
            disposable5.dispose();
        }
        Disposable disposable6 = this.latestJobsDisposable;
        if (disposable6 != null) {
            disposable6.dispose();
        }
        Disposable disposable7 = this.suggestedMembersDisposable;
        if (disposable7 != null) {
            disposable7.dispose();
        }
        Disposable disposable8 = this.followedCompaniesJobsDisposable;
        if (disposable8 != null) {
            disposable8.dispose();
        }
        super.onCleared();
    }

    /**
     * Sends the alert with its current title and two flags, then hands an alert to updateJobAlert
     * on both paths: the server's result on success and the unchanged input on failure. The caller
     * therefore always gets an alert to redraw.
     */
    public final void editJobAlert(final JobAlert jobAlert, final Function1<? super JobAlert, Unit> updateJobAlert) {
        // Both flags get the same value, which is true only when the alert currently has email and
        // push both off. Example: email off and push off gives true and true, while email on and
        // push off gives false and false.
        this.jobAlertsRepository.editJobAlert(jobAlert, jobAlert.getTitle(), !jobAlert.getEmailEnabled() && !jobAlert.hasPushEnabled(), !jobAlert.getEmailEnabled() && !jobAlert.hasPushEnabled(), new Function1<JobAlert, Unit>() {
            @Override
            public Unit invoke(JobAlert it) {
                // Success analytics record the settings of the alert returned by the server, under
                // the dashboard_my_searches source.
                AnalyticsLogger.logChangeJobAlertPushNotificationSetting$default(JobDashboardViewModel.this.getAnalytics(), jobAlert.getAlertId(), "dashboard_my_searches", it.hasPushEnabled(), true, null, 16, null);
                AnalyticsLogger.logChangeJobAlertEmailSetting$default(JobDashboardViewModel.this.getAnalytics(), jobAlert.getAlertId(), "dashboard_my_searches", it.getEmailEnabled(), true, null, 16, null);
                updateJobAlert.invoke(it);
                return Unit.INSTANCE;
            }
        }, new Function1<ApiError, Unit>() {
            @Override
            public Unit invoke(ApiError it) {
                // Failure analytics record the settings of the unchanged input alert plus the
                // error text. Passing the original alert back below returns the caller's view to
                // its previous state.
                JobDashboardViewModel.this.getAnalytics().logChangeJobAlertPushNotificationSetting(jobAlert.getAlertId(), "dashboard_my_searches", jobAlert.hasPushEnabled(), false, it.toString());
                JobDashboardViewModel.this.getAnalytics().logChangeJobAlertEmailSetting(jobAlert.getAlertId(), "dashboard_my_searches", jobAlert.getEmailEnabled(), false, it.toString());
                JobDashboardViewModel.this.getLogger().error("Can't edit job alert: " + it);
                JobDashboardViewModel.this.getToaster().createEmptyToast();
                updateJobAlert.invoke(jobAlert);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Acts only on members whose connection state is connect; any other state returns without a
     * request or callback. The passed Member object is changed in place, so every holder of that
     * instance sees the new state.
     */
    public final void connectWithMember(final Member member, final String source, final Function1<? super Member, Unit> updateStatus) {
        if (member.getConnectionStatus().getStatus() != ConnectionState.connect) {
            return;
        }
        // The state is set to pending and shown before the server answers. The success check below
        // compares the server's state with this pending value.
        member.getConnectionStatus().setStatus(ConnectionState.pending);
        updateStatus.invoke(member);
        this.membersRepository.connectMember(member, new Function1<ConnectionState, Unit>() {
            @Override
            public Unit invoke(ConnectionState it) {
                // A second UI update fires only when the server's state differs from the local
                // pending state.
                if (it != member.getConnectionStatus().getStatus()) {
                    member.getConnectionStatus().setStatus(it);
                    updateStatus.invoke(member);
                }
                // Logged as a success whenever the repository succeeds, whatever state it returns.
                AnalyticsLogger.logSendConnectionRequest$default(JobDashboardViewModel.this.getAnalytics(), member.getId(), source, true, null, 8, null);
                return Unit.INSTANCE;
            }
        }, new Function1<CalvariaError, Unit>() {
            @Override
            public Unit invoke(CalvariaError it) {
                JobDashboardViewModel.this.getLogger().error("Can't connect to " + member.getId() + " : " + it);
                JobDashboardViewModel.this.getToaster().createEmptyToast();
                // Restoring connect lets the user try again, since the guard at the top accepts
                // only that state.
                member.getConnectionStatus().setStatus(ConnectionState.connect);
                updateStatus.invoke(member);
                JobDashboardViewModel.this.getAnalytics().logSendConnectionRequest(member.getId(), source, false, it.toString());
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * On success this only logs analytics and a debug line, and the jobAlerts LiveData is not
     * updated on either path. The failure callback is the only signal the caller gets back.
     */
    public final void deleteJobAlert(final JobAlert jobAlert, final Function0<Unit> failure) {
        this.jobAlertsRepository.deleteJobAlert(jobAlert, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                AnalyticsLogger.logDeleteJobAlert$default(JobDashboardViewModel.this.getAnalytics(), jobAlert.getAlertId(), "dashboard_my_searches", true, null, 8, null);
                JobDashboardViewModel.this.getLogger().debug("Job alert deleted");
                return Unit.INSTANCE;
            }
        }, new Function1<ApiError, Unit>() {
            @Override
            public Unit invoke(ApiError it) {
                JobDashboardViewModel.this.getAnalytics().logDeleteJobAlert(jobAlert.getAlertId(), "dashboard_my_searches", false, it.toString());
                JobDashboardViewModel.this.getLogger().error("Can't delete job alert: " + it);
                failure.invoke();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Follows the company of the given job, with analytics logged under the
     * dashboard_discover_jobs source. Success shows a long toast naming the company, and failure
     * shows the empty toast. No callback reports the outcome to the caller.
     */
    public final void followCompany(final JobPreview job) {
        this.organizationRepository.followCompany(job.getCompany(), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                AnalyticsLogger.logFollowCompanyFromJob$default(JobDashboardViewModel.this.getAnalytics(), job.getJobId(), job.getCompany().getId(), "dashboard_discover_jobs", true, null, 16, null);
                ToastFactory toastFactory = JobDashboardViewModel.this.getToaster();
                // The company name fills the placeholder of the now_following_organisation_name
                // string resource.
                String string = JobDashboardViewModel.this.getContext().getString(R.string.now_following_organisation_name, job.getCompany().getName());
                toastFactory.createLongToast(string);
                return Unit.INSTANCE;
            }
        }, new Function1<CalvariaError, Unit>() {
            @Override
            public Unit invoke(CalvariaError it) {
                JobDashboardViewModel.this.getAnalytics().logFollowCompanyFromJob(job.getJobId(), job.getCompany().getId(), "dashboard_discover_jobs", false, it.toString());
                JobDashboardViewModel.this.getToaster().createEmptyToast();
                JobDashboardViewModel.this.getLogger().error("Can't follow company: " + it);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Chooses the request from company.isFollowed(): a followed company is unfollowed by id, and
     * any other company is followed by id and avatar. onResponse always receives the follow state
     * the company ends up in. Example: a failed unfollow reports true, since the company is still
     * followed, and a successful follow also reports true. The Company object itself is not
     * changed here, so the caller has to apply that value.
     */
    public final void toggleCompanyFollow(final Company company, final Function1<? super Boolean, Unit> onResponse) {
        if (company.isFollowed()) {
            this.organizationRepository.unfollowOrganization(company.getId(), new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AnalyticsLogger.logUnfollowCompany$default(JobDashboardViewModel.this.getAnalytics(), company.getId(), "dashboard_companies_hiring", true, null, 8, null);
                    onResponse.invoke(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            }, new Function1<CalvariaError, Unit>() {
                @Override
                public Unit invoke(CalvariaError it) {
                    onResponse.invoke(Boolean.TRUE);
                    JobDashboardViewModel.this.getAnalytics().logUnfollowCompany(company.getId(), "dashboard_companies_hiring", false, it.toString());
                    JobDashboardViewModel.this.getToaster().createEmptyToast();
                    JobDashboardViewModel.this.getLogger().error("Can't unfollow organization: " + it);
                    return Unit.INSTANCE;
                }
            });
        } else {
            this.organizationRepository.followOrganizationById(company.getId(), company.getAvatar(), new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AnalyticsLogger.logFollowCompany$default(JobDashboardViewModel.this.getAnalytics(), company.getId(), "dashboard_companies_hiring", true, null, 8, null);
                    onResponse.invoke(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
            }, new Function1<CalvariaError, Unit>() {
                @Override
                public Unit invoke(CalvariaError it) {
                    onResponse.invoke(Boolean.FALSE);
                    JobDashboardViewModel.this.getAnalytics().logFollowCompany(company.getId(), "dashboard_companies_hiring", false, it.toString());
                    JobDashboardViewModel.this.getToaster().createEmptyToast();
                    JobDashboardViewModel.this.getLogger().error("Can't follow organization: " + it);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Fetches the latest ability test attempt and only logs it; no LiveData or callback carries
     * the result.
     */
    public final void loadLatestAttempt() {
        this.abilityTestRepository.getLatestAttempt(new Function1<Attempt, Unit>() {
            @Override
            public Unit invoke(Attempt it) {
                JobDashboardViewModel.this.getLogger().debug("Latest attempt: " + it);
                return Unit.INSTANCE;
            }
        }, new Function1<ApiError, Unit>() {
            @Override
            public Unit invoke(ApiError it) {
                JobDashboardViewModel.this.getLogger().error("Can't get latest attempt: " + it);
                return Unit.INSTANCE;
            }
        });
    }

    public final AnalyticsLogger getAnalytics() {
        return this.analyticsModule;
    }

    public final androidx.lifecycle.MutableLiveData<Resource<List<Company>>> getCompanies() {
        return this.companies;
    }

    /**
     * Returns early when companies already succeeded. Otherwise it searches companies with an
     * empty query on the first page and publishes at most 10 of them, ignoring the total passed to
     * the callback.
     */
    public final void loadCompanies() {
        Resource<List<Company>> current = this.companies.getValue();
        if ((current == null ? null : current.getStatus()) == ResourceStatus.SUCCESS) {
            return;
        }
        this.companies.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        this.companiesDisposable = this.searchRepository.searchCompanies("", new CompanySearchFilter(null, null, true, false, 3, null), 1, new Function2<List<? extends Company>, Integer, Unit>() {
            @Override
            public Unit invoke(List<? extends Company> companies, Integer total) {
                JobDashboardViewModel.this.getCompanies().setValue(Resource.factory.success(kotlin.collections.CollectionsKt.take(companies, 10)));
                return Unit.INSTANCE;
            }
        }, new Function1<ApiError, Unit>() {
            @Override
            public Unit invoke(ApiError it) {
                JobDashboardViewModel.this.getCompanies().setValue(Resource.ResourceFactory.error$default(Resource.factory, JobDashboardViewModel.this.getContext(), null, false, 6, null));
                JobDashboardViewModel.this.getLogger().error("Can't get companies: " + it);
                return Unit.INSTANCE;
            }
        });
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Reports to updateCount the total of a course search built from a default CourseSearch. On
     * failure the error is only logged and updateCount is never called, unlike the job count
     * methods, which report -1. Callers therefore get no failure signal from this method.
     */
    public final void loadJobCount(final Function1<? super Integer, Unit> updateCount) {
        this.coursesRepository.searchCourses(1, 0, new CourseSearch(null, null, null, null, null, null, null, 127, null), new Function1<CourseSearchResponse, Unit>() {
            @Override
            public Unit invoke(CourseSearchResponse it) {
                updateCount.invoke(it.getTotal());
                return Unit.INSTANCE;
            }
        }, new Function1<CalvariaError, Unit>() {
            @Override
            public Unit invoke(CalvariaError it) {
                JobDashboardViewModel.this.getLogger().error("Can't get count: " + it);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Returns followedCompaniesJobs, the LiveData that loadFollowedCompaniesJobs fills.
     */
    public final androidx.lifecycle.MutableLiveData<Resource<List<JobPreview>>> getFollowedCompanies() {
        return this.followedCompaniesJobs;
    }

    /**
     * Uses the same success guard, request shape and 10-item cap as loadSchoolJobs. Only the
     * JobSearchFilters arguments differ, and the results go to followedCompaniesJobs.
     */
    public final void loadFollowedCompaniesJobs() {
        Resource<List<JobPreview>> current = this.followedCompaniesJobs.getValue();
        if ((current == null ? null : current.getStatus()) == ResourceStatus.SUCCESS) {
            return;
        }
        this.followedCompaniesJobs.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        this.followedCompaniesJobsDisposable = this.jobsRepository.searchJobsWithPaging(new JobSearch(null, null, null, 7, null), new JobSearchFilters(null, false, null, false, true, null, 47, null), new JobSearchOrganizationFilter(false, 0L, null, 7, null), JobSearchTab.ALL, false, 1, "", new Function1<JobSearchResult, Unit>() {
            @Override
            public Unit invoke(JobSearchResult it) {
                JobDashboardViewModel.this.getFollowedCompanies().setValue(Resource.factory.success(kotlin.collections.CollectionsKt.take(it.getResults(), 10)));
                return Unit.INSTANCE;
            }
        }, new Function1<ApiError, Unit>() {
            @Override
            public Unit invoke(ApiError it) {
                JobDashboardViewModel.this.getFollowedCompanies().setValue(Resource.ResourceFactory.error$default(Resource.factory, JobDashboardViewModel.this.getContext(), null, false, 6, null));
                JobDashboardViewModel.this.getLogger().error("Can't get followed companies jobs: " + it);
                return Unit.INSTANCE;
            }
        });
    }

    public final androidx.lifecycle.MutableLiveData<Resource<MemberDetails>> getFullProfile() {
        return this.fullProfile;
    }

    public final androidx.lifecycle.MutableLiveData<Resource<List<JobAlert>>> getJobAlerts() {
        return this.jobAlerts;
    }

    /**
     * Refreshes reference data through listRepository first and fetches job alerts only after that
     * succeeds. If the refresh fails, the section shows an error and no alert request is made. The
     * analytics event records the refresh outcome and is logged as soon as the fetch starts, not
     * when alerts arrive.
     */
    public final void loadJobAlertsIfNeeded() {
        // Nothing to do while a job alerts request is still running
        Disposable disposable = this.jobAlertsDisposable;
        // Only fetchJobAlerts sets this field, so the check does not cover the reference data
        // refresh that runs before it.
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                return;
            }
        }
        this.listRepository.refreshReferenceData(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Resource<List<JobAlert>> current = JobDashboardViewModel.this.getJobAlerts().getValue();
                // isRefresh is true when alerts are already loaded, so a refresh keeps the current
                // list on screen instead of showing loading. With no value or an earlier error,
                // loading is shown.
                fetchJobAlerts((current == null ? null : current.getStatus()) == ResourceStatus.SUCCESS);
                AnalyticsLogger.logLoadJobAlerts$default(JobDashboardViewModel.this.getAnalytics(), true, null, 2, null);
                return Unit.INSTANCE;
            }
        }, new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable it) {
                JobDashboardViewModel.this.getLogger().error("Can't load filters: " + it.getMessage());
                // The log gets only the Throwable's message, while analytics get its full
                // toString.
                JobDashboardViewModel.this.getJobAlerts().setValue(Resource.ResourceFactory.error$default(Resource.factory, JobDashboardViewModel.this.getContext(), null, false, 6, null));
                JobDashboardViewModel.this.getAnalytics().logLoadJobAlerts(false, it.toString());
                return Unit.INSTANCE;
            }
        });
    }

    public final androidx.lifecycle.MutableLiveData<Resource<List<JobPreview>>> getLatestJobs() {
        return this.latestJobs;
    }

    /**
     * Uses the same success guard, request shape and 10-item cap as the other job sections. Its
     * filter sets the publication date to PublicationDate.DATE_7, and the results go to
     * latestJobs.
     */
    public final void loadLatestJobs() {
        Resource<List<JobPreview>> current = this.latestJobs.getValue();
        if ((current == null ? null : current.getStatus()) == ResourceStatus.SUCCESS) {
            return;
        }
        this.latestJobs.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        this.latestJobsDisposable = this.jobsRepository.searchJobsWithPaging(new JobSearch(null, null, null, 7, null), new JobSearchFilters(null, false, null, false, false, PublicationDate.DATE_7, 31, null), new JobSearchOrganizationFilter(false, 0L, null, 7, null), JobSearchTab.ALL, false, 1, "", new Function1<JobSearchResult, Unit>() {
            @Override
            public Unit invoke(JobSearchResult it) {
                JobDashboardViewModel.this.getLatestJobs().setValue(Resource.factory.success(kotlin.collections.CollectionsKt.take(it.getResults(), 10)));
                return Unit.INSTANCE;
            }
        }, new Function1<ApiError, Unit>() {
            @Override
            public Unit invoke(ApiError it) {
                JobDashboardViewModel.this.getLatestJobs().setValue(Resource.ResourceFactory.error$default(Resource.factory, JobDashboardViewModel.this.getContext(), null, false, 6, null));
                JobDashboardViewModel.this.getLogger().error("Can't get latest jobs: " + it);
                return Unit.INSTANCE;
            }
        });
    }
}
