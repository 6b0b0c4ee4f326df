/*
 * Resolves this module's data-binding layouts to their binding classes. A static table turns each
 * layout resource id into a local index 1 to 5. getDataBinder checks the root view's tag for that
 * layout before building the matching binding, and ids outside the table yield null. TagLayoutIds
 * gives the reverse tag-to-layout lookup, InnerBrLookup names the bindable property ids, and
 * collectDependencies lists the mappers of other packages.
 */
package com.calvaria.feat_job_searches;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_job_searches.databinding.ItemSimpleBinding;
import com.calvaria.feat_job_searches.databinding.LinearLayoutBinding;
import com.calvaria.feat_job_searches.databinding.ResultsFullBinding;
import com.calvaria.feat_job_searches.databinding.SearchResultsFullBinding;
import com.calvaria.feat_job_searches.databinding.ToolbarTitleBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Values start at 1 because SparseIntArray.get returns 0 for absent keys, so 0 means the
     * layout does not belong to this module.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(5);

    static {
        // The five layouts map to 1 to 5 in this order, which the switch cases in getDataBinder
        // must match.
        layoutIdMap.put(LayoutIds.activityJobSearchesLayout, 1);
        layoutIdMap.put(LayoutIds.fragmentRecentSearchesLayout, 2);
        layoutIdMap.put(LayoutIds.fragmentSavedSearchesLayout, 3);
        layoutIdMap.put(LayoutIds.recentSearchesDeleteAllItemLayout, 4);
        layoutIdMap.put(LayoutIds.savedSearchesInfoLayout, 5);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 25 matches the number of mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(25);
        // Each entry is another package's mapper, the first from the androidx base adapters
        // library.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.calvaria.analytics.DataBinderMapperImpl());
        result.add(new com.calvaria.core.DataBinderMapperImpl());
        result.add(new com.calvaria.globetrotter.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_braze.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_fcm.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_image_picker.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_in_app_update.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_install_referrer.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_network_job_alerts.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_network_jobs.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_remote_config.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_save_job_manager.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_ui_strings.DataBinderMapperImpl());
        result.add(new com.calvaria.linkedin.DataBinderMapperImpl());
        result.add(new com.calvaria.logout.DataBinderMapperImpl());
        result.add(new com.calvaria.model.DataBinderMapperImpl());
        result.add(new com.calvaria.networking.DataBinderMapperImpl());
        result.add(new com.calvaria.preferences.DataBinderMapperImpl());
        result.add(new com.calvaria.realm.DataBinderMapperImpl());
        result.add(new com.calvaria.runnel.DataBinderMapperImpl());
        result.add(new com.calvaria.tracking.DataBinderMapperImpl());
        result.add(new com.calvaria.ui.DataBinderMapperImpl());
        result.add(new com.calvaria.utils.DataBinderMapperImpl());
        result.add(new com.dallavio.lib_networking_libraries.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: the saved-searches fragment layout maps to 3, so a view tagged
        // "layout/fragment_saved_searches_0" becomes a ResultsFullBinding; an id not in the table
        // gives 0 and skips to the null return.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // The tag confirms the view came from the expected layout; an untagged view of a known
            // layout is an error rather than a null result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the one tag for its layout and throws
            // IllegalArgumentException, showing the received tag, for any other.
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/activity_job_searches_0".equals(tag)) {
                        return new ToolbarTitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_job_searches is invalid. Received: " + tag);
                case 2:
                    if ("layout/fragment_recent_searches_0".equals(tag)) {
                        return new SearchResultsFullBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_recent_searches is invalid. Received: " + tag);
                case 3:
                    if ("layout/fragment_saved_searches_0".equals(tag)) {
                        return new ResultsFullBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_saved_searches is invalid. Received: " + tag);
                case 4:
                    if ("layout/recent_searches_delete_all_item_0".equals(tag)) {
                        return new ItemSimpleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for recent_searches_delete_all_item is invalid. Received: " + tag);
                case 5:
                    if ("layout/saved_searches_info_layout_0".equals(tag)) {
                        return new LinearLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for saved_searches_info_layout is invalid. Received: " + tag);
            }
        }
        // Null signals a layout this mapper does not handle.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returns null for a null or empty array, an unknown layout, or a tagged first view; only
        // a known layout whose first view has no tag throws.
        if (views == null || views.length == 0 || layoutIdMap.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null or unknown tag gives 0, the same no-layout value used by layoutIdMap.
        if (tag == null || (tmpVal = TagLayoutIds.tagToLayoutId.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    private static class TagLayoutIds {
        /**
         * Keys are the same tag strings getDataBinder checks, each mapped back to its layout
         * resource id.
         */
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(5);

        static {
            tagToLayoutId.put("layout/activity_job_searches_0", LayoutIds.activityJobSearchesLayout);
            tagToLayoutId.put("layout/fragment_recent_searches_0", LayoutIds.fragmentRecentSearchesLayout);
            tagToLayoutId.put("layout/fragment_saved_searches_0", LayoutIds.fragmentSavedSearchesLayout);
            tagToLayoutId.put("layout/recent_searches_delete_all_item_0", LayoutIds.recentSearchesDeleteAllItemLayout);
            tagToLayoutId.put("layout/saved_searches_info_layout_0", LayoutIds.savedSearchesInfoLayout);
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for an id not registered below, as SparseArray.get does for absent keys.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        /**
         * Capacity 8 matches the eight keys put below.
         */
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>(8);

        static {
            // Id 0 is reserved for "_all"; the other entries pair each SearchBindings id with its
            // property name.
            sKeys.put(0, "_all");
            sKeys.put(com.calvaria.feat_job_searches.SearchBindings.count, "count");
            sKeys.put(com.calvaria.feat_job_searches.SearchBindings.countFull, "countFull");
            sKeys.put(com.calvaria.feat_job_searches.SearchBindings.result, "result");
            sKeys.put(com.calvaria.feat_job_searches.SearchBindings.resultFull, "resultFull");
            sKeys.put(com.calvaria.feat_job_searches.SearchBindings.searchItem, "searchItem");
            sKeys.put(com.calvaria.feat_job_searches.SearchBindings.uiState, "uiState");
            sKeys.put(com.calvaria.feat_job_searches.SearchBindings.uiStateFull, "uiStateFull");
        }
    }
}
