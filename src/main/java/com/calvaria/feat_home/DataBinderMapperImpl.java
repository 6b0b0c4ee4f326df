/*
 * Answers data binding lookups for this module while knowing no layout of its own. Every layout
 * id, every tag and every binding-variable id other than 0 resolves to nothing here, and
 * collectDependencies returns four other mappers that answer instead. Both getDataBinder overloads
 * therefore return null, and the lookup tables stay empty.
 */
package com.calvaria.feat_home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper of this module. It has no layouts of its own and delegates to the mappers
 * of its dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, so get returns SparseIntArray's default of 0 for any layout id, and the tag checks
   * below never run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calvaria.analytics.DataBinderMapperImpl());
    result.add(new com.calvaria.model.DataBinderMapperImpl());
    result.add(new com.calvaria.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer tmpVal;
    if(tag == null) {
      return 0;
    }
    // The map is empty, so a non-null tag also ends as 0, the same answer a null tag gets.
    tmpVal = KeyMapHolder.keyToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }


  /**
   * Holder class: the map is created when the JVM first initialises this class, which happens on
   * the first getLayoutId call with a non-null tag.
   */
  private static class KeyMapHolder {
    static final HashMap<String, Integer> keyToId = new HashMap<String, Integer>(0);
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    /**
     * Only id 0 has a name, "_all"; SparseArray.get returns null for any other id.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
