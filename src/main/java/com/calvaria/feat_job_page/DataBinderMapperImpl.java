/*
 * Data binding lookup for this module's two tagged layouts. Static tables map each layout resource
 * id to a small index and each root-view tag to its layout id. getDataBinder uses the index and
 * checks the root view's tag to pick a binding class, getLayoutId goes from tag to layout id, and
 * convertBrIdToString names binding variable ids. collectDependencies returns the mappers of the
 * other modules, so layouts declared there can be resolved as well.
 */
package com.calvaria.feat_job_page;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_job_page.databinding.JobHeaderBindingImpl;
import com.calvaria.feat_job_page.databinding.JobPageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to 1 or 2; get returns 0 for an id that is not in the table, which
     * getDataBinder treats as not handled.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(2);

    private static class LayoutTags {
        /**
         * Reverse table: the tag on each layout's root view mapped to that layout's resource id.
         */
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(2);

        static {
            tagToLayoutId.put("layout/internship_date_dialog_layout_0", LayoutIds.internshipDateDialogLayout);
            tagToLayoutId.put("layout/job_activity_0", LayoutIds.jobActivityLayout);
        }
    }

    static {
        // 1 and 2 are the cases getDataBinder branches on; adding a layout needs a new index here,
        // a tag entry and a branch there.
        layoutIds.put(LayoutIds.internshipDateDialogLayout, 1);
        layoutIds.put(LayoutIds.jobActivityLayout, 2);
    }

    public List<DataBinderMapper> collectDependencies() {
        // The capacity matches the 26 mappers added below.
        ArrayList arrayList = new ArrayList(26);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.analytics.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.core.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.feat_job_application.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.feat_share_job.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.globetrotter.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_braze.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_fcm.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_image_picker.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_in_app_update.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_install_referrer.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_network_jobs.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_network_organizations.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_remote_config.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_save_job_manager.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_ui_strings.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.linkedin.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.logout.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.model.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.networking.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.preferences.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.runnel.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.tracking.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.ui.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.utils.DataBinderMapperImpl());
        arrayList.add(new com.dallavio.lib_networking_libraries.DataBinderMapperImpl());
        return arrayList;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown layout id gives 0 and falls through to the final null.
        int id = layoutIds.get(layoutId);
        if (id > 0) {
            Object tag = view.getTag();
            // A known layout whose root has no tag cannot be checked against its binding, so this
            // throws rather than returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (id == 1) {
                // The tag must match exactly, including the _0 suffix; a view with any other tag
                // passed with this layout id throws IllegalArgumentException.
                if ("layout/internship_date_dialog_layout_0".equals(tag)) {
                    return new JobHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for internship_date_dialog_layout is invalid. Received: " + tag);
            } else if (id != 2) {
                return null;
            } else {
                if ("layout/job_activity_0".equals(tag)) {
                    return new JobPageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for job_activity is invalid. Received: " + tag);
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Multi-view form: a null or empty array, or an unknown layout id, returns null.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0) {
            return null;
        }
        if (views[0].getTag() != null) {
            return null;
        }
        // Reached only for a known layout whose first view has no tag.
        throw new RuntimeException("view must have a tag");
    }

    public int getLayoutId(String tag) {
        if (tag == null) {
            // A null tag gives 0, the same as an unknown tag.
            return 0;
        }
        Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
        return tmpVal != null ? tmpVal.intValue() : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id that is not in the table.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        /**
         * Keys are binding variable ids from JobBindingIds plus 0; the capacity of 23 matches the
         * entries below.
         */
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>(23);

        static {
            // In data binding, id 0 is _all, the id used when every property has changed.
            sKeys.put(0, "_all");
            sKeys.put(com.calvaria.feat_job_page.JobBindingIds.actionHandler, "actionHandler");
            sKeys.put(com.calvaria.feat_job_page.JobBindingIds.companyName, "companyName");
            sKeys.put(com.calvaria.feat_job_page.JobBindingIds.contractType, "contractType");
            sKeys.put(com.calvaria.feat_job_page.JobBindingIds.description, "description");
            sKeys.put(com.calvaria.feat_job_page.JobBindingIds.descriptionText, "descriptionText");
            sKeys.put(com.calvaria.feat_job_page.JobBindingIds.isRemote, "isRemote");
            sKeys.put(com.calvaria.feat_job_page.JobBindingIds.isSaved, "isSaved");
            sKeys.put(com.calvaria.feat_job_page.JobBindingIds.jobCategory, "jobCategory");
            sKeys.put(com.calvaria.feat_job_page.JobBindingIds.jobLevel, "jobLevel");
            sKeys.put(com.calvaria.feat_job_page.JobBindingIds.jobLocation, "jobLocation");
            sKeys.put(com.calvaria.feat_job_page.JobBindingIds.jobMission, "jobMission");
            sKeys.put(com.calvaria.feat_job_page.JobBindingIds.jobPage, "jobPage");
            sKeys.put(com.calvaria.feat_job_page.JobBindingIds.locationText, "locationText");
            sKeys.put(com.calvaria.feat_job_page.JobBindingIds.maxRating, "maxRating");
            sKeys.put(com.calvaria.feat_job_page.JobBindingIds.minRating, "minRating");
            sKeys.put(com.calvaria.feat_job_page.JobBindingIds.organization, "organization");
            sKeys.put(com.calvaria.feat_job_page.JobBindingIds.organizationLogo, "organizationLogo");
            sKeys.put(com.calvaria.feat_job_page.JobBindingIds.requirementsText, "requirementsText");
            sKeys.put(com.calvaria.feat_job_page.JobBindingIds.salary, "salary");
            sKeys.put(com.calvaria.feat_job_page.JobBindingIds.salaryText, "salaryText");
            sKeys.put(com.calvaria.feat_job_page.JobBindingIds.title, "title");
            sKeys.put(com.calvaria.feat_job_page.JobBindingIds.workplace, "workplace");
        }
    }
}
