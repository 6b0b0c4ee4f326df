/*
 * Declares how the onboarding screens are injected: a Builder that needs a Context and a
 * CoreComponent before build(), plus one inject method per screen class that fills that object's
 * dependency fields.
 */
package com.calvaria.feat_onboarding.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_onboarding.modals.companies.FollowedCompaniesDialog;
import com.calvaria.feat_onboarding.modals.members.ConnectedMembersDialog;
import com.calvaria.feat_onboarding.screens.options.OnboardingOptionsSheet;
import com.calvaria.feat_onboarding.profile_modal.ProfileModalFragment;

public interface OnboardingComponent {

  interface Builder {
    Builder context(Context context);

    Builder coreComponent(CoreComponent coreComponent);

    OnboardingComponent build();
  }


  void injectStepFragment(ProfileModalFragment instance);

  void injectCompaniesDialog(FollowedCompaniesDialog instance);

  void injectOnboardingStep(OnboardingOptionsSheet instance);

  void injectMembersDialog(ConnectedMembersDialog instance);

}
