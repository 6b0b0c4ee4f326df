/*
 * Drives the registration funnel's screen state. It loads the language and nationality lists into
 * LiveData holding Resource states, and saves each step's answers (languages, location with
 * nationalities, experiences with educations) through the user requests service, showing the
 * shared loading visibility around each save. Each request's Disposable is kept in its own field
 * so onCleared can cancel whatever is still pending. A save reports completion only through the
 * caller's success callback, and only when the request succeeds; the experiences step then also
 * refreshes the current user and goes on whether that refresh works or not. The schedule methods
 * post a loading state at once and start the matching load through runAfterDelay.
 */
package com.calvaria.feat_member_registration_funnel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.model.eligibility.Language;
import com.calvaria.model.eligibility.Nationality;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.location.Place;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.profile3.Education;
import com.calvaria.model.profile3.Experience;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.networking.filters.ListService;
import com.calvaria.utils.AndroidExtensionsKt;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class MemberRegistrationFunnelViewModel extends ViewModel {
    public static final Companion Companion = new Companion();

    /**
     * Used only to build the error Resource when a list load fails.
     */
    private final Context appContext;
    private final AnalyticsLogger analytics;
    private final Logger logger;
    private final ToastFactory toaster;
    private final ListService listRepository;
    private final UserRequests userRepository;

    /**
     * One field per kind of request, holding its latest Disposable for onCleared;
     * scheduleLoadLanguages and loadLanguages share languagesLoadDisposable, and the two
     * nationality methods share theirs in the same way.
     */
    private Disposable languagesLoadDisposable;
    private Disposable saveLanguagesDisposable;
    private Disposable nationalitiesLoadDisposable;
    private Disposable saveLocationDisposable;
    private Disposable saveExperiencesDisposable;
    private Disposable profileRefreshDisposable;

    /**
     * The constructor gives this no value, so it stays unset until something calls setValue on it.
     */
    private final MutableLiveData<RegistrationStep> currentStep;
    private final MutableLiveData<Resource<List<Language>>> languages;
    private final MutableLiveData<Resource<List<Nationality>>> nationalities;
    /**
     * Shared by all three save methods: each shows it before its request and hides it again on
     * every outcome.
     */
    private final MutableLiveData<ViewVisibility> loading;

    public MemberRegistrationFunnelViewModel(Context context, AnalyticsLogger analyticsModule,
                                             Logger logger, ToastFactory toaster,
                                             ListService listRepository, UserRequests userRepository) {
        this.appContext = context;
        this.analytics = analyticsModule;
        this.logger = logger;
        this.toaster = toaster;
        this.listRepository = listRepository;
        this.userRepository = userRepository;
        this.currentStep = new MutableLiveData<>();
        this.languages = new MutableLiveData<>();
        this.nationalities = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
        // Starts hidden so observers show no loading indicator before any save begins.
        loading.setValue(ViewVisibility.factory.hide());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Each field is read once into a local and null-checked, since a request kind that was
        // never started leaves its field null; disposing stops pending work from delivering to the
        // callbacks after the ViewModel is gone.
        Disposable languagesLoad = this.languagesLoadDisposable;
        if (languagesLoad != null) languagesLoad.dispose();
        Disposable saveLanguages = this.saveLanguagesDisposable;
        if (saveLanguages != null) saveLanguages.dispose();
        Disposable nationalitiesLoad = this.nationalitiesLoadDisposable;
        if (nationalitiesLoad != null) nationalitiesLoad.dispose();
        Disposable saveLocation = this.saveLocationDisposable;
        if (saveLocation != null) saveLocation.dispose();
        Disposable saveExperiences = this.saveExperiencesDisposable;
        if (saveExperiences != null) saveExperiences.dispose();
        Disposable profileRefresh = this.profileRefreshDisposable;
        if (profileRefresh != null) profileRefresh.dispose();
    }

    /**
     * The getters hand out the MutableLiveData itself, so observers can also write to it.
     */
    public final MutableLiveData<Resource<List<Language>>> getLanguages() {
        return languages;
    }

    public final MutableLiveData<Resource<List<Nationality>>> getNationalities() {
        return nationalities;
    }

    public final MutableLiveData<ViewVisibility> getLoading() {
        return loading;
    }

    public final MutableLiveData<RegistrationStep> getCurrentStep() {
        return currentStep;
    }

    public final void loadLanguages() {
        // Loading is posted first so observers show progress until a callback below replaces it;
        // in loading$default the mask 1 makes the first parameter take its default, so the null
        // passed is ignored.
        languages.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // A Kotlin one-argument function, hence super(1); invoke forwards to handle and returns
        // Unit.INSTANCE as a Kotlin Unit function must.
        class LanguagesLoaded extends Lambda<Unit> implements Function1<List<Language>, Unit> {
            LanguagesLoaded() {
                super(1);
            }

            public final void handle(List<Language> it) {
                // setValue requires the main thread, so listRepository must deliver this callback
                // there.
                languages.setValue(Resource.factory.success(it));
            }

            @Override
            public Unit invoke(List<Language> it) {
                handle(it);
                return Unit.INSTANCE;
            }
        }
        // Unlike the nationalities failure callback, this one receives a CalvariaError rather than
        // a Throwable.
        class LanguagesLoadFailed extends Lambda<Unit> implements Function1<CalvariaError, Unit> {
            LanguagesLoadFailed() {
                super(1);
            }

            public final void handle(CalvariaError it) {
                logger.e("Can't load languages: " + it);
                // The error posted is built from the app context rather than the CalvariaError, so
                // the failure detail only reaches the log.
                languages.setValue(Resource.ResourceFactory.error$default(Resource.factory, appContext, null, false, 6, null));
            }

            @Override
            public Unit invoke(CalvariaError it) {
                handle(it);
                return Unit.INSTANCE;
            }
        }
        // The languages list comes from loadLanguages; the callbacks read it as a list of
        // Language.
        languagesLoadDisposable = listRepository.loadLanguages(new LanguagesLoaded(), new LanguagesLoadFailed());
    }

    /**
     * Same flow as loadLanguages: post loading, then replace it with success or a generic error
     * from the matching callback.
     */
    public final void loadNationalities() {
        nationalities.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));

        class NationalitiesLoaded extends Lambda<Unit> implements Function1<List<Nationality>, Unit> {
            NationalitiesLoaded() {
                super(1);
            }

            public final void handle(List<Nationality> it) {
                nationalities.setValue(Resource.factory.success(it));
            }

            @Override
            public Unit invoke(List<Nationality> it) {
                handle(it);
                return Unit.INSTANCE;
            }
        }
        // Typed on Throwable, so getMessage() is logged; a null message shows up as the text
        // "null" in the log.
        class NationalitiesLoadFailed extends Lambda<Unit> implements Function1<Throwable, Unit> {
            NationalitiesLoadFailed() {
                super(1);
            }

            public final void handle(Throwable it) {
                logger.e("Can't load nationalities: " + it.getMessage());
                // Mask 6 is 2 plus 4, so the second and third parameters fall back to their
                // defaults and only appContext is really passed, just as in the languages failure
                // path.
                nationalities.setValue(Resource.ResourceFactory.error$default(Resource.factory, appContext, null, false, 6, null));
            }

            @Override
            public Unit invoke(Throwable it) {
                handle(it);
                return Unit.INSTANCE;
            }
        }
        // The nationalities list comes from loadNationalities; the callbacks read it as a list of
        // Nationality.
        nationalitiesLoadDisposable = listRepository.loadNationalities(new NationalitiesLoaded(), new NationalitiesLoadFailed());
    }

    /**
     * Loading is posted right away; when the delayed task runs, loadLanguages posts loading again
     * and overwrites languagesLoadDisposable with the request's own Disposable, so from then on
     * onCleared cancels the request rather than the delay.
     */
    public final void scheduleLoadLanguages() {
        languages.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));

        // A zero-argument Kotlin function, hence super(0).
        class LoadLanguagesTask extends Lambda<Unit> implements Function0<Unit> {

            LoadLanguagesTask() {
                super(0);
            }

            public final void run() {
                // loadLanguages calls setValue, so runAfterDelay must run this task on the main
                // thread.
                loadLanguages();
            }

            @Override
            public Unit invoke() {
                run();
                return Unit.INSTANCE;
            }
        }
        // mask 1 leaves the delay at its default value
        languagesLoadDisposable = AndroidExtensionsKt.runAfterDelay$default(0L, new LoadLanguagesTask(), 1, null);
    }

    /**
     * Same two-phase flow as scheduleLoadLanguages, with nationalitiesLoadDisposable first holding
     * the delay and then the request.
     */
    public final void scheduleLoadNationalities() {
        nationalities.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        class LoadNationalitiesTask extends Lambda<Unit> implements Function0<Unit> {

            LoadNationalitiesTask() {
                super(0);
            }

            public final void run() {
                loadNationalities();
            }

            @Override
            public Unit invoke() {
                run();
                return Unit.INSTANCE;
            }
        }

        // mask 1 leaves the delay at its default value
        nationalitiesLoadDisposable = AndroidExtensionsKt.runAfterDelay$default(0L, new LoadNationalitiesTask(), 1, null);
    }

    /**
     * Two requests run in turn: the save, then, on its success, a fetch of the current user;
     * loading stays shown across both, and success runs once the fetch ends either way. If the
     * save itself fails, success is never invoked.
     */
    public final void saveExperiencesAndEducations(final List<Experience> experiences,
                                                   final List<Education> educations,
                                                   final Function0<Unit> success) {

        loading.setValue(ViewVisibility.factory.showEmpty());
        // Runs when the save succeeds; it takes no argument because the save reports no result.
        class SaveExperiencesAction extends Lambda<Unit> implements Function0<Unit> {

            SaveExperiencesAction() {
                super(0);
            }

            public final void execute() {
                // Mask 8 makes the fourth parameter, the error text, take its default; saving 3
                // experiences and 1 education logs counts 3 and 1 with success true.
                AnalyticsLogger.logSaveExperiencesEducationsStep$default(analytics, experiences.size(), educations.size(), true, null, 8, null);
                // the funnel goes on whether or not the profile refresh succeeds
                profileRefreshDisposable = userRepository.fetchCurrentUser(new RegisterSuccessCallback(MemberRegistrationFunnelViewModel.this, success), new RegisterFailureCallback(MemberRegistrationFunnelViewModel.this, success));
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }

            /**
             * It reads analytics from the enclosing instance but reaches loading through the
             * passed viewModel, which is that same instance.
             */
            class RegisterSuccessCallback extends Lambda<Unit> implements Function1<Profile, Unit> {
                final MemberRegistrationFunnelViewModel viewModel;
                final Function0<Unit> success;

                RegisterSuccessCallback(MemberRegistrationFunnelViewModel viewModel, Function0<Unit> success) {
                    super(1);
                    this.viewModel = viewModel;
                    this.success = success;
                }

                public final void handle(Profile it) {
                    // Logs the exit with the refreshed profile's completion, so analytics sees the
                    // profile as it stands after the save.
                    analytics.logExitRegistrationFunnel(it.getCompletion(), false);
                    viewModel.getLoading().setValue(ViewVisibility.factory.hide());
                    // Loading is hidden before success runs, so the caller's next step starts with
                    // it already cleared.
                    success.invoke();
                }

                @Override
                public Unit invoke(Profile it) {
                    handle(it);
                    return Unit.INSTANCE;
                }
            }

            /**
             * A failed refresh skips the exit analytics event but otherwise acts like success:
             * loading is hidden and success is still invoked.
             */
            class RegisterFailureCallback extends Lambda<Unit> implements Function1<CalvariaError, Unit> {
                final MemberRegistrationFunnelViewModel viewModel;
                final Function0<Unit> success;

                RegisterFailureCallback(MemberRegistrationFunnelViewModel viewModel, Function0<Unit> success) {
                    super(1);
                    this.viewModel = viewModel;
                    this.success = success;
                }

                public final void handle(CalvariaError it) {
                    viewModel.getLoading().setValue(ViewVisibility.factory.hide());
                    success.invoke();
                }

                @Override
                public Unit invoke(CalvariaError it) {
                    handle(it);
                    return Unit.INSTANCE;
                }
            }
        }

        // On a failed save, the error's string form goes to analytics with success false, loading
        // is hidden and the toaster's createEmptyToast is called; success is not invoked.
        class SaveExperiencesFailed extends Lambda<Unit> implements Function1<CalvariaError, Unit> {

            SaveExperiencesFailed() {
                super(1);
            }

            public final void handle(CalvariaError it) {
                analytics.logSaveExperiencesEducationsStep(experiences.size(), educations.size(), false, it.toString());
                loading.setValue(ViewVisibility.factory.hide());
                toaster.createEmptyToast();
            }

            @Override
            public Unit invoke(CalvariaError it) {
                handle(it);
                return Unit.INSTANCE;
            }
        }
        // Both callbacks call size() on the two lists, so neither list may be null when a callback
        // runs.
        saveExperiencesDisposable = userRepository.saveExperiencesAndEducationsStep(experiences, educations, new SaveExperiencesAction(), new SaveExperiencesFailed());
    }

    /**
     * The parameter, of the profile3 Language type, shadows the languages LiveData field, so
     * inside this method and its callbacks languages means the list being saved.
     */
    public final void saveLanguages(final List<com.calvaria.model.profile3.Language> languages,
                                    final Function0<Unit> success) {
        loading.setValue(ViewVisibility.factory.showEmpty());
        class SaveLanguagesAction extends Lambda<Unit> implements Function0<Unit> {

            SaveLanguagesAction() {
                super(0);
            }

            public final void execute() {
                // Mask 4 makes the third parameter, the error text, take its default; saving 2
                // languages logs count 2 with success true.
                AnalyticsLogger.logSaveLanguagesStep$default(analytics, languages.size(), true, null, 4, null);
                loading.setValue(ViewVisibility.factory.hide());
                success.invoke();
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }

        class SaveLanguagesFailed extends Lambda<Unit> implements Function1<CalvariaError, Unit> {

            SaveLanguagesFailed() {
                super(1);
            }

            public final void handle(CalvariaError it) {
                // The failure path passes the error text itself, where the success path left it to
                // its default.
                analytics.logSaveLanguagesStep(languages.size(), false, it.toString());
                loading.setValue(ViewVisibility.factory.hide());
                toaster.createEmptyToast();
            }

            @Override
            public Unit invoke(CalvariaError it) {
                handle(it);
                return Unit.INSTANCE;
            }
        }
        saveLanguagesDisposable = userRepository.saveLanguagesStep(languages, new SaveLanguagesAction(), new SaveLanguagesFailed());
    }

    /**
     * Location and nationalities go in one saveNationalitiesAndLocationStep request, so there is a single success or
     * failure for both.
     */
    public final void saveLocationAndNationalities(final Place currentLocation,
                                                   List<Nationality> nationalities,
                                                   final Function0<Unit> success) {
        // Loading is shown until one of the two callbacks below hides it.
        loading.setValue(ViewVisibility.factory.showEmpty());

        class SaveLocationAction extends Lambda<Unit> implements Function0<Unit> {

            SaveLocationAction() {
                super(0);
            }

            public final void execute() {
                // Mask 2 makes the second parameter, the error text, take its default; unlike the
                // other steps, no counts are logged here.
                AnalyticsLogger.logSavePersonalInfoStep$default(analytics, true, null, 2, null);
                loading.setValue(ViewVisibility.factory.hide());
                success.invoke();
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }
        class SaveLocationFailed extends Lambda<Unit> implements Function1<CalvariaError, Unit> {

            SaveLocationFailed() {
                super(1);
            }

            public final void handle(CalvariaError it) {
                analytics.logSavePersonalInfoStep(false, it.toString());
                loading.setValue(ViewVisibility.factory.hide());
                toaster.createEmptyToast();
            }

            @Override
            public Unit invoke(CalvariaError it) {
                handle(it);
                return Unit.INSTANCE;
            }
        }

        // nationalities here is the parameter list, which shadows the LiveData field of the same
        // name; this method never touches the field.
        saveLocationDisposable = userRepository.saveNationalitiesAndLocationStep(currentLocation, nationalities, new SaveLocationAction(), new SaveLocationFailed());
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
