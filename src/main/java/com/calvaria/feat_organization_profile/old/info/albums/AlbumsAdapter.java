/*
 * Shows at most three albums in a RecyclerView and, when there are more, adds one row that shows
 * how many are left. setAlbums replaces the adapter's own list and redraws every row. getItemCount
 * caps the rows at four, and getItemViewType marks position 3 as the count row. Each bound row
 * gets a forwarder that calls back into the adapter, so tapping an album reaches openAlbum and the
 * count row reaches seeMoreAlbums.
 */
package com.calvaria.feat_organization_profile.old.info.albums;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_organization_profile.R;
import com.calvaria.feat_organization_profile.databinding.AlbumItemBinding;
import com.calvaria.feat_organization_profile.databinding.SeeMoreAlbumsBinding;
import com.calvaria.model.album.Album;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AlbumsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Serves both as the number of album rows and as the position of the count row, so changing it
     * moves both.
     */
    private static final int MAX_ALBUMS = 3;
    /**
     * The two view type ids only need to differ from each other.
     */
    private static final int ALBUM_PLACEHOLDER = 1;
    private static final int ALBUM_COUNT_PLACEHOLDER = 2;

    private final Context context;
    private final Function1<Album, Unit> openAlbum;
    private final Function0<Unit> seeMoreAlbums;
    private final ArrayList<Album> albums;

    @SuppressWarnings("unchecked")
    public AlbumsAdapter(
            Context context,
            Function1<? super Album, Unit> openAlbum,
            Function0<Unit> seeMoreAlbums
    ) {
        super();
        this.context = context;
        // The unchecked cast only narrows the declared parameter type, so the getter can hand out
        // a Function1 typed on Album.
        this.openAlbum = (Function1<Album, Unit>) openAlbum;
        this.seeMoreAlbums = seeMoreAlbums;
        // The adapter owns this list, and setAlbums copies into it.
        this.albums = new ArrayList<>();
    }

    public final Context getContext() {
        return context;
    }

    public final Function1<Album, Unit> getOpenAlbum() {
        return openAlbum;
    }

    public final Function0<Unit> getSeeMoreAlbums() {
        return seeMoreAlbums;
    }

    @Override
    public int getItemCount() {
        // One extra slot after the shown albums tells how many more there are
        return albums.size() <= MAX_ALBUMS ? albums.size() : MAX_ALBUMS + 1;
    }

    /**
     * Copies the caller's elements, so later changes to the caller's list show only after another
     * call. notifyDataSetChanged rebinds all rows because no finer change is tracked.
     */
    public final void setAlbums(ArrayList<Album> albums) {
        this.albums.clear();
        this.albums.addAll(albums);
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the view type of the position. The instanceof checks keep a mismatched
        // holder from being cast.
        switch (getItemViewType(position)) {
            case ALBUM_PLACEHOLDER:
                if (holder instanceof AlbumViewHolder) {
                    ((AlbumViewHolder) holder).bind(albums.get(position));
                }
                break;

            case ALBUM_COUNT_PLACEHOLDER:
                if (holder instanceof SeeMoreViewHolder) {
                    ((SeeMoreViewHolder) holder).bind(albums.size() - MAX_ALBUMS);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the count type gets the count layout. Every other type is inflated as an album row.
        if (viewType == ALBUM_COUNT_PLACEHOLDER) {
            SeeMoreAlbumsBinding binding =
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.getContext()), R.layout.see_more_albums_layout,
                            parent, false
                    );
            return new SeeMoreViewHolder(binding);
        } else {
            AlbumItemBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.album_item_layout, parent, false
            );
            return new AlbumViewHolder(binding);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 2 are albums and position 3 is the count row. getItemCount never goes
        // above 4, so no higher position is asked for.
        return position == MAX_ALBUMS ? ALBUM_COUNT_PLACEHOLDER : ALBUM_PLACEHOLDER;
    }

    /**
     * The class is inner rather than static so that bind can pass AlbumsAdapter.this to the
     * forwarder.
     */
    public final class AlbumViewHolder extends RecyclerView.ViewHolder {
        private final AlbumItemBinding binding;

        public AlbumViewHolder(AlbumItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(Album album) {
            binding.setAlbum(album);
            // The forwarder looks up openAlbum from the adapter when it is called, not when the
            // row is bound.
            binding.setListener(new AlbumOpenForwarder(AlbumsAdapter.this));
            // Applies the new values at once, so a recycled row does not briefly show its previous
            // album.
            binding.executePendingBindings();
        }
    }

    public final class SeeMoreViewHolder extends RecyclerView.ViewHolder {
        private final SeeMoreAlbumsBinding binding;

        public SeeMoreViewHolder(SeeMoreAlbumsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(int moreAlbums) {
            // getQuantityString uses moreAlbums both to pick the plural form and as the format
            // argument. With 4, it picks the form for 4 and puts 4 into the text.
            binding.setText(getContext().getResources().getQuantityString(R.plurals.more_albums, moreAlbums, moreAlbums));
            binding.setListener(new SeeMoreForwarder(AlbumsAdapter.this));
            binding.executePendingBindings();
        }
    }
}
