/*
 * Maps this module's layouts to their generated binding classes for the data-binding runtime. A
 * layout id is first turned into a local constant through INTERNAL_LAYOUT_ID_LOOKUP; only
 * post_registration_layout is known. Its root view must carry the exact tag string, or creation
 * throws. collectDependencies lists the mappers of the other modules, and convertBrIdToString
 * turns the ids in BindingIds back into names.
 */
package com.calvaria.feat_post_registration_application;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_post_registration_application.databinding.PostRegistrationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Must be positive: SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0
   * as an unknown layout.
   */
  private static final int LAYOUT_POSTREGISTRATION = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_registration_layout, LAYOUT_POSTREGISTRATION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Any other layout id maps to 0 and ends in the null return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view not inflated through data binding has no tag and cannot be matched.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_POSTREGISTRATION: {
          // The tag must match exactly; any other tag string throws IllegalArgumentException.
          if ("layout/post_registration_layout_0".equals(tag)) {
            return new PostRegistrationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for post_registration_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A missing tag on the first view throws; otherwise this method returns null for every layout
    // id.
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
    // A null tag gives 0, the same value used for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagToLayoutMap.TAG_TO_LAYOUT.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 24 matches the 24 mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(24);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calvaria.analytics.DataBinderMapperImpl());
    result.add(new com.calvaria.core.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_job_application.DataBinderMapperImpl());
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

  private static class TagToLayoutMap {

    /**
     * Holds the inverse of INTERNAL_LAYOUT_ID_LOOKUP's key: tag string to layout resource id, read
     * by getLayoutId.
     */
    static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<String, Integer>(1);

    static {
      TAG_TO_LAYOUT.put("layout/post_registration_layout_0", R.layout.post_registration_layout);
    }
  }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id not registered below.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>(4);

        static {
            // Id 0 is named "_all" here; the other three names come from BindingIds.
            sKeys.put(0, "_all");
            sKeys.put(com.calvaria.feat_post_registration_application.BindingIds.itemId, "itemId");
            sKeys.put(com.calvaria.feat_post_registration_application.BindingIds.listenerId, "listenerId");
            sKeys.put(com.calvaria.feat_post_registration_application.BindingIds.visibilityId, "visibilityId");
        }
    }
}
