/*
 * Maps this module's three data-binding layouts to their binding classes, so the data-binding
 * runtime can turn an inflated view into the right binding object. A layout resource id is first
 * translated to a small local code through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then
 * checked against the one tag expected for that layout before the binding is constructed.
 * getLayoutId runs the other way, from tag to resource id, and convertBrIdToString turns
 * bindable-variable ids into names. collectDependencies lists the mappers of the other modules, so
 * layouts outside this module can be resolved by them.
 */
package com.calvaria.feat_password_recovery;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes 1 to 3 stand for the three layouts; they start at 1 because 0 is what a missing
   * key yields.
   */
  private static final int LAYOUT_ACTIVITYPASSWORDRESET = 1;

  private static final int LAYOUT_ACTIVITYRETRIEVEPASSWORD = 2;

  private static final int LAYOUT_DIALOGRECOVERPASSWORD = 3;

  /**
   * Maps resource id to local code, sized for exactly the three entries put in the static block
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvaria.feat_password_recovery.LayoutIds.ACTIVITY_PASSWORD_RESET, LAYOUT_ACTIVITYPASSWORDRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvaria.feat_password_recovery.LayoutIds.ACTIVITY_RETRIEVE_PASSWORD, LAYOUT_ACTIVITYRETRIEVEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvaria.feat_password_recovery.LayoutIds.DIALOG_RECOVER_PASSWORD, LAYOUT_DIALOGRECOVERPASSWORD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id not registered here, such as a layout from another
    // module, so the check below fails and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root without a tag cannot be matched to a layout variant, so it is rejected with an
      // exception instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPASSWORDRESET: {
          // Each case accepts exactly one tag string; a root that matches the layout id but
          // carries any other tag throws IllegalArgumentException with the received tag in the
          // message.
          if ("layout/activity_password_reset_0".equals(tag)) {
            // The password-reset layout is bound by ResetPasswordBinding, which locates its views
            // in its own constructor.
            return new com.calvaria.feat_password_recovery.databinding.ResetPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRETRIEVEPASSWORD: {
          if ("layout/activity_retrieve_password_0".equals(tag)) {
            // The retrieve-password layout is bound by RecoverPasswordBindingImpl.
            return new com.calvaria.feat_password_recovery.databinding.RecoverPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_retrieve_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECOVERPASSWORD: {
          if ("layout/dialog_fragment_recover_password_0".equals(tag)) {
            return new com.calvaria.feat_password_recovery.databinding.RecoverDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_recover_password is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id that has no local code.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The tag is read from the first view, so null or empty input returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a registered layout with a tagged first view ends at null in
      // this overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers get 0 for no layout either
    // way.
    if (tag == null) {
      return 0;
    }
    // The HashMap returns null for tags it does not hold; that null is turned into 0 instead of
    // being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 24 matches the 24 mappers added below, and every call builds a new list with
    // new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(24);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calvaria.analytics.DataBinderMapperImpl());
    result.add(new com.calvaria.core.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_about.DataBinderMapperImpl());
    result.add(new com.calvaria.globetrotter.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_braze.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_fcm.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_image_picker.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_in_app_update.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_install_referrer.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_network_password.DataBinderMapperImpl());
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

  /**
   * Because the tag map sits in a nested class, it is filled on the first use of getLayoutId, not
   * when the outer mapper class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_password_reset_0", com.calvaria.feat_password_recovery.LayoutIds.ACTIVITY_PASSWORD_RESET);
      sKeys.put("layout/activity_retrieve_password_0", com.calvaria.feat_password_recovery.LayoutIds.ACTIVITY_RETRIEVE_PASSWORD);
      sKeys.put("layout/dialog_fragment_recover_password_0", com.calvaria.feat_password_recovery.LayoutIds.DIALOG_RECOVER_PASSWORD);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside the six listed, such as a variable from
    // another module.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    /**
     * Key 0 is paired with _all; the other five keys are this module's bindable variable ids.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(com.calvaria.feat_password_recovery.BR.email, "email");
      sKeys.put(com.calvaria.feat_password_recovery.BR.presenter, "presenter");
      sKeys.put(com.calvaria.feat_password_recovery.BR.state, "state");
      sKeys.put(com.calvaria.feat_password_recovery.BR.uiState, "uiState");
      sKeys.put(com.calvaria.feat_password_recovery.BR.viewState, "viewState");
    }
  }
}
