/*
 * Shows places in a RecyclerView, one location_search_item row each, and passes the tapped place
 * to the callback given at construction. setLocations replaces the whole list with a copy and
 * redraws every row, so later edits to the caller's list never reach the adapter.
 */
package com.calvaria.feat_career_preferences.locations;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_career_preferences.R;
import com.calvaria.feat_career_preferences.binding.PreferenceSectionBinding;
import com.calvaria.model.location.Place;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Locations found for the typed text; a tap picks one.
 */
public final class LocationSearchAdapter extends RecyclerView.Adapter<LocationSearchAdapter.LocationViewHolder> {
    private final Function1<Place, Unit> onLocationSelected;
    /**
     * Starts empty, so the list shows no rows until setLocations is called.
     */
    private ArrayList<Place> locations = new ArrayList<>();

    public LocationSearchAdapter(Function1<Place, Unit> onLocationSelected) {
        super();
        this.onLocationSelected = onLocationSelected;
    }

    public final void setLocations(List<Place> locations) {
        this.locations = new ArrayList<>(locations);
        notifyDataSetChanged();
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PreferenceSectionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.location_search_item, parent, false);
        return new LocationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, int position) {
        // The position indexes the current copy, and getItemCount returns that copy's size, so
        // positions stay in range until the list is replaced.
        holder.bind(locations.get(position));
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    public final class LocationViewHolder extends RecyclerView.ViewHolder {
        private final PreferenceSectionBinding binding;

        public LocationViewHolder(PreferenceSectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(Place location) {
            // the binding's first pass binds its (unset) item's name; it runs here, before the label is set
            binding.executePendingBindings();
            // Uses the place's description here, while the selected-locations badges show its
            // name.
            binding.label.setText(location.getDescription());
            // The listener captures this row's place, so a recycled holder that is rebound to
            // another place also gets a new listener.
            binding.container.setOnClickListener(view -> onLocationSelected.invoke(location));
        }
    }
}
