/*
 * Keeps the picked places in its own list and shows each one as a primary_100_badge_view badge.
 * Tapping a badge only passes that place to the removal callback; the adapter drops nothing until
 * removeLocation is called. setLocations and clearLocations redraw every row, while addLocation
 * and removeLocation notify just the one changed position.
 */
package com.calvaria.feat_career_preferences.locations;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_career_preferences.R;
import com.calvaria.model.location.Place;
import com.calvaria.ui.binding2.TextOnlyBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The locations picked so far, as badges; a tap on a badge removes it.
 */
public final class SelectedLocationsAdapter extends RecyclerView.Adapter<SelectedLocationsAdapter.SelectedLocationViewHolder> {
    private final Function1<Place, Unit> onLocationRemoved;
    private ArrayList<Place> locations = new ArrayList<>();

    public SelectedLocationsAdapter(Function1<Place, Unit> onLocationRemoved) {
        super();
        this.onLocationRemoved = onLocationRemoved;
    }

    /**
     * Returns the live list, not a copy, so edits through it change the rows without any notify
     * call.
     */
    public final List<Place> getSelectedLocations() {
        return locations;
    }

    public final void setLocations(List<Place> locations) {
        // Copies the input, so the caller's list stays separate from later add and remove calls.
        this.locations = new ArrayList<>(locations);
        notifyDataSetChanged();
    }

    /**
     * Appends at the end, so the inserted position is the new last index: with 2 places, adding a
     * third notifies position 2. A place already present is added again.
     */
    public final void addLocation(Place location) {
        locations.add(location);
        notifyItemInserted(locations.size() - 1);
    }

    public final void removeLocation(Place location) {
        // indexOf matches with equals and finds only the first match; a place that is not in the
        // list gives -1, and nothing changes.
        int position = locations.indexOf(location);
        if (position >= 0) {
            locations.remove(position);
            notifyItemRemoved(position);
        }
    }

    public final void clearLocations() {
        locations.clear();
        notifyDataSetChanged();
    }

    @Override
    public SelectedLocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextOnlyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.primary_100_badge_view, parent, false);
        return new SelectedLocationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SelectedLocationViewHolder holder, int position) {
        holder.bind(locations.get(position));
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    public final class SelectedLocationViewHolder extends RecyclerView.ViewHolder {
        private final TextOnlyBinding binding;

        public SelectedLocationViewHolder(TextOnlyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(Place location) {
            binding.title.setText(location.getName());
            binding.getRoot().setOnClickListener(view -> onLocationRemoved.invoke(location));
        }
    }
}
