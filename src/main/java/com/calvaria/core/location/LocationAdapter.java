/*
 * RecyclerView adapter that lists places and reports the one the user taps. Each row binds its
 * Place plus a LocationClickAction, which calls locationChosen, the function given to the
 * constructor.
 */
package com.calvaria.core.location;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.core.R;
import com.calvaria.core.binding.LocationItemBinding;
import com.calvaria.model.location.Place;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationViewHolder> {
    private final Function1<? super Place, Unit> locationChosen;
    /**
     * Replaced, not mutated, by setLocations.
     */
    private ArrayList<Place> items;

    public LocationAdapter(Function1<? super Place, Unit> locationChosen) {
        this.locationChosen = locationChosen;
        items = new ArrayList<>();
    }

    /**
     * Read by LocationClickAction when a row is tapped.
     */
    public final Function1<? super Place, Unit> getLocationChosen() {
        return locationChosen;
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        LocationItemBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.location_item,
                        parent,
                        false
                );

        return new LocationViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Copies the list, so later changes to the caller's list don't show until the next call. Every
     * row is then redrawn.
     */
    public final void setLocations(List<Place> locations) {
        items = new ArrayList<>(locations);
        notifyDataSetChanged();
    }

    public final class LocationViewHolder extends RecyclerView.ViewHolder {
        private final LocationItemBinding binding;

        public LocationViewHolder(LocationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(Place location) {
            binding.setPlace(location);
            // A new action is made on each bind because holders are reused across positions. The
            // action must carry the place shown right now.
            binding.setHandler(new LocationClickAction(LocationAdapter.this, location));
        }
    }
}
