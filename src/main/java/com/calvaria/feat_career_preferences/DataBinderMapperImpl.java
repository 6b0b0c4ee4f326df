/*
 * Maps the nine data binding layouts of the career preferences screens to their binding classes.
 * layoutIds first turns a layout resource id into a local index from 1 to 9. The root view's tag
 * is then compared with the expected "layout/<name>_0" string before the matching binding is
 * created; unknown layouts give null and wrong tags throw. getLayoutId runs the other way, from
 * tag to resource id, through TagLookup. convertBrIdToString turns binding variable ids into names
 * through InnerBrLookup, and collectDependencies lists the mappers of the modules this one relies
 * on.
 */
package com.calvaria.feat_career_preferences;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_career_preferences.binding.AvailabilityDurationItemBindingImpl;
import com.calvaria.feat_career_preferences.binding.AvailabilityFragmentBindingImpl;
import com.calvaria.feat_career_preferences.binding.CareerPreferencesBindingImpl;
import com.calvaria.feat_career_preferences.binding.DepartmentItemBindingImpl;
import com.calvaria.feat_career_preferences.binding.DepartmentsFragmentBindingImpl;
import com.calvaria.feat_career_preferences.binding.JobTypeItemBindingImpl;
import com.calvaria.feat_career_preferences.binding.JobTypesBindingImpl;
import com.calvaria.feat_career_preferences.binding.LocationsBindingImpl;
import com.calvaria.feat_career_preferences.binding.PreferenceSectionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps resource ids to local indexes. Indexes start at 1, so the 0 that SparseIntArray.get
   * returns for a missing key cannot collide with a real entry.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(9);

  static {
    // Each index here must match its case in the getDataBinder switch. For example,
    // R.layout.department_item_layout maps to 6, and case 6 builds DepartmentItemBindingImpl.
    layoutIds.put(R.layout.activity_job_seeking_preferences, 1);
    layoutIds.put(R.layout.activity_job_seeking_preferences_availability_durations, 2);
    layoutIds.put(R.layout.activity_job_seeking_preferences_departments, 3);
    layoutIds.put(R.layout.activity_job_seeking_preferences_job_types, 4);
    layoutIds.put(R.layout.activity_job_seeking_preferences_locations, 5);
    layoutIds.put(R.layout.department_item_layout, 6);
    layoutIds.put(R.layout.duration_item_layout, 7);
    layoutIds.put(R.layout.job_type_item_layout, 8);
    layoutIds.put(R.layout.location_search_item, 9);
  }

  /**
   * Turns a layout resource id and its inflated root view into the matching binding, or null when
   * the layout is not one of this module's nine.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View view, int layoutId) {
    // A view from a layout not listed in layoutIds gives 0 and goes straight to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the view itself; a known layout with no tag is an error rather than a
      // null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Within a case, the tag must equal the exact string for that layout. Any other tag, such as
      // one with a suffix other than _0, throws IllegalArgumentException naming the layout and the
      // received tag.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_job_seeking_preferences_0".equals(tag)) {
            return new CareerPreferencesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_job_seeking_preferences is invalid. Received: " + tag);
        }
        // The availability durations layout is bound by AvailabilityFragmentBindingImpl.
        case  2: {
          if("layout/activity_job_seeking_preferences_availability_durations_0".equals(tag)) {
            return new AvailabilityFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_job_seeking_preferences_availability_durations is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_job_seeking_preferences_departments_0".equals(tag)) {
            return new DepartmentsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_job_seeking_preferences_departments is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_job_seeking_preferences_job_types_0".equals(tag)) {
            return new JobTypesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_job_seeking_preferences_job_types is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_job_seeking_preferences_locations_0".equals(tag)) {
            return new LocationsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_job_seeking_preferences_locations is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/department_item_layout_0".equals(tag)) {
            return new DepartmentItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for department_item_layout is invalid. Received: " + tag);
        }
        // duration_item_layout is bound by AvailabilityDurationItemBindingImpl.
        case  7: {
          if("layout/duration_item_layout_0".equals(tag)) {
            return new AvailabilityDurationItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for duration_item_layout is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/job_type_item_layout_0".equals(tag)) {
            return new JobTypeItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for job_type_item_layout is invalid. Received: " + tag);
        }
        // location_search_item is bound by PreferenceSectionBindingImpl.
        case  9: {
          if("layout/location_search_item_0".equals(tag)) {
            return new PreferenceSectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for location_search_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds has no entry for layoutId; every known index either returns or
    // throws inside its case.
    return null;
  }

  /**
   * The multi-view variant checks that the first view has a tag for a known layout but creates no
   * binding, so it returns null in every case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Protects the read of views[0] below from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup: "layout/job_type_item_layout_0" gives R.layout.job_type_item_layout. A null
   * tag, or one not in TagLookup, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLookup.keyToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 24 equals the number of mappers added. A new list is built on each call, so
    // a caller changing it does not affect later calls.
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(24);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calvaria.analytics.DataBinderMapperImpl());
    result.add(new com.calvaria.core.DataBinderMapperImpl());
    result.add(new com.calvaria.globetrotter.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_braze.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_fcm.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_image_picker.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_in_app_update.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_install_referrer.DataBinderMapperImpl());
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

  /**
   * Holds the same nine tag strings that getDataBinder compares against, each paired with its
   * layout resource id. A tag changed in one place must be changed in the other, or getLayoutId
   * and getDataBinder will disagree.
   */
  private static class TagLookup {
    static final HashMap<String, Integer> keyToLayoutId = new HashMap<String, Integer>(9);

    static {
      keyToLayoutId.put("layout/activity_job_seeking_preferences_0", R.layout.activity_job_seeking_preferences);
      keyToLayoutId.put("layout/activity_job_seeking_preferences_availability_durations_0", R.layout.activity_job_seeking_preferences_availability_durations);
      keyToLayoutId.put("layout/activity_job_seeking_preferences_departments_0", R.layout.activity_job_seeking_preferences_departments);
      keyToLayoutId.put("layout/activity_job_seeking_preferences_job_types_0", R.layout.activity_job_seeking_preferences_job_types);
      keyToLayoutId.put("layout/activity_job_seeking_preferences_locations_0", R.layout.activity_job_seeking_preferences_locations);
      keyToLayoutId.put("layout/department_item_layout_0", R.layout.department_item_layout);
      keyToLayoutId.put("layout/duration_item_layout_0", R.layout.duration_item_layout);
      keyToLayoutId.put("layout/job_type_item_layout_0", R.layout.job_type_item_layout);
      keyToLayoutId.put("layout/location_search_item_0", R.layout.location_search_item);
    }
  }

    /**
     * Returns null for ids not in InnerBrLookup.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        /**
         * The capacity of 20 matches the 20 put calls below; fewer entries are stored if any ids
         * coincide.
         */
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>(20);

        static {
            sKeys.put(0, "_all");
            sKeys.put(com.calvaria.feat_career_preferences.BR.item, "item");
            sKeys.put(com.calvaria.feat_career_preferences.BR.listener, "listener");
            sKeys.put(com.calvaria.feat_career_preferences.BR.loadState, "loadState");
            sKeys.put(com.calvaria.feat_career_preferences.BR.locationState, "locationState");
            sKeys.put(com.calvaria.feat_career_preferences.BR.result, "result");
            sKeys.put(com.calvaria.feat_career_preferences.BR.selected, "selected");
            sKeys.put(com.calvaria.feat_career_preferences.BR.toolbarState, "toolbarState");
            // BindingVariables ids go into the same array as the BR ids, and a put whose id equals
            // an earlier one replaces that entry. listener and selected appear in both groups with
            // the same name, so a shared id for either still maps to the right string.
            sKeys.put(com.calvaria.feat_career_preferences.BindingVariables.careerPreferences, "careerPreferences");
            sKeys.put(com.calvaria.feat_career_preferences.BindingVariables.duration, "duration");
            sKeys.put(com.calvaria.feat_career_preferences.BindingVariables.durationListener, "durationListener");
            sKeys.put(com.calvaria.feat_career_preferences.BindingVariables.durationsResource, "durationsResource");
            sKeys.put(com.calvaria.feat_career_preferences.BindingVariables.handler, "handler");
            sKeys.put(com.calvaria.feat_career_preferences.BindingVariables.jobType, "jobType");
            sKeys.put(com.calvaria.feat_career_preferences.BindingVariables.listener, "listener");
            sKeys.put(com.calvaria.feat_career_preferences.BindingVariables.location, "location");
            sKeys.put(com.calvaria.feat_career_preferences.BindingVariables.preference, "preference");
            sKeys.put(com.calvaria.feat_career_preferences.BindingVariables.resource, "resource");
            sKeys.put(com.calvaria.feat_career_preferences.BindingVariables.searchState, "searchState");
            sKeys.put(com.calvaria.feat_career_preferences.BindingVariables.selected, "selected");
        }
    }
}
