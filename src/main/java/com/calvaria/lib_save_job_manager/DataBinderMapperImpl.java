/*
 * Handles data-binding lookups for a module that declares no layouts. With empty lookup tables it
 * returns null for binder requests, 0 for tag lookups and a name only for binding id 0.
 * collectDependencies lists the mappers of thirteen other modules.
 */
package com.calvaria.lib_save_job_manager;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray EMPTY_LAYOUT_IDS;

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call returns a new list of freshly built mappers. Capacity 13 matches the thirteen adds
    // below, so adding a module means adding a line here and raising the size hint with it.
    List<DataBinderMapper> mappers = new ArrayList(13);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.calvaria.analytics.DataBinderMapperImpl());
    mappers.add(new com.calvaria.lib_network_jobs.DataBinderMapperImpl());
    mappers.add(new com.calvaria.lib_ui_strings.DataBinderMapperImpl());
    mappers.add(new com.calvaria.linkedin.DataBinderMapperImpl());
    mappers.add(new com.calvaria.logout.DataBinderMapperImpl());
    mappers.add(new com.calvaria.model.DataBinderMapperImpl());
    mappers.add(new com.calvaria.networking.DataBinderMapperImpl());
    mappers.add(new com.calvaria.preferences.DataBinderMapperImpl());
    mappers.add(new com.calvaria.tracking.DataBinderMapperImpl());
    mappers.add(new com.calvaria.ui.DataBinderMapperImpl());
    mappers.add(new com.calvaria.utils.DataBinderMapperImpl());
    mappers.add(new com.dallavio.lib_networking_libraries.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // EMPTY_LAYOUT_IDS has no entries, so get returns 0 for any layoutId and the method returns
    // null; the view's tag is not read.
    if (EMPTY_LAYOUT_IDS.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    } else {
      return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or zero-length array returns null before views[0] is dereferenced.
    if (views != null && views.length != 0) {
      if (EMPTY_LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        return null;
      }
    } else {
      return null;
    }
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    } else {
      // keyToLayoutId is created empty and nothing puts into it, so any tag maps to 0, the same
      // result as null.
      Integer tmpVal = (Integer) KeyHolder.keyToLayoutId.get(tag);
      return tmpVal == null ? 0 : tmpVal;
    }
  }


  static {
    EMPTY_LAYOUT_IDS = new SparseIntArray(0);
  }

  private static class KeyHolder {
    static final HashMap<String, Integer> keyToLayoutId = new HashMap(0);

    private KeyHolder() {
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

    static {
      // Id 0 is the only entry; SparseArray.get returns null for every other localId.
      sKeys.put(0, "_all");
    }
  }
}
