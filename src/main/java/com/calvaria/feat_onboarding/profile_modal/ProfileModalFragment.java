/*
 * Shows a dialog built from a member profile, with four boolean flags on the binding chosen by
 * which profile sections are filled in. newInstance stores the profile in the arguments under
 * "profile", and onCreateView reads it back under that key after injecting dependencies through a
 * newly built component. The layout's two actions reach the fragment through ModalListener. Both
 * dismiss the dialog, and going to the profile also logs an analytics event and starts the
 * activity from Navigator.myProfileIntent, so analyticsModule must be set first.
 */
package com.calvaria.feat_onboarding.profile_modal;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_onboarding.OnboardingLayouts;
import com.calvaria.feat_onboarding.binding.ToggleBindingBase;
import com.calvaria.feat_onboarding.di.DaggerOnboardingComponent;
import com.calvaria.feat_onboarding.di.OnboardingComponent;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.model.profile3.Language;
import com.calvaria.model.profile3.MemberDetails;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class ProfileModalFragment extends DialogFragment {
    public static final Companion Companion = new Companion(null);

    /**
     * Null until something sets it, such as AnalyticsModuleInjector; read it through
     * getAnalyticsModule, which throws instead of returning null.
     */
    public AnalyticsLogger analyticsModule;

    public static final class Companion {
        private Companion() {
        }

        public final ProfileModalFragment newInstance(MemberDetails memberDetails) {
            Intrinsics.checkNotNullParameter(memberDetails, "profile");
            ProfileModalFragment fragment = new ProfileModalFragment();
            Bundle bundle = new Bundle();
            // The key must match the one read in onCreateView, or none of the binding flags are
            // set.
            bundle.putParcelable("profile", memberDetails);
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Used by the static Companion field, which passes null; the marker is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Bridges the layout's step callbacks to the fragment. Both actions call dismiss() first, so the
     * modal closes whether or not navigation follows.
     */
    public static final class ModalListener implements ProfileModalListener {
        public final ProfileModalFragment fragment;

        public ModalListener(ProfileModalFragment fragment) {
            this.fragment = fragment;
        }

        @Override // com.calvaria.feat_onboarding.profile_modal.ProfileModalListener
        public void onGoToProfile() {
            this.fragment.dismiss();
            // getAnalyticsModule throws here if analyticsModule was never set.
            this.fragment.getAnalyticsModule().logGoToMyProfile("onboarding_profile_modal");
            ProfileModalFragment profileModalFragment = this.fragment;
            Navigator navigator = Navigator.INSTANCE;
            Context context = profileModalFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // requireContext throws if the fragment is no longer attached to a context.
            profileModalFragment.startActivity(navigator.myProfileIntent(context));
        }

        @Override // com.calvaria.feat_onboarding.profile_modal.ProfileModalListener
        public void onDismiss() {
            this.fragment.dismiss();
        }
    }

    public final AnalyticsLogger getAnalyticsModule() {
        AnalyticsLogger analyticsLogger = this.analyticsModule;
        if (analyticsLogger != null) {
            return analyticsLogger;
        }
        // This call always throws, so the throw below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("analyticsModule");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        OnboardingComponent.Builder builder = DaggerOnboardingComponent.builder();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        OnboardingComponent.Builder contextBuilder = builder.context(context);
        CoreComponentLocator coreComponentLocator = CoreComponentLocator.INSTANCE;
        Context applicationContext = requireActivity().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "requireActivity().applicationContext");
        // Injection runs before the binding and its ModalListener are created, so any later click
        // finds analyticsModule already set. A new component is built each time the view is
        // created.
        contextBuilder.coreComponent(coreComponentLocator.locate(applicationContext)).build().injectStepFragment(this);
        ToggleBindingBase toggleBindingBase = (ToggleBindingBase) DataBindingUtil.inflate(layoutInflater, OnboardingLayouts.profile_modal_layout, viewGroup, false);
        toggleBindingBase.setStep(new ModalListener(this));
        Bundle arguments = getArguments();
        // With no arguments or no stored profile, none of the four flags are set and the layout
        // keeps its own defaults.
        if (arguments != null) {
            MemberDetails memberDetails = (MemberDetails) arguments.getParcelable("profile");
            if (memberDetails != null) {
                // True when the location name has any non-whitespace character; an empty or
                // all-space name gives false.
                toggleBindingBase.setRequired(!StringsKt.isBlank(memberDetails.getLocation().getName()));
                ArrayList<Language> languages = memberDetails.getLanguages();
                boolean hasLevelFiveLanguage = false;
                // Stops at the first language whose level is exactly 5. An empty list, or levels
                // such as 3 and 4 only, leave the flag false.
                Iterator<Language> it = languages.iterator();
                while (it.hasNext()) {
                    if (it.next().getLevel() == 5) {
                        hasLevelFiveLanguage = true;
                        break;
                    }
                }
                toggleBindingBase.setVisible(hasLevelFiveLanguage);
                // Either list being non-empty is enough; for example, no nationalities and one
                // work permit gives true.
                toggleBindingBase.setSelected(!memberDetails.getNationalities().isEmpty() || !memberDetails.getWorkPermits().isEmpty());
                // The same either-or rule applies to experiences and educations.
                toggleBindingBase.setEnabled(!memberDetails.getExperiences().isEmpty() || !memberDetails.getEducations().isEmpty());
            }
        }
        return toggleBindingBase.getRoot();
    }
}
