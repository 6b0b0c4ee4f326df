/*
 * Binds each NewsLike in its list to a like-item row and gives every row the same interactions
 * object for taps. setLikes replaces the whole list and redraws all rows, so the list held here is
 * the only source of rows.
 */
package com.calvaria.likes;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.R;
import com.calvaria.binding.LikeItemBinding;
import com.calvaria.model.news.NewsLike;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the members who liked a post.
 */
public final class LikesAdapter extends RecyclerView.Adapter<LikesAdapter.LikeViewHolder> {

    private final LikeInteractions interactions;
    /**
     * setLikes copies the given elements into this list, so later changes to the caller's list do
     * not show until the next setLikes.
     */
    private final ArrayList<NewsLike> likes = new ArrayList<>();

    public LikesAdapter(LikeInteractions interactions) {
        this.interactions = interactions;
    }

    public final void setLikes(List<NewsLike> likes) {
        this.likes.clear();
        this.likes.addAll(likes);
        // Redraws every row instead of sending per-item change notices.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return likes.size();
    }

    @Override
    public LikeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LikeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.like_item_layout, parent, false);
        return new LikeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(LikeViewHolder holder, int position) {
        holder.binding.setFeedItem(likes.get(position));
        holder.binding.setLikeState(interactions);
        holder.binding.executePendingBindings();
    }

    static final class LikeViewHolder extends RecyclerView.ViewHolder {
        final LikeItemBinding binding;

        LikeViewHolder(LikeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
