/*
 * Data-binding mapper for this module. Both lookup tables are built empty, so getDataBinder
 * returns null and getLayoutId returns 0. collectDependencies lists the mappers of the other
 * modules so binding lookups can search them too.
 */
package com.calvaria.lib_network_ability_test;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * This table starts with no entries, and SparseIntArray.get returns 0 for an absent key. tmpVal
   * > 0 therefore never holds, and no tag is checked.
   */
  private static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 matches the ten mappers added below, which stay in the order added.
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
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int tmpVal = LAYOUT_ID_LOOKUP.get(layoutId);
    if(tmpVal > 0) {
      Object tag = view.getTag();
      if(tag == null) throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int tmpVal = LAYOUT_ID_LOOKUP.get(layoutId);
    if(tmpVal > 0) {
      Object tag = views[0].getTag();
      if(tag == null) throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer tmpCode = null;
    // A null tag maps to 0, the same as an unknown tag.
    if(tag==null) {
      return 0;
    }
    tmpCode = InnerLayoutIdLookup.sKeys.get(tag);
    // sKeys is empty, so every tag gets 0.
    return tmpCode==null?0:tmpCode;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys;

    static {
      sKeys = new HashMap<String, Integer>(0);
    }
  }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is known and gives "_all"; SparseArray.get returns null for any other id.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>(1);

        static {
            sKeys.put(0, "_all");
        }
    }
}
