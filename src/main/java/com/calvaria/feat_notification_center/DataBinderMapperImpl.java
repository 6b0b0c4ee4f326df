/*
 * Tells the data binding runtime how to build bindings for this module's two notification layouts,
 * and which other modules' mappers it depends on. getDataBinder turns a layout resource id into a
 * local number through layoutIds, checks the root view's tag against the expected layout tag and
 * creates the matching binding class. getLayoutId does the reverse lookup from tag to resource id,
 * and convertBrIdToString turns variable ids into names. The lookup tables are static and are
 * filled once, when each class is first loaded.
 */
package com.calvaria.feat_notification_center;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_notification_center.databinding.NotificationItemBinding;
import com.calvaria.feat_notification_center.databinding.NotificationListBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps layout resource ids to the local numbers 1 and 2. SparseIntArray.get returns 0 for an
     * id that is not present, and getDataBinder treats that as a layout that is not this module's.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(LayoutIds.activity_in_app_notifications, 1);
        layoutIds.put(LayoutIds.fragment_in_app_notifications, 2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 26 equals the number of mappers added below.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(26);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.calvaria.analytics.DataBinderMapperImpl());
        result.add(new com.calvaria.core.DataBinderMapperImpl());
        result.add(new com.calvaria.feat_member_invite.DataBinderMapperImpl());
        result.add(new com.calvaria.globetrotter.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_braze.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_fcm.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_fdl.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_image_picker.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_in_app_update.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_install_referrer.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_network_albums.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_network_notifications.DataBinderMapperImpl());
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
        // Example: a layout id from another module gives 0, so the block is skipped and the method
        // returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view of a known layout that has no tag cannot be matched, so this throws instead
            // of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // Only the tag of the first layout variant, the one ending in _0, is accepted;
                    // any other tag on a known layout throws.
                    if ("layout/activity_in_app_notifications_0".equals(tag)) {
                        return new NotificationItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_in_app_notifications is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/fragment_in_app_notifications_0".equals(tag)) {
                        return new NotificationListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_in_app_notifications is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup is made.
        if(views == null || views.length == 0) {
            return null;
        }
        // This overload only checks that the first view of a known layout has a tag; it builds no
        // binding, so every path that does not throw returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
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
        // A null tag and an unknown tag both give 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    private static class InnerLayoutIdLookup {
        /**
         * Kept in a holder class so the map is built on the first use of getLayoutId rather than
         * when the mapper class loads.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/activity_in_app_notifications_0", LayoutIds.activity_in_app_notifications);
            sKeys.put("layout/fragment_in_app_notifications_0", LayoutIds.fragment_in_app_notifications);
        }
    }

    /**
     * Names of this module's binding variable ids, for the messages of the data binding runtime.
     * An id that is not listed gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return BrIdLookup.brIdNames.get(localId);
    }

    private static class BrIdLookup {

        /**
         * Indexed by variable id; ids 0 to 8 are filled, and 0 stands for all variables at once.
         */
        static final android.util.SparseArray<String> brIdNames = new android.util.SparseArray<String>(9);

        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "clickListener");
            brIdNames.put(2, "count");
            brIdNames.put(3, "onLoadMore");
            brIdNames.put(4, "onRefresh");
            brIdNames.put(5, "state");
            brIdNames.put(6, "title");
            brIdNames.put(7, "viewModel");
            brIdNames.put(8, "visible");
        }
    }
}
