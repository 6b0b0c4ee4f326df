/*
 * Maps this module's single data-binding layout to its generated binding class and links the
 * mappers of the modules it depends on. A view is resolved by turning its layout resource id into
 * a local index through LAYOUT_IDS, checking the root view's tag and constructing
 * LandingPageBindingImpl. getLayoutId goes the other way, from tag to layout id, and
 * convertBrIdToString names binding variable ids through InnerBrLookup.
 */
package com.calvaria.feat_ability_test_landing_page;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_ability_test_landing_page.binding.LandingPageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray answers 0 for absent keys, so local indexes start at 1 and 0 marks a layout
   * this module does not know.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(1);

  static {
    LAYOUT_IDS.put(LayoutIds.ACTIVITY_ABILITY_TEST_LANDING_PAGE, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 24 matches the mappers added below; each one covers a dependency's layouts, so the
    // data binding library can reach those bindings through this list.
    ArrayList<DataBinderMapper> list = new ArrayList<DataBinderMapper>(24);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.calvaria.analytics.DataBinderMapperImpl());
    list.add(new com.calvaria.core.DataBinderMapperImpl());
    list.add(new com.calvaria.globetrotter.DataBinderMapperImpl());
    list.add(new com.calvaria.lib_braze.DataBinderMapperImpl());
    list.add(new com.calvaria.lib_fcm.DataBinderMapperImpl());
    list.add(new com.calvaria.lib_image_picker.DataBinderMapperImpl());
    list.add(new com.calvaria.lib_in_app_update.DataBinderMapperImpl());
    list.add(new com.calvaria.lib_install_referrer.DataBinderMapperImpl());
    list.add(new com.calvaria.lib_network_ability_test.DataBinderMapperImpl());
    list.add(new com.calvaria.lib_push_scheduler.DataBinderMapperImpl());
    list.add(new com.calvaria.lib_remote_config.DataBinderMapperImpl());
    list.add(new com.calvaria.lib_save_job_manager.DataBinderMapperImpl());
    list.add(new com.calvaria.lib_ui_strings.DataBinderMapperImpl());
    list.add(new com.calvaria.linkedin.DataBinderMapperImpl());
    list.add(new com.calvaria.logout.DataBinderMapperImpl());
    list.add(new com.calvaria.model.DataBinderMapperImpl());
    list.add(new com.calvaria.networking.DataBinderMapperImpl());
    list.add(new com.calvaria.preferences.DataBinderMapperImpl());
    list.add(new com.calvaria.runnel.DataBinderMapperImpl());
    list.add(new com.calvaria.tracking.DataBinderMapperImpl());
    list.add(new com.calvaria.ui.DataBinderMapperImpl());
    list.add(new com.calvaria.utils.DataBinderMapperImpl());
    list.add(new com.dallavio.lib_networking_libraries.DataBinderMapperImpl());
    return list;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // For example, LayoutIds.ACTIVITY_ABILITY_TEST_LANDING_PAGE gives 1, while any other id gives
    // 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched, so this fails with an exception instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must be the layout name followed by the configuration suffix _0; the right
          // layout id with any other tag raises an exception.
          if("layout/activity_ability_test_landing_page_0".equals(tag)) {
            return new LandingPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ability_test_landing_page is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A missing or empty view array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // A known layout still needs a tagged first view, but no case builds a binding from several
    // roots, so this method returns null after that check either way.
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
    // Null or unknown tags map to 0, the same value LAYOUT_IDS gives for layouts it does not know.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLookup.LAYOUT_TAGS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class TagLookup {
    static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<String, Integer>(1);

    static {
      LAYOUT_TAGS.put("layout/activity_ability_test_landing_page_0", LayoutIds.ACTIVITY_ABILITY_TEST_LANDING_PAGE);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id with no entry.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(9);

    static {
      // Id 0 names the _all key; the other ids come from the BR constants for this module's
      // binding variables.
      sKeys.put(0, "_all");
      sKeys.put(com.calvaria.feat_ability_test_landing_page.BR.ability, "ability");
      sKeys.put(com.calvaria.feat_ability_test_landing_page.BR.actions, "actions");
      sKeys.put(com.calvaria.feat_ability_test_landing_page.BR.description, "description");
      sKeys.put(com.calvaria.feat_ability_test_landing_page.BR.expanded, "expanded");
      sKeys.put(com.calvaria.feat_ability_test_landing_page.BR.loader, "loader");
      sKeys.put(com.calvaria.feat_ability_test_landing_page.BR.loading, "loading");
      sKeys.put(com.calvaria.feat_ability_test_landing_page.BR.presenter, "presenter");
      sKeys.put(com.calvaria.feat_ability_test_landing_page.BR.result, "result");
    }
  }
}
