/*
 * Resolves data-binding classes for this module's two layouts and lists the mappers of other
 * modules. A layout resource id is mapped to a local number, 1 or 2. The view's tag is then
 * checked against the expected layout tag, and the matching binding is constructed. getLayoutId
 * does the reverse, from tag to resource id, and convertBrIdToString names binding variable ids.
 */
package com.calvaria.feat_profile_views;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_profile_views.binding.ProfileItemBindingImpl;
import com.calvaria.feat_profile_views.binding.ProfileListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static class LayoutTags {
    /**
     * Keys are the tags the layouts' root views carry, each ending in _0. Values are the layout
     * resource ids.
     */
    static final HashMap<String, Integer> TAG_TO_ID;
    static {
      TAG_TO_ID = new HashMap<>(2);
      TAG_TO_ID.put("layout/activity_profile_views_0", ResourceIds.layoutActivityProfileViews);
      TAG_TO_ID.put("layout/profile_view_item_0", ResourceIds.layoutProfileViewItem);
    }
  }
  /**
   * Maps a resource id to the case number used in the switch. SparseIntArray.get returns 0 for an
   * id not listed, which means the layout does not belong to this module.
   */
  private static final SparseIntArray LAYOUT_IDS;
  static {
    LAYOUT_IDS = new SparseIntArray(2);
    LAYOUT_IDS.put(ResourceIds.layoutActivityProfileViews, 1);
    LAYOUT_IDS.put(ResourceIds.layoutProfileViewItem, 2);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: layoutProfileViewItem gives 2, so a view tagged layout/profile_view_item_0 gets a
    // ProfileItemBindingImpl. Any other tag throws IllegalArgumentException with the received
    // value.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A known layout whose view has no tag is an error, not a null return.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_profile_views_0".equals(tag)) {
            return new ProfileListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_views is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/profile_view_item_0".equals(tag)) {
            return new ProfileItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profile_view_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here binds from several root views, so the switch has no cases. This method
      // returns null even for a known layout once the first view has a tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, so callers can treat 0 as no layout from this module.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTags.TAG_TO_ID.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns one new mapper for each of the 23 dependency modules. The capacity of 23 matches
    // that count, so the list never grows.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(23);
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
    result.add(new com.calvaria.networkmembers.DataBinderMapperImpl());
    result.add(new com.calvaria.preferences.DataBinderMapperImpl());
    result.add(new com.calvaria.runnel.DataBinderMapperImpl());
    result.add(new com.calvaria.tracking.DataBinderMapperImpl());
    result.add(new com.calvaria.ui.DataBinderMapperImpl());
    result.add(new com.calvaria.utils.DataBinderMapperImpl());
    result.add(new com.dallavio.lib_networking_libraries.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id not in the table gives null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    /**
     * Id 0 names _all, and the other six entries come from ProfileBr, which keeps the table under
     * its capacity of 8.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(com.calvaria.feat_profile_views.ProfileBr.badgeCount, "badgeCount");
      sKeys.put(com.calvaria.feat_profile_views.ProfileBr.listener, "listener");
      sKeys.put(com.calvaria.feat_profile_views.ProfileBr.name, "name");
      sKeys.put(com.calvaria.feat_profile_views.ProfileBr.profile, "profile");
      sKeys.put(com.calvaria.feat_profile_views.ProfileBr.summary, "summary");
      sKeys.put(com.calvaria.feat_profile_views.ProfileBr.user, "user");
    }
  }
}
