/*
 * Acts as one link in the data binding mapper chain. The framework takes further mappers from
 * collectDependencies() and resolves actual layouts through them, while each lookup here falls
 * through to a null, 0 or absent result.
 */
package com.calvaria.realm;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper with no layouts of its own; the lookup tables are empty, so binding lookups
 * return null or 0 and real bindings come from the mappers listed in collectDependencies().
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Mappers for the base adapters library and for the model and utils modules; the data
        // binding framework asks each of them for layouts this mapper does not know.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.calvaria.model.DataBinderMapperImpl());
        result.add(new com.calvaria.utils.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent eVar, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key and the table is empty, so this check
        // never passes and the tag test is never reached.
        if((DataBinderMapperImpl.layoutIds.get(layoutId)) > 0) {
            if(view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent eVar, View[] views, int layoutId) {
        // Null and empty arrays are ruled out before views[0] is read; with the empty table the
        // condition is false for any input and null is returned.
        if((views != null) && (views.length != 0 && (DataBinderMapperImpl.layoutIds.get(layoutId)) > 0)) {
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        int tmpVal = 0;
        // A null tag and a tag absent from the empty map both give 0.
        if(tag == null) return 0;
        Integer tmpInt = DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.get(tag);
        if(tmpInt != null) {
            tmpVal = tmpInt;
        }
        return tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than 0.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>(1);

        static {
            // Id 0 is the data binding "all properties" id, so it maps to _all.
            sKeys.put(0, "_all");
        }
    }
}
