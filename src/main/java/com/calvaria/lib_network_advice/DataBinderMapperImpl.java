/*
 * Provides the data-binding mapper for this module, which maps no layouts of its own and mainly
 * lists the mappers of the modules it depends on. Both layout lookups find nothing here, and the
 * only binding-resource name it knows is _all for id 0.
 */
package com.calvaria.lib_network_advice;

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
   * This map is empty, so get(layoutId) always returns 0 and the tag checks in getDataBinder never
   * throw.
   */
  private static final SparseIntArray emptyIdMap = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the ten mappers added below, which appear in the returned list in the
    // order they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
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
  private static class TagIdMapHolder {
    /**
     * An empty tag-to-layout map; the holder class delays creating it until getLayoutId first
     * runs.
     */
    static final HashMap<String, Integer> keyToIdMap = new HashMap<String, Integer>(
        0);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from the map both yield 0, meaning no layout.
    if (tag == null) return 0;
    Integer id = TagIdMapHolder.keyToIdMap.get(tag);
    return id != null ? id : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if(emptyIdMap.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }

    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty view array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }

    if(emptyIdMap.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }

    return null;
  }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than 0.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>(1);

        static {
            // Id 0 is the reserved binding id for all properties.
            sKeys.put(0, "_all");
        }
    }
}
