/*
 * Resolves this module's two data-binding layouts, both from a resource id and from a root view
 * tag, into their generated binding classes. It also converts binding-variable ids to names and
 * lists the other modules' mappers so lookups can fall through to them. Internal constants 1 and 2
 * stand in for the real layout ids so that a lookup miss, which returns 0, is never mistaken for a
 * known layout.
 */
package com.calvaria.feat_ability_test;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_ability_test.databinding.AbilityResultItemBinding;
import com.calvaria.feat_ability_test.databinding.AbilityTestContentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Must stay above zero, because getDataBinder treats 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYABILITYTEST = 1;

  private static final int LAYOUT_ANSWERITEMLAYOUT = 2;

  /**
   * Maps the real R layout id to the small internal constant that the switch in getDataBinder
   * uses.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layoutActivityAbilityTest, LAYOUT_ACTIVITYABILITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layoutAnswerItem, LAYOUT_ANSWERITEMLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 23 matches the 23 mappers added below; adding a module means adding a line
    // here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(23);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calvaria.analytics.DataBinderMapperImpl());
    result.add(new com.calvaria.core.DataBinderMapperImpl());
    result.add(new com.calvaria.globetrotter.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_braze.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_fcm.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_image_picker.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_in_app_update.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_install_referrer.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_network_ability_test.DataBinderMapperImpl());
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
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so a layout id from another module yields 0
    // and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Generated layouts tag their root view, for example "layout/answer_item_layout_0". A view
      // with no tag cannot be matched, so this is a hard error rather than a null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABILITYTEST: {
          // The layout id is known, but the tag must also name the same layout file with suffix
          // _0. A mismatch such as an outdated layout throws instead of binding the wrong class.
          if ("layout/activity_ability_test_0".equals(tag)) {
            // A root tagged activity_ability_test becomes an AbilityTestContentBinding; the answer
            // item layout below becomes an AbilityResultItemBinding.
            return new AbilityTestContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ability_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ANSWERITEMLAYOUT: {
          if ("layout/answer_item_layout_0".equals(tag)) {
            return new AbilityResultItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for answer_item_layout is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not own the layout, so the caller can try the
    // mappers from collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below is never out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, the first view's tag must be set or a RuntimeException is thrown. Every
    // path then ends in a null return.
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
    // A null tag gives 0, the same "unknown" value returned for a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    // An exact string match is required, for example "layout/activity_ability_test_0" gives
    // LayoutIds.layoutActivityAbilityTest, while any other tag unboxes to 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A nested holder class, so the map is built only when getLayoutId first touches it, through JVM
   * class initialisation.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_ability_test_0", LayoutIds.layoutActivityAbilityTest);
      sKeys.put("layout/answer_item_layout_0", LayoutIds.layoutAnswerItem);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not registered below.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(8);

    static {
      // Id 0 is reserved for "_all", the entry meaning every binding variable. The remaining
      // entries map generated BR ids to variable names.
      sKeys.put(0, "_all");
      sKeys.put(com.calvaria.feat_ability_test.BR.item, "item");
      sKeys.put(com.calvaria.feat_ability_test.BR.loading, "loading");
      sKeys.put(com.calvaria.feat_ability_test.BR.presenter, "presenter");
      sKeys.put(com.calvaria.feat_ability_test.BR.question, "question");
      sKeys.put(com.calvaria.feat_ability_test.BR.skills, "skills");
      sKeys.put(com.calvaria.feat_ability_test.BR.testStatus, "testStatus");
      sKeys.put(com.calvaria.feat_ability_test.BR.user, "user");
    }
  }
}
