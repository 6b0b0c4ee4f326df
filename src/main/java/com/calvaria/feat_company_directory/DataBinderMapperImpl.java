/*
 * Maps this module's five data-binding layouts to binding classes. A layout resource id is first
 * turned into a local index from 1 to 5. The root view's tag must then equal that layout's
 * expected tag string, or an exception is thrown; layouts not in the table yield null. getLayoutId
 * and convertBrIdToString do the reverse lookups, from tag string to layout id and from binding
 * field id to field name. collectDependencies lists the mappers of the other modules this one
 * builds on.
 */
package com.calvaria.feat_company_directory;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_company_directory.databinding.CompanyInfoBindingImpl;
import com.calvaria.feat_company_directory.databinding.CompanyItemBindingImpl;
import com.calvaria.feat_company_directory.databinding.CompanyLogoBindingImpl;
import com.calvaria.feat_company_directory.databinding.CompanySearchFilterBindingImpl;
import com.calvaria.feat_company_directory.databinding.ToolbarTitleBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYCOMPANYDIRECTORY = 1;
    private static final int LAYOUT_COMPANYLISTHEADERLAYOUT = 2;
    private static final int LAYOUT_COMPANYSEARCHFILTERLAYOUT = 3;
    private static final int LAYOUT_COMPANYSEARCHITEMLAYOUT = 4;
    private static final int LAYOUT_FRAGMENTSEARCHCOMPANIES = 5;
    /**
     * Maps layout resource id to local index. SparseIntArray returns 0 for a missing key, which is
     * why the indexes start at 1 and lookups test for a value above 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_directory, LAYOUT_ACTIVITYCOMPANYDIRECTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_list_header_layout, LAYOUT_COMPANYLISTHEADERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_search_filter_layout, LAYOUT_COMPANYSEARCHFILTERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_search_item_layout, LAYOUT_COMPANYSEARCHITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_companies, LAYOUT_FRAGMENTSEARCHCOMPANIES);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 24 equals the number of mappers added below, so the list never has to
        // grow.
        ArrayList<DataBinderMapper> result = new ArrayList<>(24);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.calvaria.analytics.DataBinderMapperImpl());
        result.add(new com.calvaria.core.DataBinderMapperImpl());
        result.add(new com.calvaria.globetrotter.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_braze.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_fcm.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_image_picker.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_in_app_update.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_install_referrer.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_network_organizations.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_network_search.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_remote_config.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_save_job_manager.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_ui_strings.DataBinderMapperImpl());
        result.add(new com.calvaria.linkedin.DataBinderMapperImpl());
        result.add(new com.calvaria.logout.DataBinderMapperImpl());
        result.add(new com.calvaria.model.DataBinderMapperImpl());
        result.add(new com.calvaria.networking.DataBinderMapperImpl());
        result.add(new com.calvaria.preferences.DataBinderMapperImpl());
        result.add(new com.calvaria.runnel.DataBinderMapperImpl());
        result.add(new com.calvaria.tracking.DataBinderMapperImpl());
        result.add(new com.calvaria.ui.DataBinderMapperImpl());
        result.add(new com.calvaria.utils.DataBinderMapperImpl());
        result.add(new com.dallavio.lib_networking_libraries.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // 0 means the layout is not one of the five, so the method falls through and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root view without a tag cannot be matched to a layout, so this throws
            // RuntimeException instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case returns the binding class written in it. The pairing is fixed here, so
            // changing which class a layout uses means editing its case.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYCOMPANYDIRECTORY: {
                    // The expected tag is the layout path with a "_0" suffix. Any other tag for a
                    // known layout throws IllegalArgumentException naming the tag received.
                    if ("layout/activity_company_directory_0".equals(tag)) {
                        return new ToolbarTitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_company_directory is invalid. Received: " + tag);
                }
                case LAYOUT_COMPANYLISTHEADERLAYOUT: {
                    if ("layout/company_list_header_layout_0".equals(tag)) {
                        return new CompanyInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for company_list_header_layout is invalid. Received: " + tag);
                }
                case LAYOUT_COMPANYSEARCHFILTERLAYOUT: {
                    if ("layout/company_search_filter_layout_0".equals(tag)) {
                        return new CompanyItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for company_search_filter_layout is invalid. Received: " + tag);
                }
                case LAYOUT_COMPANYSEARCHITEMLAYOUT: {
                    if ("layout/company_search_item_layout_0".equals(tag)) {
                        return new CompanyLogoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for company_search_item_layout is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSEARCHCOMPANIES: {
                    if ("layout/fragment_search_companies_0".equals(tag)) {
                        return new CompanySearchFilterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search_companies is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId) {
        // Multi-root variant: a null or empty array returns null before any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For a known layout only the first view's tag is checked. No case builds a binding here,
        // so after that check every input returns null.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag, or a tag not in the table, gives 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Keyed by the same tag strings checked in getDataBinder, so any tag accepted there resolves
     * here to its layout id.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(5);

        static {
            sKeys.put("layout/activity_company_directory_0", R.layout.activity_company_directory);
            sKeys.put("layout/company_list_header_layout_0", R.layout.company_list_header_layout);
            sKeys.put("layout/company_search_filter_layout_0", R.layout.company_search_filter_layout);
            sKeys.put("layout/company_search_item_layout_0", R.layout.company_search_item_layout);
            sKeys.put("layout/fragment_search_companies_0", R.layout.fragment_search_companies);
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        /**
         * The capacity of 16 matches the sixteen entries added below.
         */
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>(16);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.adapter, "adapter");
            sKeys.put(BR.category, "category");
            sKeys.put(BR.company, "company");
            sKeys.put(BR.count, "count");
            sKeys.put(BR.description, "description");
            sKeys.put(BR.followed, "followed");
            sKeys.put(BR.handler, "handler");
            sKeys.put(BR.info, "info");
            sKeys.put(BR.notified, "notified");
            sKeys.put(BR.placeholderRes, "placeholderRes");
            sKeys.put(BR.presenter, "presenter");
            sKeys.put(BR.resultCount, "resultCount");
            sKeys.put(BR.searchQuery, "searchQuery");
            sKeys.put(BR.tagline, "tagline");
            sKeys.put(BR.text, "text");
        }
    }
}
