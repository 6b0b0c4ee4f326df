/*
 * Answers this module's data binding lookups: it binds no layout by id or tag, and it knows only
 * binding id 0, named _all.
 */
package com.dallavio.lib_networking_libraries;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The networking libraries module has no layouts, so every lookup falls through to the base
 * adapters mapper in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list is sized for its single dependency.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Multi-view layouts are unknown here as well.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Zero means that the tag names no layout of this module.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray gives null for any id other than 0.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        static {
            // Id 0 is data binding's catch-all id, used when every binding of an object changes.
            sKeys.put(0, "_all");
        }
    }
}
