/*
 * Drives a searchable, paged company list and per-company follow toggles for a UI that observes
 * LiveData. search or loadCompanies fetches page 1 into companiesLiveData and the total into the
 * count LiveData, then sets page to 2. loadMoreCompanies fetches the page held in page into
 * loadMoreLiveData and advances it, stopping once the list in companiesLiveData is as large as the
 * total. Both share searchDisposable, so starting either cancels whichever search is still
 * running. Follow and unfollow flip the company's flag at once, report it through a callback, and
 * undo it if the repository call fails; pending calls are tracked per company id.
 */
package com.calvaria.feat_company_directory;

import android.content.Context;
import android.util.LongSparseArray;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_organizations.OrganizationRepository;
import com.calvaria.lib_network_search.SearchDataSource;
import com.calvaria.model.company.Company;
import com.calvaria.model.eligibility.Sector;
import com.calvaria.model.location.Place;
import com.calvaria.model.mention.CompanySearchFilter;
import com.calvaria.model.state2.Resource;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class CompanyDirectoryViewModel extends ViewModel {

    public static final Companion Companion = new Companion(null);

    private final Context appContext;
    private final AnalyticsLogger analyticsModule;
    private final Logger logger;
    private final ToastFactory toaster;
    private final OrganizationRepository organizationsRepository;
    private final SearchDataSource searchRepository;

    /**
     * Next page that loadMoreCompanies requests; 0 until a first-page search succeeds and sets it
     * to 2, then raised by 1 after each successful load-more.
     */
    private int page;
    /**
     * Search text sent with every request; it starts empty and changes through search or
     * setKeyword.
     */
    private String keyword;
    private CompanySearchFilter filters;

    /**
     * Holds the first-page result or its loading/error state; loadMoreCompanies also reads its
     * list size to decide whether more pages exist.
     */
    private final MutableLiveData<Resource<List<Company>>> companiesLiveData = new MutableLiveData<>();
    /**
     * Carries each further page on its own, as a success holding only that page's companies, or
     * its loading/error state.
     */
    private final MutableLiveData<Resource<List<Company>>> loadMoreLiveData = new MutableLiveData<>();

    /**
     * Written only through postResultCount; the searches here never update it.
     */
    private MutableLiveData<Integer> resultCountLiveData = new MutableLiveData<>();
    /**
     * Total match count from the latest successful search, exposed as getCountLiveData; null
     * before any result, which loadMoreCompanies treats as 0.
     */
    private final MutableLiveData<Integer> minimumCountLiveData = new MutableLiveData<>();

    /**
     * Pending follow and unfollow requests keyed by company id, at most one of each kind per id,
     * so a newer toggle can cancel the older request.
     */
    private LongSparseArray<Disposable> followDisposables = new LongSparseArray<>();
    private LongSparseArray<Disposable> unfollowDisposables = new LongSparseArray<>();

    /**
     * Shared by first-page and load-more searches, so only one search runs at a time.
     */
    private Disposable searchDisposable;

    public CompanyDirectoryViewModel(Context context,
                                     AnalyticsLogger analyticsModule,
                                     Logger logger,
                                     ToastFactory toaster,
                                     OrganizationRepository organizationsRepository,
                                     SearchDataSource searchRepository) {
        // The keyword and filters get values before any search can run, so searchCompanies never
        // receives a null keyword or filter.
        keyword = "";
        filters = new CompanySearchFilter(null, null, false, false, 15, null);
        this.appContext = context;
        this.analyticsModule = analyticsModule;
        this.logger = logger;
        this.toaster = toaster;
        this.organizationsRepository = organizationsRepository;
        this.searchRepository = searchRepository;
    }

    /**
     * Timer callback for scheduleLoadMore; it runs the normal load-more path, including its count
     * check.
     */
    private static final void onLoadMoreTick(CompanyDirectoryViewModel viewModel, Long tick) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.loadMoreCompanies();
    }

    /**
     * These static accessors let SearchFailureHandler, a separate class, reach the view model's
     * private dependencies.
     */
    public static final AnalyticsLogger getAnalyticsModule(CompanyDirectoryViewModel viewModel) {
        return viewModel.analyticsModule;
    }

    public static final Context getContext(CompanyDirectoryViewModel viewModel) {
        return viewModel.appContext;
    }

    public static final Logger getLogger(CompanyDirectoryViewModel viewModel) {
        return viewModel.logger;
    }

    public static final ToastFactory getToaster(CompanyDirectoryViewModel viewModel) {
        return viewModel.toaster;
    }

    /**
     * Timer callback for scheduleRefresh; mask 1 leaves suppressLogging at false, so the refresh
     * is reported to analytics.
     */
    private static final void onRefreshTick(CompanyDirectoryViewModel viewModel, Long tick) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        loadCompanies$default(viewModel, false, 1, null);
    }

    public final void postResultCount(int count) {
        resultCountLiveData.setValue(count);
    }

    public final void setKeyword(String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "<set-?>");
        this.keyword = keyword;
    }

    /**
     * Does not start a search; it only changes which page the next loadMoreCompanies requests.
     */
    public final void setPage(int page) {
        this.page = page;
    }

    /**
     * Takes effect on the next search; the current list is not reloaded here.
     */
    public final void setFilters(CompanySearchFilter filters) {
        Intrinsics.checkNotNullParameter(filters, "<set-?>");
        this.filters = filters;
    }

    /**
     * Applies an unfollow optimistically: the flag changes and updateStatus runs before the
     * network call, and a failure restores both.
     */
    public final void unfollowCompany(final Company company, Function1<? super Company, Unit> updateStatus) {
        Intrinsics.checkNotNullParameter(company, "company");
        Intrinsics.checkNotNullParameter(updateStatus, "updateStatus");
        // Already unfollowed, so no request is sent and a repeated tap does nothing.
        if (!company.isFollowed()) {
            return;
        }
        company.setFollowed(false);
        updateStatus.invoke(company);

        // Cancel any follow still pending for this id so the opposite request does not keep
        // running alongside this one.
        Disposable disposable = followDisposables.get(company.getId(), null);
        if (disposable != null) {
            disposable.dispose();
        }

        // A second unfollow for the same id replaces the earlier request instead of running beside
        // it.
        Disposable previousUnfollow = unfollowDisposables.get(company.getId(), null);
        if (previousUnfollow != null) {
            previousUnfollow.dispose();
        }
        unfollowDisposables.put(
                company.getId(),
                organizationsRepository.unfollowOrganization(
                        company.getId(),
                        () -> {
                            // Success needs no UI change because the flag was already flipped; it
                            // is only logged.
                            AnalyticsLogger.logUnfollowCompany$default(analyticsModule, company.getId(), "company_directory", true, null, 8, null);
                            return Unit.INSTANCE;
                        },
                        it -> {
                            // Failure is logged with the error text, shown as a toast, and the
                            // flag is set back to true so the UI matches the server again.
                            analyticsModule.logUnfollowCompany(company.getId(), "company_directory", false, it.toString());
                            logger.e("Can't unfollow : " + company.getId() + " : " + it);
                            toaster.createEmptyToast();
                            // Roll back the optimistic state change
                            company.setFollowed(true);
                            updateStatus.invoke(company);
                            return Unit.INSTANCE;
                        }
                )
        );
    }

    /**
     * Mirror of unfollowCompany: the flag goes to true at once, the repository call also receives
     * the company logo, and failure sets the flag back to false.
     */
    public final void followCompany(final Company company, Function1<? super Company, Unit> updateStatus) {
        Intrinsics.checkNotNullParameter(company, "company");
        Intrinsics.checkNotNullParameter(updateStatus, "updateStatus");
        if (company.isFollowed()) {
            return;
        }
        company.setFollowed(true);
        updateStatus.invoke(company);

        // Cancel any unfollow still pending for this id before starting the follow request.
        Disposable disposable = unfollowDisposables.get(company.getId(), null);
        if (disposable != null) {
            disposable.dispose();
        }

        Disposable previousFollow = followDisposables.get(company.getId(), null);
        if (previousFollow != null) {
            previousFollow.dispose();
        }
        followDisposables.put(
                company.getId(),
                organizationsRepository.followOrganizationById(
                        company.getId(),
                        company.getLogo(),
                        () -> {
                            // On success only analytics runs; the optimistic state already shows
                            // the company as followed.
                            AnalyticsLogger.logFollowCompany$default(analyticsModule, company.getId(), "company_directory", true, null, 8, null);
                            return Unit.INSTANCE;
                        },
                        it -> {
                            analyticsModule.logFollowCompany(company.getId(), "company_directory", false, it.toString());
                            logger.e("Can't follow : " + company.getId() + " : " + it);
                            toaster.createEmptyToast();
                            // Roll back the optimistic state change
                            company.setFollowed(false);
                            updateStatus.invoke(company);
                            return Unit.INSTANCE;
                        }
                )
        );
    }

    public final MutableLiveData<Integer> getResultCountLiveData() {
        return resultCountLiveData;
    }

    public final MutableLiveData<Resource<List<Company>>> getCompaniesLiveData() {
        return companiesLiveData;
    }

    /**
     * Stores the new keyword and reloads from page 1 with analytics logging on.
     */
    public final void search(String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        this.keyword = keyword;
        loadCompanies$default(this, false, 1, null);
    }

    public final String getKeyword() {
        return keyword;
    }

    public final int getPage() {
        return page;
    }

    public final CompanySearchFilter getFilters() {
        return filters;
    }

    // Default-argument bridge: bit 0 of the mask means suppressLogging was omitted
    public static void loadCompanies$default(CompanyDirectoryViewModel companyDirectoryViewModel, boolean suppressLogging, int mask, Object marker) {
        // Example: mask 1 forces suppressLogging to false whatever value was passed; mask 0 keeps
        // the caller's value.
        if ((mask & 1) != 0) {
            suppressLogging = false;
        }
        companyDirectoryViewModel.loadCompanies(suppressLogging);
    }

    /**
     * Loads page 1 for the current keyword and filters; on failure SearchFailureHandler takes over
     * and sets the error state.
     */
    public final void loadCompanies(final boolean suppressLogging) {
        // Loading is published before the request so observers can show progress at once.
        companiesLiveData.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // Disposing the previous search stops an older first-page or load-more result from
        // overwriting this one.
        Disposable disposable = this.searchDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

        this.searchDisposable = searchRepository.searchCompanies(this.keyword, filters, 1,
                (companies, count) -> {
                    getCompaniesLiveData().setValue(Resource.factory.success(companies));
                    // The total goes to the count LiveData, which loadMoreCompanies compares with
                    // the loaded list size.
                    getCountLiveData().setValue(count);
                    if (!suppressLogging) {
                        // Analytics gets the first filter location's name, or an empty string when
                        // there is no location or it has no name.
                        Place location = CollectionsKt.firstOrNull(getFilters().getLocations());
                        String locationName;
                        if (location == null || (locationName = location.getName()) == null) {
                            locationName = "";
                        }
                        // Only selected sectors are reported, by name.
                        List<Sector> selectedSectors = new ArrayList<>();
                        for (Sector sector : getFilters().getSectors()) {
                            if (sector.isSelected()) {
                                selectedSectors.add(sector);
                            }
                        }
                        // The list is sized to the number of selected sectors.
                        ArrayList<String> sectorNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedSectors, 10));
                        for (Sector sector : selectedSectors) {
                            sectorNames.add(sector.getName());
                        }
                        // Reported as page 1 and successful; the final argument is left at its
                        // default.
                        AnalyticsLogger.logSearchCompanies$default(analyticsModule, getKeyword(), locationName, sectorNames,
                                getFilters().isWithOpenJobsOnly(), getFilters().isFollowed(), 1, true, null, 128, null);
                    }
                    // Page 1 is now on screen, so the next load-more asks for page 2.
                    setPage(2);
                    return Unit.INSTANCE;
                },
                new SearchFailureHandler(suppressLogging, this));
    }

    /**
     * Requests the next page unless the list already holds the known total; results go to
     * loadMoreLiveData, not companiesLiveData.
     */
    public final void loadMoreCompanies() {
        Resource<List<Company>> current = companiesLiveData.getValue();
        int size;
        List<Company> loaded;
        // With no resource or no data yet, the loaded size counts as 0.
        if (current != null && (loaded = current.getData()) != null) {
            size = loaded.size();
        } else {
            size = 0;
        }
        Integer total = minimumCountLiveData.getValue();
        // Example: 20 loaded and a total of 20 returns at once; a total of 45 lets the request go
        // ahead. With no total yet, 0 >= 0 also returns.
        if (size >= (total == null ? 0 : total)) {
            return;
        }

        // This also cancels a first-page search still in flight, since both use the same
        // disposable.
        Disposable disposable = this.searchDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

        loadMoreLiveData.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // The request uses the stored page, which the success branch below advances.
        this.searchDisposable = searchRepository.searchCompanies(
                this.keyword,
                filters,
                this.page,
                (companies, count) -> {
                    getLoadMoreLiveData().setValue(Resource.factory.success(companies));
                    getCountLiveData().setValue(count);
                    Place location = CollectionsKt.firstOrNull(getFilters().getLocations());
                    String locationName;
                    if (location == null || (locationName = location.getName()) == null) {
                        locationName = "";
                    }
                    List<Sector> selectedSectors = new ArrayList<>();
                    for (Sector sector : getFilters().getSectors()) {
                        if (sector.isSelected()) {
                            selectedSectors.add(sector);
                        }
                    }
                    ArrayList<String> sectorNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedSectors, 10));
                    for (Sector sector : selectedSectors) {
                        sectorNames.add(sector.getName());
                    }
                    // The page logged is the one just fetched, read before it is increased.
                    AnalyticsLogger.logSearchCompanies$default(analyticsModule, getKeyword(), locationName, sectorNames,
                            getFilters().isWithOpenJobsOnly(), getFilters().isFollowed(), getPage(), true, null, 128, null);
                    // Example: after page 2 arrives page becomes 3, so the next call fetches page
                    // 3.
                    setPage(getPage() + 1);
                    return Unit.INSTANCE;
                },
                it -> {
                    // On failure the same location and sector details are gathered for the
                    // analytics report.
                    Place location = CollectionsKt.firstOrNull(getFilters().getLocations());
                    String locationName = "";
                    if (location != null) {
                        String name = location.getName();
                        if (name != null) {
                            locationName = name;
                        }
                    }
                    List<Sector> selectedSectors = new ArrayList<>();
                    for (Sector sector : getFilters().getSectors()) {
                        if (sector.isSelected()) {
                            selectedSectors.add(sector);
                        }
                    }
                    ArrayList<String> sectorNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedSectors, 10));
                    for (Sector sector : selectedSectors) {
                        sectorNames.add(sector.getName());
                    }
                    // Logged as failed, with the page that was requested and the error text.
                    analyticsModule.logSearchCompanies(getKeyword(), locationName, sectorNames,
                            getFilters().isWithOpenJobsOnly(), getFilters().isFollowed(), getPage(), false, it.toString());
                    // Page is not advanced on failure, so a retry requests the same page again.
                    getLoadMoreLiveData().setValue(Resource.ResourceFactory.error$default(Resource.factory, appContext, null, false, 6, null));
                    logger.e(Intrinsics.stringPlus("Can't search for more companies ", it));
                    return Unit.INSTANCE;
                });
    }

    public final MutableLiveData<Resource<List<Company>>> getLoadMoreLiveData() {
        return loadMoreLiveData;
    }

    /**
     * Returns the total-count LiveData that the search callbacks update.
     */
    public final MutableLiveData<Integer> getCountLiveData() {
        return minimumCountLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels a search still running when the view model is discarded, so no result is
        // published afterwards.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
    }

    /**
     * Shows loading at once, then after one second on the main thread reruns the first-page search
     * with logging on; loadCompanies sets loading again itself.
     */
    public final void scheduleRefresh() {
        companiesLiveData.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        Flowable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    onRefreshTick(CompanyDirectoryViewModel.this, tick);

                });
    }

    /**
     * Shows load-more progress at once, then after one second on the main thread calls
     * loadMoreCompanies.
     */
    public final void scheduleLoadMore() {
        loadMoreLiveData.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        Flowable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    onLoadMoreTick(CompanyDirectoryViewModel.this, tick);

                });
    }

    /**
     * Holds no members; the static Companion field is its only instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
