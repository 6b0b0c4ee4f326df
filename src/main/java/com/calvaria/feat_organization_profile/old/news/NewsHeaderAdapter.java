/*
 * Extends the news feed adapter with a single profile header row. getHeaderCount reports a count
 * kept in a field set to 1, and onCreateViewHolder inflates the profile feed header layout through
 * data binding for view type 0, handing every other type to the base adapter. Header holders only
 * keep their binding; nothing shown binds data into them.
 */
package com.calvaria.feat_organization_profile.old.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_newsfeed.NewsFeedAdapter;
import com.calvaria.feat_newsfeed.NewsInteractions;
import com.calvaria.feat_organization_profile.LayoutRes;
import com.calvaria.feat_organization_profile.databinding.AbstractBindingBase;
import com.calvaria.lib_attachment_manager.AttachmentPicker;
import com.calvaria.preferences.BasePreferencesManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NewsHeaderAdapter extends NewsFeedAdapter {

    /**
     * Set to 1 by the constructor and returned by getHeaderCount; no shown code changes it, and it
     * is separate from the viewType parameter of onCreateViewHolder.
     */
    private int viewType;

    public NewsHeaderAdapter(Context context, BasePreferencesManager preferencesManager, AttachmentPicker attachmentManager, Function0<Unit> loadNextNews, NewsInteractions newsInteractions) {
        super(context, preferencesManager, attachmentManager, loadNextNews, newsInteractions);
        this.viewType = 1;
    }

    @Override
    public int getHeaderCount() {
        return this.viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AbstractBindingBase binding;
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 0) {
            // attachToParent is false because RecyclerView adds holder views to the list itself.
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutRes.profileFeedHeader, parent, false);
            viewHolder = new HeaderViewHolder((AbstractBindingBase) binding);
        } else {
            viewHolder = super.onCreateViewHolder(parent, viewType);
        }
        return viewHolder;
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final AbstractBindingBase binding;

        public HeaderViewHolder(AbstractBindingBase binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }
}
