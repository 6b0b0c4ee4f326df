/*
 * Shows a list of Place values as text badges in a RecyclerView, each row displaying the place's
 * city. updateLocations replaces the whole list and redraws, and holders are bound from the
 * current list by position.
 */
package com.calvaria.feat_career_preferences;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.model.location.Place;
import com.calvaria.ui.binding2.TextOnlyBinding;

import java.util.ArrayList;
import java.util.List;

public final class LocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final class LocationViewHolder extends RecyclerView.ViewHolder {
        private final TextOnlyBinding binding;

        public LocationViewHolder(TextOnlyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bindLocation(Place location) {
            binding.title.setText(location.getCity());
        }
    }

    /**
     * Starts empty so getItemCount returns 0 before the first updateLocations call.
     */
    private ArrayList<Place> items = new ArrayList<>();

    /**
     * Copies the given list, so later changes by the caller don't reach the rows until the next
     * call. locations must not be null. notifyDataSetChanged rebinds every visible row.
     */
    public final void updateLocations(List<Place> locations) {
        items = new ArrayList<>(locations);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only this adapter's own holder type is bound. Other holders are left unchanged.
        if (holder instanceof LocationViewHolder) {
            ((LocationViewHolder) holder).bindLocation(items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same badge layout as FilterAdapter. attachToRoot is false because RecyclerView
        // attaches the row itself.
        TextOnlyBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), R.layout.primary_100_badge_view, parent, false);

        return new LocationViewHolder(binding);
    }
}
