/*
 * Data binding mapper for a module with no binding layouts of its own. Its tag table and layout id
 * map are empty, so both getDataBinder methods return null and getLayoutId returns 0 for every
 * tag. Its working part is collectDependencies, which lists the mappers of the libraries this
 * module depends on so that binding lookups reach them.
 */
package com.calvaria.lib_network_user;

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
   * Empty, so get() returns the default 0 for every layout id and the tag checks below never
   * throw.
   */
  private static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

  private static class LayoutIdLookup {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
   // Capacity 10 matches the ten mappers added below.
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
    int localizedLayoutId = layoutId;
    // A positive entry would mark a layout whose root view needs a tag. With the empty table this
    // branch is not taken.
    if(tagRequiredLayouts.get(localizedLayoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] view, int layoutId) {
    // A null or empty array skips the tag check, and only the first view's tag is examined.
    if(view != null && view.length != 0) {
      int localizedLayoutId = layoutId;
      if(tagRequiredLayouts.get(localizedLayoutId) > 0) {
        if(view[0].getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value an unknown tag gets.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        /**
         * Holds only id 0, mapped to "_all". Any other id makes convertBrIdToString return null.
         */
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>(1);

        static {
            sKeys.put(0, "_all");
        }
    }
}
