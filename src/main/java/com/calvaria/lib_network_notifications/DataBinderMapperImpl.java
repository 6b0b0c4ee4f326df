/*
 * Maps data-binding layouts for this module and lists the mappers of the modules it depends on.
 * Its own lookup tables are empty, so every layout query answers null or 0, and only the variable
 * id 0 has a name.
 */
package com.calvaria.lib_network_notifications;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // This module declares no binding layouts, so the lookup stays empty.
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 10 fits the ten mappers added below.
    ArrayList<DataBinderMapper> arrayList = new ArrayList<>(10);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    arrayList.add(new com.calvaria.analytics.DataBinderMapperImpl());
    arrayList.add(new com.calvaria.linkedin.DataBinderMapperImpl());
    arrayList.add(new com.calvaria.logout.DataBinderMapperImpl());
    arrayList.add(new com.calvaria.model.DataBinderMapperImpl());
    arrayList.add(new com.calvaria.networking.DataBinderMapperImpl());
    arrayList.add(new com.calvaria.preferences.DataBinderMapperImpl());
    arrayList.add(new com.calvaria.tracking.DataBinderMapperImpl());
    arrayList.add(new com.calvaria.utils.DataBinderMapperImpl());
    arrayList.add(new com.dallavio.lib_networking_libraries.DataBinderMapperImpl());
    return arrayList;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
    // A missing key reads as 0 from SparseIntArray, so with the empty table this returns null
    // before the view is inspected.
    if (LAYOUT_IDS.get(layoutId) <= 0) {
      return null;
    }
    if (view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read, which keeps the tag check from
    // indexing past the end.
    if (views == null || views.length == 0 || LAYOUT_IDS.get(layoutId) <= 0) {
      return null;
    }
    if (views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // An unknown tag yields 0; with the empty map, every tag does.
    Integer value = KeyHolder.sKeys.get(tag);
    if (value == null) {
      return 0;
    }
    return value;
  }

  /**
   * Nested so the map is created only when getLayoutId first touches it, since Java initialises a
   * static nested class on first use.
   */
  private static class KeyHolder {
    static final HashMap<String, Integer> sKeys = new HashMap<>(0);

    private KeyHolder() {
    }
  }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than 0.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>(1);

        static {
            sKeys.put(0, "_all");
        }
    }
}
