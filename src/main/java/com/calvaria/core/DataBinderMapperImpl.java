/*
 * Connects layout resource ids, view tags and binding-property ids to the generated binding
 * classes of this module. getDataBinder turns a layout id into a small local constant through
 * layoutIds, checks the view's tag against the exact tag expected for that layout, and builds the
 * matching binding. getLayoutId runs the other way, from tag string to layout id, and
 * convertBrIdToString turns a numeric binding id into its property name. collectDependencies
 * returns the mappers of the other modules so that the data binding library consults them
 * alongside this one.
 */
package com.calvaria.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.core.binding.FeedbackBindingImpl;
import com.calvaria.core.binding.FilterFragmentBindingImpl;
import com.calvaria.core.binding.ItemFilterBindingImpl;
import com.calvaria.core.binding.LocationItemBindingImpl;
import com.calvaria.core.binding.LocationListBindingImpl;
import com.calvaria.core.binding.UrlBindingImpl;
import com.calvaria.core.binding.WebContainerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYCHOOSEFILTER = 1;

  private static final int LAYOUT_ACTIVITYFULLSCREENIMAGE = 2;

  private static final int LAYOUT_ACTIVITYFULLSCREENVIDEO = 3;

  private static final int LAYOUT_ACTIVITYLOCATION = 4;

  private static final int LAYOUT_CUSTOMBRAZEINAPPVIEW = 5;

  private static final int LAYOUT_FILTERITEMLAYOUT = 6;

  private static final int LAYOUT_LOCATIONITEM = 7;

  /**
   * Sized for the seven layouts put in below; each key is a layout resource id and each value one
   * of the local constants.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(7);

  static {
    layoutIds.put(LayoutIds.activityChooseFilter, LAYOUT_ACTIVITYCHOOSEFILTER);
    layoutIds.put(LayoutIds.activityFullscreenImage, LAYOUT_ACTIVITYFULLSCREENIMAGE);
    layoutIds.put(LayoutIds.activityFullscreenVideo, LAYOUT_ACTIVITYFULLSCREENVIDEO);
    layoutIds.put(LayoutIds.activityLocation, LAYOUT_ACTIVITYLOCATION);
    layoutIds.put(LayoutIds.customBrazeInAppView, LAYOUT_CUSTOMBRAZEINAPPVIEW);
    layoutIds.put(LayoutIds.filterItemLayout, LAYOUT_FILTERITEMLAYOUT);
    layoutIds.put(LayoutIds.locationItem, LAYOUT_LOCATIONITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 22 matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(22);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calvaria.analytics.DataBinderMapperImpl());
    result.add(new com.calvaria.globetrotter.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_braze.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_fcm.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_image_picker.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_in_app_update.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_install_referrer.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_remote_config.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_save_job_manager.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_ui_strings.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_video_player.DataBinderMapperImpl());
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
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    // Example: a layout id from another module is not in layoutIds, so get yields 0, the branch is
    // skipped and the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHOOSEFILTER: {
          // The binding class is chosen by the local constant, and the tag must match exactly; any
          // other tag for a known layout throws IllegalArgumentException instead of falling
          // through to null.
          if("layout/activity_choose_filter_0".equals(tag)) {
            return new FilterFragmentBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLSCREENIMAGE: {
          if("layout/activity_fullscreen_image_0".equals(tag)) {
            return new UrlBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_fullscreen_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLSCREENVIDEO: {
          if("layout/activity_fullscreen_video_0".equals(tag)) {
            return new WebContainerBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_fullscreen_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATION: {
          if("layout/activity_location_0".equals(tag)) {
            return new LocationListBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMBRAZEINAPPVIEW: {
          if("layout/custom_braze_in_app_view_0".equals(tag)) {
            return new FeedbackBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for custom_braze_in_app_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERITEMLAYOUT: {
          if("layout/filter_item_layout_0".equals(tag)) {
            return new ItemFilterBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for filter_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONITEM: {
          if("layout/location_item_0".equals(tag)) {
            return new LocationItemBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for location_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts that are not in layoutIds.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
    // A null or empty view array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag throws as in the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so for a known layout with a tagged first view the method still
      // returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both map to 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class, so the tag map is filled only when getLayoutId first touches it.
   */
  private static class LayoutTagLookup {

    /**
     * Holds the same seven layouts as layoutIds, keyed by the tag strings that getDataBinder
     * checks.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(7);

    static {
      tagToLayoutId.put("layout/activity_choose_filter_0", LayoutIds.activityChooseFilter);
      tagToLayoutId.put("layout/activity_fullscreen_image_0", LayoutIds.activityFullscreenImage);
      tagToLayoutId.put("layout/activity_fullscreen_video_0", LayoutIds.activityFullscreenVideo);
      tagToLayoutId.put("layout/activity_location_0", LayoutIds.activityLocation);
      tagToLayoutId.put("layout/custom_braze_in_app_view_0", LayoutIds.customBrazeInAppView);
      tagToLayoutId.put("layout/filter_item_layout_0", LayoutIds.filterItemLayout);
      tagToLayoutId.put("layout/location_item_0", LayoutIds.locationItem);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, for example 19.
    return BrIdLookup.brIdNames.get(localId);
  }

  private static class BrIdLookup {

    /**
     * Ids run from 0 to 18 with no gaps, which is 19 entries.
     */
    static final android.util.SparseArray<String> brIdNames = new android.util.SparseArray<String>(19);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "actionListener");
      brIdNames.put(2, "count");
      brIdNames.put(3, "enabled");
      brIdNames.put(4, "endVisibility");
      brIdNames.put(5, "feedbackType");
      brIdNames.put(6, "firstLabel");
      brIdNames.put(7, "item");
      brIdNames.put(8, "listener");
      brIdNames.put(9, "loadState");
      brIdNames.put(10, "message");
      brIdNames.put(11, "place");
      brIdNames.put(12, "secondLabel");
      brIdNames.put(13, "sortOrder");
      brIdNames.put(14, "startVisibility");
      brIdNames.put(15, "state");
      brIdNames.put(16, "text");
      brIdNames.put(17, "title");
      brIdNames.put(18, "url");
    }
  }
}
