/*
 * Shows location search results as a list: the activity hands in a click callback once and
 * replaces the rows with setLocations after each successful search. Each bound row gets its place,
 * a flag saying whether it is the last row, and a LocationItemListener that calls the stored
 * callback when the row reports a choice.
 */
package com.calvaria.jobsearch.location;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.jobsearch.R;
import com.calvaria.jobsearch.binding.LocationItemBinding;
import com.calvaria.model.location.Place;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Adapter for location recyclerview, display the list of location search results
 */
public final class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.ViewHolder> {

    private final Function1<Place, Unit> locationChosen;
    private ArrayList<Place> locations;

    @SuppressWarnings("unchecked")
    public LocationAdapter(Function1<? super Place, Unit> locationChosen) {
        super();
        // The cast lets the getter expose a Function1<Place, Unit>; a callback accepting any
        // supertype of Place also accepts a Place.
        this.locationChosen = (Function1<Place, Unit>) locationChosen;
        this.locations = new ArrayList<>();
    }

    public final Function1<Place, Unit> getLocationChosen() {
        return locationChosen;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the final row is flagged; with three places, position 2 gets true while 0 and 1 get
        // false.
        holder.bind(locations.get(position), position == CollectionsKt.getLastIndex(locations));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LocationItemBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.job_search_location_search_item_layout,
                        parent,
                        false
                );

        return new ViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    public final void setLocations(List<Place> locations) {
        // Copies the given list, so later changes to the caller's list do not reach the adapter,
        // then redraws all rows.
        this.locations = new ArrayList<>(locations);
        notifyDataSetChanged();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final LocationItemBinding binding;

        public ViewHolder(LocationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(Place location, boolean isLast) {
            binding.setLocation(location);
            binding.setSelected(isLast);
            binding.setLocationItem(new LocationItemListener(LocationAdapter.this));
            // Applies the bindings immediately, so a recycled row is not drawn with its previous
            // place.
            binding.executePendingBindings();
        }
    }
}
