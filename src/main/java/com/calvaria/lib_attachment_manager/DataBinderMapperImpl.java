/*
 * Supplies this module's data-binding lookups, which never produce a binding here. It lists the
 * ten dependent modules' mappers, while its own layout, tag and BR tables are empty apart from one
 * BR key.
 */
package com.calvaria.lib_attachment_manager;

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
   * This table is created empty and never filled, so get returns 0 for every layout id. Neither
   * getDataBinder overload ever throws, and both return null.
   */
  private static final SparseIntArray tagCounts = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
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
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = tagCounts.get(layoutId);
    if(localizedLayoutId > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = tagCounts.get(layoutId);
    if(localizedLayoutId > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The layout map is empty, so every tag, as well as null, gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class LayoutIdMap {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is mapped, to "_all"; any other id returns null.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
