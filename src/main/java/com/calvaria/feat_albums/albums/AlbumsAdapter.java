/*
 * Grid adapter that renders albums with the albums_item layout and reports taps through a callback
 * given at construction. setAlbums replaces the whole list and triggers a full redraw. Each bind
 * hands the album to the row binding, together with a fresh click listener that calls the callback
 * with that album.
 */
package com.calvaria.feat_albums.albums;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_albums.R;
import com.calvaria.feat_albums.databinding.AlbumItemBinding;
import com.calvaria.model.album.Album;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlbumsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Function1<Album, Unit> openAlbum;

    /**
     * A private copy, so later changes to the caller's list do not reach the adapter until
     * setAlbums is called again.
     */
    private ArrayList<Album> albums;

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Holders of any other type are skipped without binding; onCreateViewHolder only ever
        // creates AlbumViewHolder.
        AlbumViewHolder holder = viewHolder instanceof AlbumViewHolder ? (AlbumViewHolder) viewHolder : null;
        if (holder != null) {
            holder.bind(this.albums.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every view type gets the same row layout. attachToParent is false because the
        // RecyclerView attaches the row itself.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.albums_item, viewGroup, false);
        return new AlbumViewHolder((AlbumItemBinding) inflate);
    }

    public final Function1<Album, Unit> getOpenAlbum() {
        return this.openAlbum;
    }

    public AlbumsAdapter(Function1<? super Album, Unit> openAlbum) {
        this.openAlbum = (Function1<Album, Unit>) openAlbum;
        this.albums = new ArrayList<>();
    }

    public final class AlbumViewHolder extends RecyclerView.ViewHolder {
        private final AlbumItemBinding binding;

        public final void bind(Album album) {
            this.binding.setAlbum(album);
            // A new listener is made on each bind and captures the album shown now, so a recycled
            // row reports its current album, not the one it showed before.
            this.binding.setListener(new AlbumsAdapter.AlbumClickListener() {
                @Override
                public void onClick() {
                    AlbumsAdapter.this.getOpenAlbum().invoke(album);
                }
            });
        }

        public AlbumViewHolder(AlbumItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public final void setAlbums(List<Album> albums) {
        // Copies the input and redraws every row; with an empty list getItemCount becomes 0.
        this.albums = new ArrayList<>(albums);
        notifyDataSetChanged();
    }

    public interface AlbumClickListener {
        void onClick();
    }
}
