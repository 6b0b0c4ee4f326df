/*
 * Data binding lookup for the member profile package's layouts. A static SparseIntArray turns each
 * layout id into a local case number from 1 to 18. getDataBinder uses that number plus the root
 * view's tag string to pick and build the binding class. getLayoutId goes the other way, from tag
 * string to layout id, and convertBrIdToString maps bindable property ids to their names.
 * collectDependencies lists the mappers of other modules, so the data binding runtime can consult
 * them for layouts this mapper does not know. Both lookup tables are filled when the class loads
 * and are never modified.
 */
package com.calvaria.feat_member_profile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_profile.databinding.MemberProfileBinding;
import com.calvaria.feat_member_profile.databinding.ActivityMyProfileBindingImpl;
import com.calvaria.feat_member_profile.databinding.ExperienceItemBindingImpl;
import com.calvaria.feat_member_profile.databinding.MyProfileActionsBinding;
import com.calvaria.feat_member_profile.databinding.ProfileActionsBindingImpl;
import com.calvaria.feat_member_profile.databinding.ProfileAvatarBindingImpl;
import com.calvaria.feat_member_profile.databinding.AwardItemBindingImpl;
import com.calvaria.feat_member_profile.databinding.ProfileButtonBinding;
import com.calvaria.feat_member_profile.databinding.ProfileDetailsBindingImpl;
import com.calvaria.feat_member_profile.databinding.EducationItemBindingImpl;
import com.calvaria.feat_member_profile.databinding.ProfileFieldBindingImpl;
import com.calvaria.feat_member_profile.databinding.ProfileHeaderBindingImpl;
import com.calvaria.feat_member_profile.databinding.ProfileSectionAbilityTestBindingImpl;
import com.calvaria.feat_member_profile.databinding.ProfileInfoBindingImpl;
import com.calvaria.feat_member_profile.databinding.ProfileItemBinding;
import com.calvaria.feat_member_profile.databinding.RadioChoiceBindingImpl;
import com.calvaria.feat_member_profile.databinding.SingleTextBindingImpl;
import com.calvaria.feat_member_profile.databinding.TextItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keyed by the layout id from DataBindingIds, with the case number used in getDataBinder's
   * switch as the value. A missing key yields SparseIntArray's default of 0, which getDataBinder
   * treats as unknown, so case numbers must start at 1.
   */
  private static final SparseIntArray layoutIds;
  static {
    // Sized for exactly the 18 entries below, so the array never has to grow.
    layoutIds = new SparseIntArray(18);
    // The order here fixes the switch cases: activityMemberProfile is case 1. A new layout needs a
    // fresh number here and a matching case in the switch.
    layoutIds.put(com.calvaria.feat_member_profile.DataBindingIds.activityMemberProfile, 1);
    layoutIds.put(com.calvaria.feat_member_profile.DataBindingIds.activityMyProfile, 2);
    layoutIds.put(com.calvaria.feat_member_profile.DataBindingIds.awardItem, 3);
    layoutIds.put(com.calvaria.feat_member_profile.DataBindingIds.cvParsingProfileBanner, 4);
    layoutIds.put(com.calvaria.feat_member_profile.DataBindingIds.dialogCurrentLocationMismatch, 5);
    layoutIds.put(com.calvaria.feat_member_profile.DataBindingIds.dialogCurrentLocationUpdate, 6);
    layoutIds.put(com.calvaria.feat_member_profile.DataBindingIds.dialogCurrentLocationUpdated, 7);
    layoutIds.put(com.calvaria.feat_member_profile.DataBindingIds.dialogPostProfileCompletionFlow, 8);
    layoutIds.put(com.calvaria.feat_member_profile.DataBindingIds.dialogProfileVisibility, 9);
    layoutIds.put(com.calvaria.feat_member_profile.DataBindingIds.educationItem, 10);
    layoutIds.put(com.calvaria.feat_member_profile.DataBindingIds.experienceItem, 11);
    layoutIds.put(com.calvaria.feat_member_profile.DataBindingIds.indexationHelpDialog, 12);
    layoutIds.put(com.calvaria.feat_member_profile.DataBindingIds.languageLayout, 13);
    layoutIds.put(com.calvaria.feat_member_profile.DataBindingIds.profileAttachmentItem, 14);
    layoutIds.put(com.calvaria.feat_member_profile.DataBindingIds.profileCompletionBanner, 15);
    layoutIds.put(com.calvaria.feat_member_profile.DataBindingIds.profileSectionAbilityTest, 16);
    layoutIds.put(com.calvaria.feat_member_profile.DataBindingIds.sectionItem, 17);
    // The last entry, 18, matches the highest switch case and the table size.
    layoutIds.put(com.calvaria.feat_member_profile.DataBindingIds.skillsItem, 18);
  }

  /**
   * Returns a new list on every call, with one mapper per module this package depends on.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 30 equals the number of mappers added below; adding another only makes the list
    // grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(30);
    // The androidx base adapters mapper comes first; the rest are module mappers, each built new
    // on every call.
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

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids come back as 0 and skip straight to the final return null, leaving the layout to
    // other mappers.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the id is known, so views of layouts outside this table are
      // never asked for one.
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched to a layout variant, so it is a hard error
      // rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, the layout name with the _0 suffix, and throws
      // IllegalArgumentException quoting the received tag for anything else. Example: layoutId
      // DataBindingIds.awardItem maps to 3, so the view's tag must equal "layout/award_item_0",
      // and an AwardItemBindingImpl is built around it.
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the literal, so a tag that is not a String just fails the match
          // and falls through to the throw, with no ClassCastException.
          if ("layout/activity_member_profile_0".equals(tag)) {
            return new MemberProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_profile is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_my_profile_0".equals(tag)) {
            return new ActivityMyProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_profile is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/award_item_0".equals(tag)) {
            return new AwardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for award_item is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/cv_parsing_profile_banner_0".equals(tag)) {
            return new MyProfileActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cv_parsing_profile_banner is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/dialog_current_location_mismatch_0".equals(tag)) {
            return new ProfileFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_current_location_mismatch is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/dialog_current_location_update_0".equals(tag)) {
            return new RadioChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_current_location_update is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/dialog_current_location_updated_0".equals(tag)) {
            return new SingleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_current_location_updated is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/dialog_post_profile_completion_flow_0".equals(tag)) {
            return new ProfileInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_post_profile_completion_flow is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/dialog_profile_visibility_0".equals(tag)) {
            return new ProfileActionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_profile_visibility is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/education_item_0".equals(tag)) {
            return new EducationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for education_item is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/experience_item_0".equals(tag)) {
            return new ExperienceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for experience_item is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/indexation_help_dialog_0".equals(tag)) {
            return new ProfileButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for indexation_help_dialog is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/language_layout_0".equals(tag)) {
            return new ProfileItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for language_layout is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/profile_attachment_item_0".equals(tag)) {
            return new ProfileAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_attachment_item is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/profile_completion_banner_0".equals(tag)) {
            return new ProfileHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_completion_banner is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/profile_section_ability_test_0".equals(tag)) {
            return new ProfileSectionAbilityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_section_ability_test is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/section_item_0".equals(tag)) {
            return new ProfileDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_item is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/skills_item_0".equals(tag)) {
            return new TextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for skills_item is invalid. Received: " + tag);
        }
      }
    }
    // Also reached if a stored number had no case, which cannot happen while the table and the
    // switch agree.
    return null;
  }

  /**
   * Variant for layouts whose root is several views; it returns null for a null or empty array
   * before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a missing tag there throws the same RuntimeException
      // as the single-view variant.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to the layout id; a null tag, or one not in the table, yields
   * 0. Example: "layout/skills_item_0" returns DataBindingIds.skillsItem.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here is what first initialises that class, so its map is built
    // only if a tag lookup is ever made.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds the same 18 tag strings that getDataBinder compares against. Changing a tag on one
     * side only makes getLayoutId return an id whose tag getDataBinder then rejects.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/activity_member_profile_0", com.calvaria.feat_member_profile.DataBindingIds.activityMemberProfile);
      sKeys.put("layout/activity_my_profile_0", com.calvaria.feat_member_profile.DataBindingIds.activityMyProfile);
      sKeys.put("layout/award_item_0", com.calvaria.feat_member_profile.DataBindingIds.awardItem);
      sKeys.put("layout/cv_parsing_profile_banner_0", com.calvaria.feat_member_profile.DataBindingIds.cvParsingProfileBanner);
      sKeys.put("layout/dialog_current_location_mismatch_0", com.calvaria.feat_member_profile.DataBindingIds.dialogCurrentLocationMismatch);
      sKeys.put("layout/dialog_current_location_update_0", com.calvaria.feat_member_profile.DataBindingIds.dialogCurrentLocationUpdate);
      sKeys.put("layout/dialog_current_location_updated_0", com.calvaria.feat_member_profile.DataBindingIds.dialogCurrentLocationUpdated);
      sKeys.put("layout/dialog_post_profile_completion_flow_0", com.calvaria.feat_member_profile.DataBindingIds.dialogPostProfileCompletionFlow);
      sKeys.put("layout/dialog_profile_visibility_0", com.calvaria.feat_member_profile.DataBindingIds.dialogProfileVisibility);
      sKeys.put("layout/education_item_0", com.calvaria.feat_member_profile.DataBindingIds.educationItem);
      sKeys.put("layout/experience_item_0", com.calvaria.feat_member_profile.DataBindingIds.experienceItem);
      sKeys.put("layout/indexation_help_dialog_0", com.calvaria.feat_member_profile.DataBindingIds.indexationHelpDialog);
      sKeys.put("layout/language_layout_0", com.calvaria.feat_member_profile.DataBindingIds.languageLayout);
      sKeys.put("layout/profile_attachment_item_0", com.calvaria.feat_member_profile.DataBindingIds.profileAttachmentItem);
      sKeys.put("layout/profile_completion_banner_0", com.calvaria.feat_member_profile.DataBindingIds.profileCompletionBanner);
      sKeys.put("layout/profile_section_ability_test_0", com.calvaria.feat_member_profile.DataBindingIds.profileSectionAbilityTest);
      sKeys.put("layout/section_item_0", com.calvaria.feat_member_profile.DataBindingIds.sectionItem);
      sKeys.put("layout/skills_item_0", com.calvaria.feat_member_profile.DataBindingIds.skillsItem);
    }
  }

  /**
   * Maps a bindable property id back to its name; SparseArray returns null for an id not in the
   * table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Like InnerLayoutIdLookup, this is loaded only when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * 49 names are registered below, under the capacity of 50.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(50);

    static {
      // Id 0 is the catch-all entry, named _all; the other ids come from this package's BR class.
      sKeys.put(0, "_all");
      sKeys.put(com.calvaria.feat_member_profile.BR.badge, "badge");
      sKeys.put(com.calvaria.feat_member_profile.BR.basics, "basics");
      sKeys.put(com.calvaria.feat_member_profile.BR.bio, "bio");
      sKeys.put(com.calvaria.feat_member_profile.BR.canEdit, "canEdit");
      sKeys.put(com.calvaria.feat_member_profile.BR.clickHandler, "clickHandler");
      sKeys.put(com.calvaria.feat_member_profile.BR.contact, "contact");
      sKeys.put(com.calvaria.feat_member_profile.BR.detail, "detail");
      sKeys.put(com.calvaria.feat_member_profile.BR.displayName, "displayName");
      sKeys.put(com.calvaria.feat_member_profile.BR.editable, "editable");
      sKeys.put(com.calvaria.feat_member_profile.BR.enabled, "enabled");
      sKeys.put(com.calvaria.feat_member_profile.BR.expandState, "expandState");
      sKeys.put(com.calvaria.feat_member_profile.BR.expanded, "expanded");
      sKeys.put(com.calvaria.feat_member_profile.BR.expansion, "expansion");
      sKeys.put(com.calvaria.feat_member_profile.BR.handler, "handler");
      sKeys.put(com.calvaria.feat_member_profile.BR.hasAvatar, "hasAvatar");
      sKeys.put(com.calvaria.feat_member_profile.BR.headline, "headline");
      sKeys.put(com.calvaria.feat_member_profile.BR.hidden, "hidden");
      sKeys.put(com.calvaria.feat_member_profile.BR.hint, "hint");
      sKeys.put(com.calvaria.feat_member_profile.BR.isFollowed, "isFollowed");
      sKeys.put(com.calvaria.feat_member_profile.BR.isOwner, "isOwner");
      sKeys.put(com.calvaria.feat_member_profile.BR.item, "item");
      sKeys.put(com.calvaria.feat_member_profile.BR.leftParams, "leftParams");
      sKeys.put(com.calvaria.feat_member_profile.BR.level, "level");
      sKeys.put(com.calvaria.feat_member_profile.BR.listItem, "listItem");
      sKeys.put(com.calvaria.feat_member_profile.BR.listener, "listener");
      sKeys.put(com.calvaria.feat_member_profile.BR.media, "media");
      sKeys.put(com.calvaria.feat_member_profile.BR.myProfileState, "myProfileState");
      sKeys.put(com.calvaria.feat_member_profile.BR.name, "name");
      sKeys.put(com.calvaria.feat_member_profile.BR.presenter, "presenter");
      sKeys.put(com.calvaria.feat_member_profile.BR.profile, "profile");
      sKeys.put(com.calvaria.feat_member_profile.BR.rating, "rating");
      sKeys.put(com.calvaria.feat_member_profile.BR.rightParams, "rightParams");
      sKeys.put(com.calvaria.feat_member_profile.BR.secondaryDetail, "secondaryDetail");
      sKeys.put(com.calvaria.feat_member_profile.BR.selectedIndex, "selectedIndex");
      sKeys.put(com.calvaria.feat_member_profile.BR.showActions, "showActions");
      sKeys.put(com.calvaria.feat_member_profile.BR.showBadge, "showBadge");
      sKeys.put(com.calvaria.feat_member_profile.BR.skillItem, "skillItem");
      sKeys.put(com.calvaria.feat_member_profile.BR.spannedText, "spannedText");
      sKeys.put(com.calvaria.feat_member_profile.BR.status, "status");
      sKeys.put(com.calvaria.feat_member_profile.BR.step, "step");
      sKeys.put(com.calvaria.feat_member_profile.BR.subtitle, "subtitle");
      sKeys.put(com.calvaria.feat_member_profile.BR.subtitleText, "subtitleText");
      sKeys.put(com.calvaria.feat_member_profile.BR.summary, "summary");
      sKeys.put(com.calvaria.feat_member_profile.BR.title, "title");
      sKeys.put(com.calvaria.feat_member_profile.BR.titleText, "titleText");
      sKeys.put(com.calvaria.feat_member_profile.BR.user, "user");
      sKeys.put(com.calvaria.feat_member_profile.BR.viewState, "viewState");
      sKeys.put(com.calvaria.feat_member_profile.BR.visible, "visible");
    }
  }
}
