/*
 * Connects this module to the Android data binding library. It declares no layouts of its own, so
 * its binder lookups return null and its tag lookups resolve to 0. collectDependencies hands back
 * new mappers for ten other modules, so their bindings can be found through this one. The only
 * binding-resource id it names is 0.
 */
package com.calvaria.lib_network_events;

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
   * Stays empty, so get returns the default 0 for any layout id and the tag checks below never
   * throw.
   */
  private static final SparseIntArray tagIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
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
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if((tagIds.get(layoutId) > 0)) {
      if((view.getTag()) == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    if((tagIds.get(layoutId) > 0)) {
      if((views[0].getTag()) == null) {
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
    Integer tmpVal = TagIdHolder.idsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Layout ids by tag.
   */
  private static class TagIdHolder {
    /**
     * Empty, so getLayoutId gives 0 for every tag; the holder class is initialised on first access
     * to this map.
     */
    static final HashMap<String, Integer> idsByName = new HashMap<>(0);
  }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for ids without an entry, so every id except 0 maps to
        // null.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>(1);

        static {
            sKeys.put(0, "_all");
        }
    }
}
