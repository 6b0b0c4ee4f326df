/*
 * Maps this module's five layout resource ids to their binding classes for the data binding
 * runtime. layoutIdMap turns a resource id into a local case number from 1 to 5. getDataBinder
 * then checks the root view's tag against that layout's tag string before it builds the binding.
 * LayoutTags works the other way, from a tag string back to a resource id, for getLayoutId.
 * collectDependencies gives the runtime the mappers of the other modules, so layouts not listed
 * here can be resolved by them.
 */
package com.calvaria.feat_member_directory;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_directory.binding.FragmentMemberDirectoryConnectionRequestsBindingImpl;
import com.calvaria.feat_member_directory.binding.MemberDirectoryBindingImpl;
import com.calvaria.feat_member_directory.binding.ItemMemberCardBindingImpl;
import com.calvaria.feat_member_directory.binding.FragmentMemberDirectoryAllMembersBindingImpl;
import com.calvaria.feat_member_directory.binding.FragmentMemberDirectoryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Resource id to local case number. SparseIntArray.get returns 0 for a missing key, so the
   * numbering starts at 1 and 0 means the layout is not handled here.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(5);

  private static class LayoutTags {
    /**
     * Tag string on a layout's root view to its resource id. Both maps list the same five layouts
     * and must be kept in step.
     */
    static final HashMap<String, Integer> tags = new HashMap<>(5);

    static {
      tags.put("layout/fragment_member_directory_0", com.calvaria.R.layout.fragment_member_directory);
      tags.put("layout/fragment_member_directory_all_members_0", com.calvaria.R.layout.fragment_member_directory_all_members);
      tags.put("layout/fragment_member_directory_connection_requests_0", com.calvaria.R.layout.fragment_member_directory_connection_requests);
      tags.put("layout/fragment_member_directory_my_network_0", com.calvaria.R.layout.fragment_member_directory_my_network);
      tags.put("layout/member_search_filter_layout_0", com.calvaria.R.layout.member_search_filter_layout);
    }
  }

  static {
    layoutIdMap.put(com.calvaria.R.layout.fragment_member_directory, 1);
    layoutIdMap.put(com.calvaria.R.layout.fragment_member_directory_all_members, 2);
    layoutIdMap.put(com.calvaria.R.layout.fragment_member_directory_connection_requests, 3);
    layoutIdMap.put(com.calvaria.R.layout.fragment_member_directory_my_network, 4);
    layoutIdMap.put(com.calvaria.R.layout.member_search_filter_layout, 5);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 31 matches the 31 mappers added below, and the list is built anew on
    // each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(31);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calvaria.analytics.DataBinderMapperImpl());
    result.add(new com.calvaria.core.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_dialog_restricted_connection_request.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_home.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_member_invite.DataBinderMapperImpl());
    result.add(new com.calvaria.globetrotter.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_braze.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_fcm.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_fdl.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_image_picker.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_in_app_update.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_install_referrer.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_network_advice.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_network_jobs.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_network_notifications.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_network_user.DataBinderMapperImpl());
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
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // For example, a layout id from another module is absent from layoutIdMap, so it reads as 0,
    // skips the switch and ends in null at the bottom.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag means the view was not inflated with binding tags, so this fails loudly instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's exact tag string. Any other tag, such as one for a
      // different layout, ends in an IllegalArgumentException that names the tag received.
      switch(localizedLayoutId) {
        case  1:{
          if ("layout/fragment_member_directory_0".equals(tag)) {
            return new FragmentMemberDirectoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_directory is invalid. Received: " + tag);
        }
        case  2:{
          if ("layout/fragment_member_directory_all_members_0".equals(tag)) {
            return new FragmentMemberDirectoryAllMembersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_directory_all_members is invalid. Received: " + tag);
        }
        case  3:{
          if ("layout/fragment_member_directory_connection_requests_0".equals(tag)) {
            return new FragmentMemberDirectoryConnectionRequestsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_directory_connection_requests is invalid. Received: " + tag);
        }
        case  4:{
          if ("layout/fragment_member_directory_my_network_0".equals(tag)) {
            return new MemberDirectoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_directory_my_network is invalid. Received: " + tag);
        }
        case  5:{
          if ("layout/member_search_filter_layout_0".equals(tag)) {
            return new ItemMemberCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_search_filter_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup. Otherwise only the first view's tag is
    // checked, and every path that does not throw returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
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
    // A null tag and an unknown tag both give 0, the value that means no matching layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTags.tags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than 0, which is the only key and names
        // all variables.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>(1);

        static {
            sKeys.put(0, "_all");
        }
    }
}
