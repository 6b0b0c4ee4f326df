/*
 * Maps the course search module's layouts to their data binding classes for the data binding
 * runtime. A layout resource id is first turned into a local number from 1 to 6 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag and builds the matching
 * binding class. getLayoutId goes the other way, from tag string to layout id, and
 * convertBrIdToString turns binding variable ids into their names. collectDependencies returns the
 * mappers of the other modules alongside this one.
 */
package com.calvaria.feat_course_search;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_course_search.binding.CourseSearchBindingImpl;
import com.calvaria.feat_course_search.binding.CourseSearchFilterBindingImpl;
import com.calvaria.feat_course_search.binding.CourseSearchResultBinding;
import com.calvaria.feat_course_search.binding.CourseTypeItemBinding;
import com.calvaria.feat_course_search.binding.KeywordSearchBindingImpl;
import com.calvaria.feat_course_search.binding.ResultsCountBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYCOURSESEARCHCOURSETYPE = 1;

  private static final int LAYOUT_ACTIVITYCOURSESEARCHFILTERS = 2;

  private static final int LAYOUT_ACTIVITYCOURSESEARCHKEYWORD = 3;

  private static final int LAYOUT_ACTIVITYCOURSESEARCHRESULT = 4;

  private static final int LAYOUT_COURSESEARCHCOURSETYPEITEMLAYOUT = 5;

  private static final int LAYOUT_COURSESEARCHRESULTHEADER = 6;

  /**
   * Initial capacity 6 matches the six layouts put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvaria.feat_course_search.R.layout.activity_course_search_course_type, LAYOUT_ACTIVITYCOURSESEARCHCOURSETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvaria.feat_course_search.R.layout.activity_course_search_filters, LAYOUT_ACTIVITYCOURSESEARCHFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvaria.feat_course_search.R.layout.activity_course_search_keyword, LAYOUT_ACTIVITYCOURSESEARCHKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvaria.feat_course_search.R.layout.activity_course_search_result, LAYOUT_ACTIVITYCOURSESEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvaria.feat_course_search.R.layout.course_search_course_type_item_layout, LAYOUT_COURSESEARCHCOURSETYPEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvaria.feat_course_search.R.layout.course_search_result_header, LAYOUT_COURSESEARCHRESULTHEADER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 23 equals the number of mappers added below, so the list never grows.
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
    // An unknown layout id gives 0, which skips the tag checks and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag decides which binding variant applies, so a view of a known layout with no tag is
      // an error instead of a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOURSESEARCHCOURSETYPE: {
          // The tag must match exactly; a known layout with any other tag throws instead of
          // falling through to null.
          if ("layout/activity_course_search_course_type_0".equals(tag)) {
            // The course type screen layout maps to CourseSearchBindingImpl, which the course type
            // activity casts to CourseSearchBinding.
            return new CourseSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_search_course_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSESEARCHFILTERS: {
          if ("layout/activity_course_search_filters_0".equals(tag)) {
            return new CourseSearchFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_search_filters is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSESEARCHKEYWORD: {
          if ("layout/activity_course_search_keyword_0".equals(tag)) {
            return new KeywordSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_search_keyword is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSESEARCHRESULT: {
          if ("layout/activity_course_search_result_0".equals(tag)) {
            return new CourseSearchResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSESEARCHCOURSETYPEITEMLAYOUT: {
          if ("layout/course_search_course_type_item_layout_0".equals(tag)) {
            return new CourseTypeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for course_search_course_type_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSESEARCHRESULTHEADER: {
          if ("layout/course_search_result_header_0".equals(tag)) {
            return new ResultsCountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for course_search_result_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this only verifies that the first view has a tag; the method returns null
    // in every case.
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
    // A null tag maps to 0, the same value used for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/course_search_result_header_0" gives
    // R.layout.course_search_result_header, and an unlisted tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Because the map lives in a nested class, it is only built the first time getLayoutId reads it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_course_search_course_type_0", com.calvaria.feat_course_search.R.layout.activity_course_search_course_type);
      sKeys.put("layout/activity_course_search_filters_0", com.calvaria.feat_course_search.R.layout.activity_course_search_filters);
      sKeys.put("layout/activity_course_search_keyword_0", com.calvaria.feat_course_search.R.layout.activity_course_search_keyword);
      sKeys.put("layout/activity_course_search_result_0", com.calvaria.feat_course_search.R.layout.activity_course_search_result);
      sKeys.put("layout/course_search_course_type_item_layout_0", com.calvaria.feat_course_search.R.layout.course_search_course_type_item_layout);
      sKeys.put("layout/course_search_result_header_0", com.calvaria.feat_course_search.R.layout.course_search_result_header);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id missing from the table returns null.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    /**
     * Capacity 20 matches the twenty names put in below.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(20);

    static {
      // Id 0 is reserved for the name "_all".
      sKeys.put(0, "_all");
      sKeys.put(com.calvaria.feat_course_search.BR.a, "a");
      sKeys.put(com.calvaria.feat_course_search.BR.b, "b");
      sKeys.put(com.calvaria.feat_course_search.BR.clickHandler, "clickHandler");
      sKeys.put(com.calvaria.feat_course_search.BR.course, "course");
      sKeys.put(com.calvaria.feat_course_search.BR.courseLevel, "courseLevel");
      sKeys.put(com.calvaria.feat_course_search.BR.g, "g");
      sKeys.put(com.calvaria.feat_course_search.BR.i, "i");
      sKeys.put(com.calvaria.feat_course_search.BR.j, "j");
      sKeys.put(com.calvaria.feat_course_search.BR.k, "k");
      sKeys.put(com.calvaria.feat_course_search.BR.n, "n");
      sKeys.put(com.calvaria.feat_course_search.BR.pageNumber, "pageNumber");
      sKeys.put(com.calvaria.feat_course_search.BR.searchResults, "searchResults");
      sKeys.put(com.calvaria.feat_course_search.BR.selectable_item_layout, "selectable_item_layout");
      sKeys.put(com.calvaria.feat_course_search.BR.selected, "selected");
      sKeys.put(com.calvaria.feat_course_search.BR.text, "text");
      sKeys.put(com.calvaria.feat_course_search.BR.viewModel, "viewModel");
      // These three ids come from BindingIds instead of BR, but they share the same table.
      sKeys.put(com.calvaria.feat_course_search.BindingIds.courseType, "courseType");
      sKeys.put(com.calvaria.feat_course_search.BindingIds.filter, "filter");
      sKeys.put(com.calvaria.feat_course_search.BindingIds.searchState, "searchState");
    }
  }
}
