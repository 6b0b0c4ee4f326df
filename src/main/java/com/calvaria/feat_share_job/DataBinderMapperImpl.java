/*
 * Maps this module's data-binding layouts to binding classes. A layout id is first translated into
 * a local index; the view's tag must then match the expected layout tag before ShareJobBindingImpl
 * is created. Layout ids are also resolved from tag strings, and binding-variable ids are turned
 * back into names. collectDependencies lists the mappers of the other modules so lookups this
 * mapper cannot answer can be passed on.
 */
package com.calvaria.feat_share_job;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_share_job.binding.ShareJobBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local index for the share dialog layout; it must be above zero because zero means not found in
   * the lookup.
   */
  private static final int LAYOUT_SHAREJOBDIALOGLAYOUT = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    // Only one layout is registered, so every other layout id maps to the default 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ShareJobLayoutRes.shareJobDialogLayout, LAYOUT_SHAREJOBDIALOGLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown id, which skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout must carry its layout tag on the root view; without one the variant
        // can't be checked.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SHAREJOBDIALOGLAYOUT: {
          // Only the variant tag ending in _0 is accepted; any other tag for this layout throws
          // below.
          if ("layout/share_job_dialog_layout_0".equals(tag)) {
            return new ShareJobBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for share_job_dialog_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty or null array has no root view to read a tag from.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag's presence is checked; after that this method returns null for every layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the not-found result for both a null tag and an unregistered one.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 23 matches the 23 mappers added below.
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

  private static class LayoutIdLookup {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(1);

    static {
      layoutIds.put("layout/share_job_dialog_layout_0", ShareJobLayoutRes.shareJobDialogLayout);
    }
  }

    /**
     * SparseArray.get returns null for an id with no entry.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>(3);

        static {
            // Id 0 is the name for all variables; 202 and 228 map to job and presenter.
            sKeys.put(0, "_all");
            sKeys.put(com.calvaria.feat_share_job.ShareJobConstants.JOB, "job");
            sKeys.put(com.calvaria.feat_share_job.ShareJobConstants.PRESENTER, "presenter");
        }
    }
}
