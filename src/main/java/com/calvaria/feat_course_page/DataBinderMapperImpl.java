/*
 * Maps this module's two data-bound layouts, activity_course and activity_course_inquiry, to their
 * binding classes and back. A layout resource id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a
 * small local id. That local id selects the binding in getDataBinder once the root view's tag
 * matches exactly. getLayoutId turns a tag back into a layout id, and convertBrIdToString names
 * binding variables and view ids. collectDependencies lists other modules' mappers; lookups here
 * for any other layout return null or 0.
 */
package com.calvaria.feat_course_page;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_course_page.binding.CourseInquiryBindingImpl;
import com.calvaria.feat_course_page.binding.ActivityCourseBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 in
   * getDataBinder means the layout is not one of these two.
   */
  private static final int LAYOUT_ACTIVITYCOURSE = 1;

  private static final int LAYOUT_ACTIVITYCOURSEINQUIRY = 2;

  /**
   * Keyed by R layout id and filled once in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvaria.feat_course_page.R.layout.activity_course, LAYOUT_ACTIVITYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvaria.feat_course_page.R.layout.activity_course_inquiry, LAYOUT_ACTIVITYCOURSEINQUIRY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 26 equals the number of mappers added below.
    ArrayList<DataBinderMapper> builderList = new ArrayList<DataBinderMapper>(26);
    builderList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    builderList.add(new com.calvaria.analytics.DataBinderMapperImpl());
    builderList.add(new com.calvaria.core.DataBinderMapperImpl());
    builderList.add(new com.calvaria.globetrotter.DataBinderMapperImpl());
    builderList.add(new com.calvaria.lib_braze.DataBinderMapperImpl());
    builderList.add(new com.calvaria.lib_fcm.DataBinderMapperImpl());
    builderList.add(new com.calvaria.lib_image_picker.DataBinderMapperImpl());
    builderList.add(new com.calvaria.lib_in_app_update.DataBinderMapperImpl());
    builderList.add(new com.calvaria.lib_install_referrer.DataBinderMapperImpl());
    builderList.add(new com.calvaria.lib_network_courses.DataBinderMapperImpl());
    builderList.add(new com.calvaria.lib_network_jobs.DataBinderMapperImpl());
    builderList.add(new com.calvaria.lib_network_phoenix.DataBinderMapperImpl());
    builderList.add(new com.calvaria.lib_remote_config.DataBinderMapperImpl());
    builderList.add(new com.calvaria.lib_save_job_manager.DataBinderMapperImpl());
    builderList.add(new com.calvaria.lib_ui_strings.DataBinderMapperImpl());
    builderList.add(new com.calvaria.lib_video_player.DataBinderMapperImpl());
    builderList.add(new com.calvaria.linkedin.DataBinderMapperImpl());
    builderList.add(new com.calvaria.logout.DataBinderMapperImpl());
    builderList.add(new com.calvaria.model.DataBinderMapperImpl());
    builderList.add(new com.calvaria.networking.DataBinderMapperImpl());
    builderList.add(new com.calvaria.preferences.DataBinderMapperImpl());
    builderList.add(new com.calvaria.runnel.DataBinderMapperImpl());
    builderList.add(new com.calvaria.tracking.DataBinderMapperImpl());
    builderList.add(new com.calvaria.ui.DataBinderMapperImpl());
    builderList.add(new com.calvaria.utils.DataBinderMapperImpl());
    builderList.add(new com.dallavio.lib_networking_libraries.DataBinderMapperImpl());
    return builderList;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id missing from the lookup yields 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag must equal the exact layout/<name>_0 string. Any other tag on a known layout
      // throws IllegalArgumentException naming the layout and the tag received.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOURSE: {
          if ("layout/activity_course_0".equals(tag)) {
            return new ActivityCourseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEINQUIRY: {
          if ("layout/activity_course_inquiry_0".equals(tag)) {
            return new CourseInquiryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_inquiry is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // A null or empty array returns null. For a known layout only the first view's tag is checked,
    // and the method returns null after that check too.
    if (view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Inverse of the tag check above: layout/activity_course_0 gives R.layout.activity_course, and
    // a null or unrecognised tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A nested holder, so its map is built on the first getLayoutId call rather than when the mapper
   * class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_course_0", com.calvaria.feat_course_page.R.layout.activity_course);
      sKeys.put("layout/activity_course_inquiry_0", com.calvaria.feat_course_page.R.layout.activity_course_inquiry);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id absent from the table returns null.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    /**
     * 28 entries: id 0 named _all, then the binding variables from BR, then the view ids from
     * BindingIds.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(28);

    static {
      sKeys.put(0, "_all");
      sKeys.put(com.calvaria.feat_course_page.BR.course, "course");
      sKeys.put(com.calvaria.feat_course_page.BR.description, "description");
      sKeys.put(com.calvaria.feat_course_page.BR.enrollmentStatus, "enrollmentStatus");
      sKeys.put(com.calvaria.feat_course_page.BR.expandedFraction, "expandedFraction");
      sKeys.put(com.calvaria.feat_course_page.BR.favorite, "favorite");
      sKeys.put(com.calvaria.feat_course_page.BR.inquiry, "inquiry");
      sKeys.put(com.calvaria.feat_course_page.BR.profile, "profile");
      sKeys.put(com.calvaria.feat_course_page.BR.scrollOffset, "scrollOffset");
      sKeys.put(com.calvaria.feat_course_page.BR.status, "status");
      sKeys.put(com.calvaria.feat_course_page.BR.subscriptionStatus, "subscriptionStatus");
      sKeys.put(com.calvaria.feat_course_page.BR.subtitle, "subtitle");
      sKeys.put(com.calvaria.feat_course_page.BR.title, "title");
      sKeys.put(com.calvaria.feat_course_page.BR.viewModel, "viewModel");
      sKeys.put(com.calvaria.feat_course_page.BR.visibility, "visibility");
      sKeys.put(com.calvaria.feat_course_page.BindingIds.collapsingToolbar, "collapsingToolbar");
      sKeys.put(com.calvaria.feat_course_page.BindingIds.contentBarrier, "contentBarrier");
      sKeys.put(com.calvaria.feat_course_page.BindingIds.coordinator, "coordinator");
      sKeys.put(com.calvaria.feat_course_page.BindingIds.headerLayout, "headerLayout");
      sKeys.put(com.calvaria.feat_course_page.BindingIds.headerText, "headerText");
      sKeys.put(com.calvaria.feat_course_page.BindingIds.infoLayout, "infoLayout");
      sKeys.put(com.calvaria.feat_course_page.BindingIds.listLayout, "listLayout");
      sKeys.put(com.calvaria.feat_course_page.BindingIds.listTitle, "listTitle");
      sKeys.put(com.calvaria.feat_course_page.BindingIds.primaryList, "primaryList");
      sKeys.put(com.calvaria.feat_course_page.BindingIds.secondaryList, "secondaryList");
      sKeys.put(com.calvaria.feat_course_page.BindingIds.sectionLayout, "sectionLayout");
      sKeys.put(com.calvaria.feat_course_page.BindingIds.stateContainer, "stateContainer");
      sKeys.put(com.calvaria.feat_course_page.BindingIds.toolbar, "toolbar");
    }
  }
}
