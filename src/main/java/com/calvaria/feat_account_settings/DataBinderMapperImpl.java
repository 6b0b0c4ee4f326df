/*
 * Tells the data binding runtime how to build the account settings binding. Given a view and a
 * layout id, it checks the view's tag and constructs ActivityAccountSettingsImpl. It also
 * translates tag strings to layout ids and variable ids to names. The static tables are filled in
 * class initializers before any method can run, and collectDependencies adds the library's base
 * adapter mapper.
 */
package com.calvaria.feat_account_settings;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_account_settings.binding.ActivityAccountSettingsImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the account settings layout to its binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get yields 0 for a missing key, and 0 is treated
   * below as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSETTINGS = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activityAccountSettings, LAYOUT_ACTIVITYACCOUNTSETTINGS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout id gives 0 here and falls through to a null result.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == LAYOUT_ACTIVITYACCOUNTSETTINGS) {
        // The tag must match this string exactly; any other non-null tag throws instead of
        // returning null.
        if ("layout/activity_account_settings_0".equals(tag)) {
          return new ActivityAccountSettingsImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_settings is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read, which would otherwise throw.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags map to 0, the same result as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 3 have no entry and give null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because this class has the same simple name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.accountSettings, "accountSettings");
      sKeys.put(BR.listener, "listener");
      sKeys.put(BR.state, "state");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_account_settings_0", LayoutIds.activityAccountSettings);
    }
  }
}
