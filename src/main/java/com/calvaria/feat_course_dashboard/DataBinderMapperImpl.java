/*
 * Maps this module's layout ids to their generated binding classes, checking each inflated root
 * view's tag first. Other modules' mappers are returned by collectDependencies so that lookups can
 * reach them. Two reverse tables turn a layout tag into a layout id and a binding-resource id into
 * its property name; unknown keys yield 0 or null rather than an error.
 */
package com.calvaria.feat_course_dashboard;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_course_dashboard.databinding.CourseDashboardBindingImpl;
import com.calvaria.feat_course_dashboard.databinding.SpannableTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTCOURSEDASHBOARD = 1;

  private static final int LAYOUT_POPULARSEARCHITEMLAYOUT = 2;

  /**
   * Maps Android layout resource ids to the local constants; SparseIntArray.get returns 0 for an
   * unknown key, which getDataBinder treats as not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_dashboard, LAYOUT_FRAGMENTCOURSEDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popular_search_item_layout, LAYOUT_POPULARSEARCHITEMLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 23 matches the number of mappers added below.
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
    result.add(new com.calvaria.lib_network_courses.DataBinderMapperImpl());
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
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout belongs to another mapper, so this method returns null for it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A view from either known layout without a tag cannot be matched and fails at once.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCOURSEDASHBOARD: {
          // The tag must be exactly the layout name with suffix _0; any other tag throws instead
          // of returning a wrong binding.
          if ("layout/fragment_course_dashboard_0".equals(tag)) {
            return new CourseDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_POPULARSEARCHITEMLAYOUT: {
          if ("layout/popular_search_item_layout_0".equals(tag)) {
            // The popular search item layout is bound with SpannableTextBindingImpl.
            return new SpannableTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popular_search_item_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for a known layout with a tagged first view this method still
      // returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag yields 0, the same value used for not found elsewhere.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_course_dashboard_0", R.layout.fragment_course_dashboard);
      sKeys.put("layout/popular_search_item_layout_0", R.layout.popular_search_item_layout);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(7);

    static {
      // Id 0 stands for all properties.
      sKeys.put(0, "_all");
      sKeys.put(com.calvaria.feat_course_dashboard.BR.detailItem, "detailItem");
      sKeys.put(com.calvaria.feat_course_dashboard.BR.detailState, "detailState");
      sKeys.put(com.calvaria.feat_course_dashboard.BR.listener, "listener");
      sKeys.put(com.calvaria.feat_course_dashboard.BR.summaryItem, "summaryItem");
      sKeys.put(com.calvaria.feat_course_dashboard.BR.summaryState, "summaryState");
      sKeys.put(com.calvaria.feat_course_dashboard.BR.text, "text");
    }
  }
}
