/*
 * Answers the data binding framework's lookups for this module. With its layout and tag tables
 * empty, binder lookups return null, layout lookups return 0 and variable ids get no name. The
 * framework also asks the base adapters mapper returned by collectDependencies.
 */
package com.calvaria.lib_ui_strings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * Binding mapper of this module. It declares no layouts of its own and
 * delegates to the mappers of its dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The map starts and stays empty, so getLayoutId finds no tag here. The holder class loads
     * only on the first lookup.
     */
    private static class LayoutIdLookup {
        static final HashMap<String, Integer> ids = new HashMap<>(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Only the base adapters mapper is listed, so the framework consults it alongside this
        // one.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
    /**
     * Empty, so get returns 0 for every layout id, and neither tag check below can throw.
     */
    private static final SparseIntArray requiredTagIds = new SparseIntArray(0);
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout needing a tag must come with a tagged view; with no entries this test is always
        // false.
        if (requiredTagIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null unless the layout needs a tag and the first view lacks one. For example,
        // any layout id gives get of 0, and 0 <= 0 yields null.
        if (views == null || views.length == 0 || requiredTagIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
    /**
     * This module declares no binding variables, so no id has a name here.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag falls through to 0, just as a null tag does.
        Integer tmpId = LayoutIdLookup.ids.get(tag);
        if (tmpId != null) {
            return tmpId.intValue();
        }
        return 0;
    }
}
