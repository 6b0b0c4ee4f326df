/*
 * Loads and saves a member's job-seeking preferences for the career preferences screens.
 * loadPreferences fetches the member profile through MemberRepository and publishes the
 * job-seeking part as a Resource in `preferences`, moving from loading to success or error.
 * savePreferences sends edited preferences through UserRequests and sets `viewState` while the
 * request runs. Both save outcomes log an analytics event with the size of each preference list. A
 * failed save also hides the view state, shows a toast and logs the error. The load and save
 * subscriptions are kept in two Disposable fields, so a new load cancels the previous one and
 * onCleared cancels both.
 */
package com.calvaria.feat_career_preferences;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.preferences.JobSeekingPreferences;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.utils.AndroidExtensionsKt;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JobSeekingViewModel extends ViewModel {

    /**
     * Passed to the error Resource built when a load fails; it is read nowhere else in this class.
     */
    private final Context context;

    /**
     * Receives one update event per save attempt, whether the save succeeds or fails.
     */
    private final AnalyticsLogger analytics;

    /**
     * Receives the load and save error messages, each prefixed with the operation that failed.
     */
    private final Logger logger;

    /**
     * Used only to show a toast when a save fails.
     */
    private final ToastFactory toaster;

    /**
     * Sends the edited preferences in savePreferences.
     */
    private final UserRequests userRepository;

    /**
     * Source of loaded preferences: loadPreferences takes them from the fetched member profile.
     */
    private final MemberRepository memberRepository;

    /**
     * Holds either the running profile fetch or the delayed retry handle set by
     * retryLoadPreferences; loadPreferences disposes whatever it holds before starting a new
     * fetch.
     */
    private Disposable loadDisposable;
    /**
     * Holds the latest save request so that onCleared can dispose it.
     */
    private Disposable saveDisposable;

    /**
     * Starts with no value; the load methods set it to loading, then the load callbacks set
     * success or error.
     */
    private final MutableLiveData<Resource<JobSeekingPreferences>> preferences;

    /**
     * Starts as hide(); savePreferences switches it while a save is in flight, and the error path
     * sets it back to hide().
     */
    private final MutableLiveData<ViewVisibility> viewState;

    /**
     * Has no members besides its constructors; the DefaultConstructorMarker overload only forwards
     * to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final Companion companion = new Companion(null);

    /**
     * Every dependency is null-checked first, so a null argument throws before any field is set.
     */
    public JobSeekingViewModel(Context context, AnalyticsLogger analytics, Logger logger, ToastFactory toaster, UserRequests userRepository, MemberRepository memberRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(toaster, "toaster");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(memberRepository, "memberRepository");
        this.context = context;
        this.analytics = analytics;
        this.logger = logger;
        this.toaster = toaster;
        this.userRepository = userRepository;
        this.memberRepository = memberRepository;
        this.preferences = new MutableLiveData();
        MutableLiveData<ViewVisibility> viewState = new MutableLiveData<>();
        // The view state stays hidden until a save starts.
        viewState.setValue(ViewVisibility.factory.hide());
        this.viewState = viewState;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Either disposable is null if no load or save was ever started, hence the checks;
        // disposing stops delivery to the callbacks, which would otherwise write to the LiveData
        // of a cleared model.
        Disposable loadDisposable = this.loadDisposable;
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        Disposable saveDisposable = this.saveDisposable;
        if (saveDisposable != null) {
            saveDisposable.dispose();
        }
    }

    public final MutableLiveData<Resource<JobSeekingPreferences>> getPreferences() {
        return this.preferences;
    }

    public final MutableLiveData<ViewVisibility> getViewState() {
        return this.viewState;
    }

    public final void loadPreferences() {
        // Observers see loading before the fetch starts. In loading$default the mask 1 sets bit 0,
        // so the first argument takes its declared default and the null passed here is not used.
        this.preferences.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));

        // Error callback for the profile fetch: logs the error text and publishes an error
        // Resource.
        class PreferencesLoadFailed extends Lambda implements Function1 {
            PreferencesLoadFailed() {
                super(1);
            }

            public void handleError(CalvariaError it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Logger logger = JobSeekingViewModel.this.logger;
                String prefix = "Can't get Job Seeking: ";
                logger.error(Intrinsics.stringPlus(prefix, it));
                // Mask 6 is binary 110, so the second and third arguments take their defaults and
                // the null and false passed here are not used; only the context reaches the
                // factory.
                JobSeekingViewModel.this.getPreferences().setValue(Resource.ResourceFactory.error$default(Resource.factory, JobSeekingViewModel.this.context, null, false, 6, null));
            }

            /**
             * Function1 bridge: casts the argument to CalvariaError, so any other type throws
             * ClassCastException, and returns Unit as Kotlin callers expect.
             */
            @Override
            public Object invoke(Object var) {
                handleError(
                        (CalvariaError) var);
                return Unit.INSTANCE;
            }
        }

        // Success callback: only the job-seeking part of the fetched MemberDetails becomes the
        // success data, and the rest of the profile is dropped.
        class PreferencesLoaded extends Lambda implements Function1 {
            PreferencesLoaded() {
                super(1);
            }

            public void handleLoaded(MemberDetails it) {
                Intrinsics.checkNotNullParameter(it, "it");
                JobSeekingViewModel.this.getPreferences().setValue(Resource.factory.success(
                        it.getJobSeekingPreferences()));
            }

            @Override
            public Object invoke(Object var) {
                handleLoaded(
                        (MemberDetails) var);
                return Unit.INSTANCE;
            }
        }

        // Disposes any earlier load subscription before replacing it.
        Disposable previousLoad = this.loadDisposable;
        if (previousLoad != null) {
            previousLoad.dispose();
        }
        // fetchMemberProfile takes the success callback first and the error callback second; its
        // Disposable is stored so that a later load or onCleared can cancel it.
        this.loadDisposable = this.memberRepository.fetchMemberProfile(new PreferencesLoaded(), new PreferencesLoadFailed());
    }

    /**
     * Sets loading at once, then runs loadPreferences through runAfterDelay instead of calling it
     * directly.
     */
    public final void retryLoadPreferences() {
        this.preferences.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));

        class RetryLoadAction extends Lambda implements Function0 {
            RetryLoadAction() {
                super(0);
            }

            public final void retry() {
                JobSeekingViewModel.this.loadPreferences();
            }

            @Override
            public Object invoke() {
                retry();
                return Unit.INSTANCE;
            }
        }

        // In runAfterDelay$default the mask 1 defaults the first argument, so the delay used is
        // the declared default, not the 0L passed. The handle goes into loadDisposable, so
        // onCleared cancels a pending retry, and loadPreferences disposes it when it runs.
        this.loadDisposable = AndroidExtensionsKt.runAfterDelay$default(0L, new RetryLoadAction(), 1, null);
    }

    /**
     * Both callbacks read jobSeekingPreferences when the response arrives, so the analytics counts
     * reflect the object as it is then, not as it was when the save was called.
     */
    public final void savePreferences(JobSeekingPreferences jobSeekingPreferences, Function0<Unit> success) {
        Intrinsics.checkNotNullParameter(jobSeekingPreferences, "jobSeekingPreferences");
        Intrinsics.checkNotNullParameter(success, "success");
        // Switches the view state to showEmpty() while the request is running.
        this.viewState.setValue(ViewVisibility.factory.showEmpty());

        // Failure path: logs an analytics event with false and the error text, hides the view
        // state, shows a toast and logs the error; the caller's success callback is not run.
        class SaveError extends Lambda implements Function1 {
            SaveError() {
                super(1);
            }

            public void handleError(CalvariaError it) {
                Intrinsics.checkNotNullParameter(it, "it");
                AnalyticsLogger analyticsLogger = JobSeekingViewModel.this.analytics;
                boolean isJobSeeking = jobSeekingPreferences.isJobSeeking();
                int jobTypesCount = jobSeekingPreferences.getJobTypes().size();
                int locationsCount = jobSeekingPreferences.getLocations().size();
                int departmentsCount = jobSeekingPreferences.getDepartments().size();
                int durationsCount = jobSeekingPreferences.getDurations().size();
                String startDate = jobSeekingPreferences.getStartDate();
                // Each list is logged as its size, so two locations log 2; the start date is
                // logged as its text.
                analyticsLogger.logUpdateJobSeekingPreferences(isJobSeeking, jobTypesCount, locationsCount, departmentsCount, durationsCount, startDate, false, it.toString());
                JobSeekingViewModel.this.getViewState().setValue(ViewVisibility.factory.hide());
                JobSeekingViewModel.this.toaster.createEmptyToast();
                Logger logger = JobSeekingViewModel.this.logger;
                String prefix = "Can't edit Job Seeking: ";
                logger.error(Intrinsics.stringPlus(prefix, it));
            }

            @Override
            public Object invoke(Object var) {
                handleError(
                        (CalvariaError) var);
                return Unit.INSTANCE;
            }
        }

        class SaveSuccess extends Lambda implements Function0 {
            SaveSuccess() {
                super(0);
            }

            public final void handleSuccess() {
                // Mask 128 is bit 7, so the eighth argument, the error text, takes its default,
                // and true marks the save as successful. The caller's callback runs only after
                // this event is logged.
                AnalyticsLogger.logUpdateJobSeekingPreferences$default(JobSeekingViewModel.this.analytics, jobSeekingPreferences.isJobSeeking(), jobSeekingPreferences.getJobTypes().size(), jobSeekingPreferences.getLocations().size(), jobSeekingPreferences.getDepartments().size(), jobSeekingPreferences.getDurations().size(), jobSeekingPreferences.getStartDate(), true, null, 128, null);
                success.invoke();
            }

            @Override
            public Object invoke() {
                handleSuccess();
                return Unit.INSTANCE;
            }
        }

        // saveJobSeekingPreferences takes the success callback before the error callback; the
        // returned Disposable replaces saveDisposable.
        this.saveDisposable = this.userRepository.saveJobSeekingPreferences(jobSeekingPreferences, new SaveSuccess(), new SaveError());
    }
}
