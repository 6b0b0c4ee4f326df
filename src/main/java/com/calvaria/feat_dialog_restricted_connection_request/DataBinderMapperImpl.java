/*
 * Maps this module's data-binding layout to its generated binding class and chains to the mappers
 * of the other modules. A layout resource ID is first turned into a local index, then the view's
 * root tag picks the binding class. Tags and BR ids can also be mapped back through two lazily
 * loaded lookup tables. Layouts from other modules get null here, so the data-binding framework
 * can try the mappers returned by collectDependencies.
 */
package com.calvaria.feat_dialog_restricted_connection_request;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a global layout resource ID to a local index starting at 1; a missing key reads as 0,
   * which callers treat as "not this module's layout".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvaria.feat_dialog_restricted_connection_request.LayoutResources.dialogRestrictedConnectionRequest, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 22 equals the number of mappers added below, one per module whose layouts
    // this mapper does not handle itself.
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
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, any layout ID from another module reads as 0 here, skips the whole block and
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match this exact string, including the "_0" suffix; any other non-null
          // tag throws instead of returning null.
          if ("layout/dialog_restricted_connection_request_0".equals(tag)) {
            return new com.calvaria.feat_dialog_restricted_connection_request.databinding.RestrictedConnectionRequestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_restricted_connection_request is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty view arrays return null at once; otherwise, for this module's layout, the
    // first view still needs a tag, and the method returns null in every case.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // Turns a root tag back into its layout ID, giving 0 for a null or unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagHolder.tags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Java loads this nested holder class, and fills its map, only the first time getLayoutId reads
   * it.
   */
  private static class LayoutTagHolder {
    static final HashMap<String, Integer> tags = new HashMap<String, Integer>(1);

    static {
      tags.put("layout/dialog_restricted_connection_request_0", com.calvaria.feat_dialog_restricted_connection_request.LayoutResources.dialogRestrictedConnectionRequest);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id without an entry, so every id except 0 gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
