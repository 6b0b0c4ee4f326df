/*
 * Data binding mapper for the FCM module. It maps no layouts itself and chains the mappers of the
 * modules it builds on, so binding lookups are answered by those mappers.
 */
package com.calvaria.lib_fcm;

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
   * Empty, so get yields 0 for every layout id and neither getDataBinder overload can throw its
   * tag error.
   */
  private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Four dependencies: base adapters, analytics, the Braze module and utils; the list capacity
    // matches that count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calvaria.analytics.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_braze.DataBinderMapperImpl());
    result.add(new com.calvaria.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,  View view, int layoutId) {
    if (tagRequiredIds.get(layoutId) > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout is mapped here, so every id returns null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,  View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      // Null or empty arrays return before views[0] is touched.
      return null;
    }
    if (tagRequiredIds.get(layoutId) > 0) {
      Object tag = views[0].getTag();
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
    Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
    // The map is empty, so every tag, null included, returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class LayoutIdHolder {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 is "_all"; other ids return null.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
