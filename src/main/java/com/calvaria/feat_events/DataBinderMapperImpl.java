/*
 * Resolves data bindings for the six layouts of this module. getDataBinder first turns an Android
 * layout resource id into a local index 1 to 6 through layoutIds. It then checks the root view's
 * tag string for that layout before constructing a binding class. getLayoutId goes the other way,
 * from tag string to resource id, through LayoutIdMap. collectDependencies supplies the mappers of
 * other modules for the library to consult, and convertBrIdToString turns binding variable ids
 * into their names.
 */
package com.calvaria.feat_events;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_events.databinding.ActivityEventsBindingImpl;
import com.calvaria.feat_events.databinding.EventDetailBindingImpl;
import com.calvaria.feat_events.databinding.EventFeedHeaderBindingImpl;
import com.calvaria.feat_events.databinding.FragmentEventsBindingImpl;
import com.calvaria.feat_events.databinding.ItemAttendeeBindingImpl;
import com.calvaria.feat_events.databinding.ItemEmptyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Values start at 1 because SparseIntArray.get returns 0 for a missing key, which
     * getDataBinder reads as a layout this module does not own.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(6);

    static {
        layoutIds.put(R.layout.activity_attendees, 1);
        layoutIds.put(R.layout.activity_events, 2);
        layoutIds.put(R.layout.attendee_item_layout, 3);
        layoutIds.put(R.layout.event_feed_header, 4);
        layoutIds.put(R.layout.fragment_event_about, 5);
        layoutIds.put(R.layout.fragment_event_feed, 6);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list holds the 26 mappers added below, with the library's base adapters first. Its
        // capacity matches that count, so the list never has to grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(26);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.calvaria.analytics.DataBinderMapperImpl());
        result.add(new com.calvaria.core.DataBinderMapperImpl());
        result.add(new com.calvaria.feat_newsfeed.DataBinderMapperImpl());
        result.add(new com.calvaria.globetrotter.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_attachment_manager.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_braze.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_fcm.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_image_picker.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_in_app_update.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_install_referrer.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_network_events.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_network_news.DataBinderMapperImpl());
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
        // Example: R.layout.event_feed_header yields 4, so the view's tag must equal
        // "layout/event_feed_header_0"; otherwise an IllegalArgumentException reports the tag
        // received. A layout id missing from the table skips all checks and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // For any layout this module owns, an untagged view is rejected here, before the
            // switch runs.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/activity_attendees_0".equals(tag)) {
                        return new ActivityEventsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_attendees is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_events_0".equals(tag)) {
                        return new FragmentEventsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_events is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/attendee_item_layout_0".equals(tag)) {
                        return new ItemAttendeeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for attendee_item_layout is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/event_feed_header_0".equals(tag)) {
                        return new ItemEmptyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for event_feed_header is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/fragment_event_about_0".equals(tag)) {
                        return new EventDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_event_about is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/fragment_event_feed_0".equals(tag)) {
                        return new EventFeedHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_event_feed is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null. For a layout in the table, the first view must carry
        // a tag. After that check, the method returns null for every input.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        // A null tag and a tag absent from the map both give 0. A known tag such as
        // "layout/activity_events_0" gives R.layout.activity_events.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.idsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Holder class: the JVM fills idsByTag only when getLayoutId first touches it, and class
     * initialization guarantees that fill runs once across threads.
     */
    private static class LayoutIdMap {
        static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(6);

        static {
            idsByTag.put("layout/activity_attendees_0", com.calvaria.feat_events.R.layout.activity_attendees);
            idsByTag.put("layout/activity_events_0", com.calvaria.feat_events.R.layout.activity_events);
            idsByTag.put("layout/attendee_item_layout_0", com.calvaria.feat_events.R.layout.attendee_item_layout);
            idsByTag.put("layout/event_feed_header_0", com.calvaria.feat_events.R.layout.event_feed_header);
            idsByTag.put("layout/fragment_event_about_0", com.calvaria.feat_events.R.layout.fragment_event_about);
            idsByTag.put("layout/fragment_event_feed_0", com.calvaria.feat_events.R.layout.fragment_event_feed);
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id that is not in the table.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Uses the same lazy holder pattern as LayoutIdMap. Its eleven entries map each binding
     * variable id in BR to that variable's name.
     */
    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>(11);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.adapter, "adapter");
            sKeys.put(BR.attendee, "attendee");
            sKeys.put(BR.attendees, "attendees");
            sKeys.put(BR.event, "event");
            sKeys.put(BR.following, "following");
            sKeys.put(BR.handler, "handler");
            sKeys.put(BR.presenter, "presenter");
            sKeys.put(BR.resource, "resource");
            sKeys.put(BR.state, "state");
            sKeys.put(BR.title, "title");
        }
    }
}
