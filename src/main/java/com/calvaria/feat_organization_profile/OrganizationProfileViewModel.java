/*
 * Loads an organization profile and its sections, and publishes each one as a LiveData value that
 * the UI observes; it also carries out the like and follow actions started from that screen.
 * loadOrganizationBySlug or loadOrganizationById publishes the organization and then calls
 * applyProfile. applyProfile starts the children, albums, members, jobs and feed loaders, and each
 * of them skips its request when its LiveData already holds a SUCCESS resource. News is paged:
 * loadFeed stores the first page's cursor and total, loadNewsPage sends that cursor for each later
 * page, and loadingState tells the list whether more may follow. The Disposable fields keep the
 * running requests so that onCleared can dispose them.
 */
package com.calvaria.feat_organization_profile;

import android.content.Context;
import android.util.LongSparseArray;

import androidx.lifecycle.MutableLiveData;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.viewmodel.ContextViewModel;
import com.calvaria.lib_network_albums.AlbumsRepository;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_news.NewsRepository;
import com.calvaria.lib_network_news.response.GetNewsResult;
import com.calvaria.lib_network_organizations.OrganizationRepository;
import com.calvaria.lib_network_search.SearchDataSource;
import com.calvaria.model.album.Album;
import com.calvaria.model.company.Company;
import com.calvaria.model.error.ApiError;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.news.News;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.profile.ProfileType;
import com.calvaria.model.profile3.Member;
import com.calvaria.model.state2.ListState;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.AndroidExtensionsKt;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

/**
 * Extends ContextViewModel, which takes the context in the constructor and is the only place the
 * unqualified createResource() and createEmptyState() calls used by the error callbacks can come
 * from, since this class neither defines nor imports them.
 */
public final class OrganizationProfileViewModel
        extends ContextViewModel {

    /**
     * Shared static instance of the empty Companion, built through its marker constructor with
     * null.
     */
    public static final Companion companion = new Companion(null);
    private final AnalyticsLogger analytics;
    private final Logger logger;
    private final ToastFactory toaster;
    private final BasePreferencesManager preferences;
    private final OrganizationRepository organizationsRepository;
    private final SearchDataSource searchRepository;
    private final AlbumsRepository albumsRepository;
    private final JobsRepository jobsRepository;
    private final NewsRepository newsRepository;
    /**
     * Set to a loading resource before each profile request, then to a success resource with the
     * organization, or to the result of createResource() on failure.
     */
    private final MutableLiveData<Resource<Organization>> organizationState = new MutableLiveData<>();
    /**
     * Only written when applyProfile sees a group organization, so for any other organization it
     * stays null.
     */
    private final MutableLiveData<Resource<List<Company>>> childrenState = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<Album>>> albumsState = new MutableLiveData<>();
    /**
     * Holds at most five members; the full count goes to membersCountState instead.
     */
    private final MutableLiveData<Resource<List<Member>>> membersState = new MutableLiveData<>();
    /**
     * Seeded with 0 in the constructor, so observers can read a count before any members response
     * arrives.
     */
    private final MutableLiveData<Integer> membersCountState = new MutableLiveData<>();
    /**
     * Can become an empty success list without any request, when the organization reports zero
     * open jobs.
     */
    private final MutableLiveData<Resource<List<JobPreview>>> jobsState = new MutableLiveData<>();
    /**
     * Shared by loadFeed and loadNewsPage: loading while another page may exist, stopped(false)
     * once the last page is reached, and createEmptyState() on failure.
     */
    private final MutableLiveData<ListState> loadingState = new MutableLiveData<>();
    /**
     * First page of the feed, wrapped in a Resource so that its SUCCESS status can block a repeat
     * of loadFeed.
     */
    private final MutableLiveData<Resource<List<News>>> newsState = new MutableLiveData<>();
    /**
     * Holds only the items of the page most recently returned by loadNewsPage; each new page
     * replaces the value and is not appended to the earlier ones.
     */
    private final MutableLiveData<List<News>> newsList = new MutableLiveData<>();
    /**
     * Keyed by news id, so each news item has at most one like request tracked; onCleared hands
     * the whole map to disposeAll.
     */
    private final LongSparseArray<Disposable> likeDisposables;
    /**
     * Total number of news items reported by the most recent news response; loadFeed and
     * loadNewsPage compare each page's size against it.
     */
    private int totalCount;
    /**
     * Scroll id from the most recent news response; loadNewsPage sends it to fetch the page after
     * it.
     */
    private String cursor;
    /**
     * Each Disposable field holds the request most recently started for its section and is
     * overwritten by the next one; onCleared disposes whatever each field holds at that moment.
     */
    private Disposable profileDisposable;
    private Disposable childrenDisposable;
    private Disposable albumsDisposable;
    private Disposable membersDisposable;
    private Disposable jobsDisposable;
    private Disposable newsDisposable;
    /**
     * Written only by toggleOrganizationFollow, which reads it to cancel a follow or unfollow
     * request that is still running.
     */
    private Disposable followDisposable;

    public OrganizationProfileViewModel(
            Context context,
            AnalyticsLogger analyticsModule,
            Logger logger,
            ToastFactory toaster,
            BasePreferencesManager preferencesManager,
            OrganizationRepository organizationsRepository,
            SearchDataSource searchRepository,
            AlbumsRepository albumsRepository,
            JobsRepository jobsRepository,
            NewsRepository newsRepository) {
        super(context);
        // The count is seeded before any request, so the member count observers never see null.
        membersCountState.setValue(0);
        // Reset here and replaced by the scroll id of every successful news response.
        cursor = "";
        likeDisposables = new LongSparseArray<>();
        analytics = analyticsModule;
        this.logger = logger;
        this.toaster = toaster;
        preferences = preferencesManager;
        this.organizationsRepository = organizationsRepository;
        this.searchRepository = searchRepository;
        this.albumsRepository = albumsRepository;
        this.jobsRepository = jobsRepository;
        this.newsRepository = newsRepository;
    }

    public final MutableLiveData<Resource<List<News>>> getNewsState() {
        return newsState;
    }

    public final String getCursor() {
        return cursor;
    }

    public final BasePreferencesManager getPreferences() {
        return preferences;
    }

    public final MutableLiveData<Resource<Organization>> getOrganizationState() {
        return organizationState;
    }

    public final ToastFactory getToaster() {
        return toaster;
    }

    public final MutableLiveData<Integer> getMembersCountState() {
        return membersCountState;
    }

    public final int getTotalCount() {
        return totalCount;
    }

    /**
     * Sends a like or unlike request for one news item and reports the result through updateLike.
     * Any earlier request for the same id is disposed first, so only the latest tap's response
     * arrives. On success the repository's news object goes to updateLike, and the event is logged
     * by its liked state. On failure the error is logged, a toast is shown, the failure event is
     * logged, and the passed-in news is flipped locally and handed to updateLike.
     */
    public final void likeNews(final News news, final Function1<? super News, Unit> updateLike) {
        // Cancel a like request still running for the same news
        Disposable previous = likeDisposables.get(news.getId(), null);
        if (previous != null) {
            previous.dispose();
            // The stale entry is cleared before the new request's disposable replaces it below.
            likeDisposables.put(news.getId(), null);
        }
        // The map entry now holds this request, so a later tap on the same news, or onCleared, can
        // dispose it.
        likeDisposables.put(news.getId(), newsRepository.likeNews(
                news.getId(),
                new Function1() {
                    // The news returned by the repository carries the server's liked state, and
                    // that state, not the caller's copy, picks the analytics event.
                    public void invoke(News it) {
                        updateLike.invoke(it);
                        if (it.isLiked()) {
                            AnalyticsLogger.logLikeNews$default(
                                    getAnalytics(),
                                    news.getId(),
                                    true,
                                    null,
                                    4,
                                    null);
                        } else {
                            AnalyticsLogger.logUnlikeNews$default(
                                    getAnalytics(),
                                    news.getId(),
                                    true,
                                    null,
                                    4,
                                    null);
                        }
                    }

                    // Untyped Function1 entry point: it casts the value, delegates to the typed
                    // overload and returns Unit, as every callback in this class does.
                    public Object invoke(Object value) {
                        invoke((News) value);
                        return Unit.INSTANCE;
                    }           },
                new Function1() {
                    public void invoke(ApiError it) {
                        OrganizationProfileViewModel.this.getLogger().e("can't like nes " + news.getId() + ": " + it);
                        OrganizationProfileViewModel.this.getToaster().createEmptyToast();
                        // Picks the failure event from the passed-in news object's liked state as
                        // it is before toggleLike runs below.
                        if (news.isLiked()) {
                            OrganizationProfileViewModel.this.getAnalytics().logLikeNews(news.getId(), false, it.toString());
                        } else {
                            OrganizationProfileViewModel.this.getAnalytics().logUnlikeNews(news.getId(), false, it.toString());
                        }
                        // toggleLike needs the current user, taken from preferences, to flip
                        // the like on this news.
                        news.toggleLike(OrganizationProfileViewModel.this.getPreferences().getDevicePreferences().getUser());
                        // updateLike receives the same news instance that was just toggled, not a
                        // copy from the server.
                        updateLike.invoke(news);
                    }

                    public Object invoke(Object value) {
                        invoke((ApiError) value);
                        return Unit.INSTANCE;
                    }           }));
    }

    /**
     * Starts loading each profile section for the organization just received. Example: a non-group
     * organization with zero open jobs starts the albums, members and feed requests and sets
     * jobsState to an empty success; a group with three open jobs also starts the children and
     * jobs requests, five in all. Sections already in SUCCESS skip their request inside their
     * loaders.
     */
    private final void applyProfile(Organization organization) {
        if (organization.isGroup()) {
            loadChildren(organization.getId());
        }
        loadAlbums(organization.getId());
        loadMembers(organization.getId());
        // With zero open jobs, no request is sent and jobsState gets an empty success list
        // straight away.
        if (organization.getOpenJobCount() == 0) {
            jobsState.setValue(Resource.factory.success(CollectionsKt.emptyList()));
        } else {
            loadJobs(organization.getId());
        }
        // The organization's own type is passed as the ProfileType for the news query.
        loadFeed(organization.getId(), organization.getType());
    }

    /**
     * Loads the albums unless albumsState already holds a SUCCESS resource. Example: the first
     * call sees null and sends the request; a later call after success returns at once; after a
     * failure the status is not SUCCESS, so the request is sent again.
     */
    private final void loadAlbums(long organizationId) {
        if (albumsState.getValue() != null) {
            Resource resource = albumsState.getValue();
            if (resource != null) {
                if (resource.getStatus() == ResourceStatus.SUCCESS) return;
            }
        }
        // A loading resource is published before the request, so observers see loading until a
        // callback replaces it.
        albumsState.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        albumsDisposable = albumsRepository.getAlbums(
                organizationId,
                new Function1() {
                    public void invoke(List it) {
                        albumsState.setValue(Resource.factory.success(it));
                    }

                    public Object invoke(Object value) {
                        invoke((List) value);
                        return Unit.INSTANCE;
                    }           },
                new Function1() {
                    public void invoke(ApiError it) {
                        logger.e("Can't get albums: " + it);
                        // The error resource comes from createResource(); the same call is used by
                        // every section's failure path.
                        albumsState.setValue(createResource());
                    }

                    public Object invoke(Object value) {
                        invoke((ApiError) value);
                        return Unit.INSTANCE;
                    }           });
    }

    /**
     * Loads the subsidiaries through the search data source; applyProfile calls it only for group
     * organizations. It uses the same SUCCESS guard as the other section loaders.
     */
    private final void loadChildren(long organizationId) {
        if (childrenState.getValue() != null) {
            Resource resource = childrenState.getValue();
            if (resource != null) {
                if (resource.getStatus() == ResourceStatus.SUCCESS) return;
            }
        }
        childrenState.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        childrenDisposable = searchRepository.getSubsidiaries(
                organizationId,
                new Function1() {
                    public void invoke(List it) {
                        childrenState.setValue(Resource.factory.success(it));
                    }

                    public Object invoke(Object value) {
                        invoke((List) value);
                        return Unit.INSTANCE;
                    }           },
                new Function1() {
                    public void invoke(ApiError it) {
                        logger.e("Can't get children: " + it);
                        childrenState.setValue(createResource());
                    }

                    public Object invoke(Object value) {
                        invoke((ApiError) value);
                        return Unit.INSTANCE;
                    }           });
    }

    /**
     * Searches the organization's members, keeping the total count in membersCountState and a
     * short preview list in membersState. It uses the same SUCCESS guard as the other loaders.
     */
    private final void loadMembers(long organizationId) {
        if (membersState.getValue() != null) {
            Resource resource = membersState.getValue();
            if (resource != null) {
                if (resource.getStatus() == ResourceStatus.SUCCESS) return;
            }
        }
        membersState.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        membersDisposable = searchRepository.searchMembers(
                organizationId,
                1,
                new Function3() {
                    // Example: the response holds 12 members with memberCount 40, so the count
                    // becomes 40 and the list shows the first 5; with only 3 members returned, all
                    // 3 are kept.
                    public void invoke(List members, int memberCount, int pageCount) {
                        membersCountState.setValue(Integer.valueOf(memberCount));
                        // Only the first five members are shown on the profile
                        membersState.setValue(Resource.factory.success(CollectionsKt.take(members, 5)));
                    }

                    // The Function3 bridge unboxes the two counts through Number before calling
                    // the typed overload.
                    public Object invoke(Object first, Object second, Object third) {
                        this.invoke((List) first, ((Number) second).intValue(), ((Number) third).intValue());
                        return Unit.INSTANCE;
                    }           },
                new Function1() {
                    // On failure only the list becomes an error resource; membersCountState keeps
                    // its previous value.
                    public void invoke(ApiError it) {
                        membersState.setValue(createResource());
                    }

                    public Object invoke(Object value) {
                        invoke((ApiError) value);
                        return Unit.INSTANCE;
                    }           });
    }

    /**
     * Loads the first page of the organization's news into newsState and stores its cursor and
     * total for loadNewsPage. Like the section loaders, it returns at once when newsState already
     * holds SUCCESS, so only a failed or never-run feed is requested again.
     */
    public final void loadFeed(long organizationId, ProfileType profileType) {
        if (newsState.getValue() != null) {
            Resource resource = newsState.getValue();
            if (resource != null) {
                if (resource.getStatus() == ResourceStatus.SUCCESS) return;
            }
        }
        newsState.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // The list's loading state is switched on together with the resource, so paging indicators
        // show from the first request.
        loadingState.setValue(ListState.factory.loading());
        newsDisposable = newsRepository.getOrganizationNews(
                organizationId,
                profileType,
                new Function1() {
                    // Cursor and total are stored before newsState is set, so an observer that
                    // reacts to the success and asks for more pages already finds the new cursor.
                    public void invoke(GetNewsResult it) {
                        setCursor(it.getScrollId());
                        setTotalCount(it.getTotal());
                        newsState.setValue(Resource.factory.success(it.getResult()));
                        // More pages are expected only when the page is non-empty and smaller than
                        // the total. Example: 20 items of 57 gives loading; 20 of 20 gives
                        // stopped(false); 0 of 57 also gives stopped(false).
                        loadingState.setValue(!it.getResult().isEmpty()
                         && it.getResult().size() < getTotalCount() ?
                            ListState.factory.loading() : ListState.factory.stopped(false));
                    }

                    public Object invoke(Object value) {
                        invoke((GetNewsResult) value);
                        return Unit.INSTANCE;
                    }           },
                new Function1() {
                    public void invoke(ApiError it) {
                        // A failure sets both newsState and loadingState, so the list leaves its
                        // loading state as well.
                        newsState.setValue(createResource());
                        loadingState.setValue(createEmptyState());
                    }

                    public Object invoke(Object value) {
                        invoke((ApiError) value);
                        return Unit.INSTANCE;
                    }           });
    }

    /**
     * Fetches the organization by slug with no SUCCESS guard, so every call sends a new request.
     * On success the organization is published first and applyProfile runs afterwards, so
     * observers see the profile before the section states change.
     */
    public final void loadOrganizationBySlug(String slug) {
        organizationState.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        profileDisposable = organizationsRepository.getOrganizationBySlug(
                slug,
                new Function1() {

                    public void invoke(Organization it) {
                        organizationState.setValue(Resource.factory.success(it));
                        OrganizationProfileViewModel.this.applyProfile(it);
                    }

                    public Object invoke(Object value) {
                        invoke((Organization) value);
                        return Unit.INSTANCE;
                    }           },
                new Function1() {
                    public void invoke(ApiError it) {
                        // Failure logs the error and publishes createResource(); no sections are
                        // loaded without a profile.
                        OrganizationProfileViewModel.this.getLogger().e("Can't get profile from slug: " + it);
                        organizationState.setValue(createResource());
                    }

                    public Object invoke(Object value) {
                        invoke((ApiError) value);
                        return Unit.INSTANCE;
                    }           });
    }

    /**
     * Same flow as loadOrganizationBySlug, keyed by the numeric id; both share profileDisposable,
     * so the later call's request is the one that onCleared disposes.
     */
    public final void loadOrganizationById(long organizationId) {
        organizationState.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        profileDisposable = organizationsRepository.loadOrganizationById(
                organizationId,
                new Function1() {

                    public void invoke(Organization it) {
                        organizationState.setValue(Resource.factory.success(it));
                        OrganizationProfileViewModel.this.applyProfile(it);
                    }

                    public Object invoke(Object value) {
                        invoke((Organization) value);
                        return Unit.INSTANCE;
                    }           },
                new Function1() {
                    public void invoke(ApiError it) {
                        OrganizationProfileViewModel.this.getLogger().e("Can't get profile from id: " + it);
                        organizationState.setValue(createResource());
                    }

                    public Object invoke(Object value) {
                        invoke((ApiError) value);
                        return Unit.INSTANCE;
                    }           });
    }

    /**
     * Also called from the news callbacks; a value set here is the cursor that the next
     * loadNewsPage sends.
     */
    public final void setCursor(String value) {
        cursor = value;
    }

    /**
     * Written from each news response; the paging check compares the returned page's size against
     * this value.
     */
    public final void setTotalCount(int value) {
        totalCount = value;
    }

    /**
     * Disposes any section, like or follow request still pending when the view model is cleared,
     * so no callback runs afterwards.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        // Each section request is disposed only when its field is set; a section that never
        // started leaves its field null.
        if (profileDisposable != null) {
            Disposable disposable = profileDisposable;
            if (disposable != null) {
                disposable.dispose();
            }
        }

        if (childrenDisposable != null) {
            Disposable disposable = childrenDisposable;
            if (disposable != null) {
                disposable.dispose();
            }
        }

        if (albumsDisposable != null) {
            Disposable disposable = albumsDisposable;
            if (disposable != null) {
                disposable.dispose();
            }
        }

        if (membersDisposable != null) {
            Disposable disposable = membersDisposable;
            if (disposable != null) {
                disposable.dispose();
            }
        }

        if (jobsDisposable != null) {
            Disposable disposable = jobsDisposable;
            if (disposable != null) {
                disposable.dispose();
            }
        }

        if (newsDisposable != null) {
            Disposable disposable = newsDisposable;
            if (disposable != null) {
                disposable.dispose();
            }
        }

        // followDisposable holds only the request from toggleOrganizationFollow.
        if (followDisposable != null) {
            followDisposable.dispose();
        }

        // Like requests are kept per news id in a map rather than in one field, so they are all
        // handed to disposeAll at once.
        AndroidExtensionsKt.disposeAll(likeDisposables);

    }

    /**
     * Follows or unfollows an organization by id, choosing from the caller's isFollowing flag, and
     * tags the analytics events with the given source. updateStatus gets the resulting follow
     * state: false after a successful unfollow and true after a successful follow. A failure
     * passes the original state back, with an analytics failure event, a toast and a log line.
     * Example: isFollowing true and the request fails, so updateStatus(true).
     */
    public final void setFollowing(
            final long organizationId,
            final String avatar,
            final boolean isFollowing,
            final String source,
            final Function1<? super Boolean, Unit> updateStatus) {
        if (isFollowing) {
            // When the caller reports that the organization is already followed, this call sends
            // an unfollow.
            organizationsRepository.unfollowOrganization(
                    organizationId,
                    new Function0() {
                        public Object invoke() {
                            this.onSuccess();
                            return Unit.INSTANCE;
                        }

                        public final void onSuccess() {
                            AnalyticsLogger.logUnfollowCompany$default(
                                getAnalytics(),
                                organizationId,
                                source,
                                true,
                                null,
                                8,
                                null);
                            // A successful unfollow is logged first, then the new state false is
                            // passed on.
                            updateStatus.invoke(false);
                        }           },
                    new Function1() {
                        public void invoke(ApiError it) {
                            // The unfollow failed, so the status passed back is still following.
                            updateStatus.invoke(true);
                            OrganizationProfileViewModel.this.getAnalytics().logUnfollowCompany(organizationId, source, false, it.toString());
                            OrganizationProfileViewModel.this.getToaster().createEmptyToast();
                            OrganizationProfileViewModel.this.getLogger().e("Can't unfollow organization: " + it);
                        }

                        public Object invoke(Object value) {
                            invoke((ApiError) value);
                            return Unit.INSTANCE;
                        }           });
        } else {
            // The follow request goes out by id and also carries the avatar.
            organizationsRepository.followOrganizationById(
                    organizationId,
                    avatar,
                    new Function0() {
                        public Object invoke() {
                            this.onSuccess();
                            return Unit.INSTANCE;
                        }

                        public final void onSuccess() {
                            AnalyticsLogger.logFollowCompany$default(
                                    getAnalytics(),
                                    organizationId,
                                    source,
                                    true,
                                    null,
                                    8,
                                    null);
                            updateStatus.invoke(true);
                        }           },
                    new Function1() {
                        // The bridge comes before the typed overload here; the order of the two
                        // methods has no effect.
                        public Object invoke(Object value) {
                            this.invoke((ApiError) value);
                            return Unit.INSTANCE;
                        }

                        public void invoke(ApiError it) {
                            // The follow failed, so the status passed back is still not following.
                            updateStatus.invoke(false);
                            OrganizationProfileViewModel.this.getAnalytics().logFollowCompany(organizationId, source, false, it.toString());
                            OrganizationProfileViewModel.this.getToaster().createEmptyToast();
                            OrganizationProfileViewModel.this.getLogger().e("Can't follow organization: " + it);
                        }
                    });
        }
    }

    /**
     * Follows or unfollows the organization from its own isFollowed flag and reports the new state
     * through updateStatus; analytics use the fixed source "organization_profile". When
     * followDisposable holds a request not yet disposed, that request is disposed and the method
     * returns. The next call then finds it disposed and sends a fresh request.
     */
    public final void toggleOrganizationFollow(Organization organization,
                                               Function1<? super Boolean, Unit> updateStatus) {
        // A request still running is cancelled instead of sending another one
        if (followDisposable != null) {
            Disposable current = followDisposable;
            if (!current.isDisposed()) {
                Disposable running = followDisposable;
                if (running != null) {
                    running.dispose();
                }
                return;
            }
        }

        // isFollowed picks the branch: unfollow goes by id, while follow passes the whole
        // organization object to the repository.
        followDisposable = organization.isFollowed() ?
                organizationsRepository.unfollowOrganization(organization.getId(),
                        new Function0() {
                            public Object invoke() {
                                this.onSuccess();
                                return Unit.INSTANCE;
                            }

                            public final void onSuccess() {
                                AnalyticsLogger.logUnfollowCompany$default(
                                        getAnalytics(),
                                        organization.getId(),
                                        "organization_profile",
                                        true,
                                        null,
                                        8,
                                        null);
                                // After a successful unfollow the state passed on is false; on
                                // failure below it is true.
                                updateStatus.invoke(false);
                            }           },
                        new Function1() {
                            public void invoke(ApiError it) {
                                OrganizationProfileViewModel.this.getAnalytics().logUnfollowCompany(organization.getId(), "organization_profile", false, it.toString());
                                OrganizationProfileViewModel.this.getToaster().createEmptyToast();
                                OrganizationProfileViewModel.this.getLogger().e("can't unfollow orga");
                                updateStatus.invoke(true);
                            }

                            public Object invoke(Object value) {
                                invoke((ApiError) value);
                                return Unit.INSTANCE;
                            }           })
                : organizationsRepository.followOrganization(organization,
                new Function0() {
                    public final void onSuccess() {
                        // In this branch the new state is passed on before the success is logged,
                        // the reverse of the unfollow branch.
                        updateStatus.invoke(true);
                        AnalyticsLogger.logFollowCompany$default(
                                getAnalytics(),
                                organization.getId(),
                                "organization_profile",
                                true,
                                null,
                                8,
                                null);
                    }

                    public Object invoke() {
                        this.onSuccess();
                        return Unit.INSTANCE;
                    }           },
                new Function1() {
                    public void invoke(ApiError it) {
                        OrganizationProfileViewModel.this.getAnalytics().logFollowCompany(organization.getId(), "organization_profile", false, it.toString());
                        OrganizationProfileViewModel.this.getToaster().createEmptyToast();
                        OrganizationProfileViewModel.this.getLogger().e("can't unfollow orga");
                        // A failed follow passes back false, leaving the organization not
                        // followed.
                        updateStatus.invoke(false);
                    }

                    public Object invoke(Object value) {
                        invoke((ApiError) value);
                        return Unit.INSTANCE;
                    }           });

    }

    public final MutableLiveData<Resource<List<Album>>> getAlbumsState() {
        return albumsState;
    }

    public final AnalyticsLogger getAnalytics() {
        return analytics;
    }

    public final MutableLiveData<Resource<List<Company>>> getChildrenState() {
        return childrenState;
    }

    public final MutableLiveData<Resource<List<Member>>> getMembersState() {
        return membersState;
    }

    public final MutableLiveData<Resource<List<JobPreview>>> getJobsState() {
        return jobsState;
    }

    /**
     * Loads the organization's jobs unless jobsState already holds SUCCESS; applyProfile calls it
     * only when the open job count is non-zero. The listing source is sent as the enum constant's
     * name string.
     */
    public final void loadJobs(long organizationId) {
        if (jobsState.getValue() != null) {
            Resource resource = jobsState.getValue();
            if (resource != null) {
                if (resource.getStatus() == ResourceStatus.SUCCESS) return;
            }
        }

        jobsState.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        jobsDisposable = jobsRepository.getOrganizationJobs(
                organizationId,
                JobsRepository.JobListingSource.organization_jobs_from_organization_profile_page.name(),
                new Function1() {
                    public void invoke(List it) {
                        jobsState.setValue(Resource.factory.success(it));
                    }

                    public Object invoke(Object value) {
                        invoke((List) value);
                        return Unit.INSTANCE;
                    }           },
                new Function1() {
                    public void invoke(ApiError it) {
                        // Failure replaces jobsState with the result of createResource(), so the
                        // next call passes the guard and requests again.
                        jobsState.setValue(createResource());
                    }

                    public Object invoke(Object value) {
                        invoke((ApiError) value);
                        return Unit.INSTANCE;
                    }           });
    }

    public final MutableLiveData<ListState> getLoadingState() {
        return loadingState;
    }

    public final Logger getLogger() {
        return logger;
    }

    public final MutableLiveData<List<News>> getNewsList() {
        return newsList;
    }

    /**
     * Fetches the next news page using the cursor stored by the previous loadFeed or loadNewsPage
     * response. It has no SUCCESS guard, and it overwrites newsDisposable, so only the newest news
     * request is held for onCleared. Results go to newsList as one page at a time.
     */
    public final void loadNewsPage(long organizationId, ProfileType profileType) {
        loadingState.setValue(ListState.factory.loading());
        newsDisposable = newsRepository.getMoreOrganizationNews(
                organizationId,
                profileType,
                cursor,
                new Function1() {
                    // The cursor is advanced before newsList is published, so a page request made
                    // by an observer sends the new scroll id.
                    public void invoke(GetNewsResult it) {
                        setCursor(it.getScrollId());
                        setTotalCount(it.getTotal());
                        newsList.setValue(it.getResult());
                        // Same check as in loadFeed, on this page's size alone. Example: 20 items
                        // with a total of 57 keeps loading; a page that comes back empty stops.
                        loadingState.setValue(!it.getResult().isEmpty()
                         && it.getResult().size() < getTotalCount() ?
                                ListState.factory.loading() : ListState.factory.stopped(false));
                    }

                    public Object invoke(Object value) {
                        invoke((GetNewsResult) value);
                        return Unit.INSTANCE;
                    }           },
                new Function1() {
                    public void invoke(ApiError it) {
                        logger.e("Can't get news: " + it);
                        // On failure only loadingState changes; newsList and newsState keep their
                        // last values.
                        loadingState.setValue(createEmptyState());
                    }

                    public Object invoke(Object value) {
                        invoke((ApiError) value);
                        return Unit.INSTANCE;
                    }           });
    }

    /**
     * Has no members; the public constructor that takes the marker only delegates to the private
     * one, which lets the static field above create the instance with null.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
