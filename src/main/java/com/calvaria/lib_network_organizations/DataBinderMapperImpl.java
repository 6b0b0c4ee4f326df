/*
 * Serves as the data binding mapper for a module that has no binding layouts of its own. Its
 * layout table is empty, and its BR table holds only "_all". So both getDataBinder overloads
 * return null, and getLayoutId returns 0 for any key. Real lookups are left to the mappers that
 * collectDependencies lists.
 */
package com.calvaria.lib_network_organizations;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 10 matches the ten dependency mappers added below.
    ArrayList result = new ArrayList(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calvaria.analytics.DataBinderMapperImpl());
    result.add(new com.calvaria.linkedin.DataBinderMapperImpl());
    result.add(new com.calvaria.logout.DataBinderMapperImpl());
    result.add(new com.calvaria.model.DataBinderMapperImpl());
    result.add(new com.calvaria.networking.DataBinderMapperImpl());
    result.add(new com.calvaria.preferences.DataBinderMapperImpl());
    result.add(new com.calvaria.tracking.DataBinderMapperImpl());
    result.add(new com.calvaria.utils.DataBinderMapperImpl());
    result.add(new com.dallavio.lib_networking_libraries.DataBinderMapperImpl());
    return result;
  }

  /**
   * Empty, so get(layoutId) returns its default of 0 for any id. The "view must have a tag" checks
   * below therefore never throw.
   */
  private static final SparseIntArray EMPTY_SPARSE_ARRAY = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (EMPTY_SPARSE_ARRAY.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for a null or empty array before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    if (EMPTY_SPARSE_ARRAY.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String key) {
    Integer code;
    // A null key returns 0 without touching the lookup map.
    if ((key) == null) {
      return 0;
    }
    // The Integer is unboxed here only when non-null. 0 is the "not found" result, both here and
    // below.
    if((code = (InnerLayoutIdLookup.sKeys.get(key))) != null) {
      return code;
    }
    return 0;
  }

  /**
   * A nested holder class, so the map is created on first use of getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String,Integer> sKeys = new HashMap<String,Integer>(0);
  }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id except 0.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>(1);

        static {
            // BR id 0 is the "_all" entry.
            sKeys.put(0, "_all");
        }
    }
}
