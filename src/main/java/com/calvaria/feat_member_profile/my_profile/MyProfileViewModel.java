/*
 * Loads the member's own profile and latest ability-test attempt, saves a location and switches
 * the indexation flag, publishing each result through LiveData that observers watch.
 * loadMyProfile, loadAbilityTest, editLocation and the two flag toggles each dispose their
 * previous RxJava subscription before storing the new one, and onCleared disposes whatever
 * remains. enableFlag and disableFlag read the profile currently held in myProfileLiveData, so
 * they do nothing until a resource carrying member data has been published. startTimer calls
 * loadMyProfile once after a one-second delay.
 */
package com.calvaria.feat_member_profile.my_profile;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_ability_test.AbilityTestRepository;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.model.error.ApiError;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.model.quiz.Attempt;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.SaveState;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class MyProfileViewModel extends ViewModel {
    public static final Companion Companion = new Companion(null);
    private final AbilityTestRepository abilityTestRepository;
    /**
     * Holds the latest attempt as a loading, success or error resource, written only by
     * loadAbilityTest and its callbacks.
     */
    private final MutableLiveData<Resource<Attempt>> abilityTestLiveData;
    private Disposable abilityTestSubscription;
    private final AnalyticsLogger analytics;
    private final Context context;
    private final Logger logger;
    /**
     * The indexation toggles read this value back and change the MemberDetails inside it in place
     * before re-posting it as a new success.
     */
    private final MutableLiveData<Resource<MemberDetails>> myProfileLiveData;
    private Disposable myProfileSubscription;
    private final MemberRepository memberRepository;
    /**
     * Moves to saving while editLocation runs, then to inactive on success or to error on failure.
     */
    private final MutableLiveData<SaveState> locationState;
    private Disposable locationSubscription;
    private final BasePreferencesManager preferencesManager;
    /**
     * Disposed only in onCleared.
     */
    private Disposable timerSubscription;
    /**
     * Shared by enableFlag and disableFlag, so starting either toggle disposes a toggle request
     * that is still pending.
     */
    private Disposable toggleSubscription;
    private final ToastFactory toaster;
    private final UserRequests userRepository;

    /**
     * Declares no members; the public constructor ignores its marker argument and only forwards to
     * the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * All three LiveData start with no value, so getValue returns null until something is posted,
     * and the flag toggles then return without doing anything.
     */
    public MyProfileViewModel(Context context, AnalyticsLogger analytics, Logger logger, ToastFactory toaster, BasePreferencesManager preferencesManager, MemberRepository memberRepository, UserRequests userRepository, AbilityTestRepository abilityTestRepository) {
        this.context = context;
        this.analytics = analytics;
        this.logger = logger;
        this.toaster = toaster;
        this.preferencesManager = preferencesManager;
        this.memberRepository = memberRepository;
        this.userRepository = userRepository;
        this.abilityTestRepository = abilityTestRepository;
        this.locationState = new MutableLiveData<>();
        this.myProfileLiveData = new MutableLiveData<>();
        this.abilityTestLiveData = new MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Each subscription may still be null if its loader never ran, so every dispose is
        // null-guarded.
        Disposable disposable = this.timerSubscription;
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = this.toggleSubscription;
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = this.myProfileSubscription;
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = this.locationSubscription;
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = this.abilityTestSubscription;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public final void enableFlag(Function0<Unit> showSuccess) {
        Resource<MemberDetails> resource = this.myProfileLiveData.getValue();
        if (resource != null) {
            MemberDetails member = resource.getData();
            // Goes ahead only when there is a member whose flag is not exactly TRUE, so both null
            // and FALSE count as off and can be enabled.
            if (!(member == null || Intrinsics.areEqual(member.getAllowIndexation(), Boolean.valueOf(true)))) {
                Disposable disposable = this.toggleSubscription;
                if (disposable != null) {
                    disposable.dispose();
                }
                // Captured before the request so the error path puts back FALSE or null, whichever
                // was there.
                final Boolean allowIndexation = member.getAllowIndexation();
                this.toggleSubscription = this.memberRepository.setProfileIndexation(true, () -> {
                    AnalyticsLogger.logAcceptIndexation$default(this.analytics, true, null, 2, null);
                    member.setAllowIndexation(Boolean.TRUE);
                    getMyProfileLiveData().postValue(Resource.factory.success(member));
                    return Unit.INSTANCE;
                }, (Throwable error) -> {
                    // The Throwable may be null, so its message is read only when one is present,
                    // and null is logged otherwise.
                    this.analytics.logAcceptIndexation(false, error == null ? null : error.getMessage());
                    this.toaster.createEmptyToast().show();
                    // restore the previous indexation value
                    member.setAllowIndexation(allowIndexation);
                    getMyProfileLiveData().postValue(Resource.factory.success(member));
                    return Unit.INSTANCE;
                });
                // Called right after the request is issued rather than from the success callback,
                // so the caller's confirmation shows even if the request later fails.
                showSuccess.invoke();
            }
        }
    }

    public final void editLocation(String locationId, Function1<? super MemberDetails, Unit> success, Function1<? super CalvariaError, Unit> failure) {
        // Saving is posted before the older request is disposed, so observers see saving for the
        // new call even when an earlier save was still pending.
        this.locationState.postValue(SaveState.SaveStateFactory.saving$default(SaveState.factory, null, 1, null));
        Disposable disposable = this.locationSubscription;
        if (disposable != null) {
            disposable.dispose();
        }
        this.locationSubscription = this.userRepository.editLocation(locationId, (MemberDetails it) -> {
            AnalyticsLogger.logSaveCurrentLocation$default(this.analytics, locationId, true, null, 4, null);
            // Only a successful save turns off the location-update dialog flag; a failed save
            // leaves it unchanged.
            this.preferencesManager.getDevicePreferences().setCanShowLocationUpdateDialog(false);
            // The caller's callback runs before the state is set back to inactive.
            success.invoke(it);
            getLocationState().postValue(SaveState.factory.inactive());
            return Unit.INSTANCE;
        }, (CalvariaError it) -> {
            this.analytics.logSaveCurrentLocation(locationId, false, it.toString());
            this.logger.e("Can't edit location : " + it);
            // Observers get a generic error built from the context, while the CalvariaError text
            // goes only to analytics, the log and the failure callback.
            getLocationState().postValue(SaveState.SaveStateFactory.error$default(SaveState.factory, this.context, null, 2, null));
            failure.invoke(it);
            return Unit.INSTANCE;
        });
    }

    public final MutableLiveData<Resource<Attempt>> getAbilityTestLiveData() {
        return this.abilityTestLiveData;
    }

    /**
     * Uses setValue rather than postValue like the other loaders. The previous abilityTestSubscription
     * is disposed before being replaced.
     */
    public final void loadAbilityTest() {
        // LiveData.setValue must run on the main thread, so this method and both repository
        // callbacks must run there too.
        this.abilityTestLiveData.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        Disposable disposable = this.abilityTestSubscription;
        if (disposable != null) {
            disposable.dispose();
        }
        this.abilityTestSubscription = this.abilityTestRepository.getLatestAttempt((Attempt it) -> {
            getAbilityTestLiveData().setValue(Resource.factory.success(it));
            return Unit.INSTANCE;
        }, (ApiError it) -> {
            // The ApiError itself is dropped; only a generic error built from the context
            // reaches observers.
            getAbilityTestLiveData().setValue(Resource.ResourceFactory.error$default(Resource.factory, this.context, null, false, 6, null));
            return Unit.INSTANCE;
        });
    }

    /**
     * Returned as MutableLiveData, so holders of it can also write to it; the loaders and toggles
     * use this getter for their own writes.
     */
    public final MutableLiveData<Resource<MemberDetails>> getMyProfileLiveData() {
        return this.myProfileLiveData;
    }

    public final MutableLiveData<SaveState> getLocationState() {
        return this.locationState;
    }

    /**
     * The returned subscription is kept, so this fetch is cancelled by onCleared.
     */
    public final void loadMyProfile() {
        // Each call posts loading and then replaces the stored fetch, so a repeated call restarts
        // the request instead of keeping a second subscription.
        this.myProfileLiveData.postValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        Disposable disposable = this.myProfileSubscription;
        if (disposable != null) {
            disposable.dispose();
        }
        this.myProfileSubscription = this.memberRepository.fetchMemberProfile((MemberDetails it) -> {
            AnalyticsLogger.logLoadMyProfile$default(this.analytics, true, null, 2, null);
            getMyProfileLiveData().postValue(Resource.factory.success(it));
            return Unit.INSTANCE;
        }, (CalvariaError it) -> {
            this.analytics.logLoadMyProfile(false, it.toString());
            this.logger.e("Can't load my profile: " + it);
            // The error text reaches only analytics and the log; observers receive a generic error
            // built from the context.
            getMyProfileLiveData().postValue(Resource.ResourceFactory.error$default(Resource.factory, this.context, null, false, 6, null));
            return Unit.INSTANCE;
        });
    }

    public final void disableFlag(Function0<Unit> showSuccess) {
        Resource<MemberDetails> resource = this.myProfileLiveData.getValue();
        if (resource != null) {
            MemberDetails member = resource.getData();
            // The reverse of enableFlag's guard: this runs only when the flag is exactly TRUE, so
            // a null or FALSE flag makes the call do nothing.
            if (!(member == null || !Intrinsics.areEqual(member.getAllowIndexation(), Boolean.valueOf(true)))) {
                Disposable disposable = this.toggleSubscription;
                if (disposable != null) {
                    disposable.dispose();
                }
                this.toggleSubscription = this.memberRepository.setProfileIndexation(false, () -> {
                    AnalyticsLogger.logRefuseIndexation$default(this.analytics, true, null, 2, null);
                    member.setAllowIndexation(Boolean.FALSE);
                    getMyProfileLiveData().postValue(Resource.factory.success(member));
                    return Unit.INSTANCE;
                }, (Throwable error) -> {
                    this.analytics.logRefuseIndexation(false, error == null ? null : error.getMessage());
                    this.toaster.createEmptyToast().show();
                    // Nothing is captured here because the guard already showed the flag was TRUE,
                    // so TRUE is what gets restored.
                    member.setAllowIndexation(Boolean.TRUE);
                    getMyProfileLiveData().postValue(Resource.factory.success(member));
                    return Unit.INSTANCE;
                });
                // As in enableFlag, the confirmation runs before the outcome is known.
                showSuccess.invoke();
            }
        }
    }

    public final void startTimer() {
        // Example: called at t=0, observers get loading at once; about one second later the tick
        // calls loadMyProfile, which posts loading again and starts the fetch.
        this.myProfileLiveData.postValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // subscribeOn and observeOn both use the main thread, so the tick, and the loadMyProfile
        // call it makes, run there.
        this.timerSubscription = Flowable.timer(1L, TimeUnit.SECONDS).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(it -> onTimerTick(this, it));
    }

    /**
     * The value the timer emits is ignored; only its single emission matters.
     */
    private static final void onTimerTick(MyProfileViewModel viewModel, Long it) {
        viewModel.loadMyProfile();
    }
}
