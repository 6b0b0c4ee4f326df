/*
 * Maps the feedback module's single data-bound layout to its binding class for Android data
 * binding. A layout id is first translated to a local index through INTERNAL_LAYOUT_ID_LOOKUP, and
 * the root view's tag must match the expected string before InAppFeedbackBindingImpl is built.
 * Tags map back to layout ids through InnerLayoutIdLookup, and binding ids map to property names
 * through InnerBrLookup. collectDependencies lists the mappers of other modules, so their layouts
 * are resolved by those mappers instead of this one.
 */
package com.calvaria.feat_in_app_feedback;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_in_app_feedback.databinding.InAppFeedbackBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local index for the feedback layout. It has to be nonzero, because the lookup returns 0 for
   * layout ids it does not know.
   */
  private static final int LAYOUT_ACTIVITYINAPPFEEDBACK = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvaria.feat_in_app_feedback.LayoutResources.activityInAppFeedbackLayout, LAYOUT_ACTIVITYINAPPFEEDBACK);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so any layout id other than the feedback
    // layout falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root of a bound layout carries a tag naming its layout and variant; without a tag the
      // binding class cannot be chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYINAPPFEEDBACK: {
          // Example: a root tagged "layout/activity_in_app_feedback_0" yields a new
          // InAppFeedbackBindingImpl. Any other tag on a view inflated from this layout throws
          // IllegalArgumentException naming the tag received.
          if ("layout/activity_in_app_feedback_0".equals(tag)) {
            return new InAppFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_in_app_feedback is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup; otherwise only the first view's tag is
    // read.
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
    // A null tag yields 0, the same value as an unknown tag, so callers cannot tell the two cases
    // apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class InnerLayoutIdLookup {
    /**
     * Nested holder class, so the map is built only when the class is first used, on the first
     * getLayoutId call with a non-null tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<>(1);

    static {
      sKeys.put("layout/activity_in_app_feedback_0", com.calvaria.feat_in_app_feedback.LayoutResources.activityInAppFeedbackLayout);
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 22 equals the number of mappers added below, so the list is never resized.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(22);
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
    // Returns null for any id not registered in the table below.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(7);

    static {
      // Id 0 is the catch-all "_all" entry. The other ids come from FeedbackBr and name the
      // properties the layout binds.
      sKeys.put(0, "_all");
      sKeys.put(com.calvaria.feat_in_app_feedback.FeedbackBr.actionHandler, "actionHandler");
      sKeys.put(com.calvaria.feat_in_app_feedback.FeedbackBr.active, "active");
      sKeys.put(com.calvaria.feat_in_app_feedback.FeedbackBr.alternate, "alternate");
      sKeys.put(com.calvaria.feat_in_app_feedback.FeedbackBr.required, "required");
      sKeys.put(com.calvaria.feat_in_app_feedback.FeedbackBr.survey, "survey");
      sKeys.put(com.calvaria.feat_in_app_feedback.FeedbackBr.visibility, "visibility");
    }
  }
}
