/*
 * Serves data-binding lookups for a module that maps no layouts itself: binder lookups return
 * null, tag lookups return 0, and only binding id 0 has a name. collectDependencies names the
 * mappers of three other modules.
 */
package com.calvaria.lib_push_scheduler;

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
    // Each call builds a new list with one fresh instance per module; capacity 3 matches the
    // entries added.
    List<DataBinderMapper> mappers = new ArrayList(3);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.calvaria.lib_ui_strings.DataBinderMapperImpl());
    mappers.add(new com.calvaria.ui.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // EMPTY_LAYOUT_IDS is empty, so get yields 0 and the test fails; null is returned without
    // reading the view's tag.
    if (EMPTY_LAYOUT_IDS.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    } else {
      return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if (views != null && views.length != 0) {
      // Null and empty arrays were already answered with null, so views[0] exists here; the same
      // empty-table check then returns null.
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
      // keyToLayoutId starts empty and nothing here adds to it, so every tag gives 0, just like a
      // null tag.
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
      sKeys.put(0, "_all");
    }
  }
}
