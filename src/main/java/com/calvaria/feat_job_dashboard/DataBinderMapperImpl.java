/*
 * Connects this module's data-bound layouts to their generated binding classes for the androidx
 * data binding runtime. getDataBinder turns a layout resource id into a local number from 1 to 13
 * through layoutIds. It switches on that number and checks the root view's tag before constructing
 * a binding. getLayoutId goes the other way, from a tag string through TagLookup to a resource id.
 * convertBrIdToString turns binding variable ids into names through InnerBrLookup.
 * collectDependencies lists other modules' mappers so the runtime can consult them for layouts
 * this class does not know.
 */
package com.calvaria.feat_job_dashboard;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_job_dashboard.databinding.AbilityTestBindingImpl;
import com.calvaria.feat_job_dashboard.databinding.CompanyListBindingImpl;
import com.calvaria.feat_job_dashboard.databinding.DashboardBindingImpl;
import com.calvaria.feat_job_dashboard.databinding.FrameBindingImpl;
import com.calvaria.feat_job_dashboard.databinding.JobCompanyBindingImpl;
import com.calvaria.feat_job_dashboard.databinding.JobDashboardActionBindingImpl;
import com.calvaria.feat_job_dashboard.databinding.JobDashboardBindingImpl;
import com.calvaria.feat_job_dashboard.databinding.MySchoolJobsSectionBindingImpl;
import com.calvaria.feat_job_dashboard.databinding.JobDashboardEmptyStateBindingImpl;
import com.calvaria.feat_job_dashboard.databinding.JobDetailsBindingImpl;
import com.calvaria.feat_job_dashboard.databinding.JobSectionBindingImpl;
import com.calvaria.feat_job_dashboard.databinding.JobTitleBindingImpl;
import com.calvaria.feat_job_dashboard.databinding.SeekingPreferencesBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout handled here has three entries that must agree: a local number in layoutIds, a case
 * in getDataBinder, and a tag in TagLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are local case numbers. SparseIntArray.get returns 0
     * for a missing key, so 0 is never used as a case number and means "not this module".
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(13);


    static {
        // Each number assigned here must select the case of the same layout below. For example,
        // emptySection is 2, and case 2 expects the tag layout/empty_section_0. Renumbering one
        // side without the other binds the wrong class or throws.
        layoutIds.put(DashboardIds.companiesToFollowSection, 1);
        layoutIds.put(DashboardIds.emptySection, 2);
        layoutIds.put(DashboardIds.followedCompaniesJobsSection, 3);
        layoutIds.put(DashboardIds.followedCompaniesJobsSeeAllItemLayout, 4);
        layoutIds.put(DashboardIds.fragmentJobDashboard, 5);
        layoutIds.put(DashboardIds.latestJobsSection, 6);
        layoutIds.put(DashboardIds.latestJobsSeeAllItemLayout, 7);
        layoutIds.put(DashboardIds.mySchoolJobsSection, 8);
        layoutIds.put(DashboardIds.mySchoolJobsSeeAllItemLayout, 9);
        layoutIds.put(DashboardIds.mySearchesSection, 10);
        layoutIds.put(DashboardIds.newContentSection, 11);
        layoutIds.put(DashboardIds.suggestedMembersItemLayout, 12);
        layoutIds.put(DashboardIds.suggestedMembersSection, 13);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 37 equals the number of mappers added below, so the list never
        // grows.
        ArrayList arrayList = new ArrayList(37);
        // A fresh instance of every dependency mapper is created on each call; nothing is cached
        // here.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.analytics.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.core.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.feat_dialog_restricted_connection_request.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.feat_home.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.feat_onboarding.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.feat_share_job.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.globetrotter.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_braze.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_fcm.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_image_picker.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_in_app_update.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_install_referrer.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_network_ability_test.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_network_advice.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_network_courses.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_network_job_alerts.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_network_jobs.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_network_notifications.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_network_organizations.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_network_search.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_network_user.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_remote_config.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_save_job_manager.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_ui_strings.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.linkedin.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.logout.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.model.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.networking.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.networkmembers.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.preferences.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.realm.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.runnel.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.tracking.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.ui.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.utils.DataBinderMapperImpl());
        arrayList.add(new com.dallavio.lib_networking_libraries.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A resource id from another module is absent from layoutIds and yields 0.
        int localLayoutId = layoutIds.get(layoutId);
        // Returning null for unknown ids, instead of throwing, lets the runtime try the dependency
        // mappers for that layout.
        if (localLayoutId <= 0) {
            return null;
        }
        // The tag is checked only after the id is recognised, so views from other modules never
        // reach this throw.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Worked case: a layout id registered as 8 and a root tagged
        // layout/my_school_jobs_section_0 produce a MySchoolJobsSectionBindingImpl. The same id
        // with any other tag throws IllegalArgumentException naming my_school_jobs_section and the
        // tag received.
        switch (localLayoutId) {
            case 1:
                // Calling equals on the literal returns false for a tag that is not a String,
                // which leads to the throw below instead of a ClassCastException.
                if ("layout/companies_to_follow_section_0".equals(tag)) {
                    return new CompanyListBindingImpl(component, view);
                }
                // A recognised layout with a mismatched tag throws instead of returning null, so
                // the message shows which tag actually arrived on the root view.
                throw new IllegalArgumentException("The tag for companies_to_follow_section is invalid. Received: " + tag);
            case 2:
                if ("layout/empty_section_0".equals(tag)) {
                    return new FrameBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for empty_section is invalid. Received: " + tag);
            case 3:
                if ("layout/followed_companies_jobs_section_0".equals(tag)) {
                    return new SeekingPreferencesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for followed_companies_jobs_section is invalid. Received: " + tag);
            case 4:
                if ("layout/followed_companies_jobs_see_all_item_layout_0".equals(tag)) {
                    return new AbilityTestBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for followed_companies_jobs_see_all_item_layout is invalid. Received: " + tag);
            case 5:
                if ("layout/fragment_job_dashboard_0".equals(tag)) {
                    return new JobDashboardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_job_dashboard is invalid. Received: " + tag);
            case 6:
                if ("layout/latest_jobs_section_0".equals(tag)) {
                    return new JobDashboardEmptyStateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for latest_jobs_section is invalid. Received: " + tag);
            case 7:
                if ("layout/latest_jobs_see_all_item_layout_0".equals(tag)) {
                    return new JobDashboardActionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for latest_jobs_see_all_item_layout is invalid. Received: " + tag);
            case 8:
                if ("layout/my_school_jobs_section_0".equals(tag)) {
                    return new MySchoolJobsSectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for my_school_jobs_section is invalid. Received: " + tag);
            case 9:
                if ("layout/my_school_jobs_see_all_item_layout_0".equals(tag)) {
                    return new JobSectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for my_school_jobs_see_all_item_layout is invalid. Received: " + tag);
            case 10:
                if ("layout/my_searches_section_0".equals(tag)) {
                    return new JobDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for my_searches_section is invalid. Received: " + tag);
            case 11:
                if ("layout/new_content_section_0".equals(tag)) {
                    return new JobTitleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for new_content_section is invalid. Received: " + tag);
            case 12:
                if ("layout/suggested_members_item_layout_0".equals(tag)) {
                    return new JobCompanyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for suggested_members_item_layout is invalid. Received: " + tag);
            case 13:
                if ("layout/suggested_members_section_0".equals(tag)) {
                    return new DashboardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for suggested_members_section is invalid. Received: " + tag);
            // Reached only for a local number outside 1 to 13, and the static block stores none.
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No binding is ever built here from an array of root views. The method returns null for a
        // null or empty array, an unknown layout, or a tagged first view. Only a known layout
        // whose first view has no tag throws.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id;
        // The assignment inside the condition runs only for a non-null tag, because of
        // short-circuit evaluation. A null or unknown tag gives 0, the same value that layoutIds
        // uses for an unknown layout.
        if (tag == null || (id = TagLookup.tagToId.get(tag)) == null) {
            return 0;
        }
        return id.intValue();
    }

    private static class TagLookup {
        /**
         * Kept in a nested holder class so the map is filled only when getLayoutId first touches
         * it, since Java initialises a class on first use.
         */
        static final HashMap<String, Integer> tagToId = new HashMap<>(13);

        static {
            // Each tag here must be the exact string that the matching case in getDataBinder
            // compares against, and must map to the same resource id that layoutIds registers.
            tagToId.put("layout/companies_to_follow_section_0", DashboardIds.companiesToFollowSection);
            tagToId.put("layout/empty_section_0", DashboardIds.emptySection);
            tagToId.put("layout/followed_companies_jobs_section_0", DashboardIds.followedCompaniesJobsSection);
            tagToId.put("layout/followed_companies_jobs_see_all_item_layout_0", DashboardIds.followedCompaniesJobsSeeAllItemLayout);
            tagToId.put("layout/fragment_job_dashboard_0", DashboardIds.fragmentJobDashboard);
            tagToId.put("layout/latest_jobs_section_0", DashboardIds.latestJobsSection);
            tagToId.put("layout/latest_jobs_see_all_item_layout_0", DashboardIds.latestJobsSeeAllItemLayout);
            tagToId.put("layout/my_school_jobs_section_0", DashboardIds.mySchoolJobsSection);
            tagToId.put("layout/my_school_jobs_see_all_item_layout_0", DashboardIds.mySchoolJobsSeeAllItemLayout);
            tagToId.put("layout/my_searches_section_0", DashboardIds.mySearchesSection);
            tagToId.put("layout/new_content_section_0", DashboardIds.newContentSection);
            tagToId.put("layout/suggested_members_item_layout_0", DashboardIds.suggestedMembersItemLayout);
            tagToId.put("layout/suggested_members_section_0", DashboardIds.suggestedMembersSection);
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids not registered below give null, because SparseArray.get returns null for a missing
        // key.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        /**
         * Built lazily through the same holder-class pattern as TagLookup.
         */
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>(32);

        static {
            // Id 0 is the data binding runtime's reserved id for "_all", meaning every variable at
            // once.
            sKeys.put(0, "_all");
            // Names for ids taken from the module's BR class; a later put with an id already
            // present replaces the earlier name.
            sKeys.put(com.calvaria.feat_job_dashboard.BR.abilityModel, "abilityModel");
            sKeys.put(com.calvaria.feat_job_dashboard.BR.actionModel, "actionModel");
            sKeys.put(com.calvaria.feat_job_dashboard.BR.jobsResource, "jobsResource");
            sKeys.put(com.calvaria.feat_job_dashboard.BR.listModel, "listModel");
            sKeys.put(com.calvaria.feat_job_dashboard.BR.locationItem, "locationItem");
            sKeys.put(com.calvaria.feat_job_dashboard.BR.preferencesResource, "preferencesResource");
            sKeys.put(com.calvaria.feat_job_dashboard.BR.profileResource, "profileResource");
            sKeys.put(com.calvaria.feat_job_dashboard.BR.resource, "resource");
            sKeys.put(com.calvaria.feat_job_dashboard.BR.section, "section");
            sKeys.put(com.calvaria.feat_job_dashboard.BR.stateCallback, "stateCallback");
            sKeys.put(com.calvaria.feat_job_dashboard.BR.subtitleText, "subtitleText");
            sKeys.put(com.calvaria.feat_job_dashboard.BR.testModel, "testModel");
            sKeys.put(com.calvaria.feat_job_dashboard.BR.titleText, "titleText");
            sKeys.put(com.calvaria.feat_job_dashboard.BR.visible, "visible");
            sKeys.put(com.calvaria.feat_job_dashboard.BR.seekingModel, "seekingModel");
            // From here the ids come from BindingIds instead of BR. "resource" and "titleText" are
            // registered from both sets, so if their ids coincide, the later entry overwrites the
            // earlier one with the same name.
            sKeys.put(com.calvaria.feat_job_dashboard.BindingIds.clickHandler, "clickHandler");
            sKeys.put(com.calvaria.feat_job_dashboard.BindingIds.company, "company");
            sKeys.put(com.calvaria.feat_job_dashboard.BindingIds.companyAdapter, "companyAdapter");
            sKeys.put(com.calvaria.feat_job_dashboard.BindingIds.detailsState, "detailsState");
            sKeys.put(com.calvaria.feat_job_dashboard.BindingIds.job, "job");
            sKeys.put(com.calvaria.feat_job_dashboard.BindingIds.jobListener, "jobListener");
            sKeys.put(com.calvaria.feat_job_dashboard.BindingIds.jobState, "jobState");
            sKeys.put(com.calvaria.feat_job_dashboard.BindingIds.listener, "listener");
            sKeys.put(com.calvaria.feat_job_dashboard.BindingIds.position, "position");
            sKeys.put(com.calvaria.feat_job_dashboard.BindingIds.profile, "profile");
            sKeys.put(com.calvaria.feat_job_dashboard.BindingIds.resource, "resource");
            sKeys.put(com.calvaria.feat_job_dashboard.BindingIds.retryHandler, "retryHandler");
            sKeys.put(com.calvaria.feat_job_dashboard.BindingIds.selectedItem, "selectedItem");
            sKeys.put(com.calvaria.feat_job_dashboard.BindingIds.showDetails, "showDetails");
            sKeys.put(com.calvaria.feat_job_dashboard.BindingIds.showExtras, "showExtras");
            sKeys.put(com.calvaria.feat_job_dashboard.BindingIds.subtitle, "subtitle");
            sKeys.put(com.calvaria.feat_job_dashboard.BindingIds.titleText, "titleText");
        }
    }
}
