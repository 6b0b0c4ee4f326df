/*
 * A data-binding mapper for a module with no layouts of its own. Its layout and tag tables are
 * empty, so both getDataBinder overloads return null and getLayoutId returns 0. Only BR id 0 has a
 * name. Bindings for real layouts come from the mappers that collectDependencies lists, which the
 * data-binding library also consults.
 */
package com.calvaria.lib_network_search;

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
   * The array is empty, so get returns SparseIntArray's default of 0 for every layout id and the
   * tag checks below never see a positive value.
   */
  private static final SparseIntArray viewTagRequired = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 10 matches the ten dependency mappers added below.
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

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int tag;
    tag = viewTagRequired.get(layoutId);
    if(tag > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    int indexInIncludedView;
    int tag;
    // A null or empty array returns null here, before views[0] is read, so no index error can
    // occur.
    if(views == null || views.length == 0) {
      return null;
    }
    indexInIncludedView = 0;
    tag = viewTagRequired.get(layoutId);
    if(tag > 0 && views[indexInIncludedView].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * A holder class, so the JVM creates the map only when getLayoutId first reads it.
   */
  private static class LookupHolder {
    static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(0);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as any tag missing from the map.
    if(tag == null) {
      return 0;
    }
    Integer id = LookupHolder.idsByName.get(tag);
    return id == null ? 0 : id;
  }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than 0, which maps to "_all".
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>(1);

        static {
            sKeys.put(0, "_all");
        }
    }
}
