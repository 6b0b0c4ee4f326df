/*
 * Resolves data bindings for this module's one layout and chains the mappers of the modules it
 * depends on. A layout resource id is first turned into a local index through layoutIds.
 * getDataBinder then checks the root view's tag against the expected tag string before building
 * SaveJobBindingImpl. getLayoutId does the reverse lookup, from tag to resource id, and
 * convertBrIdToString turns binding variable ids into names. The tables are filled in static
 * initializers and only read afterwards.
 */
package com.calvaria.feat_post_registration_save_job;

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
   * Maps a layout resource id to a local index starting at 1. SparseIntArray.get returns 0 for
   * unknown ids, which is why callers test for a value above 0.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(com.calvaria.feat_post_registration_save_job.LayoutIds.postRegistrationSaveJobLayout, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the 23 mappers added below, so the list never has to grow.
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
    result.add(new com.calvaria.lib_network_jobs.DataBinderMapperImpl());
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
    // Example: postRegistrationSaveJobLayout maps to 1 and reaches case 1. Any other id maps to 0,
    // skips the block and yields null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Unlike an unmapped id, a mapped layout without a tag is an error rather than a null
        // result.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the _0 variant tag is accepted; any other tag for this layout throws
          // IllegalArgumentException.
          if ("layout/dialog_post_registration_save_job_layout_0".equals(tag)) {
            return new com.calvaria.feat_post_registration_save_job.databinding.SaveJobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_post_registration_save_job_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup. For a mapped layout, this overload only
    // requires a tag on the first view and still returns null.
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
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Nested holder, so the tag table is built only when getLayoutId first touches it, through
   * Java's lazy class initialization.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/dialog_post_registration_save_job_layout_0", com.calvaria.feat_post_registration_save_job.LayoutIds.postRegistrationSaveJobLayout);
    }
  }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for ids missing from the table; id 0 names the _all entry.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        /**
         * Holds the reserved 0 entry plus the names of the handler, loadState and text variables.
         */
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>(4);

        static {
            sKeys.put(0, "_all");
            sKeys.put(com.calvaria.feat_post_registration_save_job.BindingVariableIds.handler, "handler");
            sKeys.put(com.calvaria.feat_post_registration_save_job.BindingVariableIds.loadState, "loadState");
            sKeys.put(com.calvaria.feat_post_registration_save_job.BindingVariableIds.text, "text");
        }
    }
}
