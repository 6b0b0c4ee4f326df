/*
 * Maps this module's two data-binding layouts to their binding classes for the Android data
 * binding runtime. A layout resource id is first translated through layoutIds to a local key, 1 or
 * 2. The inflated root view's tag is then checked against the expected "layout/..._0" string
 * before the matching binding is built. collectDependencies lists other modules' mappers so they
 * resolve their own layouts. getLayoutId and convertBrIdToString give the reverse lookups, from
 * tag to layout id and from variable id to name.
 */
package com.calvaria.feat_member_profile_completion_flow;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_profile_completion_flow.view.ProfileCompletionFlowBindingImpl;
import com.calvaria.feat_member_profile_completion_flow.view.ProfileCompletionItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for missing keys, so local keys start at 1 and 0 means the layout
   * is not this module's.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(CompletionFlowLayouts.ACTIVITY_COMPLETION_FLOW, 1);
    layoutIds.put(CompletionFlowLayouts.DIALOG_EXIT_PROFILE_COMPLETION_FLOW, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the 27 mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(27);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calvaria.analytics.DataBinderMapperImpl());
    result.add(new com.calvaria.core.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_member_profile_edition.DataBinderMapperImpl());
    result.add(new com.calvaria.globetrotter.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_attachment_manager.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_braze.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_fcm.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_image_picker.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_in_app_update.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_install_referrer.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_network_search.DataBinderMapperImpl());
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
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown layout id yields 0 and falls through to return null, which leaves it to other
    // mappers.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag throws a RuntimeException, and a tag for the wrong layout throws an
      // IllegalArgumentException; neither case returns null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_completion_flow_0".equals(tag)) {
            return new ProfileCompletionFlowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_completion_flow is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/dialog_exit_profile_completion_flow_0".equals(tag)) {
            return new ProfileCompletionItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit_profile_completion_flow is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. After the tag check, the switch has no
    // cases, so a known layout also ends in null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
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
    // A null tag and an unknown tag both map to 0, the value that means no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A holder class, so the map is built on first use of getLayoutId through Java's lazy class
   * initialisation.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_completion_flow_0", CompletionFlowLayouts.ACTIVITY_COMPLETION_FLOW);
      sKeys.put("layout/dialog_exit_profile_completion_flow_0", CompletionFlowLayouts.DIALOG_EXIT_PROFILE_COMPLETION_FLOW);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids missing from the table; id 0 is named "_all".
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(14);

    static {
      sKeys.put(0, "_all");
      sKeys.put(com.calvaria.feat_member_profile_completion_flow.BR.adapter, "adapter");
      sKeys.put(com.calvaria.feat_member_profile_completion_flow.BR.enabled, "enabled");
      sKeys.put(com.calvaria.feat_member_profile_completion_flow.BR.listener, "listener");
      sKeys.put(com.calvaria.feat_member_profile_completion_flow.BR.loading, "loading");
      sKeys.put(com.calvaria.feat_member_profile_completion_flow.BR.profile, "profile");
      sKeys.put(com.calvaria.feat_member_profile_completion_flow.BR.resource, "resource");
      sKeys.put(com.calvaria.feat_member_profile_completion_flow.BR.saveState, "saveState");
      sKeys.put(com.calvaria.feat_member_profile_completion_flow.BR.showFooter, "showFooter");
      sKeys.put(com.calvaria.feat_member_profile_completion_flow.BR.showHint, "showHint");
      sKeys.put(com.calvaria.feat_member_profile_completion_flow.BR.subtitle, "subtitle");
      sKeys.put(com.calvaria.feat_member_profile_completion_flow.BR.text, "text");
      sKeys.put(com.calvaria.feat_member_profile_completion_flow.BR.title, "title");
    }
  }
}
