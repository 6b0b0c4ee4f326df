/*
 * Connects Android data binding to the suggested jobs screen layout, so that
 * SuggestedJobsBindingImpl can be built for it. It also lists the binding mappers of the modules
 * this one depends on. A layout resource id is first turned into a local case number through
 * layoutIds. getDataBinder then checks the root view's tag and creates the binding. getLayoutId
 * maps a tag back to the layout id through TagLayoutMap, and convertBrIdToString turns binding
 * variable ids from IntConstants into their names.
 */
package com.calvaria.feat_suggested_jobs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_suggested_jobs.databinding.SuggestedJobsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps the layout resource id to a local case number. SparseIntArray returns 0 for any id not
   * put here, and both getDataBinder overloads treat 0 as a layout this mapper does not handle.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(com.calvaria.feat_suggested_jobs.LayoutResources.ACTIVITY_SUGGESTED_JOBS, 1);
  }


  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the 23 mappers added below: one per dependency module plus the base
    // adapters mapper.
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
    // A layout not registered in layoutIds gives 0, skips the tag check and falls through to
    // return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must be exactly the layout name with its _0 suffix. Any other tag on this
          // known layout throws IllegalArgumentException, with the received tag in the message.
          if("layout/activity_suggested_jobs_0".equals(tag)) {
            return new SuggestedJobsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_suggested_jobs is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array returns null before any lookup. For a known layout, only a
    // missing tag on the first view is checked, and the method then returns null.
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
    // A null tag, or one absent from TagLayoutMap, yields 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLayoutMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class, so the tag map is only built when getLayoutId first touches it.
   */
  private static class TagLayoutMap {

    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(1);

    static {
      layoutIds.put("layout/activity_suggested_jobs_0", com.calvaria.feat_suggested_jobs.LayoutResources.ACTIVITY_SUGGESTED_JOBS);
    }
  }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id not registered in InnerBrLookup.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        /**
         * Id 0 maps to _all. The other keys are read from IntConstants, so changing a constant
         * there changes the key here.
         */
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>(5);

        static {
            sKeys.put(0, "_all");
            sKeys.put(com.calvaria.feat_suggested_jobs.IntConstants.resource, "resource");
            sKeys.put(com.calvaria.feat_suggested_jobs.IntConstants.subtitle, "subtitle");
            sKeys.put(com.calvaria.feat_suggested_jobs.IntConstants.uiModel, "uiModel");
            sKeys.put(com.calvaria.feat_suggested_jobs.IntConstants.viewModel, "viewModel");
        }
    }
}
