/*
 * Declares the injection contract for the profile-editing screens: one method per target type
 * fills that object's dependencies, and a nested builder must receive an Android context and a
 * core component before build() yields a component.
 */
package com.calvaria.feat_member_profile_edition.injection;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_member_profile_edition.EditMyProfileActivity;
import com.calvaria.feat_member_profile_edition.awards.AwardsFragment;
import com.calvaria.feat_member_profile_edition.cvedit.EditCvFragment;
import com.calvaria.feat_member_profile_edition.education.EditEducationFragment;
import com.calvaria.feat_member_profile_edition.experience.ExperienceEditFragment;
import com.calvaria.feat_member_profile_edition.introduction.IntroductionEditFragment;
import com.calvaria.feat_member_profile_edition.languages.EditLanguagesFragment;
import com.calvaria.feat_member_profile_edition.location.EditLocationFragment;
import com.calvaria.feat_member_profile_edition.personal_information.EditPersonalInformationFragment;
import com.calvaria.feat_member_profile_edition.phone.PhoneFragment;
import com.calvaria.feat_member_profile_edition.section.SectionEditFragment;
import com.calvaria.feat_member_profile_edition.skills.EditSkillsFragment;

public interface ProfileEditComponent {
  void injectExperience(ExperienceEditFragment fragment);

  void injectEducation(EditEducationFragment fragment);

  void injectAwards(AwardsFragment fragment);

  void injectSectionEdit(SectionEditFragment fragment);

  void injectActivity(EditMyProfileActivity activity);

  void injectLanguages(EditLanguagesFragment fragment);

  void injectCv(EditCvFragment fragment);

  void injectPhone(PhoneFragment fragment);

  void injectIntroduction(IntroductionEditFragment fragment);

  /**
   * Takes the ProfileEditFragment from the edit package. The edit2 class has the same simple name
   * and goes through injectProfileSection, so both need fully qualified types here.
   */
  void injectProfileEdit(com.calvaria.feat_member_profile_edition.edit.ProfileEditFragment fragment);

  void injectLocation(EditLocationFragment fragment);

  void injectProfileSection(com.calvaria.feat_member_profile_edition.edit2.ProfileEditFragment fragment);

  void injectPersonalInformation(EditPersonalInformationFragment fragment);

  void injectSkills(EditSkillsFragment fragment);

  /**
   * Setters return the builder so calls can be chained. In the implementation, each setter rejects
   * null at once, and build() fails if either setter was never called.
   */
  interface ProfileEditComponentBuilder {
    ProfileEditComponent build();

    ProfileEditComponentBuilder setContext(Context context);

    ProfileEditComponentBuilder setCoreComponent(CoreComponent coreComponent);
  }
}
