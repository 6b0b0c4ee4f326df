/*
 * A dialog that cannot be cancelled and asks whether to skip the registration funnel at a given
 * step. onCreateView first builds the funnel component and injects this fragment. It then styles
 * the dialog, inflates the buttons layout and binds a listener: skip runs
 * SkipRegisterViewModel.skipRegister, and dismiss logs a resumed registration and closes the
 * dialog. The view model's state LiveData drives the buttons' model through onStateChanged. The
 * step comes from the arguments written by Companion.newInstance, and both lazy delegates rely on
 * order: arguments are set before display, and injection runs before the first view-model access.
 */
package com.calvaria.feat_member_registration_funnel.skip;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.feat_member_registration_funnel.LayoutIds;
import com.calvaria.feat_member_registration_funnel.binding.RegistrationButtonsBinding;
import com.calvaria.feat_member_registration_funnel.di.DaggerFunnelComponent;
import com.calvaria.feat_member_registration_funnel.di.FunnelComponent;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.preferences.BasePreferencesManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SkipRegisterFragment extends DialogFragment {
   /**
    * Static entry point; newInstance is how callers pass the step into the arguments bundle.
    */
   public static final Companion Companion = new Companion(null);
   /**
    * Read once, on first use, from the "step" argument; no bundle, no key or a null value all give
    * the empty string.
    */
   private final Lazy<String> step$delegate;
   public AnalyticsLogger analyticsModule;
   public BasePreferencesManager preferences;
   /**
    * Built on first access through getViewModelFactory, so it throws if read before onCreateView
    * has injected the factory; the view model is scoped to this fragment.
    */
   private final Lazy<SkipRegisterViewModel> viewModel$delegate;
   public ViewModelProvider.Factory viewModelFactory;

   public SkipRegisterFragment() {
      this.viewModel$delegate = LazyKt.lazy(new Function0<SkipRegisterViewModel>() {
         public final SkipRegisterViewModel invoke() {
            SkipRegisterViewModel viewModel = (SkipRegisterViewModel)ViewModelProviders.of(SkipRegisterFragment.this, SkipRegisterFragment.this.getViewModelFactory()).get(SkipRegisterViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(this, viewModelFactory)[SkipRegisterViewModel::class.java]");
            return viewModel;
         }
      });
      this.step$delegate = LazyKt.lazy(new Function0<String>() {
         public final String invoke() {
            Bundle arguments = SkipRegisterFragment.this.getArguments();
            // Default that stays when there are no arguments or the stored value is null.
            String step = "";
            if (arguments != null) {
               String value = arguments.getString("step", "");
               if (value != null) {
                  step = value;
               }
            }

            return step;
         }
      });
   }

   private final String getStep() {
      return (String)this.step$delegate.getValue();
   }

   public final SkipRegisterViewModel getViewModel() {
      return (SkipRegisterViewModel)this.viewModel$delegate.getValue();
   }

   /**
    * A null state leaves the current button model in place; any other value replaces it on the
    * binding.
    */
   private static final void onStateChanged(RegistrationButtonsBinding binding, ViewVisibility state) {
      if (state != null) {
         binding.setButtonModel(state);
      }

   }

   /**
    * Throws UninitializedPropertyAccessException while injection has not run; the return after the
    * throw is never reached.
    */
   public final AnalyticsLogger getAnalyticsModule() {
      AnalyticsLogger analyticsModule = this.analyticsModule;
      if (analyticsModule != null) {
         return analyticsModule;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("analyticsModule");
         return null;
      }
   }

   /**
    * Same guard as the analytics getter; the lazy view-model delegate calls this, so an early
    * access fails here.
    */
   public final ViewModelProvider.Factory getViewModelFactory() {
      ViewModelProvider.Factory factory = this.viewModelFactory;
      if (factory != null) {
         return factory;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
         return null;
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Injection must come first: the listener and the state observer below reach the view model
      // and analytics, and both need the injected fields.
      FunnelComponent.Builder builder = DaggerFunnelComponent.builder();
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      FunnelComponent.Builder contextBuilder = builder.setContext(context);
      CoreComponentLocator locator = CoreComponentLocator.INSTANCE;
      Context applicationContext = this.requireActivity().getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(applicationContext, "requireActivity().applicationContext");
      // The core component is located from the application context, while the funnel component
      // gets the fragment's own context; inject(this) fills the public fields.
      contextBuilder.setCoreComponent(locator.locate(applicationContext)).build().inject(this);
      // The window background becomes transparent, so only what the inflated layout draws is
      // visible.
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         }
      }

      dialog = this.getDialog();
      if (dialog != null) {
         // Together with setCancelable(false) below, neither an outside tap nor the back key
         // closes the dialog; in this code it closes only through the listener actions.
         dialog.setCanceledOnTouchOutside(false);
      }

      this.setCancelable(false);
      // Inflated without attaching to the container; the returned root becomes the dialog's
      // content view.
      final RegistrationButtonsBinding binding = (RegistrationButtonsBinding)DataBindingUtil.inflate(inflater, LayoutIds.REGISTRATION_BUTTONS, container, false);
      binding.setViewModel(new SkipRegisterListener() {
         @Override
         public void onSkip() {
            // Step and view model are read when the button is clicked, after injection has run, so
            // their lazy values resolve safely.
            SkipRegisterViewModel viewModel = SkipRegisterFragment.this.getViewModel();
            String step = SkipRegisterFragment.this.getStep();
            // Once skipped, open the home screen and close the registration flow
            Function0<Unit> onSkipped = new Function0<Unit>() {
               public final Unit invoke() {
                  SkipRegisterFragment.this.dismiss();
                  Fragment fragment = SkipRegisterFragment.this;
                  Context context = fragment.requireContext();
                  Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                  // Opens the home screen from the Navigator intent with the flag true, then
                  // finishes the host activity if one is still attached.
                  fragment.startActivity(Navigator.INSTANCE.homeIntent(context, true));
                  Activity activity = SkipRegisterFragment.this.getActivity();
                  if (activity != null) {
                     activity.finish();
                  }

                  return Unit.INSTANCE;
               }
            };
            // The callback runs only on the view model's success paths; if skipping fails, the
            // dialog stays open and the view model shows a toast.
            viewModel.skipRegister(step, onSkipped);
         }

         @Override
         public void onDismiss() {
            // Logs the step the user goes back to before closing; no registration request is made
            // on this path.
            SkipRegisterFragment.this.getAnalyticsModule().logResumeRegistration(SkipRegisterFragment.this.getStep());
            SkipRegisterFragment.this.dismiss();
         }
      });
      // Observed with the fragment as lifecycle owner; each emitted state, starting with the
      // initial hide value, is passed to the binding.
      this.getViewModel().getState().observe(this, state -> onStateChanged(binding, state));
      return binding.getRoot();
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Stores the step under the "step" key that the lazy step delegate reads; a null step fails
       * the check.
       */
      public final SkipRegisterFragment newInstance(String step) {
         Intrinsics.checkNotNullParameter(step, "step");
         SkipRegisterFragment fragment = new SkipRegisterFragment();
         Bundle arguments = new Bundle();
         arguments.putString("step", step);
         fragment.setArguments(arguments);
         return fragment;
      }

      /**
       * Public constructor that only delegates to the private one; it creates the static Companion
       * instance.
       */
      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
