/*
 * Maps layout ids and tags to data-binding classes for this module. Its own layout table is empty,
 * so both getDataBinder overloads return null and getLayoutId returns 0. Actual bindings come from
 * the mappers listed in collectDependencies. The BR lookup knows only id 0, named "_all".
 */
package com.calvaria.globetrotter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  private static final SparseIntArray emptyLayoutIds;
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> ids = new HashMap<String, Integer>(0);
  }

  static {
    emptyLayoutIds = new SparseIntArray(0);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and the table is empty, so idx stays 0 and
    // the tag check is skipped.
    int idx = emptyLayoutIds.get(layoutId);
    if (idx > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }
    int idx = emptyLayoutIds.get(layoutId);
    if (idx > 0) {
      if (views[0].getTag() == null) {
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
    Integer tmpVal = LayoutIdLookup.ids.get(tag);
    // A tag with no entry yields 0, the same as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }
  @Override
  public java.util.List<androidx.databinding.DataBinderMapper> collectDependencies(
  ) {
    // Initial capacity 10 matches the ten mappers added below.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(10);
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

    @Override
    public String convertBrIdToString(int localId) {
        // Any id other than 0 returns null.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>(1);

        static {
            sKeys.put(0, "_all");
        }
    }
}
