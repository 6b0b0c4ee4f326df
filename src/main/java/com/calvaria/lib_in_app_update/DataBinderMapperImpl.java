/*
 * Data binding mapper for this module, which declares no binding layouts of its own. It only lists
 * the mappers of the modules it depends on, so lookups are delegated to them. Its own tables are
 * empty, so both getDataBinder overloads return null, getLayoutId returns 0, and
 * convertBrIdToString knows only id 0.
 */
package com.calvaria.lib_in_app_update;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Empty, so get returns its default of 0 for every layout id and the tag checks below never
     * run.
     */
    private static final android.util.SparseIntArray idArray = new android.util.SparseIntArray(0);

    @Override
    public java.util.List<DataBinderMapper> collectDependencies() {
        // The capacity matches the six dependency mappers added below.
        java.util.ArrayList<DataBinderMapper> result = new java.util.ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.calvaria.analytics.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_ui_strings.DataBinderMapperImpl());
        result.add(new com.calvaria.preferences.DataBinderMapperImpl());
        result.add(new com.calvaria.ui.DataBinderMapperImpl());
        result.add(new com.calvaria.utils.DataBinderMapperImpl());
        return result;
    }

    @Override
    public androidx.databinding.ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        if (idArray.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public androidx.databinding.ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        // Null or empty arrays return null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        if (idArray.get(layoutId) > 0) {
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
        Integer tmpVal = LayoutIdMap.idMap.get(tag);
        // Unknown tags also map to 0, and with the empty map every tag does.
        return tmpVal == null ? 0 : tmpVal;
    }

    private static class LayoutIdMap {
        static final java.util.HashMap<String, Integer> idMap = new java.util.HashMap<String, Integer>(0);
    }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
