/*
 * Extends the news feed adapter for an event's feed. The header count is 1 when the device
 * preferences report ProfileType.member and 0 otherwise. View type 0 is inflated from the event
 * feed header layout into a HeaderViewHolder, and every other type is built by the news feed
 * adapter.
 */
package com.calvaria.feat_events.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_events.R;
import com.calvaria.feat_events.databinding.ItemEmptyBinding;
import com.calvaria.feat_newsfeed.NewsFeedAdapter;
import com.calvaria.feat_newsfeed.NewsInteractions;
import com.calvaria.model.profile.ProfileType;
import com.calvaria.lib_attachment_manager.AttachmentPicker;
import com.calvaria.preferences.BasePreferencesManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventFeedAdapter extends NewsFeedAdapter {

    private int headerType;

    public EventFeedAdapter(Context context, BasePreferencesManager preferences, AttachmentPicker attachmentManager,
            Function0<Unit> loadNextNews, NewsInteractions newsInteractions) {
        super(context, preferences, attachmentManager, loadNextNews, newsInteractions);
        // A member, who can post in the event feed, gets one header row; otherwise the header
        // count is 0.
        headerType = preferences.getDevicePreferences().getType() == ProfileType.member ? 1 : 0;
    }

    @Override
    public int getHeaderCount() {
        return headerType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The header row is inflated with attachToParent false, because RecyclerView adds item
        // views to the parent itself.
        if (viewType == 0) {
            ItemEmptyBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.event_feed_header,
                    parent,
                    false);
            holder = new HeaderViewHolder(binding);
        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    /**
     * Holds the header binding, whose root becomes the holder's item view.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final ItemEmptyBinding binding;

        public HeaderViewHolder(ItemEmptyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
