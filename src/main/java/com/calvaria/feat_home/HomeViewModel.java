/*
 * Holds the home screen's shared state in four LiveData fields and fills them from repository
 * calls. Every subscription goes into one CompositeDisposable, which is disposed in onCleared.
 * Each load method hands a success callback and an error callback to a repository; success writes
 * the value, and every error is logged. Errors are also written as an error Resource for the job
 * counts always and for the profile conditionally. The profile and both job counts each have a
 * variant that posts a loading Resource first and one that refreshes in place. The unread count
 * has no loading or error state, and validateEmail and fetchInviterProfile chain further work onto
 * their results.
 */
package com.calvaria.feat_home;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_notifications.NotificationsRepository;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.model.notification2.UnreadCount;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.utils.logging.Logger;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * View model of the home screen: the signed-in profile, the unread counts for the drawer and the
 * inbox badge, and the saved and applied job counts.
 */
public final class HomeViewModel extends ViewModel {
    /**
     * Only used as an argument to the error Resource factory calls below.
     */
    private final Context context;
    private final AnalyticsLogger analyticsModule;
    private final Logger logger;
    private final UserRequests userRepository;
    private final MemberRepository memberRepository;
    private final JobsRepository jobsRepository;
    private final NotificationsRepository notificationsRepository;

    /**
     * Every repository subscription is added here; once onCleared has disposed the container,
     * RxJava disposes any Disposable added afterwards straight away.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * All four fields are written with setValue, which LiveData allows only on the main thread, so
     * the repository callbacks must arrive there.
     */
    private final MutableLiveData<Resource<Profile>> profileState = new MutableLiveData<>();
    /**
     * Holds the raw UnreadCount rather than a Resource: there is no loading or error value, and
     * after a failed fetch the last count stays.
     */
    private final MutableLiveData<UnreadCount> unreadCountState = new MutableLiveData<>();
    private final MutableLiveData<Resource<Integer>> jobCountState = new MutableLiveData<>();
    private final MutableLiveData<Resource<Integer>> appliedJobCountState = new MutableLiveData<>();

    public HomeViewModel(Context context, AnalyticsLogger analyticsModule, Logger logger, UserRequests userRepository,
            MemberRepository memberRepository, JobsRepository jobsRepository,
            NotificationsRepository notificationsRepository) {
        super();
        this.context = context;
        this.analyticsModule = analyticsModule;
        this.logger = logger;
        this.userRepository = userRepository;
        this.memberRepository = memberRepository;
        this.jobsRepository = jobsRepository;
        this.notificationsRepository = notificationsRepository;
    }

    public final MutableLiveData<Resource<Profile>> getProfileState() {
        return profileState;
    }

    public final MutableLiveData<UnreadCount> getUnreadCountState() {
        return unreadCountState;
    }

    /**
     * Number of saved jobs.
     */
    public final MutableLiveData<Resource<Integer>> getJobCountState() {
        return jobCountState;
    }

    /**
     * Number of jobs applied to.
     */
    public final MutableLiveData<Resource<Integer>> getAppliedJobCountState() {
        return appliedJobCountState;
    }

    /**
     * Disposes every subscription that the load methods added once the view model is no longer
     * used.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

    /**
     * Same as loadProfile(true), as is retryProfile.
     */
    public final void loadProfile() {
        loadProfile(true);
    }

    /**
     * With showLoading false the profile on screen stays while the fresh one loads.
     */
    public final void loadProfile(boolean showLoading) {
        // With showLoading true, the loading value replaces whatever was shown, including a
        // profile that had already loaded.
        if (showLoading) {
            profileState.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        }
        disposables.add(userRepository.fetchCurrentUser(
                profile -> {
                    getProfileState().setValue(Resource.factory.success(profile));
                    return Unit.INSTANCE;
                },
                error -> {
                    // A background refresh that fails keeps the profile already shown.
                    Resource<Profile> current = getProfileState().getValue();
                    // The error is written whenever showLoading is true. Otherwise it is written
                    // only when nothing is shown yet or the shown value is not a success; for
                    // example, a silent reload that fails after an earlier failure replaces that
                    // error with the new one.
                    if (showLoading || current == null || current.getStatus() != ResourceStatus.SUCCESS) {
                        getProfileState().setValue(
                                Resource.ResourceFactory.error$default(Resource.factory, context, null, true, 2, null));
                    }
                    logger.e("Can't load profile: " + error);
                    return Unit.INSTANCE;
                }
        ));
    }

    public final void retryProfile() {
        loadProfile(true);
    }

    /**
     * No loading value is posted first, so observers see only successful counts.
     */
    public final void fetchUnreadCount() {
        disposables.add(notificationsRepository.getUnreadCount(
                count -> {
                    getUnreadCountState().setValue(count);
                    return Unit.INSTANCE;
                },
                error -> {
                    logger.e("Can't load unread count: " + error);
                    return Unit.INSTANCE;
                }
        ));
    }

    public final void loadJobCount() {
        // Posts loading and then fetches; calling refreshJobCount alone keeps the shown count
        // until the answer comes.
        jobCountState.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        refreshJobCount();
    }

    public final void refreshJobCount() {
        disposables.add(jobsRepository.getSavedJobsCount(
                count -> {
                    getJobCountState().setValue(Resource.factory.success(count));
                    return Unit.INSTANCE;
                },
                error -> {
                    // Unlike a silent profile refresh, a failed count refresh replaces a count
                    // already shown with an error.
                    getJobCountState().setValue(
                            Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
                    logger.e("Can't load saved jobs count: " + error);
                    return Unit.INSTANCE;
                }
        ));
    }

    /**
     * Same loading-then-fetch pattern as loadJobCount, applied to jobsRepository's applied count.
     */
    public final void loadAppliedJobCount() {
        appliedJobCountState.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        refreshAppliedJobCount();
    }

    public final void refreshAppliedJobCount() {
        disposables.add(jobsRepository.getAppliedJobsCount(
                count -> {
                    getAppliedJobCountState().setValue(Resource.factory.success(count));
                    return Unit.INSTANCE;
                },
                error -> {
                    getAppliedJobCountState().setValue(
                            Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
                    logger.e("Can't load applied jobs count: " + error);
                    return Unit.INSTANCE;
                }
        ));
    }

    /**
     * Sends the token from the validation e-mail link; the profile is reloaded when it is accepted.
     */
    public final void validateEmail(String token) {
        // analyticsModule records the outcome: true with no detail on success, and false with the
        // error's text on failure.
        disposables.add(userRepository.validateEmail(
                token,
                () -> {
                    analyticsModule.logValidateEmail(true, null);
                    // A silent reload: the profile on screen stays until the fresh one arrives,
                    // and a failure keeps it if it had loaded.
                    loadProfile(false);
                    return Unit.INSTANCE;
                },
                error -> {
                    analyticsModule.logValidateEmail(false, error.toString());
                    logger.e("Can't validate email: " + error);
                    return Unit.INSTANCE;
                }
        ));
    }

    /**
     * Loads the inviter's profile, then runs onLoaded; nothing runs if it cannot be loaded.
     */
    public final void fetchInviterProfile(long inviterId, Function0<Unit> onLoaded) {
        // The id is sent as its decimal string, so 42 becomes "42".
        disposables.add(memberRepository.fetchMemberProfileById(
                String.valueOf(inviterId),
                member -> {
                    // The loaded member is not passed on; onLoaded only learns that the load
                    // succeeded.
                    onLoaded.invoke();
                    return Unit.INSTANCE;
                },
                error -> {
                    logger.e("Can't load inviter " + inviterId + ": " + error);
                    return Unit.INSTANCE;
                }
        ));
    }
}
