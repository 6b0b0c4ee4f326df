/*
 * Shows the organization's albums, one bound item per Album. setAlbums replaces the list with a
 * copy and redraws every row. onBindViewHolder gives each row its album and a click action that
 * passes that same album to the callback given to the constructor.
 */
package com.calvaria.feat_organization_profile.actions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_organization_profile.R;
import com.calvaria.feat_organization_profile.databinding.OrganizationProfileDetailStateBinding;
import com.calvaria.model.album.Album;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The organization's albums on the "life at" page; a tap reports the album.
 */
public final class AlbumsAdapter extends RecyclerView.Adapter<AlbumsAdapter.AlbumViewHolder> {
    /**
     * Receives the album of the tapped row.
     */
    private final Function1<Album, Unit> openAlbum;
    private ArrayList<Album> albums = new ArrayList<>();

    public AlbumsAdapter(Function1<? super Album, Unit> openAlbum) {
        this.openAlbum = (Function1<Album, Unit>) openAlbum;
    }

    public final void setAlbums(List<Album> albums) {
        // Keeps a copy, so the caller can change its list without moving rows on screen.
        this.albums = new ArrayList<>(albums);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OrganizationProfileDetailStateBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.organization_profile_album_item, parent, false);
        return new AlbumViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        Album album = albums.get(position);
        // The album is bound through the binding's setProfile variable.
        holder.binding.setProfile(album);
        // The lambda holds the album of this bind, so when the row is recycled and bound again it
        // reports the new album.
        holder.binding.setSpecialization(() -> openAlbum.invoke(album));
        // Applies the values at once, so a recycled row does not show the previous album while
        // scrolling.
        holder.binding.executePendingBindings();
    }

    public interface OnAlbumClickListener {
        void onClick();
    }

    /**
     * Holds the inflated binding, so onBindViewHolder can set variables without looking up views.
     */
    static final class AlbumViewHolder extends RecyclerView.ViewHolder {
        final OrganizationProfileDetailStateBinding binding;

        AlbumViewHolder(OrganizationProfileDetailStateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
