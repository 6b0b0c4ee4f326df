/*
 * Maps the dev settings layout and its root view's tag to the binding class for that screen, and
 * lists the mappers of other modules that the data binding library can also consult. getLayoutId
 * turns a tag into a layout id. getDataBinder turns that id into a local index through layoutIdMap
 * and checks the view tag before it builds a DevSettingsBindingImpl. Ids and tags it does not know
 * yield null or zero, so the library can move on to the listed dependencies.
 */
package com.calvaria.feat_dev_settings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_dev_settings.binding.DevSettingsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Maps the public layout id to a small local index. SparseIntArray.get returns 0 for an absent
   * key, so 0 means the layout is not handled here.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    layoutIdMap.put(LayoutIds.layoutId, 1);
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // The capacity of 22 matches the number of dependency mappers added below.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(22);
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
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // A local index of 0 means the layout belongs elsewhere, so the method falls through and
    // returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag identifies which variant of the layout was inflated. A missing tag is treated as
      // an error, not as an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the variant tag ending in _0 is accepted; any other tag for this layout id
          // throws.
          if("layout/activity_dev_settings_0".equals(tag)) {
            return new DevSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dev_settings is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
    // This overload builds no binding for any input. It returns null in every case and throws only
    // when a known layout's first view lacks a tag.
    if(views == null || views.length == 0) {
      return null;
    }
    if(layoutIdMap.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Tags that are not in the table, including those of other modules' layouts, map to 0.
    Integer tmpVal = LayoutTags.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class LayoutTags {
    static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(1);

    static {
      layoutTags.put("layout/activity_dev_settings_0", LayoutIds.layoutId);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, the only key registered.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
