/*
 * Maps layout ids and view tags to generated binding classes for this module's single layout.
 * getLayoutId turns a root view's tag into the layout resource id through LayoutTagHolder.
 * getDataBinder turns that id into a local index through layoutIds and, for index 1, builds
 * LinkedInAuthBindingImpl once the view's tag matches. collectDependencies lists mappers from
 * other modules, so layouts not found here can be resolved elsewhere.
 */
package com.calvaria.linkedin;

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
     * Translates a layout resource id to a local index. SparseIntArray.get returns 0 for unknown
     * keys, so indices start at 1 and 0 means the layout is not one of this module's.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(LayoutIds.activityLinkedInAuth, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_ui_strings.DataBinderMapperImpl());
        result.add(new com.calvaria.ui.DataBinderMapperImpl());
        result.add(new com.calvaria.utils.DataBinderMapperImpl());
        result.add(new com.dallavio.lib_networking_libraries.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Only this exact tag is accepted; any other tag on a view whose id maps here
                    // throws instead of returning null.
                    if ("layout/activity_linked_in_auth_0".equals(tag)) {
                        return new LinkedInAuthBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_linked_in_auth is invalid. Received: " + tag);
                }
            }
        }
        // Null tells the caller that the id belongs to no layout of this module.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        final int localizedLayoutId = layoutIds.get(layoutId);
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
        if (tag == null) {
            return 0;
        }
        // Unknown tags yield 0, the same "not found" value used by layoutIds.
        Integer tmpVal = LayoutTagHolder.layoutTags.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    private static class LayoutTagHolder {
        static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(1);

        static {
            layoutTags.put("layout/activity_linked_in_auth_0", LayoutIds.activityLinkedInAuth);
        }
    }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holds only the "_all" binding id name at index 0, so convertBrIdToString returns null for any
   * other id.
   */
  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
