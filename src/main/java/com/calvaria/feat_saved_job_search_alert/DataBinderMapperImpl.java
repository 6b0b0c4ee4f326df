/*
 * Maps data-binding layout ids and view tags for the saved job search alert feature to binding
 * classes. layoutIdsByCode turns a resource layout id into a local code. getDataBinder switches on
 * that code and checks the root view's tag before building SavedJobSearchAlertBindingImpl or
 * SearchAlertTitleBindingImpl. getLayoutId goes the other way, from tag to layout id.
 * collectDependencies lists the mappers of other modules, and convertBrIdToString turns binding
 * variable ids back into names.
 */
package com.calvaria.feat_saved_job_search_alert;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_saved_job_search_alert.databinding.SavedJobSearchAlertBindingImpl;
import com.calvaria.feat_saved_job_search_alert.databinding.SearchAlertTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 means the
   * layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYSAVEDJOBSEARCHALERT = 1;

  private static final int LAYOUT_JOBALERTFILTERITEM = 2;

  private static final SparseIntArray layoutIdsByCode = new SparseIntArray(2);

  static {
    layoutIdsByCode.put(LayoutIds.ACTIVITY_SAVED_JOB_SEARCH_ALERT, LAYOUT_ACTIVITYSAVEDJOBSEARCHALERT);
    layoutIdsByCode.put(LayoutIds.JOB_ALERT_FILTER_ITEM, LAYOUT_JOBALERTFILTERITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 24 matches the number of mappers added below, and each call creates new
    // instances of all of them.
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

    result.add(new com.calvaria.lib_network_job_alerts.DataBinderMapperImpl());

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
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // An unknown layout id maps to 0 and falls through to return null, for example a layout id
    // from another module.
    int localizedLayoutId = layoutIdsByCode.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag identifies which layout file produced the view, so a null tag throws before any
      // case is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSAVEDJOBSEARCHALERT: {
          // Only the exact tag string for this layout is accepted. Any other tag, even one
          // belonging to the other known layout, throws IllegalArgumentException naming the
          // received tag.
          if ("layout/activity_saved_job_search_alert_0".equals(tag)) {
            return new SavedJobSearchAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_saved_job_search_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_JOBALERTFILTERITEM: {
          if ("layout/job_alert_filter_item_0".equals(tag)) {
            return new SearchAlertTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for job_alert_filter_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    // For a view array only the first view's tag is checked, and the method returns null whatever
    // the outcome of the checks.
    if(views != null && views.length != 0) {
      final int localizedLayoutId = layoutIdsByCode.get(layoutId);
      if(localizedLayoutId > 0) {
        final Object tag = views[0].getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null or unknown tags give 0, the same no-layout value used by layoutIdsByCode.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class, so the tag map is filled only when getLayoutId first touches it.
   */
  private static class LayoutTagMap {
   final static HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(2);
    static {
      tagToLayoutId.put("layout/activity_saved_job_search_alert_0", LayoutIds.ACTIVITY_SAVED_JOB_SEARCH_ALERT);
      tagToLayoutId.put("layout/job_alert_filter_item_0", LayoutIds.JOB_ALERT_FILTER_ITEM);
    }

  }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids not registered in sKeys return null from SparseArray.get.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>(9);

        static {
            // Id 0 is reserved for "_all". The other eight entries are this module's BR ids, which
            // matches the initial capacity of 9.
            sKeys.put(0, "_all");
            sKeys.put(com.calvaria.feat_saved_job_search_alert.BR.actionHandler, "actionHandler");
            sKeys.put(com.calvaria.feat_saved_job_search_alert.BR.heading, "heading");
            sKeys.put(com.calvaria.feat_saved_job_search_alert.BR.jobsResource, "jobsResource");
            sKeys.put(com.calvaria.feat_saved_job_search_alert.BR.retryListener, "retryListener");
            sKeys.put(com.calvaria.feat_saved_job_search_alert.BR.searchAlert, "searchAlert");
            sKeys.put(com.calvaria.feat_saved_job_search_alert.BR.searchAlertResource, "searchAlertResource");
            sKeys.put(com.calvaria.feat_saved_job_search_alert.BR.subtitle, "subtitle");
            sKeys.put(com.calvaria.feat_saved_job_search_alert.BR.titleText, "titleText");
        }
    }
}
