/*
 * Resolves data-binding classes for this module's eight layouts. A layout resource id is first
 * turned into a local index from 1 to 8 through layoutIds, and the view's tag is then checked
 * against the expected "layout/<name>_0" string before the matching binding class is built.
 * getLayoutId runs the reverse lookup from tag to resource id, and convertBrIdToString turns a BR
 * property id into its name. Layouts it does not know yield null or 0, which leaves them to the
 * other mappers that collectDependencies returns; both lookup tables are filled once in static
 * initializers.
 */
package com.calvaria.feat_job_application;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_job_application.databinding.ActionItemBinding;
import com.calvaria.feat_job_application.databinding.ApplicationCardBindingImpl;
import com.calvaria.feat_job_application.databinding.ApplicationDetailBindingImpl;
import com.calvaria.feat_job_application.databinding.JobApplicationBinding;
import com.calvaria.feat_job_application.databinding.JobApplicationButtonsBinding;
import com.calvaria.feat_job_application.databinding.JobApplicationFormBinding;
import com.calvaria.feat_job_application.databinding.JobApplicationSummaryBindingImpl;
import com.calvaria.feat_job_application.databinding.JobCardBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are the case labels used in getDataBinder.
     * SparseIntArray returns 0 for a missing key, so 0 is never used as a valid index here.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(8);

    static {
        // Indices 1 to 8 must stay in step with the switch cases, so adding a layout means a new
        // index, a new case and a new tag entry in LayoutIdTags.
        layoutIds.put(R.layout.activity_job_application, 1);
        layoutIds.put(R.layout.apply_job_profile_review_request_dialog_layout, 2);
        layoutIds.put(R.layout.apply_job_restricted_profile_dialog_layout, 3);
        layoutIds.put(R.layout.apply_to_job_application_unsuccessful_dialog_layout, 4);
        layoutIds.put(R.layout.attachment_item_layout, 5);
        layoutIds.put(R.layout.job_application_attachment_item, 6);
        layoutIds.put(R.layout.message_sent_dialog_layout, 7);
        layoutIds.put(R.layout.profile_under_review_dialog_layout, 8);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each call builds a new list of 25 new mapper instances, one per module this one depends
        // on, and the initial capacity matches that count.
        ArrayList result = new ArrayList(25);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.calvaria.analytics.DataBinderMapperImpl());
        result.add(new com.calvaria.core.DataBinderMapperImpl());
        result.add(new com.calvaria.globetrotter.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_attachment_manager.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_braze.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_fcm.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_image_picker.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_in_app_update.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_install_referrer.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_network_jobs.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_network_user.DataBinderMapperImpl());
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
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.attachment_item_layout maps to 5, while a layout id from another
        // module maps to 0 and falls through to the final null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // For a known layout the tag is mandatory: a view without one fails with
            // RuntimeException rather than returning null.
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }

            // Switching on the small local index keeps the case labels constant, because R.layout
            // fields in a library module are not final and could not serve as labels.
            switch(localizedLayoutId) {
            case 1:
                // Only the exact _0 tag is accepted, so a view tagged
                // "layout/activity_job_application_1" throws IllegalArgumentException instead of
                // being bound.
                if("layout/activity_job_application_0".equals(tag)) {
                    return new JobApplicationBinding(component, view);
                }

                throw new IllegalArgumentException("The tag for activity_job_application is invalid. Received: " + tag);
            case 2:
                if("layout/apply_job_profile_review_request_dialog_layout_0".equals(tag)) {
                    return new JobApplicationFormBinding(component, view);
                }

                throw new IllegalArgumentException("The tag for apply_job_profile_review_request_dialog_layout is invalid. Received: " + tag);
            case 3:
                if("layout/apply_job_restricted_profile_dialog_layout_0".equals(tag)) {
                    return new JobApplicationButtonsBinding(component, view);
                }

                throw new IllegalArgumentException("The tag for apply_job_restricted_profile_dialog_layout is invalid. Received: " + tag);
            case 4:
                if("layout/apply_to_job_application_unsuccessful_dialog_layout_0".equals(tag)) {
                    return new ActionItemBinding(component, view);
                }

                throw new IllegalArgumentException("The tag for apply_to_job_application_unsuccessful_dialog_layout is invalid. Received: " + tag);
            case 5:
                // Example: for index 5 with tag "layout/attachment_item_layout_0" a JobCardBinding
                // is built over the view, and any other tag raises IllegalArgumentException with
                // that tag in the message.
                if("layout/attachment_item_layout_0".equals(tag)) {
                    return new JobCardBinding(component, view);
                }

                throw new IllegalArgumentException("The tag for attachment_item_layout is invalid. Received: " + tag);
            case 6:
                if("layout/job_application_attachment_item_0".equals(tag)) {
                    return new JobApplicationSummaryBindingImpl(component, view);
                }

                throw new IllegalArgumentException("The tag for job_application_attachment_item is invalid. Received: " + tag);
            case 7:
                if("layout/message_sent_dialog_layout_0".equals(tag)) {
                    return new ApplicationCardBindingImpl(component, view);
                }

                throw new IllegalArgumentException("The tag for message_sent_dialog_layout is invalid. Received: " + tag);
            case 8:
                if("layout/profile_under_review_dialog_layout_0".equals(tag)) {
                    return new ApplicationDetailBindingImpl(component, view);
                }

                throw new IllegalArgumentException("The tag for profile_under_review_dialog_layout is invalid. Received: " + tag);
            }
        }

        // Reached only for layouts absent from layoutIds, since a known layout either returns a
        // binding or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // For multi-root views only the first view's tag is checked, and only for layouts this
        // mapper knows. Nothing is built here, so every call that does not throw returns null.
        if(views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }

        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same result as an unknown tag, so callers cannot tell the two
        // apart.
        if(tag == null) {
            return 0;
        }

        // LayoutIdTags is a nested holder class, so its map is filled on the first call that
        // reaches this line, not when the outer class loads.
        Integer tmpVal = LayoutIdTags.layoutIdsByTag.get(tag);

        // Unboxes the stored resource id, or gives 0 when the tag has no entry.
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    private static class LayoutIdTags {
        /**
         * Inverse lookup for tags: each of the eight expected tag strings maps back to its layout
         * resource id.
         */
        static final HashMap<String, Integer> layoutIdsByTag = new HashMap(8);

        static {
            layoutIdsByTag.put("layout/activity_job_application_0", Integer.valueOf(R.layout.activity_job_application));
            layoutIdsByTag.put("layout/apply_job_profile_review_request_dialog_layout_0", Integer.valueOf(R.layout.apply_job_profile_review_request_dialog_layout));
            layoutIdsByTag.put("layout/apply_job_restricted_profile_dialog_layout_0", Integer.valueOf(R.layout.apply_job_restricted_profile_dialog_layout));
            layoutIdsByTag.put("layout/apply_to_job_application_unsuccessful_dialog_layout_0", Integer.valueOf(R.layout.apply_to_job_application_unsuccessful_dialog_layout));
            layoutIdsByTag.put("layout/attachment_item_layout_0", Integer.valueOf(R.layout.attachment_item_layout));
            layoutIdsByTag.put("layout/job_application_attachment_item_0", Integer.valueOf(R.layout.job_application_attachment_item));
            layoutIdsByTag.put("layout/message_sent_dialog_layout_0", Integer.valueOf(R.layout.message_sent_dialog_layout));
            layoutIdsByTag.put("layout/profile_under_review_dialog_layout_0", Integer.valueOf(R.layout.profile_under_review_dialog_layout));
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry, so an unknown id yields null
        // rather than an exception.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        /**
         * Id 0 is named "_all", and the other thirteen entries map each BR property id of this
         * module to its property name, fourteen in all, matching the capacity.
         */
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>(14);

        static {
            sKeys.put(0, "_all");
            sKeys.put(com.calvaria.feat_job_application.BR.applicationUrl, "applicationUrl");
            sKeys.put(com.calvaria.feat_job_application.BR.applied, "applied");
            sKeys.put(com.calvaria.feat_job_application.BR.candidateCount, "candidateCount");
            sKeys.put(com.calvaria.feat_job_application.BR.companyName, "companyName");
            sKeys.put(com.calvaria.feat_job_application.BR.jobApplication, "jobApplication");
            sKeys.put(com.calvaria.feat_job_application.BR.jobOffer, "jobOffer");
            sKeys.put(com.calvaria.feat_job_application.BR.jobTitle, "jobTitle");
            sKeys.put(com.calvaria.feat_job_application.BR.logoUri, "logoUri");
            sKeys.put(com.calvaria.feat_job_application.BR.profile, "profile");
            sKeys.put(com.calvaria.feat_job_application.BR.state, "state");
            sKeys.put(com.calvaria.feat_job_application.BR.status, "status");
            sKeys.put(com.calvaria.feat_job_application.BR.viewModel, "viewModel");
            sKeys.put(com.calvaria.feat_job_application.BR.websiteUri, "websiteUri");
        }
    }
}
