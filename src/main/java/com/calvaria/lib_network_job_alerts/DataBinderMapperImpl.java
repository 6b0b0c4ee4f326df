/*
 * Plugs this module into Android data binding's chain of mappers. Its own lookup tables hold no
 * layouts, so binding requests resolve to null here and the framework relies on the dependency
 * mappers that collectDependencies returns. BR id 0 maps to "_all".
 */
package com.calvaria.lib_network_job_alerts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binding mapper for this module; it declares no layouts of its own and defers to the mappers
 * listed in collectDependencies().
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Nothing is ever put into this private table, so get returns its default 0 for every layout
     * id.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    private static class LayoutIdLookup {
        /**
         * Also empty, so getLayoutId returns 0 for every tag.
         */
        static final HashMap<String, Integer> idsByName = new HashMap(0);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag check only applies to ids with a positive entry; with the empty table it is
        // skipped and null is returned.
        if (layoutIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views != null) {
            // A null or empty array skips the check; otherwise only the first view's tag is
            // inspected.
            if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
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
        Integer tmpVal = LayoutIdLookup.idsByName.get(tag);
        return tmpVal != null ? tmpVal.intValue() : 0;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 10 matches the ten mappers added below, and the list keeps them in the
        // order they are added.
        List<DataBinderMapper> result = new ArrayList(10);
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
    public String convertBrIdToString(int localId) {
        // Ids other than 0 have no entry, so SparseArray.get returns null for them.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>(1);

        static {
            sKeys.put(0, "_all");
        }
    }
}
