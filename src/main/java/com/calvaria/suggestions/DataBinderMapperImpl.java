/*
 * Data-binding mapper for this module that owns no binding layouts of its own. collectDependencies
 * hands back new mappers for ten other modules. Every local lookup here returns an empty result:
 * the layout-id table and the tag table are built empty, and the BR table holds only id 0. A
 * binder request for any layout therefore returns null after a tag check that finds no entry. The
 * lookup tables live in nested holder classes, which the JVM initialises on their first use.
 */
package com.calvaria.suggestions;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout id to a positive value when that layout's root view must carry a tag. It is
   * built with capacity 0 and nothing is ever put in it, so get returns the default 0 for every
   * id.
   */
  private static final android.util.SparseIntArray tagRequiredLayouts;
  static {
    tagRequiredLayouts = new android.util.SparseIntArray(0);
  }

  @Override
  public java.util.List<DataBinderMapper> collectDependencies() {
    // The ten mappers added below match this initial capacity, and they are returned in this
    // order.
    java.util.List<DataBinderMapper> result = new java.util.ArrayList<DataBinderMapper>(10);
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
  public ViewDataBinding getDataBinder(
      DataBindingComponent bindingComponent, View view, int layoutId) {
    // The table is empty, so get(layoutId) returns 0 and the tag check is skipped. Null is then
    // returned for any layout id.
    if (tagRequiredLayouts.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(
      DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read, so no index error can occur. For
    // example, an array of length 0 returns null here.
    if (views == null || views.length == 0) {
      return null;
      }
      if (tagRequiredLayouts.get(layoutId) > 0) {
        if (views[0].getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
      return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0, the same value that any tag missing from sKeys produces.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(0);
  }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns "_all" for 0 and null for every other id, because SparseArray.get returns null
        // for keys it lacks.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>(1);

        static {
            sKeys.put(0, "_all");
        }
    }
}
