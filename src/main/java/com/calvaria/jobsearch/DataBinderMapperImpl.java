/*
 * Data-binding mapper for this module's thirteen layouts. A static SparseIntArray turns each
 * R.layout id into a local index from 1 to 13. getDataBinder switches on that index, checks that
 * the root view's tag equals the expected "layout/<name>_0" string, and builds the matching
 * ViewDataBinding. getLayoutId works in reverse, from tag to R.layout id, through a HashMap in a
 * nested holder class. convertBrIdToString maps binding-variable ids to their names.
 * collectDependencies returns the mappers of the other modules for the framework to consult as
 * well.
 */
package com.calvaria.jobsearch;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calvaria.jobsearch.binding.LocationRowBinding;
import com.calvaria.jobsearch.binding.LocationCardBinding;
import com.calvaria.jobsearch.binding.KeywordRowBinding;
import com.calvaria.jobsearch.binding.KeywordCardBinding;
import com.calvaria.jobsearch.binding.ActionButtonBinding;
import com.calvaria.jobsearch.binding.ToggleBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means
     * the layout is not one of this module's.
     */
    private static final int LAYOUT_ACTIVITYJOBSEARCHDEPARTMENT = 1;
    private static final int LAYOUT_ACTIVITYJOBSEARCHFILTERS = 2;
    private static final int LAYOUT_ACTIVITYJOBSEARCHKEYWORD = 3;
    private static final int LAYOUT_ACTIVITYJOBSEARCHLOCATION = 4;
    private static final int LAYOUT_ACTIVITYSAVEDAPPLIEDJOBS = 5;
    private static final int LAYOUT_FRAGMENTHOMEJOBS = 6;
    private static final int LAYOUT_JOBSEARCHDEPARTMENTSEARCHITEMLAYOUT = 7;
    private static final int LAYOUT_JOBSEARCHLOCATIONSEARCHITEMLAYOUT = 8;
    private static final int LAYOUT_JOBSEARCHPREFERREDLOCATIONITEMLAYOUT = 9;
    private static final int LAYOUT_JOBSEARCHRECENTSEARCHITEMLAYOUT = 10;
    private static final int LAYOUT_JOBSEARCHSUGGESTEDJOBTITLEITEMLAYOUT = 11;
    private static final int LAYOUT_SUGGESTEDFILTERITEM = 12;
    private static final int LAYOUT_SUGGESTEDJOBSHEADERLAYOUT = 13;
    /**
     * Sized for the thirteen entries put in the static block below.
     */
    private static final android.util.SparseIntArray layoutIds = new android.util.SparseIntArray(13);

    static {
        // Keys are R.layout resource ids and values are the local indices that getDataBinder
        // switches on.
        layoutIds.put(R.layout.activity_job_search_department, LAYOUT_ACTIVITYJOBSEARCHDEPARTMENT);
        layoutIds.put(R.layout.activity_job_search_filters, LAYOUT_ACTIVITYJOBSEARCHFILTERS);
        layoutIds.put(R.layout.activity_job_search_keyword, LAYOUT_ACTIVITYJOBSEARCHKEYWORD);
        layoutIds.put(R.layout.activity_job_search_location, LAYOUT_ACTIVITYJOBSEARCHLOCATION);
        layoutIds.put(R.layout.activity_saved_applied_jobs, LAYOUT_ACTIVITYSAVEDAPPLIEDJOBS);
        layoutIds.put(R.layout.fragment_home_jobs, LAYOUT_FRAGMENTHOMEJOBS);
        layoutIds.put(R.layout.job_search_department_search_item_layout, LAYOUT_JOBSEARCHDEPARTMENTSEARCHITEMLAYOUT);
        layoutIds.put(R.layout.job_search_location_search_item_layout, LAYOUT_JOBSEARCHLOCATIONSEARCHITEMLAYOUT);
        layoutIds.put(R.layout.job_search_preferred_location_item_layout, LAYOUT_JOBSEARCHPREFERREDLOCATIONITEMLAYOUT);
        layoutIds.put(R.layout.job_search_recent_search_item_layout, LAYOUT_JOBSEARCHRECENTSEARCHITEMLAYOUT);
        layoutIds.put(R.layout.job_search_suggested_job_title_item_layout, LAYOUT_JOBSEARCHSUGGESTEDJOBTITLEITEMLAYOUT);
        layoutIds.put(R.layout.suggested_filter_item, LAYOUT_SUGGESTEDFILTERITEM);
        layoutIds.put(R.layout.suggested_jobs_header_layout, LAYOUT_SUGGESTEDJOBSHEADERLAYOUT);
    }

    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // Initial capacity 30 matches the thirty mappers added below.
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(30);
        // The androidx base-adapters mapper comes first, followed by the mappers of the other
        // modules.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.calvaria.analytics.DataBinderMapperImpl());
        result.add(new com.calvaria.core.DataBinderMapperImpl());
        result.add(new com.calvaria.feat_job_application.DataBinderMapperImpl());
        result.add(new com.calvaria.feat_share_job.DataBinderMapperImpl());
        result.add(new com.calvaria.globetrotter.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_braze.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_fcm.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_image_picker.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_in_app_update.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_install_referrer.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_network_job_alerts.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_network_jobs.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_network_organizations.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_remote_config.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_save_job_manager.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_ui_strings.DataBinderMapperImpl());
        result.add(new com.calvaria.linkedin.DataBinderMapperImpl());
        result.add(new com.calvaria.logout.DataBinderMapperImpl());
        result.add(new com.calvaria.model.DataBinderMapperImpl());
        result.add(new com.calvaria.networking.DataBinderMapperImpl());
        result.add(new com.calvaria.networkmembers.DataBinderMapperImpl());
        result.add(new com.calvaria.preferences.DataBinderMapperImpl());
        result.add(new com.calvaria.realm.DataBinderMapperImpl());
        result.add(new com.calvaria.runnel.DataBinderMapperImpl());
        result.add(new com.calvaria.suggestions.DataBinderMapperImpl());
        result.add(new com.calvaria.tracking.DataBinderMapperImpl());
        result.add(new com.calvaria.ui.DataBinderMapperImpl());
        result.add(new com.calvaria.utils.DataBinderMapperImpl());
        result.add(new com.dallavio.lib_networking_libraries.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        // An unknown layoutId yields 0, which skips the whole block and returns null at the end.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The root view's tag identifies which layout variant was inflated. It must be present
            // and must equal the string checked in the matching case.
            final Object tag = view.getTag();
            if(tag == null) {
                // A missing tag on a layout this module owns is an error, not a fall-through to
                // null.
                throw new RuntimeException("view must have a tag");
            }
            // For example, R.layout.fragment_home_jobs maps to index 6, the tag must be
            // "layout/fragment_home_jobs_0", and a JobSearchResultsBinding is returned. Any other
            // tag throws IllegalArgumentException naming the received tag.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYJOBSEARCHDEPARTMENT: {
                    if("layout/activity_job_search_department_0".equals(tag)) {
                        // This switch alone fixes which binding class is created for each layout,
                        // and the class need not share the layout's name.
                        return new com.calvaria.jobsearch.binding.PreferredLocationsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_job_search_department is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYJOBSEARCHFILTERS: {
                    if("layout/activity_job_search_filters_0".equals(tag)) {
                        return new com.calvaria.jobsearch.binding.FilterFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_job_search_filters is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYJOBSEARCHKEYWORD: {
                    if("layout/activity_job_search_keyword_0".equals(tag)) {
                        return new com.calvaria.jobsearch.binding.KeywordSearchFieldBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_job_search_keyword is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYJOBSEARCHLOCATION: {
                    if("layout/activity_job_search_location_0".equals(tag)) {
                        return new com.calvaria.jobsearch.binding.LocationFilterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_job_search_location is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSAVEDAPPLIEDJOBS: {
                    if("layout/activity_saved_applied_jobs_0".equals(tag)) {
                        return new com.calvaria.jobsearch.binding.JobSearchDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_saved_applied_jobs is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOMEJOBS: {
                    if("layout/fragment_home_jobs_0".equals(tag)) {
                        return new com.calvaria.jobsearch.binding.JobSearchResultsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_jobs is invalid. Received: " + tag);
                }
                case  LAYOUT_JOBSEARCHDEPARTMENTSEARCHITEMLAYOUT: {
                    if("layout/job_search_department_search_item_layout_0".equals(tag)) {
                        return new com.calvaria.jobsearch.binding.DepartmentItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for job_search_department_search_item_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_JOBSEARCHLOCATIONSEARCHITEMLAYOUT: {
                    if("layout/job_search_location_search_item_layout_0".equals(tag)) {
                        // The last six cases use the imported short class names. They behave the
                        // same as the fully qualified cases above.
                        return new LocationRowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for job_search_location_search_item_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_JOBSEARCHPREFERREDLOCATIONITEMLAYOUT: {
                    if("layout/job_search_preferred_location_item_layout_0".equals(tag)) {
                        return new LocationCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for job_search_preferred_location_item_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_JOBSEARCHRECENTSEARCHITEMLAYOUT: {
                    if("layout/job_search_recent_search_item_layout_0".equals(tag)) {
                        return new KeywordRowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for job_search_recent_search_item_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_JOBSEARCHSUGGESTEDJOBTITLEITEMLAYOUT: {
                    if("layout/job_search_suggested_job_title_item_layout_0".equals(tag)) {
                        return new KeywordCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for job_search_suggested_job_title_item_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_SUGGESTEDFILTERITEM: {
                    if("layout/suggested_filter_item_0".equals(tag)) {
                        return new ActionButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for suggested_filter_item is invalid. Received: " + tag);
                }
                case  LAYOUT_SUGGESTEDJOBSHEADERLAYOUT: {
                    if("layout/suggested_jobs_header_layout_0".equals(tag)) {
                        return new ToggleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for suggested_jobs_header_layout is invalid. Received: " + tag);
                }
            }
        }
        // Reached for layouts from other modules, which the mappers from collectDependencies can
        // handle instead.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] view, int layoutId) {
        if(view == null || view.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unregistered tag both give 0.
        if(tag == null) {
            return 0;
        }
        // LayoutTagRegistry is a nested holder class, so its map is filled the first time this
        // line runs, not when the mapper is loaded.
        Integer tmpVal = LayoutTagRegistry.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    private static class LayoutTagRegistry {
        /**
         * Keys are the same tag strings that getDataBinder compares against, and values are
         * R.layout ids. This is the inverse direction of layoutIds, with the local index skipped.
         */
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(13);

        static {
            tagToLayoutId.put("layout/activity_job_search_department_0", Integer.valueOf(R.layout.activity_job_search_department));
            tagToLayoutId.put("layout/activity_job_search_filters_0", Integer.valueOf(R.layout.activity_job_search_filters));
            tagToLayoutId.put("layout/activity_job_search_keyword_0", Integer.valueOf(R.layout.activity_job_search_keyword));
            tagToLayoutId.put("layout/activity_job_search_location_0", Integer.valueOf(R.layout.activity_job_search_location));
            tagToLayoutId.put("layout/activity_saved_applied_jobs_0", Integer.valueOf(R.layout.activity_saved_applied_jobs));
            tagToLayoutId.put("layout/fragment_home_jobs_0", Integer.valueOf(R.layout.fragment_home_jobs));
            tagToLayoutId.put("layout/job_search_department_search_item_layout_0", Integer.valueOf(R.layout.job_search_department_search_item_layout));
            tagToLayoutId.put("layout/job_search_location_search_item_layout_0", Integer.valueOf(R.layout.job_search_location_search_item_layout));
            tagToLayoutId.put("layout/job_search_preferred_location_item_layout_0", Integer.valueOf(R.layout.job_search_preferred_location_item_layout));
            tagToLayoutId.put("layout/job_search_recent_search_item_layout_0", Integer.valueOf(R.layout.job_search_recent_search_item_layout));
            tagToLayoutId.put("layout/job_search_suggested_job_title_item_layout_0", Integer.valueOf(R.layout.job_search_suggested_job_title_item_layout));
            tagToLayoutId.put("layout/suggested_filter_item_0", Integer.valueOf(R.layout.suggested_filter_item));
            tagToLayoutId.put("layout/suggested_jobs_header_layout_0", Integer.valueOf(R.layout.suggested_jobs_header_layout));
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id that was never registered.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        /**
         * Capacity 35 matches the entries below: "_all" plus thirty-four named variables.
         */
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>(35);

        static {
            // Id 0 is reserved for the "_all" entry. Every other key is taken from
            // BindingVariables.
            sKeys.put(0, "_all");
            sKeys.put(com.calvaria.jobsearch.BindingVariables.badgeCount, "badgeCount");
            sKeys.put(com.calvaria.jobsearch.BindingVariables.cardState, "cardState");
            sKeys.put(com.calvaria.jobsearch.BindingVariables.countState, "countState");
            sKeys.put(com.calvaria.jobsearch.BindingVariables.department, "department");
            sKeys.put(com.calvaria.jobsearch.BindingVariables.emptyState, "emptyState");
            sKeys.put(com.calvaria.jobsearch.BindingVariables.errorState, "errorState");
            sKeys.put(com.calvaria.jobsearch.BindingVariables.expanded, "expanded");
            sKeys.put(com.calvaria.jobsearch.BindingVariables.filter, "filter");
            sKeys.put(com.calvaria.jobsearch.BindingVariables.filterOptions, "filterOptions");
            sKeys.put(com.calvaria.jobsearch.BindingVariables.filterRange, "filterRange");
            sKeys.put(com.calvaria.jobsearch.BindingVariables.filterSet, "filterSet");
            sKeys.put(com.calvaria.jobsearch.BindingVariables.first, "first");
            sKeys.put(com.calvaria.jobsearch.BindingVariables.handler, "handler");
            sKeys.put(com.calvaria.jobsearch.BindingVariables.header, "header");
            sKeys.put(com.calvaria.jobsearch.BindingVariables.item, "item");
            sKeys.put(com.calvaria.jobsearch.BindingVariables.keyword, "keyword");
            sKeys.put(com.calvaria.jobsearch.BindingVariables.limit, "limit");
            sKeys.put(com.calvaria.jobsearch.BindingVariables.listener, "listener");
            sKeys.put(com.calvaria.jobsearch.BindingVariables.loadState, "loadState");
            sKeys.put(com.calvaria.jobsearch.BindingVariables.location, "location");
            sKeys.put(com.calvaria.jobsearch.BindingVariables.query, "query");
            sKeys.put(com.calvaria.jobsearch.BindingVariables.result, "result");
            sKeys.put(com.calvaria.jobsearch.BindingVariables.resultActions, "resultActions");
            sKeys.put(com.calvaria.jobsearch.BindingVariables.resultsPage, "resultsPage");
            sKeys.put(com.calvaria.jobsearch.BindingVariables.second, "second");
            sKeys.put(com.calvaria.jobsearch.BindingVariables.selected, "selected");
            sKeys.put(com.calvaria.jobsearch.BindingVariables.summary, "summary");
            sKeys.put(com.calvaria.jobsearch.BindingVariables.tab, "tab");
            sKeys.put(com.calvaria.jobsearch.BindingVariables.text, "text");
            sKeys.put(com.calvaria.jobsearch.BindingVariables.title, "title");
            sKeys.put(com.calvaria.jobsearch.BindingVariables.uiState, "uiState");
            sKeys.put(com.calvaria.jobsearch.BindingVariables.viewModel, "viewModel");
            sKeys.put(com.calvaria.jobsearch.BindingVariables.viewState, "viewState");
            sKeys.put(com.calvaria.jobsearch.BindingVariables.visible, "visible");
        }
    }
}
