/*
 * Turns layout resource ids and root view tags into binding instances for this module's fourteen
 * binding layouts. getDataBinder maps a resource id to a private index through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, then constructs the binding. getLayoutId
 * goes the other way, from tag to resource id, and convertBrIdToString turns BR ids into variable
 * names. collectDependencies lists the mappers of other modules, so the data binding runtime can
 * consult those for layouts this one does not know.
 */
package com.calvaria.feat_member_registration_funnel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_registration_funnel.binding.ActionButtonsBinding;
import com.calvaria.feat_member_registration_funnel.binding.EducationEntryBindingImpl;
import com.calvaria.feat_member_registration_funnel.binding.EmptyStateAltBinding;
import com.calvaria.feat_member_registration_funnel.binding.EmptyStateBinding;
import com.calvaria.feat_member_registration_funnel.binding.ExperienceEntryBindingImpl;
import com.calvaria.feat_member_registration_funnel.binding.ExperiencesBinding;
import com.calvaria.feat_member_registration_funnel.binding.FunnelHeaderBindingImpl;
import com.calvaria.feat_member_registration_funnel.binding.FunnelInputBindingImpl;
import com.calvaria.feat_member_registration_funnel.binding.FunnelStepBindingImpl;
import com.calvaria.feat_member_registration_funnel.binding.ProfileSummaryBinding;
import com.calvaria.feat_member_registration_funnel.binding.RegistrationItemBindingImpl;
import com.calvaria.feat_member_registration_funnel.binding.RegistrationScreenBindingImpl;
import com.calvaria.feat_member_registration_funnel.binding.RegistrationStepsBindingImpl;
import com.calvaria.feat_member_registration_funnel.binding.RegistrationToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the registration funnel's binding layouts to their binding classes, and lists the mappers
 * of the modules it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYMEMBERREGISTRATIONEDITEXPERIENCEEDUCATION = 1;
  private static final int LAYOUT_ACTIVITYMEMBERREGISTRATIONFUNNEL = 2;
  private static final int LAYOUT_ADDALANGUAGEITEM = 3;
  private static final int LAYOUT_EDUCATIONENTRYITEM = 4;
  private static final int LAYOUT_EDUCATIONSEMPTYITEM = 5;
  private static final int LAYOUT_EXPERIENCEENTRYITEM = 6;
  private static final int LAYOUT_EXPERIENCESEMPTYITEM = 7;
  private static final int LAYOUT_FRAGMENTEXPERIENCESEDUCATIONS = 8;
  private static final int LAYOUT_FRAGMENTLANGUAGES = 9;
  private static final int LAYOUT_FRAGMENTPERSONALINFORMATION = 10;
  private static final int LAYOUT_FRAGMENTSKIPREGISTER = 11;
  private static final int LAYOUT_LANGUAGEITEMLAYOUT = 12;
  private static final int LAYOUT_PROFILEEMPTYSECTION = 13;
  private static final int LAYOUT_REGISTRATIONSTEPSDOTS = 14;

  /**
   * Capacity 14, one entry per layout index.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Keys are resource ids from this module's R; values are the private indexes used by the
    // switch in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_registration_edit_experience_education, LAYOUT_ACTIVITYMEMBERREGISTRATIONEDITEXPERIENCEEDUCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_registration_funnel, LAYOUT_ACTIVITYMEMBERREGISTRATIONFUNNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_a_language_item, LAYOUT_ADDALANGUAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.education_entry_item, LAYOUT_EDUCATIONENTRYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.educations_empty_item, LAYOUT_EDUCATIONSEMPTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.experience_entry_item, LAYOUT_EXPERIENCEENTRYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.experiences_empty_item, LAYOUT_EXPERIENCESEMPTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_experiences_educations, LAYOUT_FRAGMENTEXPERIENCESEDUCATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_languages, LAYOUT_FRAGMENTLANGUAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_information, LAYOUT_FRAGMENTPERSONALINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_skip_register, LAYOUT_FRAGMENTSKIPREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_item_layout, LAYOUT_LANGUAGEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_empty_section, LAYOUT_PROFILEEMPTYSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_steps_dots, LAYOUT_REGISTRATIONSTEPSDOTS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is absent, so get returns 0, the block is skipped
    // and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The root's tag names the layout the view was inflated from. A view without a tag cannot be
      // matched, so this throws instead of returning null.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag that InnerLayoutIdLookup lists for the same layout.
      // The binding class for a layout is the one constructed in its case, and the class names do
      // not follow the layout names.
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYMEMBERREGISTRATIONEDITEXPERIENCEEDUCATION: {
          if ("layout/activity_member_registration_edit_experience_education_0".equals(tag)) {
            return new RegistrationToolbarBindingImpl(component, view);
          }
          // The message includes the tag received, to show which layout the view actually came
          // from.
          throw new IllegalArgumentException("The tag for activity_member_registration_edit_experience_education is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYMEMBERREGISTRATIONFUNNEL: {
          if ("layout/activity_member_registration_funnel_0".equals(tag)) {
            return new RegistrationScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_registration_funnel is invalid. Received: " + tag);
        }
        case LAYOUT_ADDALANGUAGEITEM: {
          if ("layout/add_a_language_item_0".equals(tag)) {
            return new RegistrationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_a_language_item is invalid. Received: " + tag);
        }
        case LAYOUT_EDUCATIONENTRYITEM: {
          if ("layout/education_entry_item_0".equals(tag)) {
            return new ExperienceEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for education_entry_item is invalid. Received: " + tag);
        }
        case LAYOUT_EDUCATIONSEMPTYITEM: {
          if ("layout/educations_empty_item_0".equals(tag)) {
            return new EmptyStateAltBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for educations_empty_item is invalid. Received: " + tag);
        }
        case LAYOUT_EXPERIENCEENTRYITEM: {
          if ("layout/experience_entry_item_0".equals(tag)) {
            return new EducationEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for experience_entry_item is invalid. Received: " + tag);
        }
        case LAYOUT_EXPERIENCESEMPTYITEM: {
          if ("layout/experiences_empty_item_0".equals(tag)) {
            return new EmptyStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for experiences_empty_item is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTEXPERIENCESEDUCATIONS: {
          if ("layout/fragment_experiences_educations_0".equals(tag)) {
            return new ExperiencesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_experiences_educations is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTLANGUAGES: {
          if ("layout/fragment_languages_0".equals(tag)) {
            return new ProfileSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_languages is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTPERSONALINFORMATION: {
          if ("layout/fragment_personal_information_0".equals(tag)) {
            return new FunnelStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_information is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTSKIPREGISTER: {
          if ("layout/fragment_skip_register_0".equals(tag)) {
            return new ActionButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_skip_register is invalid. Received: " + tag);
        }
        case LAYOUT_LANGUAGEITEMLAYOUT: {
          if ("layout/language_item_layout_0".equals(tag)) {
            return new FunnelInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for language_item_layout is invalid. Received: " + tag);
        }
        case LAYOUT_PROFILEEMPTYSECTION: {
          if ("layout/profile_empty_section_0".equals(tag)) {
            return new FunnelHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_empty_section is invalid. Received: " + tag);
        }
        case LAYOUT_REGISTRATIONSTEPSDOTS: {
          if ("layout/registration_steps_dots_0".equals(tag)) {
            return new RegistrationStepsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_steps_dots is invalid. Received: " + tag);
        }
      }
    }
    // Null for layouts that are not this module's, so another mapper can answer for them.
    return null;
  }

  /**
   * Overload for layouts inflated as several root views; here it returns null for any input.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // None of these layouts has a merge root.
    return null;
  }

  /**
   * Returns 0 for a null or unknown tag, the same "no match" value the id lookup uses. Example:
   * "layout/fragment_languages_0" gives R.layout.fragment_languages.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for an id missing from the table. Example: 17 gives "profile".
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 30 matches the thirty mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(30);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calvaria.analytics.DataBinderMapperImpl());
    result.add(new com.calvaria.core.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_dialog_restricted_connection_request.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_feedback_modal.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_job_application.DataBinderMapperImpl());
    result.add(new com.calvaria.globetrotter.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_attachment_manager.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_braze.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_fcm.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_image_picker.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_in_app_update.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_install_referrer.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_network_ability_test.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_network_jobs.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_network_user.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_remote_config.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_save_job_manager.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_ui_strings.DataBinderMapperImpl());
    result.add(new com.calvaria.linkedin.DataBinderMapperImpl());
    result.add(new com.calvaria.logout.DataBinderMapperImpl());
    result.add(new com.calvaria.model.DataBinderMapperImpl());
    result.add(new com.calvaria.networking.DataBinderMapperImpl());
    result.add(new com.calvaria.networkmembers.DataBinderMapperImpl());
    result.add(new com.calvaria.preferences.DataBinderMapperImpl());
    result.add(new com.calvaria.runnel.DataBinderMapperImpl());
    result.add(new com.calvaria.tracking.DataBinderMapperImpl());
    result.add(new com.calvaria.ui.DataBinderMapperImpl());
    result.add(new com.calvaria.utils.DataBinderMapperImpl());
    result.add(new com.dallavio.lib_networking_libraries.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class, so the table is only built the first time convertBrIdToString is called.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 30 matches the thirty BR constants entered below.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(30);

    static {
      // Each entry pairs a BR constant with its own name, so the table stays correct if the ids
      // are renumbered.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.a, "a");
      sKeys.put(BR.buttonText, "buttonText");
      sKeys.put(BR.d, "d");
      sKeys.put(BR.description, "description");
      sKeys.put(BR.e, "e");
      sKeys.put(BR.enabled, "enabled");
      sKeys.put(BR.expanded, "expanded");
      sKeys.put(BR.experienceState, "experienceState");
      sKeys.put(BR.g, "g");
      sKeys.put(BR.headerTitle, "headerTitle");
      sKeys.put(BR.i, "i");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.listener, "listener");
      sKeys.put(BR.m, "m");
      sKeys.put(BR.message, "message");
      sKeys.put(BR.messageState, "messageState");
      sKeys.put(BR.profile, "profile");
      sKeys.put(BR.progress, "progress");
      sKeys.put(BR.r, "r");
      sKeys.put(BR.resource, "resource");
      sKeys.put(BR.s, "s");
      sKeys.put(BR.subtitle, "subtitle");
      sKeys.put(BR.t, "t");
      sKeys.put(BR.title, "title");
      sKeys.put(BR.v, "v");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.visibility, "visibility");
      sKeys.put(BR.visible, "visible");
      sKeys.put(BR.w, "w");
    }
  }

  /**
   * A holder class, filled on first use by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      // The tag strings here are the same ones getDataBinder requires, so a tag resolves to a
      // resource id that getDataBinder accepts for that tag.
      sKeys.put("layout/activity_member_registration_edit_experience_education_0", R.layout.activity_member_registration_edit_experience_education);
      sKeys.put("layout/activity_member_registration_funnel_0", R.layout.activity_member_registration_funnel);
      sKeys.put("layout/add_a_language_item_0", R.layout.add_a_language_item);
      sKeys.put("layout/education_entry_item_0", R.layout.education_entry_item);
      sKeys.put("layout/educations_empty_item_0", R.layout.educations_empty_item);
      sKeys.put("layout/experience_entry_item_0", R.layout.experience_entry_item);
      sKeys.put("layout/experiences_empty_item_0", R.layout.experiences_empty_item);
      sKeys.put("layout/fragment_experiences_educations_0", R.layout.fragment_experiences_educations);
      sKeys.put("layout/fragment_languages_0", R.layout.fragment_languages);
      sKeys.put("layout/fragment_personal_information_0", R.layout.fragment_personal_information);
      sKeys.put("layout/fragment_skip_register_0", R.layout.fragment_skip_register);
      sKeys.put("layout/language_item_layout_0", R.layout.language_item_layout);
      sKeys.put("layout/profile_empty_section_0", R.layout.profile_empty_section);
      sKeys.put("layout/registration_steps_dots_0", R.layout.registration_steps_dots);
    }
  }
}
