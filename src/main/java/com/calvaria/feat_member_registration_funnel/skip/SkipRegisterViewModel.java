/*
 * Sends the skip-registration request and exposes its progress as a ViewVisibility LiveData for
 * the skip dialog. skipRegister sets the state to showEmpty and asks UserRequests to skip. On
 * success it logs the skip, then fetches the current user to log profile completion; both fetch
 * outcomes hide the state and call the caller's callback. A failed skip is logged with its error,
 * hides the state and shows an empty toast, and the callback is not called. All calls on one
 * instance share the same state.
 */
package com.calvaria.feat_member_registration_funnel.skip;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SkipRegisterViewModel extends ViewModel {
   public static final Companion Companion = new Companion(null);
   private final AnalyticsLogger analytics;
   private final Logger logger;
   private final MutableLiveData<ViewVisibility> state;
   private final ToastFactory toaster;
   private final UserRequests userRepository;

   public SkipRegisterViewModel(AnalyticsLogger analyticsModule, ToastFactory toaster, Logger logger, UserRequests userRepository) {
      Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
      Intrinsics.checkNotNullParameter(toaster, "toaster");
      Intrinsics.checkNotNullParameter(logger, "logger");
      Intrinsics.checkNotNullParameter(userRepository, "userRepository");
      this.analytics = analyticsModule;
      this.toaster = toaster;
      this.logger = logger;
      this.userRepository = userRepository;
      // Starts with the hide value, which the first observer receives before any request is made.
      MutableLiveData<ViewVisibility> liveData = new MutableLiveData<>();
      liveData.setValue(ViewVisibility.factory.hide());
      this.state = liveData;
   }

   public final MutableLiveData<ViewVisibility> getState() {
      return this.state;
   }

   public final void skipRegister(final String step, final Function0<Unit> success) {
      Intrinsics.checkNotNullParameter(step, "step");
      Intrinsics.checkNotNullParameter(success, "success");
      // Set before the request starts, so the observer sees showEmpty until a callback below
      // resets it to hide; setValue is main-thread only, so UserRequests must invoke these
      // callbacks on the main thread.
      this.state.setValue(ViewVisibility.factory.showEmpty());
      this.userRepository.skipRegistration(new Function0<Unit>() {
         public final Unit invoke() {
            // The success is logged with the step and true before the profile is fetched.
            AnalyticsLogger.logSkipRegistration$default(SkipRegisterViewModel.this.analytics, step, true, null, 4, null);
            UserRequests userRequests = SkipRegisterViewModel.this.userRepository;
            Function1<Profile, Unit> onProfile = new Function1<Profile, Unit>() {
               public final Unit invoke(Profile it) {
                  Intrinsics.checkNotNullParameter(it, "it");
                  // The fetched profile's completion value is reported as the funnel exit value.
                  SkipRegisterViewModel.this.analytics.logExitRegistrationFunnel(it.getCompletion(), true);
                  SkipRegisterViewModel.this.getState().setValue(ViewVisibility.factory.hide());
                  success.invoke();
                  return Unit.INSTANCE;
               }
            };
            // The flow goes on even when the profile can't be fetched
            Function1<CalvariaError, Unit> onError = new Function1<CalvariaError, Unit>() {
               public final Unit invoke(CalvariaError it) {
                  Intrinsics.checkNotNullParameter(it, "it");
                  SkipRegisterViewModel.this.getState().setValue(ViewVisibility.factory.hide());
                  success.invoke();
                  return Unit.INSTANCE;
               }
            };
            // Both outcomes of this fetch end with hide followed by the callback, so once the
            // fetch answers, a successful skip always reaches the caller.
            userRequests.fetchCurrentUser(onProfile, onError);
            return Unit.INSTANCE;
         }
      }, new Function1<CalvariaError, Unit>() {
         public final Unit invoke(CalvariaError it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The error's string form is sent as the failure reason, together with the step and
            // false.
            SkipRegisterViewModel.this.analytics.logSkipRegistration(step, false, it.toString());
            SkipRegisterViewModel.this.getState().setValue(ViewVisibility.factory.hide());
            // The success callback is not invoked on this path, so the dialog stays open and the
            // user can try again.
            SkipRegisterViewModel.this.toaster.createEmptyToast();
            SkipRegisterViewModel.this.logger.error(Intrinsics.stringPlus("Can't skip register : ", it));
            return Unit.INSTANCE;
         }
      });
   }

   /**
    * Holds no members besides its constructors.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
