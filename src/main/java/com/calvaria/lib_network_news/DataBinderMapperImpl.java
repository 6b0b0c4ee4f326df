/*
 * Data binding mapper for this module that maps no layouts or tags of its own, so every lookup on
 * it comes back empty. Binding for this module's dependencies is reached through the mappers that
 * collectDependencies returns.
 */
package com.calvaria.lib_network_news;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final SparseIntArray tagRequiredLayouts;

  static {
    // An empty table means get returns 0 for every layout id, so neither getDataBinder overload
    // ever throws for a missing tag.
    tagRequiredLayouts = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Ten dependency mappers are listed, matching the initial capacity.
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(10);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.calvaria.analytics.DataBinderMapperImpl());
    mappers.add(new com.calvaria.linkedin.DataBinderMapperImpl());
    mappers.add(new com.calvaria.logout.DataBinderMapperImpl());
    mappers.add(new com.calvaria.model.DataBinderMapperImpl());
    mappers.add(new com.calvaria.networking.DataBinderMapperImpl());
    mappers.add(new com.calvaria.preferences.DataBinderMapperImpl());
    mappers.add(new com.calvaria.tracking.DataBinderMapperImpl());
    mappers.add(new com.calvaria.utils.DataBinderMapperImpl());
    mappers.add(new com.dallavio.lib_networking_libraries.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for absent keys, so this check is skipped and null is returned
    // for every layout id.
    if (this.tagRequiredLayouts.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    if (this.tagRequiredLayouts.get(layoutId) > 0) {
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
    // With an empty map every tag, known or not, resolves to 0, the same value returned for a null
    // tag.
    Integer tmpVal = IdMapHolder.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  /**
   * The holder class is initialised only on its first access, so the map is built on the first
   * getLayoutId call that passes a non-null tag.
   */
  private static class IdMapHolder {
    private static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is mapped, to "_all"; SparseArray.get returns null for any other id.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>(1);

        static {
            sKeys.put(0, "_all");
        }
    }
}
