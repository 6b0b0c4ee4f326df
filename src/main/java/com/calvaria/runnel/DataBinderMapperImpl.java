/*
 * Serves as this module's data-binding mapper, but both of its layout tables start empty and
 * nothing in the class fills them, so it resolves no layouts itself; lookups fall to the eleven
 * mappers listed by collectDependencies.
 */
package com.calvaria.runnel;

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
     * Empty, so get returns SparseIntArray's default 0 for every id and the checks against it take
     * the no-layout branch.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    private static class IdLookup {
        static final HashMap<String, Integer> ids = new HashMap<>(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(11);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.analytics.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.globetrotter.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.linkedin.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.logout.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.model.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.networking.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.preferences.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.tracking.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.utils.DataBinderMapperImpl());
        arrayList.add(new com.dallavio.lib_networking_libraries.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // With layoutIds empty this returns null for every layout id before the tag check is
        // reached.
        if (layoutIds.get(layoutId) <= 0) {
            return null;
        }
        if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Returns null for a null or empty array, an unknown layout, or a tagged first view; only
        // a known layout whose first view lacks a tag reaches the throw.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        Integer num;
        // A null or unregistered tag maps to 0; ids is empty, so every tag does.
        if (tag == null || (num = IdLookup.ids.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, giving "_all"; other ids return the SparseArray default of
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
