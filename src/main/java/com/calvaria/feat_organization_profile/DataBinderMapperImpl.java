/*
 * Resolves views inflated from this module's data-bound layouts to their binding classes, and
 * lists the mappers of other packages to consult too. getDataBinder turns a layout resource id
 * into a small index through layoutIds, checks the view's root tag, and builds the binding class
 * chosen for that index; ids it does not know give null. getLayoutId goes the other way, from a
 * root tag string to a layout resource id, and convertBrIdToString turns a bindable property id
 * into its name. All three tables are filled once in static initializers and are only read
 * afterwards.
 */
package com.calvaria.feat_organization_profile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.calvaria.feat_organization_profile.databinding.AlbumItemLayoutBindingImpl;
import com.calvaria.feat_organization_profile.databinding.CompanyContactLayoutBindingImpl;
import com.calvaria.feat_organization_profile.databinding.ContactItemLayoutBindingImpl;
import com.calvaria.feat_organization_profile.databinding.EmptyBindingImpl;
import com.calvaria.feat_organization_profile.databinding.FragmentNewsFeedProfileBindingImpl;
import com.calvaria.feat_organization_profile.databinding.ImageClickBinding;
import com.calvaria.feat_organization_profile.databinding.ImageItemBinding;
import com.calvaria.feat_organization_profile.databinding.InfoDetailBinding;
import com.calvaria.feat_organization_profile.databinding.JobItemBindingImpl;
import com.calvaria.feat_organization_profile.databinding.JobsHeaderItemBinding;
import com.calvaria.feat_organization_profile.databinding.KeyFactTitleBinding;
import com.calvaria.feat_organization_profile.databinding.KeyFactValueLayoutBindingImpl;
import com.calvaria.feat_organization_profile.databinding.ListScreenBinding;
import com.calvaria.feat_organization_profile.databinding.MemberItemLayoutBindingImpl;
import com.calvaria.feat_organization_profile.databinding.OrganizationDetailBinding;
import com.calvaria.feat_organization_profile.databinding.OrganizationItemBindingImpl;
import com.calvaria.feat_organization_profile.databinding.OrganizationListBinding;
import com.calvaria.feat_organization_profile.databinding.OrganizationProfileActivityBinding;
import com.calvaria.feat_organization_profile.databinding.FragmentOrganizationInfoBindingImpl;
import com.calvaria.feat_organization_profile.databinding.ActivityOldOrganizationProfileBindingImpl;
import com.calvaria.feat_organization_profile.databinding.OrganizationProfileBindingImpl;
import com.calvaria.feat_organization_profile.databinding.OrganizationProfileButtonBindingImpl;
import com.calvaria.feat_organization_profile.databinding.OrganizationProfileFragmentBinding;
import com.calvaria.feat_organization_profile.databinding.OrganizationProfileImageBinding;
import com.calvaria.feat_organization_profile.databinding.OrganizationProfileSectionBinding;
import com.calvaria.feat_organization_profile.databinding.OrganizationToolbarBindingImpl;
import com.calvaria.feat_organization_profile.databinding.RelatedEmployeeBindingImpl;
import com.calvaria.feat_organization_profile.databinding.RelatedEmployeesBinding;
import com.calvaria.feat_organization_profile.databinding.RelatedMembersHeaderItemBinding;
import com.calvaria.feat_organization_profile.databinding.SeeMoreAlbumsLayoutBindingImpl;
import com.calvaria.feat_organization_profile.databinding.WebBannerBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout ids to their generated binding classes. The keys in sKeys and the
 * numbers in layoutIds must stay aligned with the switch in getDataBinder; a layout added to one place but
 * not the others is either ignored or rejected with a tag error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each layout resource to an internal index from 1 to 31. SparseIntArray returns 0 for
     * unknown ids, which both getDataBinder methods treat as "not ours".
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(31);

    /**
     * A nested holder class, so the tag table is built on the first call to getLayoutId rather
     * than when the mapper class loads.
     */
    private static class LayoutIdLookup {
        /**
         * Reverse lookup from a root view tag such as "layout/job_item_0" to its layout id, used
         * by getLayoutId. The _0 suffix must match the tag written on the layout root.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(31);

        static {
            // Each entry pairs the tag on a layout root with that layout's resource id; unlike
            // layoutIds, the values are resource ids, not the indices 1 to 31.
            sKeys.put("layout/activity_meet_the_team_0", R.layout.activity_meet_the_team);
            sKeys.put("layout/activity_old_organization_profile_0", R.layout.activity_old_organization_profile);
            sKeys.put("layout/activity_organization_profile_0", R.layout.activity_organization_profile);
            sKeys.put("layout/activity_related_employees_0", R.layout.activity_related_employees);
            sKeys.put("layout/album_item_layout_0", R.layout.album_item_layout);
            sKeys.put("layout/company_contact_layout_0", R.layout.company_contact_layout);
            sKeys.put("layout/contact_item_layout_0", R.layout.contact_item_layout);
            sKeys.put("layout/corporate_block_image_item_0", R.layout.corporate_block_image_item);
            sKeys.put("layout/corporate_block_video_item_0", R.layout.corporate_block_video_item);
            sKeys.put("layout/event_item_layout_0", R.layout.event_item_layout);
            sKeys.put("layout/fragment_news_feed_profile_0", R.layout.fragment_news_feed_profile);
            sKeys.put("layout/fragment_old_organization_job_0", R.layout.fragment_old_organization_job);
            sKeys.put("layout/fragment_organization_info_0", R.layout.fragment_organization_info);
            // For example, getLayoutId("layout/job_item_0") returns R.layout.job_item, which
            // layoutIds then maps to index 14.
            sKeys.put("layout/job_item_0", R.layout.job_item);
            sKeys.put("layout/job_small_item_cover_layout_0", R.layout.job_small_item_cover_layout);
            sKeys.put("layout/jobs_cta_item_0", R.layout.jobs_cta_item);
            sKeys.put("layout/jobs_header_item_0", R.layout.jobs_header_item);
            sKeys.put("layout/key_fact_title_layout_0", R.layout.key_fact_title_layout);
            sKeys.put("layout/key_fact_value_layout_0", R.layout.key_fact_value_layout);
            sKeys.put("layout/meet_the_team_item_0", R.layout.meet_the_team_item);
            sKeys.put("layout/member_item_layout_0", R.layout.member_item_layout);
            sKeys.put("layout/organization_employee_item_0", R.layout.organization_employee_item);
            sKeys.put("layout/organization_jobs_fragment_0", R.layout.organization_jobs_fragment);
            sKeys.put("layout/organization_life_at_fragment_0", R.layout.organization_life_at_fragment);
            sKeys.put("layout/organization_news_fragment_0", R.layout.organization_news_fragment);
            sKeys.put("layout/organization_profile_album_item_0", R.layout.organization_profile_album_item);
            sKeys.put("layout/organization_profile_fragment_0", R.layout.organization_profile_fragment);
            sKeys.put("layout/profile_feed_header_0", R.layout.profile_feed_header);
            sKeys.put("layout/related_employee_item_0", R.layout.related_employee_item);
            sKeys.put("layout/related_members_header_item_0", R.layout.related_members_header_item);
            sKeys.put("layout/see_more_albums_layout_0", R.layout.see_more_albums_layout);
        }
    }

    static {
        // Indices are assigned in alphabetical order of the layout names and are the values the
        // switch in getDataBinder branches on.
        layoutIds.put(R.layout.activity_meet_the_team, 1);
        layoutIds.put(R.layout.activity_old_organization_profile, 2);
        layoutIds.put(R.layout.activity_organization_profile, 3);
        layoutIds.put(R.layout.activity_related_employees, 4);
        layoutIds.put(R.layout.album_item_layout, 5);
        layoutIds.put(R.layout.company_contact_layout, 6);
        layoutIds.put(R.layout.contact_item_layout, 7);
        layoutIds.put(R.layout.corporate_block_image_item, 8);
        layoutIds.put(R.layout.corporate_block_video_item, 9);
        layoutIds.put(R.layout.event_item_layout, 10);
        layoutIds.put(R.layout.fragment_news_feed_profile, 11);
        layoutIds.put(R.layout.fragment_old_organization_job, 12);
        layoutIds.put(R.layout.fragment_organization_info, 13);
        // job_item gets 14, so getDataBinder(component, view, R.layout.job_item) runs case 14.
        layoutIds.put(R.layout.job_item, 14);
        layoutIds.put(R.layout.job_small_item_cover_layout, 15);
        layoutIds.put(R.layout.jobs_cta_item, 16);
        layoutIds.put(R.layout.jobs_header_item, 17);
        layoutIds.put(R.layout.key_fact_title_layout, 18);
        layoutIds.put(R.layout.key_fact_value_layout, 19);
        layoutIds.put(R.layout.meet_the_team_item, 20);
        layoutIds.put(R.layout.member_item_layout, 21);
        layoutIds.put(R.layout.organization_employee_item, 22);
        layoutIds.put(R.layout.organization_jobs_fragment, 23);
        layoutIds.put(R.layout.organization_life_at_fragment, 24);
        layoutIds.put(R.layout.organization_news_fragment, 25);
        layoutIds.put(R.layout.organization_profile_album_item, 26);
        layoutIds.put(R.layout.organization_profile_fragment, 27);
        layoutIds.put(R.layout.profile_feed_header, 28);
        layoutIds.put(R.layout.related_employee_item, 29);
        layoutIds.put(R.layout.related_members_header_item, 30);
        // 31 is the highest index; the map was sized for these 31 entries, and SparseIntArray
        // grows if more are added.
        layoutIds.put(R.layout.see_more_albums_layout, 31);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 32 matches the 32 mappers added below.
        ArrayList arrayList = new ArrayList(32);
        // The data binding library's base adapters mapper comes first, followed by one mapper from
        // each of the other listed packages.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.analytics.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.core.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.feat_newsfeed.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.globetrotter.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_attachment_manager.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_braze.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_fcm.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_image_picker.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_in_app_update.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_install_referrer.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_network_albums.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_network_events.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_network_inbox.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_network_jobs.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_network_news.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_network_organizations.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_network_search.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_remote_config.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_save_job_manager.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_ui_strings.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_video_player.DataBinderMapperImpl());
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
        // A new list of new mapper instances is built on every call.
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Unregistered ids return null before the view is touched, so a layout from another
        // package never reaches the tag checks below.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A registered layout whose root has no tag cannot be checked, so this throws a
        // RuntimeException instead of returning null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only the exact tag for its layout with the suffix _0. A String tag
        // with another suffix, or a tag of any other type, reaches the IllegalArgumentException,
        // whose message includes the tag received.
        switch (localizedLayoutId) {
            case 1:
                // The binding class for each layout is fixed only in this switch, and its name
                // need not match the layout's name, so callers that cast the result must use the
                // class returned here.
                if ("layout/activity_meet_the_team_0".equals(tag)) {
                    return new OrganizationProfileSectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_meet_the_team is invalid. Received: " + tag);
            case 2:
                // A view inflated from a different layout but passed with this id fails here,
                // because its root tag names that other layout.
                if ("layout/activity_old_organization_profile_0".equals(tag)) {
                    return new ActivityOldOrganizationProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_old_organization_profile is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_organization_profile_0".equals(tag)) {
                    return new OrganizationProfileActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_organization_profile is invalid. Received: " + tag);
            case 4:
                if ("layout/activity_related_employees_0".equals(tag)) {
                    return new RelatedEmployeesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_related_employees is invalid. Received: " + tag);
            case 5:
                if ("layout/album_item_layout_0".equals(tag)) {
                    return new AlbumItemLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for album_item_layout is invalid. Received: " + tag);
            case 6:
                if ("layout/company_contact_layout_0".equals(tag)) {
                    return new CompanyContactLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for company_contact_layout is invalid. Received: " + tag);
            case 7:
                if ("layout/contact_item_layout_0".equals(tag)) {
                    return new ContactItemLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for contact_item_layout is invalid. Received: " + tag);
            case 8:
                if ("layout/corporate_block_image_item_0".equals(tag)) {
                    // corporate_block_image_item and corporate_block_video_item return
                    // ImageClickBinding and WebBannerBinding, which are not named after their
                    // layouts.
                    return new ImageClickBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for corporate_block_image_item is invalid. Received: " + tag);
            case 9:
                if ("layout/corporate_block_video_item_0".equals(tag)) {
                    return new WebBannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for corporate_block_video_item is invalid. Received: " + tag);
            case 10:
                if ("layout/event_item_layout_0".equals(tag)) {
                    // event_item_layout is bound through InfoDetailBinding, so code using this
                    // layout casts to that class.
                    return new InfoDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for event_item_layout is invalid. Received: " + tag);
            case 11:
                if ("layout/fragment_news_feed_profile_0".equals(tag)) {
                    return new FragmentNewsFeedProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_news_feed_profile is invalid. Received: " + tag);
            case 12:
                if ("layout/fragment_old_organization_job_0".equals(tag)) {
                    return new OrganizationProfileFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_old_organization_job is invalid. Received: " + tag);
            case 13:
                if ("layout/fragment_organization_info_0".equals(tag)) {
                    return new FragmentOrganizationInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_organization_info is invalid. Received: " + tag);
            case 14:
                // Example: R.layout.job_item gives index 14, and a root tagged "layout/job_item_0"
                // yields a JobItemBindingImpl built on that root; a root tagged
                // "layout/job_item_1" throws below instead.
                if ("layout/job_item_0".equals(tag)) {
                    return new JobItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for job_item is invalid. Received: " + tag);
            case 15:
                if ("layout/job_small_item_cover_layout_0".equals(tag)) {
                    // job_small_item_cover_layout is served by OrganizationItemBindingImpl.
                    return new OrganizationItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for job_small_item_cover_layout is invalid. Received: " + tag);
            case 16:
                if ("layout/jobs_cta_item_0".equals(tag)) {
                    return new OrganizationProfileButtonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for jobs_cta_item is invalid. Received: " + tag);
            case 17:
                if ("layout/jobs_header_item_0".equals(tag)) {
                    return new JobsHeaderItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for jobs_header_item is invalid. Received: " + tag);
            case 18:
                if ("layout/key_fact_title_layout_0".equals(tag)) {
                    return new KeyFactTitleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for key_fact_title_layout is invalid. Received: " + tag);
            case 19:
                if ("layout/key_fact_value_layout_0".equals(tag)) {
                    return new KeyFactValueLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for key_fact_value_layout is invalid. Received: " + tag);
            case 20:
                if ("layout/meet_the_team_item_0".equals(tag)) {
                    return new OrganizationToolbarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for meet_the_team_item is invalid. Received: " + tag);
            case 21:
                if ("layout/member_item_layout_0".equals(tag)) {
                    return new MemberItemLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for member_item_layout is invalid. Received: " + tag);
            case 22:
                if ("layout/organization_employee_item_0".equals(tag)) {
                    // organization_employee_item is bound through ImageItemBinding.
                    return new ImageItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for organization_employee_item is invalid. Received: " + tag);
            case 23:
                if ("layout/organization_jobs_fragment_0".equals(tag)) {
                    return new ListScreenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for organization_jobs_fragment is invalid. Received: " + tag);
            case 24:
                if ("layout/organization_life_at_fragment_0".equals(tag)) {
                    return new OrganizationDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for organization_life_at_fragment is invalid. Received: " + tag);
            case 25:
                if ("layout/organization_news_fragment_0".equals(tag)) {
                    return new OrganizationListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for organization_news_fragment is invalid. Received: " + tag);
            case 26:
                if ("layout/organization_profile_album_item_0".equals(tag)) {
                    return new OrganizationProfileImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for organization_profile_album_item is invalid. Received: " + tag);
            case 27:
                if ("layout/organization_profile_fragment_0".equals(tag)) {
                    return new OrganizationProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for organization_profile_fragment is invalid. Received: " + tag);
            case 28:
                if ("layout/profile_feed_header_0".equals(tag)) {
                    // profile_feed_header resolves to EmptyBindingImpl.
                    return new EmptyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for profile_feed_header is invalid. Received: " + tag);
            case 29:
                if ("layout/related_employee_item_0".equals(tag)) {
                    return new RelatedEmployeeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for related_employee_item is invalid. Received: " + tag);
            case 30:
                if ("layout/related_members_header_item_0".equals(tag)) {
                    return new RelatedMembersHeaderItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for related_members_header_item is invalid. Received: " + tag);
            case 31:
                if ("layout/see_more_albums_layout_0".equals(tag)) {
                    // Index 31, the last one registered, closes the run of cases; a new layout
                    // needs a case after it.
                    return new SeeMoreAlbumsLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for see_more_albums_layout is invalid. Received: " + tag);
            // Reached only by an index with no case. Every index in layoutIds from 1 to 31 has
            // one, so this returns null only if the two fall out of step.
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null rather than an exception.
        if (views == null || views.length == 0) {
            return null;
        }
        // Only views[0] is inspected and no binding is built here. An unknown layout or a tagged
        // first view gives null, and an untagged first view of a registered layout falls through
        // to the exception below.
        if (layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        Integer num;
        // The lookup runs only for non-null tags; both a null and an unknown tag give 0, the value
        // that marks no layout.
        if (tag == null || (num = LayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids absent from the table give null, as SparseArray.get does for missing keys; for
        // example, BR.title gives "title".
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Nested like LayoutIdLookup, so this 55-entry name table is filled on the first call to
     * convertBrIdToString.
     */
    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>(55);

        static {
            // Each value is the property name exactly as spelled in BR; _all is the data binding
            // library's id for every property at once.
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.actionHandler, "actionHandler");
            sKeys.put(BR.addHandler, "addHandler");
            sKeys.put(BR.admins, "admins");
            sKeys.put(BR.album, "album");
            sKeys.put(BR.averageRating, "averageRating");
            sKeys.put(BR.block, "block");
            sKeys.put(BR.callback, "callback");
            sKeys.put(BR.callbacks, "callbacks");
            sKeys.put(BR.company, "company");
            sKeys.put(BR.contact, "contact");
            sKeys.put(BR.count, "count");
            sKeys.put(BR.coverPhoto, "coverPhoto");
            sKeys.put(BR.description, "description");
            sKeys.put(BR.editListener, "editListener");
            sKeys.put(BR.employee, "employee");
            sKeys.put(BR.firstName, "firstName");
            sKeys.put(BR.flag, "flag");
            sKeys.put(BR.followersResource, "followersResource");
            sKeys.put(BR.following, "following");
            sKeys.put(BR.handler, "handler");
            sKeys.put(BR.item, "item");
            sKeys.put(BR.job, "job");
            sKeys.put(BR.jobsCount, "jobsCount");
            sKeys.put(BR.label, "label");
            sKeys.put(BR.lastName, "lastName");
            sKeys.put(BR.links, "links");
            sKeys.put(BR.listener, "listener");
            sKeys.put(BR.loadState, "loadState");
            sKeys.put(BR.loadingState, "loadingState");
            sKeys.put(BR.memberCount, "memberCount");
            sKeys.put(BR.members, "members");
            sKeys.put(BR.membersCallback, "membersCallback");
            sKeys.put(BR.membersCount, "membersCount");
            sKeys.put(BR.membersResource, "membersResource");
            sKeys.put(BR.model, "model");
            sKeys.put(BR.organization, "organization");
            sKeys.put(BR.organizationData, "organizationData");
            sKeys.put(BR.pageSize, "pageSize");
            sKeys.put(BR.phone, "phone");
            sKeys.put(BR.profile, "profile");
            sKeys.put(BR.resource, "resource");
            sKeys.put(BR.resourceState, "resourceState");
            sKeys.put(BR.reviewCount, "reviewCount");
            sKeys.put(BR.sectionCount, "sectionCount");
            sKeys.put(BR.selectedTab, "selectedTab");
            sKeys.put(BR.showFollow, "showFollow");
            sKeys.put(BR.sortCount, "sortCount");
            sKeys.put(BR.sortOption, "sortOption");
            sKeys.put(BR.status, "status");
            sKeys.put(BR.subtitle, "subtitle");
            sKeys.put(BR.text, "text");
            sKeys.put(BR.title, "title");
            sKeys.put(BR.viewModel, "viewModel");
            // Entries are in alphabetical order, and their count of 55 matches the table's initial
            // capacity.
            sKeys.put(BR.viewModelCover, "viewModelCover");
        }
    }
}
