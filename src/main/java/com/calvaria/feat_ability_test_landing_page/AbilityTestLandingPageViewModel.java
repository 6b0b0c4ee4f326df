/*
 * Drives the ability-test landing screen through two LiveData values. loadCanAttempt asks the
 * repository whether the user may attempt the test and publishes loading, then either success with
 * the CanAttempt or a context-based error, into attemptState. retryLoad republishes loading and
 * reruns that fetch after a delay. checkCanAttempt asks the repository to create an attempt, shows
 * canAttemptState while the request is in flight, hands the new Attempt to the caller's callback
 * and logs the start to analytics whichever way the request ends. onCleared disposes the
 * subscription kept from the latest loadCanAttempt.
 */
package com.calvaria.feat_ability_test_landing_page;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.lib_network_ability_test.AbilityTestRepository;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.model.error.ApiError;
import com.calvaria.model.quiz.Attempt;
import com.calvaria.model.quiz.CanAttempt;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.utils.AndroidExtensionsKt;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AbilityTestLandingPageViewModel extends ViewModel {
  public static final Companion companion = new Companion(null);

  private Disposable disposable;

  private final Context context;

  private final AnalyticsLogger analyticsModule;

  private final Logger logger;

  private final ToastFactory toaster;

  private final AbilityTestRepository abilityTestRepository;

  /**
   * Result of the eligibility fetch; it stays unset until loadCanAttempt or retryLoad first posts
   * loading.
   */
  private final MutableLiveData<Resource<CanAttempt>> attemptState;

  /**
   * Visibility of the progress shown while an attempt is being created; it starts hidden so
   * nothing shows before checkCanAttempt runs.
   */
  private final MutableLiveData<ViewVisibility> canAttemptState;

  public AbilityTestLandingPageViewModel(Context context, AnalyticsLogger analyticsModule,
      Logger logger, ToastFactory toaster,
      AbilityTestRepository abilityTestRepository) {
    super();
    this.context = context;
    this.analyticsModule = analyticsModule;
    this.logger = logger;
    this.toaster = toaster;
    this.abilityTestRepository = abilityTestRepository;
    this.attemptState = new MutableLiveData<Resource<CanAttempt>>();
    final MutableLiveData<ViewVisibility> localLiveData = new MutableLiveData<ViewVisibility>();
    localLiveData.setValue(ViewVisibility.factory.hide());
    this.canAttemptState = localLiveData;
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    Disposable disposable;
    // The field is null until loadCanAttempt has run, so this check avoids disposing nothing when
    // the screen is cleared first.
    if((disposable = this.disposable) != null)  {
      disposable.dispose();
    }
  }

  /**
   * Needs a non-null canAttempt; its previous Attempt, if any, only feeds the analytics event. On
   * success the caller's callback gets the created Attempt before the loader is hidden; on failure
   * that callback is not called and a toast is shown instead.
   */
  public final void checkCanAttempt(final CanAttempt canAttempt,
      final Function1<? super Attempt, Unit> success) {
    this.canAttemptState.setValue(ViewVisibility.factory.showEmpty());
    final Attempt previous = canAttempt.getAttempt();
    // A missing previous attempt counts as not completed, not successful and score 0; a completed,
    // successful previous attempt scoring 80 is logged as true, true, 80.
    final boolean hasPreviousCompleteTest = previous != null && previous.getCompleted();
    final boolean previousTestSuccess = previous != null && previous.getSuccess();
    final int previousTestScore = previous == null ? 0 : previous.getScore();
    // Both callbacks hide the loader, so canAttemptState returns to hide whichever way the request
    // ends.
    this.abilityTestRepository.createAttempt((Attempt attempt) -> {
      success.invoke(attempt);
      getCanAttemptState().setValue(ViewVisibility.factory.hide());
      // mask 32 leaves the error message at its default
      AnalyticsLogger.logStartAbilityTest$default(this.analyticsModule, attempt.getId(),
          hasPreviousCompleteTest, previousTestSuccess, previousTestScore, true, null, 32, null);
      return Unit.INSTANCE;
    }, (ApiError error) -> {
      getCanAttemptState().setValue(ViewVisibility.factory.hide());
      this.toaster.createEmptyToast();
      // Failure is logged with a null attempt id, started set to false and the error's text.
      this.analyticsModule.logStartAbilityTest(null, hasPreviousCompleteTest, previousTestSuccess,
          previousTestScore, false, error.toString());
      return Unit.INSTANCE;
    });
  }

  public final MutableLiveData<Resource<CanAttempt>> getAttemptState() {
    return this.attemptState;
  }

  public final void loadCanAttempt() {
    // Loading is posted first so observers see a pending state before either repository callback
    // fires.
    this.attemptState.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
    // Only this subscription is kept, and each call replaces the stored one, so onCleared disposes
    // the most recent fetch.
    this.disposable = this.abilityTestRepository.canAttempt((CanAttempt canAttempt) -> {
      getAttemptState().setValue(Resource.factory.success(canAttempt));
      return Unit.INSTANCE;
    }, (ApiError error) -> {
      // mask 6 leaves the last two arguments at their defaults
      getAttemptState().setValue(Resource.ResourceFactory.error$default(Resource.factory, this.context, null, false, 6, null));
      // The error text goes only to the log; observers receive the generic error Resource built
      // from the context.
      this.logger.e("Can't get can attempt: " + error);
      return Unit.INSTANCE;
    });
  }

  public final MutableLiveData<ViewVisibility> getCanAttemptState() {
    return this.canAttemptState;
  }

  /**
   * Observers see loading at once, but the repository call starts only when the delayed callback
   * runs loadCanAttempt, which posts loading again.
   */
  public final void retryLoad() {
    this.attemptState.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
    // Mask 1 replaces the 0 with runAfterDelay's default delay of 1000 ms, so the reload runs
    // later instead of inline.
    AndroidExtensionsKt.runAfterDelay$default(0L, () -> {
      loadCanAttempt();
      return Unit.INSTANCE;
    }, 1, null);
  }

  /**
   * Has no members; the public constructor taking a DefaultConstructorMarker only forwards to the
   * private one, and the static field holds the single instance.
   */
  public static final class Companion {
    private Companion() {
      super();
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
