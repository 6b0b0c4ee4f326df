/*
 * Maps the about module's layout to its data-binding class, so the data-binding runtime can create
 * a binding from an inflated view. A layout resource id is first translated to a local index, then
 * the root view's tag picks the concrete binding. A layout that is not this module's gives null,
 * leaving other mappers to answer. The class also lists the mappers of dependent modules and
 * converts between tag strings, layout ids and variable names.
 */
package com.calvaria.feat_about;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_about.databinding.AboutBottomSheetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder treats as a layout that does not belong here.
   */
  private static final int LAYOUT_ABOUTBOTTOMSHEETLAYOUT = 1;

  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(LayoutIds.aboutBottomSheetLayout, LAYOUT_ABOUTBOTTOMSHEETLAYOUT);
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // The capacity of 22 matches the number of mappers added below, and the list is rebuilt on
    // each call.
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
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: LayoutIds.aboutBottomSheetLayout maps to 1 and enters the switch; any other id maps
    // to 0 and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root has no tag cannot be matched to a variant, so this is an error
      // rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ABOUTBOTTOMSHEETLAYOUT: {
          // Only the _0 variant is registered, so a tag for any other variant of this layout
          // throws.
          if ("layout/about_bottom_sheet_layout_0".equals(tag)) {
            return new AboutBottomSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for about_bottom_sheet_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array gives null. A known layout whose first view lacks a tag throws, and
    // every other case returns null because no layout here is matched in this form.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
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
    // Reverse lookup from tag string to layout id; an unknown tag gives 0 rather than null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class, so the map is built on the first getLayoutId call rather than when the mapper
   * class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/about_bottom_sheet_layout_0", LayoutIds.aboutBottomSheetLayout);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id that is not registered below.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(5);

    static {
      // Id 0 is the name used when every variable is reported as changed at once.
      sKeys.put(0, "_all");
      sKeys.put(com.calvaria.feat_about.BindingVariables.actions, "actions");
      sKeys.put(com.calvaria.feat_about.BindingVariables.aboutItem, "aboutItem");
      sKeys.put(com.calvaria.feat_about.BindingVariables.enabled, "enabled");
      sKeys.put(com.calvaria.feat_about.BindingVariables.title, "title");
    }
  }
}
