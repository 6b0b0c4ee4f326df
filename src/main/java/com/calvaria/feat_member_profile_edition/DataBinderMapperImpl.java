/*
 * Resolves this module's data-binding layouts to their binding classes, in two lookup steps.
 * getLayoutId turns a view tag string such as "layout/edit_cv_fragment_0" into a layout id through
 * LayoutIdMap. getDataBinder turns a layout id into a code from 1 to 24 through idToLayoutCode,
 * checks the root view's tag, and then constructs the binding chosen by the switch.
 * Binding-variable ids are turned back into names through InnerBrLookup, and collectDependencies
 * lists the mappers of other packages. All tables are static and filled once in static
 * initializers; a layout added here needs an entry in both maps and a switch case carrying the
 * same code.
 */
package com.calvaria.feat_member_profile_edition;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lookups for layout ids or tags this class does not know return null or 0 instead of throwing. A
 * known layout whose view has a missing or wrong tag throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps each layout resource id to its position in the binding switch below
    private static final SparseIntArray idToLayoutCode = new SparseIntArray(24);

    /**
     * Holder class: its static initializer runs only when the class is first used, which happens
     * in getLayoutId. The 24 tag strings therefore go into the map only when a non-null tag is
     * first looked up.
     */
    private static class LayoutIdMap {

        /**
         * Keys are full tag strings of the form layout/<name>_0. Values are the same LayoutIds
         * constants that serve as keys of idToLayoutCode.
         */
        static final HashMap<String, Integer> idMap = new HashMap<String, Integer>(24);
        static {
            // Each key must equal, character for character, the literal that the matching switch
            // case compares the tag against. Otherwise getLayoutId and getDataBinder disagree
            // about the layout.
            idMap.put("layout/activity_edit_my_profile_0", LayoutIds.activity_edit_my_profile);
            idMap.put("layout/add_language_item_0", LayoutIds.add_language_item);
            idMap.put("layout/chosen_personal_information_item_0", LayoutIds.chosen_personal_information_item);
            idMap.put("layout/chosen_skill_item_0", LayoutIds.chosen_skill_item);
            idMap.put("layout/cv_parsing_confirmation_dialog_layout_0", LayoutIds.cv_parsing_confirmation_dialog_layout);
            idMap.put("layout/cv_parsing_error_dialog_layout_0", LayoutIds.cv_parsing_error_dialog_layout);
            idMap.put("layout/cv_parsing_in_progress_dialog_layout_0", LayoutIds.cv_parsing_in_progress_dialog_layout);
            idMap.put("layout/cv_parsing_success_dialog_layout_0", LayoutIds.cv_parsing_success_dialog_layout);
            idMap.put("layout/edit_attachment_item_0", LayoutIds.edit_attachment_item);
            idMap.put("layout/edit_attachment_loading_item_0", LayoutIds.edit_attachment_loading_item);
            idMap.put("layout/edit_attachments_fragment_0", LayoutIds.edit_attachments_fragment);
            idMap.put("layout/edit_cv_fragment_0", LayoutIds.edit_cv_fragment);
            idMap.put("layout/edit_language_item_0", LayoutIds.edit_language_item);
            idMap.put("layout/fragment_edit_awards_0", LayoutIds.fragment_edit_awards);
            idMap.put("layout/fragment_edit_contact_0", LayoutIds.fragment_edit_contact);
            idMap.put("layout/fragment_edit_education_0", LayoutIds.fragment_edit_education);
            idMap.put("layout/fragment_edit_experience_0", LayoutIds.fragment_edit_experience);
            idMap.put("layout/fragment_edit_introduction_0", LayoutIds.fragment_edit_introduction);
            idMap.put("layout/fragment_edit_languages_0", LayoutIds.fragment_edit_languages);
            idMap.put("layout/fragment_edit_location_0", LayoutIds.fragment_edit_location);
            idMap.put("layout/fragment_edit_personal_information_0", LayoutIds.fragment_edit_personal_information);
            idMap.put("layout/fragment_edit_picture_name_0", LayoutIds.fragment_edit_picture_name);
            idMap.put("layout/fragment_edit_section_0", LayoutIds.fragment_edit_section);
            // Last of the 24 entries, which is also the map's initial capacity.
            idMap.put("layout/fragment_edit_skills_0", LayoutIds.fragment_edit_skills);
        }
    }

    static {
        // Codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
        // getDataBinder treats 0 as an unknown layout.
        idToLayoutCode.put(LayoutIds.activity_edit_my_profile, 1);
        idToLayoutCode.put(LayoutIds.add_language_item, 2);
        idToLayoutCode.put(LayoutIds.chosen_personal_information_item, 3);
        idToLayoutCode.put(LayoutIds.chosen_skill_item, 4);
        idToLayoutCode.put(LayoutIds.cv_parsing_confirmation_dialog_layout, 5);
        idToLayoutCode.put(LayoutIds.cv_parsing_error_dialog_layout, 6);
        idToLayoutCode.put(LayoutIds.cv_parsing_in_progress_dialog_layout, 7);
        // Example: LayoutIds.cv_parsing_success_dialog_layout maps to 8, which selects case 8 and
        // so SectionActionBinding.
        idToLayoutCode.put(LayoutIds.cv_parsing_success_dialog_layout, 8);
        idToLayoutCode.put(LayoutIds.edit_attachment_item, 9);
        idToLayoutCode.put(LayoutIds.edit_attachment_loading_item, 10);
        idToLayoutCode.put(LayoutIds.edit_attachments_fragment, 11);
        idToLayoutCode.put(LayoutIds.edit_cv_fragment, 12);
        idToLayoutCode.put(LayoutIds.edit_language_item, 13);
        idToLayoutCode.put(LayoutIds.fragment_edit_awards, 14);
        idToLayoutCode.put(LayoutIds.fragment_edit_contact, 15);
        idToLayoutCode.put(LayoutIds.fragment_edit_education, 16);
        idToLayoutCode.put(LayoutIds.fragment_edit_experience, 17);
        idToLayoutCode.put(LayoutIds.fragment_edit_introduction, 18);
        idToLayoutCode.put(LayoutIds.fragment_edit_languages, 19);
        idToLayoutCode.put(LayoutIds.fragment_edit_location, 20);
        idToLayoutCode.put(LayoutIds.fragment_edit_personal_information, 21);
        idToLayoutCode.put(LayoutIds.fragment_edit_picture_name, 22);
        idToLayoutCode.put(LayoutIds.fragment_edit_section, 23);
        // Codes run from 1 to 24 with no gaps, and each has a case of the same number in
        // getDataBinder. Entries follow the alphabetical order of layout names, so inserting a
        // layout in the middle shifts every later code, both here and in the switch.
        idToLayoutCode.put(LayoutIds.fragment_edit_skills, 24);
    }

    /**
     * Builds the binding for a layout with a single root view. Example: layoutId
     * LayoutIds.fragment_edit_skills gives code 24; the view's tag must then be exactly
     * "layout/fragment_edit_skills_0", and a SkillsEditorBindingImpl is created over component and
     * view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Missing keys read as 0, so a layout id that is not in the table skips the whole block
        // and returns null.
        int localizedLayoutId = idToLayoutCode.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for layouts in the table. Views of any other layout need no tag
            // here.
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout whose root view has no tag cannot be matched, so this throws
                // instead of returning null.
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares with "literal".equals(tag). A tag that is not a String simply
            // fails to match, with no ClassCastException, and then reaches the case's throw.
            switch(localizedLayoutId) {
                // Case 1. A view inflated for activity_edit_my_profile but tagged for another
                // layout, say "layout/add_language_item_0", reaches the throw below, and the
                // message carries that tag.
                case  1: {
                    if ("layout/activity_edit_my_profile_0".equals(tag)) {
                        return new com.calvaria.feat_member_profile_edition.binding.ProfileSectionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_my_profile is invalid. Received: " + tag);
                }
                // Only this switch fixes the class built for each layout, and class names need not
                // repeat the layout name: add_language_item yields FabActionBinding.
                case  2: {
                    if ("layout/add_language_item_0".equals(tag)) {
                        return new com.calvaria.feat_member_profile_edition.binding.FabActionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for add_language_item is invalid. Received: " + tag);
                }
                // Case 3 builds an Impl-suffixed class, PersonalInfoItemBindingImpl, while case 4
                // builds SkillItemBinding. Either kind of class name is valid here.
                case  3: {
                    if ("layout/chosen_personal_information_item_0".equals(tag)) {
                        return new com.calvaria.feat_member_profile_edition.binding.PersonalInfoItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chosen_personal_information_item is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/chosen_skill_item_0".equals(tag)) {
                        return new com.calvaria.feat_member_profile_edition.binding.SkillItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chosen_skill_item is invalid. Received: " + tag);
                }
                // Cases 5 to 8 cover the four cv_parsing dialog layouts, each with its own binding
                // class and its own expected tag.
                case  5: {
                    if ("layout/cv_parsing_confirmation_dialog_layout_0".equals(tag)) {
                        return new com.calvaria.feat_member_profile_edition.binding.ActionButtonsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cv_parsing_confirmation_dialog_layout is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/cv_parsing_error_dialog_layout_0".equals(tag)) {
                        return new com.calvaria.feat_member_profile_edition.binding.CvParsingErrorDialogLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cv_parsing_error_dialog_layout is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/cv_parsing_in_progress_dialog_layout_0".equals(tag)) {
                        return new com.calvaria.feat_member_profile_edition.binding.EmptyStateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cv_parsing_in_progress_dialog_layout is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/cv_parsing_success_dialog_layout_0".equals(tag)) {
                        return new com.calvaria.feat_member_profile_edition.binding.SectionActionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cv_parsing_success_dialog_layout is invalid. Received: " + tag);
                }
                // Cases 9 and 10 are edit_attachment_item and edit_attachment_loading_item. Their
                // tags differ only in the inserted loading part, so each must be matched in full.
                case  9: {
                    if ("layout/edit_attachment_item_0".equals(tag)) {
                        return new com.calvaria.feat_member_profile_edition.binding.ErrorStateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for edit_attachment_item is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/edit_attachment_loading_item_0".equals(tag)) {
                        return new com.calvaria.feat_member_profile_edition.binding.ProfileStatusBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for edit_attachment_loading_item is invalid. Received: " + tag);
                }
                // Case 11 is edit_attachments_fragment, whose name differs from
                // edit_attachment_item only by the plural. A view from one layout carrying the
                // other's tag throws.
                case  11: {
                    if ("layout/edit_attachments_fragment_0".equals(tag)) {
                        return new com.calvaria.feat_member_profile_edition.binding.MemberProfileListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for edit_attachments_fragment is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/edit_cv_fragment_0".equals(tag)) {
                        return new com.calvaria.feat_member_profile_edition.binding.AttachmentSectionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for edit_cv_fragment is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/edit_language_item_0".equals(tag)) {
                        return new com.calvaria.feat_member_profile_edition.binding.LevelInputBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for edit_language_item is invalid. Received: " + tag);
                }
                // Cases 14 to 24 are the fragment_edit_* layouts, in the same alphabetical order
                // as the code table.
                case  14: {
                    if ("layout/fragment_edit_awards_0".equals(tag)) {
                        return new com.calvaria.feat_member_profile_edition.binding.FormFieldsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_awards is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/fragment_edit_contact_0".equals(tag)) {
                        return new com.calvaria.feat_member_profile_edition.binding.ContactFormLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_contact is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/fragment_edit_education_0".equals(tag)) {
                        return new com.calvaria.feat_member_profile_edition.binding.ProfileEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_education is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/fragment_edit_experience_0".equals(tag)) {
                        return new com.calvaria.feat_member_profile_edition.binding.MemberProfileEditionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_experience is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/fragment_edit_introduction_0".equals(tag)) {
                        return new com.calvaria.feat_member_profile_edition.binding.TextFieldBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_introduction is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/fragment_edit_languages_0".equals(tag)) {
                        return new com.calvaria.feat_member_profile_edition.binding.LoadingListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_languages is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/fragment_edit_location_0".equals(tag)) {
                        return new com.calvaria.feat_member_profile_edition.binding.ProfileDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_location is invalid. Received: " + tag);
                }
                // Case 21, like cases 3, 6, 11, 14, 16, 23 and 24, builds a class whose name ends
                // in Impl.
                case  21: {
                    if ("layout/fragment_edit_personal_information_0".equals(tag)) {
                        return new com.calvaria.feat_member_profile_edition.binding.FragmentEditPersonalInformationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_personal_information is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/fragment_edit_picture_name_0".equals(tag)) {
                        return new com.calvaria.feat_member_profile_edition.binding.MemberProfileEditBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_picture_name is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/fragment_edit_section_0".equals(tag)) {
                        return new com.calvaria.feat_member_profile_edition.binding.MemberProfileEditionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_section is invalid. Received: " + tag);
                }
                // Case 24 is the highest code. A new layout would need code 25 here and in
                // idToLayoutCode, and its tag in LayoutIdMap.
                case  24: {
                    if ("layout/fragment_edit_skills_0".equals(tag)) {
                        return new com.calvaria.feat_member_profile_edition.binding.SkillsEditorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_skills is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids that map to 0. Every known code returns or throws inside its
        // case.
        return null;
    }

    /**
     * Variant for layouts with several root views. None of the 24 layouts here is built this way,
     * so after its checks this always returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // Null or empty arrays give null before any lookup, so views[0] below is never out of
        // range.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same table lookup as the single-view method; unknown ids read as 0.
        int localizedLayoutId = idToLayoutCode.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the other views in the array are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Known and unknown layout ids both end here with null, unless the tag check above threw.
        return null;
    }

    /**
     * Maps a tag back to its layout id. For example, "layout/edit_cv_fragment_0" gives
     * LayoutIds.edit_cv_fragment, while null or any string that is not a key gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Checked before the map is touched, so a null tag returns 0 without loading LayoutIdMap.
        if(tag == null) {
            return 0;
        }
        // Looks the tag up in the lazily built map, which triggers LayoutIdMap's initializer on
        // first use.
        Integer tmpVal = LayoutIdMap.idMap.get(tag);
        // The null test keeps a missing key from causing a NullPointerException when the Integer
        // is unboxed.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Builds a new list of new mapper instances on every call. The androidx base-adapters mapper
     * comes first, followed by mappers from 25 other packages.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 26 equals the number of add calls below.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(26);
        // Mapper of the androidx data-binding base adapters library, placed first in the list.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.calvaria.analytics.DataBinderMapperImpl());
        result.add(new com.calvaria.core.DataBinderMapperImpl());
        result.add(new com.calvaria.globetrotter.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_attachment_manager.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_braze.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_fcm.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_image_picker.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_in_app_update.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_install_referrer.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_network_search.DataBinderMapperImpl());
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
        // Last of the 26 entries, and the only one outside the com.calvaria and androidx packages.
        result.add(new com.dallavio.lib_networking_libraries.DataBinderMapperImpl());
        return result;
    }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, so an unknown id gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Lazy holder: the table is built on the first convertBrIdToString call, not when the mapper
   * class loads.
   */
  private static class InnerBrLookup {
    /**
     * Holds one name for each id; the initial capacity only sizes the array and does not limit the
     * entries.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(62);

    static {
      // Key 0 is fixed to "_all". Every other key is a BindingIds constant, so the keys hold
      // whatever values BindingIds defines.
      sKeys.put(0, "_all");
      // Upper-case names such as CLICK_HANDLER and ITEM are entries separate from lower-case ones
      // such as item and listener, each under its own BindingIds constant.
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.CLICK_HANDLER, "CLICK_HANDLER");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.ITEM, "ITEM");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.LISTENER, "LISTENER");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.STATE_MODEL, "STATE_MODEL");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.VIEW_MODEL, "VIEW_MODEL");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.adapter, "adapter");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.attachmentManager, "attachmentManager");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.avatarUri, "avatarUri");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.callback, "callback");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.companyName, "companyName");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.editable, "editable");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.editing, "editing");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.emailText, "emailText");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.enabled, "enabled");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.enabledState, "enabledState");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.errorState, "errorState");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.firstName, "firstName");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.flag, "flag");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.hasPhoto, "hasPhoto");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.headline, "headline");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.isEditable, "isEditable");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.isLoading, "isLoading");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.isPublic, "isPublic");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.isVisible, "isVisible");
      // put replaces an existing key, so if two BindingIds constants shared a value, lookups would
      // return only the later name.
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.item, "item");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.items, "items");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.lastName, "lastName");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.lastNameStatus, "lastNameStatus");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.listener, "listener");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.locationState, "locationState");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.maxCount, "maxCount");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.member, "member");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.memberProfile, "memberProfile");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.model, "model");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.name, "name");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.nameStatus, "nameStatus");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.pendingCallback, "pendingCallback");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.pendingStateModel, "pendingStateModel");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.photoUri, "photoUri");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.profile, "profile");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.profileState, "profileState");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.progress, "progress");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.saveStatus, "saveStatus");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.section, "section");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.skillCategory, "skillCategory");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.skillList, "skillList");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.skills, "skills");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.skillsItem, "skillsItem");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.skillsState, "skillsState");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.state, "state");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.stateModel, "stateModel");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.status, "status");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.subtitle, "subtitle");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.summaryText, "summaryText");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.text, "text");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.title, "title");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.titleText, "titleText");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.user, "user");
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.validation, "validation");
      // Last entry. Entries after _all run in ASCII order of name, upper case first; the order of
      // the put calls does not affect lookups.
      sKeys.put(com.calvaria.feat_member_profile_edition.BindingIds.viewModel, "viewModel");
    }
  }
}
