/*
 * Maps this module's layout resources to their generated binding classes for the data-binding
 * runtime. INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a small local code that the switch
 * in getDataBinder acts on. InnerLayoutIdLookup turns a view tag string back into a resource id,
 * and InnerBrLookup turns binding-variable ids into names. Only activity_post_job_application is
 * registered, and a view is accepted only when its tag is exactly that layout's tag string.
 * collectDependencies returns the mappers of the other modules alongside this one.
 */
package com.calvaria.feat_post_job_application;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_post_job_application.databinding.PostJobApplicationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes must be above zero, because SparseIntArray.get returns 0 for an unknown key and
   * getDataBinder reads 0 as not found.
   */
  private static final int LAYOUT_ACTIVITYPOSTJOBAPPLICATION = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_job_application, LAYOUT_ACTIVITYPOSTJOBAPPLICATION);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 24 matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(24);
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
    result.add(new com.calvaria.lib_network_organizations.DataBinderMapperImpl());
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
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unregistered layout id yields 0, skips the tag check and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a registered layout a missing tag is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPOSTJOBAPPLICATION: {
          // Only this exact tag string is accepted; any other tag on this layout throws with the
          // received value in the message.
          if ("layout/activity_post_job_application_0".equals(tag)) {
            return new PostJobApplicationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_job_application is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The switch below has no cases, so even a registered layout id ends at null once its first
    // view passes the tag check.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same not-found value that getDataBinder uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The nested holder class defers building the map until getLayoutId first reads it, which
   * follows from Java's class initialization rules.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_post_job_application_0", R.layout.activity_post_job_application);
    }
  }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id not in the table.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>(5);

        static {
            sKeys.put(0, "_all");
            sKeys.put(com.calvaria.feat_post_job_application.BindingVariables.jobApplication, "jobApplication");
            sKeys.put(com.calvaria.feat_post_job_application.BindingVariables.listener, "listener");
            sKeys.put(com.calvaria.feat_post_job_application.BindingVariables.uiModel, "uiModel");
            sKeys.put(com.calvaria.feat_post_job_application.BindingVariables.viewState, "viewState");
        }
    }
}
