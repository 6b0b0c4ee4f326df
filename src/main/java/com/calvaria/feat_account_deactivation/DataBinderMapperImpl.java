/*
 * Maps this module's layouts to their generated binding classes for the data binding library. A
 * layout resource id is first turned into a small local key, and then the view's tag must match
 * the expected layout tag before the binding is built. A missing tag throws RuntimeException and a
 * wrong tag throws IllegalArgumentException. Layouts not listed here return null, so the mappers
 * from collectDependencies can handle them. getLayoutId and convertBrIdToString give the reverse
 * lookups from tag to layout id and from variable id to name.
 */
package com.calvaria.feat_account_deactivation;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_account_deactivation.databinding.AccountDeactivationButtonsBindingImpl;
import com.calvaria.feat_account_deactivation.databinding.AccountDeactivationDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  private static final SparseIntArray layoutIdsByKey;

  static  {
    // SparseIntArray.get returns 0 for unknown ids, so local keys start at 1 and 0 means the
    // layout is not this module's.
    layoutIdsByKey = new android.util.SparseIntArray(2);
    layoutIdsByKey.put(LayoutIds.dialogDeactivateAccountLayout, 1);
    layoutIdsByKey.put(LayoutIds.dialogReactivateAccountLayout, 2);
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // The capacity matches the 23 mappers added below, one for each dependent module.
    ArrayList<androidx.databinding.DataBinderMapper> dependencies = new ArrayList<androidx.databinding.DataBinderMapper>(23);
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.analytics.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.core.DataBinderMapperImpl());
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
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
    // For example, a view inflated from dialogDeactivateAccountLayout gives key 1, and its tag
    // must then equal the deactivate layout tag or the call throws.
    int localizedLayoutId = layoutIdsByKey.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if("layout/dialog_deactivate_account_0".equals(tag)) {
            return new AccountDeactivationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_deactivate_account is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/dialog_reactivate_account_0".equals(tag)) {
            // The reactivate layout tag builds AccountDeactivationButtonsBindingImpl, not a dialog
            // binding.
            return new AccountDeactivationButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reactivate_account is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsByKey.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only to see whether one is present.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/dialog_deactivate_account_0", LayoutIds.dialogDeactivateAccountLayout);
      sKeys.put("layout/dialog_reactivate_account_0", LayoutIds.dialogReactivateAccountLayout);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for variable ids not registered below.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(4);

    static {
      // Id 0 maps to _all, the data binding name for all variables at once.
      sKeys.put(0, "_all");
      sKeys.put(com.calvaria.feat_account_deactivation.BR.handler, "handler");
      sKeys.put(com.calvaria.feat_account_deactivation.BR.message, "message");
      sKeys.put(com.calvaria.feat_account_deactivation.BR.state, "state");
    }
  }
}
