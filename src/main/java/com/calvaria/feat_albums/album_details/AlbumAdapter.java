/*
 * Lists an album's pictures as data-bound grid cells and reports taps as positions. setItems
 * replaces the list and redraws. Each cell's ItemViewHolder binds its item and a listener that
 * passes the holder's current position to the openItem callback, which the activity uses to index
 * getItems.
 */
package com.calvaria.feat_albums.album_details;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_albums.AlbumsLayouts;
import com.calvaria.feat_albums.databinding.AlbumDetailsBinding;
import com.calvaria.model.album.AlbumItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The pictures of one album; a tap reports the position of the picture.
 */
public final class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Function1<Integer, Unit> openItem;
    private ArrayList<AlbumItem> items;

    public AlbumAdapter(Function1<? super Integer, Unit> openItem) {
        // An unchecked cast; the callback is only invoked with Integer positions here.
        this.openItem = (Function1<Integer, Unit>) openItem;
        this.items = new ArrayList<>();
    }

    /**
     * Returns the live list, not a copy; the activity reads it to bound-check a position and to
     * feed the viewer.
     */
    public final List<AlbumItem> getItems() {
        return items;
    }

    public final void setItems(List<AlbumItem> items) {
        // Copied so later changes to the caller's list don't reach the adapter; the whole grid
        // then redraws.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates ItemViewHolder, so this check always passes.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind(items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                AlbumsLayouts.albumDetailsItemLayout, parent, false);
        return new ItemViewHolder((AlbumDetailsBinding) binding);
    }

    public interface AlbumItemListener {
        void onItemClick();
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final AlbumDetailsBinding binding;

        public ItemViewHolder(AlbumDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(AlbumItem item) {
            binding.setAlbumDetails(item);
            // Read at click time, so a recycled holder reports the position it shows now.
            binding.setListener(() -> openItem.invoke(getAdapterPosition()));
            // Applies the bindings now rather than on the next frame, so a recycled cell does not
            // briefly show its previous picture.
            binding.executePendingBindings();
        }
    }
}
