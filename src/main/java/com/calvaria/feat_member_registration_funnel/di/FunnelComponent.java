/*
 * Declares the injection contract for the registration funnel: one inject overload for each
 * activity or fragment that needs dependencies, and a Builder. The Builder must receive a Context
 * and a CoreComponent before build() returns a usable component. Java picks the overload by the
 * static type of the argument.
 */
package com.calvaria.feat_member_registration_funnel.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_member_registration_funnel.MemberRegistrationFunnelActivity;
import com.calvaria.feat_member_registration_funnel.experiences_educations.ExperiencesEducationsFragment;
import com.calvaria.feat_member_registration_funnel.experiences_educations.MemberRegistrationEditExperienceEducationActivity;
import com.calvaria.feat_member_registration_funnel.injection.PersonalInformationFragment;
import com.calvaria.feat_member_registration_funnel.languages.LanguagesFragment;
import com.calvaria.feat_member_registration_funnel.skip.SkipRegisterFragment;

public interface FunnelComponent {

  void inject(SkipRegisterFragment fragment);

  void inject(ExperiencesEducationsFragment target);

  void inject(LanguagesFragment target);

  void inject(MemberRegistrationFunnelActivity target);

  void inject(MemberRegistrationEditExperienceEducationActivity target);

  void inject(PersonalInformationFragment fragment);

  /**
   * Both setters must be called before build(); the implementation throws if either was skipped.
   */
  interface Builder {

    Builder setContext(Context context);

    Builder setCoreComponent(CoreComponent coreComponent);

    FunnelComponent build();
  }
}
