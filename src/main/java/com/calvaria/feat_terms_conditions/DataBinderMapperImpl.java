/*
 * Maps this module's two data-binding layouts to their binding classes for the Android data
 * binding library. A layout resource id goes through INTERNAL_LAYOUT_ID_LOOKUP to a local code,
 * and getDataBinder then checks the root view's tag before building TermsBindingImpl or
 * TermsLinkBindingImpl. getLayoutId goes the other way, from tag string to resource id, and
 * convertBrIdToString turns binding property ids into names. collectDependencies lists the mappers
 * of the modules this one builds on.
 */
package com.calvaria.feat_terms_conditions;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_terms_conditions.binding.TermsBindingImpl;
import com.calvaria.feat_terms_conditions.binding.TermsLinkBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYTERMSCONDITIONS = 1;

  private static final int LAYOUT_DIALOGLOGOUTAFTERTC = 2;

  /**
   * Sized for the two layouts; keys are resource ids from LayoutIds, values are the local codes
   * above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvaria.feat_terms_conditions.LayoutIds.activityTermsConditions, LAYOUT_ACTIVITYTERMSCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvaria.feat_terms_conditions.LayoutIds.dialogLogOutAfterTc, LAYOUT_DIALOGLOGOUTAFTERTC);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 24 matches the number of mappers added below.
    ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(24);
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.analytics.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.core.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.feat_about.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.globetrotter.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.lib_braze.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.lib_fcm.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.lib_image_picker.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.lib_in_app_update.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.lib_install_referrer.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.lib_network_user.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.lib_remote_config.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.lib_save_job_manager.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.lib_ui_strings.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.linkedin.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.logout.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.model.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.networking.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.preferences.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.runnel.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.tracking.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.ui.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.utils.DataBinderMapperImpl());
    dependencies.add(new com.dallavio.lib_networking_libraries.DataBinderMapperImpl());
    return dependencies;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId from another module has no entry here, gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view with no tag at all is rejected with an exception instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTERMSCONDITIONS: {
          // The tag must equal this exact string; a tagged view with any other tag, for example
          // one from the dialog layout, throws IllegalArgumentException.
          if ("layout/activity_terms_conditions_0".equals(tag)) {
            return new TermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms_conditions is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGOUTAFTERTC: {
          if ("layout/dialog_log_out_after_tc_0".equals(tag)) {
            return new TermsLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_log_out_after_tc is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty view arrays give null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and even with a tag present this method builds no
      // binding and returns null for both layouts.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Nested holder class, so the map is filled by its static initializer the first time getLayoutId
   * reads it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_terms_conditions_0", com.calvaria.feat_terms_conditions.LayoutIds.activityTermsConditions);
      sKeys.put("layout/dialog_log_out_after_tc_0", com.calvaria.feat_terms_conditions.LayoutIds.dialogLogOutAfterTc);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry here.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(9);

    static {
      // Id 0 maps to "_all"; each other id comes from TermsBR and maps to its property name.
      sKeys.put(0, "_all");
      sKeys.put(com.calvaria.feat_terms_conditions.TermsBR.checked, "checked");
      sKeys.put(com.calvaria.feat_terms_conditions.TermsBR.highlighted, "highlighted");
      sKeys.put(com.calvaria.feat_terms_conditions.TermsBR.listener, "listener");
      sKeys.put(com.calvaria.feat_terms_conditions.TermsBR.showDetails, "showDetails");
      sKeys.put(com.calvaria.feat_terms_conditions.TermsBR.termsText, "termsText");
      sKeys.put(com.calvaria.feat_terms_conditions.TermsBR.text, "text");
      sKeys.put(com.calvaria.feat_terms_conditions.TermsBR.title, "title");
      sKeys.put(com.calvaria.feat_terms_conditions.TermsBR.visibility, "visibility");
    }
  }
}
