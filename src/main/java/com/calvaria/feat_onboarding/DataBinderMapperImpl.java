/*
 * Maps this module's layouts to their binding classes for the data binding library. A layout
 * resource id becomes a local number from 1 to 10 through INTERNAL_LAYOUT_IDS. The view's tag is
 * then checked against the exact tag expected for that layout, and the matching binding is built;
 * layouts not in the table give null. getLayoutId does the reverse lookup from tag to layout id,
 * convertBrIdToString turns a bindable property id into its name, and collectDependencies lists
 * the mappers of the modules this one builds on.
 */
package com.calvaria.feat_onboarding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_onboarding.binding.CheckableImageItemBinding;
import com.calvaria.feat_onboarding.binding.CompaniesActionsBinding;
import com.calvaria.feat_onboarding.binding.CompanyCardBinding;
import com.calvaria.feat_onboarding.binding.MemberCardBinding;
import com.calvaria.feat_onboarding.binding.MembersActionsBinding;
import com.calvaria.feat_onboarding.binding.OnboardingItemBinding;
import com.calvaria.feat_onboarding.binding.OnboardingStepItemBinding;
import com.calvaria.feat_onboarding.binding.OptionBinding;
import com.calvaria.feat_onboarding.binding.QuestionBinding;
import com.calvaria.feat_onboarding.binding.RecyclerTextItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are layout resource ids and values are the local numbers used by the switch in
   * getDataBinder. SparseIntArray.get returns 0 for a missing key, which is why 0 is never a local
   * number. Adding a layout needs a new entry here, a matching case and its tag in
   * InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_IDS = new SparseIntArray(10);

  static {
    // The local numbers run 1 to 10 in alphabetical order of layout name, and the switch below
    // uses the same numbers, so changing one means changing both.
    INTERNAL_LAYOUT_IDS.put(com.calvaria.feat_onboarding.R.layout.change_onboarding_option_bottom_sheet_layout, 1);
    INTERNAL_LAYOUT_IDS.put(com.calvaria.feat_onboarding.R.layout.connected_member_item, 2);
    INTERNAL_LAYOUT_IDS.put(com.calvaria.feat_onboarding.R.layout.followed_company_item, 3);
    INTERNAL_LAYOUT_IDS.put(com.calvaria.feat_onboarding.R.layout.onboarding_action_item_in_bottom_sheet_layout, 4);
    INTERNAL_LAYOUT_IDS.put(com.calvaria.feat_onboarding.R.layout.onboarding_action_layout, 5);
    INTERNAL_LAYOUT_IDS.put(com.calvaria.feat_onboarding.R.layout.onboarding_connected_members_dialog, 6);
    INTERNAL_LAYOUT_IDS.put(com.calvaria.feat_onboarding.R.layout.onboarding_followed_companies_dialog, 7);
    INTERNAL_LAYOUT_IDS.put(com.calvaria.feat_onboarding.R.layout.onboarding_layout, 8);
    INTERNAL_LAYOUT_IDS.put(com.calvaria.feat_onboarding.R.layout.onboarding_option_layout, 9);
    INTERNAL_LAYOUT_IDS.put(com.calvaria.feat_onboarding.R.layout.onboarding_profile_completion_dialog, 10);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 22 equals the number of mappers added below; the list and every mapper in it are
    // created anew on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(22);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calvaria.analytics.DataBinderMapperImpl());
    result.add(new com.calvaria.core.DataBinderMapperImpl());
    result.add(new com.calvaria.globetrotter.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_braze.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_fcm.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_image_picker.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_in_app_update.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_install_referrer.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_remote_config.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_save_job_manager.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_ui_strings.DataBinderMapperImpl());
    result.add(new com.calvaria.linkedin.DataBinderMapperImpl());
    result.add(new com.calvaria.logout.DataBinderMapperImpl());
    result.add(new com.calvaria.model.DataBinderMapperImpl());
    result.add(new com.calvaria.networking.DataBinderMapperImpl());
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
    // Example: R.layout.onboarding_layout maps to 8, so a view tagged layout/onboarding_layout_0
    // yields a QuestionBinding, while an id from another module maps to 0 and falls through to
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is what ties a view to its layout, so a view without one cannot be matched and
      // this throws before any case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string with the _0 suffix; any other tag on a known
      // layout throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/change_onboarding_option_bottom_sheet_layout_0".equals(tag)) {
            // The binding is built around the view that is already inflated, using the given
            // component; nothing is inflated here.
            return new RecyclerTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for change_onboarding_option_bottom_sheet_layout is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/connected_member_item_0".equals(tag)) {
            return new MemberCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for connected_member_item is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/followed_company_item_0".equals(tag)) {
            return new CompanyCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for followed_company_item is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/onboarding_action_item_in_bottom_sheet_layout_0".equals(tag)) {
            return new CheckableImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_action_item_in_bottom_sheet_layout is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/onboarding_action_layout_0".equals(tag)) {
            return new OnboardingStepItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_action_layout is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/onboarding_connected_members_dialog_0".equals(tag)) {
            return new MembersActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_connected_members_dialog is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/onboarding_followed_companies_dialog_0".equals(tag)) {
            return new CompaniesActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_followed_companies_dialog is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/onboarding_layout_0".equals(tag)) {
            return new QuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_layout is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/onboarding_option_layout_0".equals(tag)) {
            return new OptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_option_layout is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/onboarding_profile_completion_dialog_0".equals(tag)) {
            return new OnboardingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_profile_completion_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Null here means this mapper does not own the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked. A known layout without a tag throws, and in every
    // other case this overload returns null, so none of these layouts is bound from several root
    // views here.
    int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0; for example, layout/onboarding_option_layout_0 gives
    // R.layout.onboarding_option_layout.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    // A missing key gives null from the HashMap, and that null becomes 0 here rather than a
    // NullPointerException on unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Kept in a nested class so the map is filled only when getLayoutId first touches it, by Java
   * class initialization. Capacity 10 equals its ten entries, and its tags must match the strings
   * checked in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(10);

    static {
      layoutIds.put("layout/change_onboarding_option_bottom_sheet_layout_0", com.calvaria.feat_onboarding.R.layout.change_onboarding_option_bottom_sheet_layout);
      layoutIds.put("layout/connected_member_item_0", com.calvaria.feat_onboarding.R.layout.connected_member_item);
      layoutIds.put("layout/followed_company_item_0", com.calvaria.feat_onboarding.R.layout.followed_company_item);
      layoutIds.put("layout/onboarding_action_item_in_bottom_sheet_layout_0", com.calvaria.feat_onboarding.R.layout.onboarding_action_item_in_bottom_sheet_layout);
      layoutIds.put("layout/onboarding_action_layout_0", com.calvaria.feat_onboarding.R.layout.onboarding_action_layout);
      layoutIds.put("layout/onboarding_connected_members_dialog_0", com.calvaria.feat_onboarding.R.layout.onboarding_connected_members_dialog);
      layoutIds.put("layout/onboarding_followed_companies_dialog_0", com.calvaria.feat_onboarding.R.layout.onboarding_followed_companies_dialog);
      layoutIds.put("layout/onboarding_layout_0", com.calvaria.feat_onboarding.R.layout.onboarding_layout);
      layoutIds.put("layout/onboarding_option_layout_0", com.calvaria.feat_onboarding.R.layout.onboarding_option_layout);
      layoutIds.put("layout/onboarding_profile_completion_dialog_0", com.calvaria.feat_onboarding.R.layout.onboarding_profile_completion_dialog);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Id 0 is named _all, and each other entry maps a BR field to its own name. Capacity 18 equals
   * the 18 entries put below, and like InnerLayoutIdLookup the array is filled on first use.
   */
  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(18);

    static {
      sKeys.put(0, "_all");
      sKeys.put(com.calvaria.feat_onboarding.BR.category, "category");
      sKeys.put(com.calvaria.feat_onboarding.BR.checked, "checked");
      sKeys.put(com.calvaria.feat_onboarding.BR.companyImageUrl, "companyImageUrl");
      sKeys.put(com.calvaria.feat_onboarding.BR.count, "count");
      sKeys.put(com.calvaria.feat_onboarding.BR.description, "description");
      sKeys.put(com.calvaria.feat_onboarding.BR.enabled, "enabled");
      sKeys.put(com.calvaria.feat_onboarding.BR.imageUrl, "imageUrl");
      sKeys.put(com.calvaria.feat_onboarding.BR.item, "item");
      sKeys.put(com.calvaria.feat_onboarding.BR.listener, "listener");
      sKeys.put(com.calvaria.feat_onboarding.BR.optionCategory, "optionCategory");
      sKeys.put(com.calvaria.feat_onboarding.BR.question, "question");
      sKeys.put(com.calvaria.feat_onboarding.BR.questionStep, "questionStep");
      sKeys.put(com.calvaria.feat_onboarding.BR.required, "required");
      sKeys.put(com.calvaria.feat_onboarding.BR.selected, "selected");
      sKeys.put(com.calvaria.feat_onboarding.BR.step, "step");
      sKeys.put(com.calvaria.feat_onboarding.BR.value, "value");
      sKeys.put(com.calvaria.feat_onboarding.BR.visible, "visible");
    }
  }
}
