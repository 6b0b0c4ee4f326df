/*
 * Shows a list of Place items as data-bound rows and reports a tapped place through a callback
 * supplied at construction. updateLocations replaces the whole list and redraws every row. Each
 * view holder binds its Place, marks only the last row as selected, and installs a listener that
 * forwards the chosen Place to the callback.
 */
package com.calvaria.jobsearch.location;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.jobsearch.LayoutRes;
import com.calvaria.jobsearch.binding.LocationCardBaseBinding;
import com.calvaria.model.location.Place;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter for locations data.
 */
public final class PreferredLocationAdapter extends RecyclerView.Adapter<PreferredLocationAdapter.LocationViewHolder> {
    private final Function1<Place, Unit> locationChosen;

    private ArrayList<Place> items;

    public PreferredLocationAdapter(Function1<? super Place, Unit> locationChosen) {
        this.locationChosen = (Function1<Place, Unit>) locationChosen;

        items = new ArrayList();
    }

    public final Function1<Place, Unit> getLocationChosen() {
        return this.locationChosen;
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, int position) {
        Place location = items.get(position);
        // Only the final row gets selected=true: with 3 items, positions 0 and 1 pass false and
        // position 2 passes true.
        holder.bind(location, position == CollectionsKt.getLastIndex(items));
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself; the cast below holds
        // only if this layout's binding class is a LocationCardBaseBinding.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutRes.job_search_preferred_location_item_layout, parent, false);

        LocationCardBaseBinding binding = (LocationCardBaseBinding) viewDataBinding;

        return new LocationViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void updateLocations(List<Place> locations) {
        // Copies the given list, so later edits to the caller's list do not reach the adapter
        // until the next call; notifyDataSetChanged then rebinds every visible row.
        items = new ArrayList(locations);
        notifyDataSetChanged();
    }

    /**
     * Binds a single location item.
     */
    public final class LocationViewHolder extends RecyclerView.ViewHolder {
        private final LocationCardBaseBinding binding;

        public LocationViewHolder(LocationCardBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(Place location, boolean isLast) {
            binding.setItem(location);
            binding.setSelected(isLast);
            // A new listener is created on each bind and forwards the chosen Place to the
            // adapter's callback.
            binding.setListener(new LocationChosenListener() {
                @Override
                public void onLocationChosen(Place location) {
                    PreferredLocationAdapter.this.getLocationChosen().invoke(location);
                }
            });
            // Applies the new item immediately instead of on the next frame, so a recycled row
            // does not briefly show its previous place.
            binding.executePendingBindings();
        }
    }
}
