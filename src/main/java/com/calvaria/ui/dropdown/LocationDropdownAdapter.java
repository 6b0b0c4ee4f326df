/*
 * Backs a dropdown with a list of locations and renders each row as one text item showing the
 * location's display address. clear empties the current list in place, while setItems swaps in a
 * new copy; both notify observers so the view redraws. The filter ignores what is typed and
 * reports all held items, so filtering only triggers a redraw with the same rows.
 */
package com.calvaria.ui.dropdown;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.calvaria.model.location.Location;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding2.BaseTextBinding;

import java.util.ArrayList;
import java.util.List;

public final class LocationDropdownAdapter extends BaseAdapter implements Filterable {

    /**
     * Not final: setItems replaces it, so a list returned by getItems before that call no longer
     * tracks the adapter.
     */
    private ArrayList<Location> items = new ArrayList<>();

    /**
     * Clears the items and notifies all observers.
     */
    public final void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * All the location items
     */
    public final ArrayList<Location> getItems() {
        return items;
    }

    /**
     * Assign items.
     *
     * @param locations the following data set
     */
    public final void setItems(final @NonNull List<Location> locations) {
        // Copying leaves the caller's list and any earlier getItems result untouched by later
        // clear calls.
        items = new ArrayList<>(locations);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected void publishResults(
                    final @Nullable CharSequence constraint,
                    final Filter.FilterResults results) {
                notifyDataSetChanged();
            }

            @Override
            protected Filter.FilterResults performFiltering(
                    final @Nullable CharSequence constraint) {
                Filter.FilterResults results = new Filter.FilterResults();
                // Reads through getItems on the filter's worker thread, so it sees whichever list
                // is current at that moment.
                results.count = getItems().size();
                results.values = getItems();
                return results;
            }
        };
    }

    @Override
    public Location getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(
            final int position,
            final @Nullable View convertView,
            final @Nullable ViewGroup parent) {
        // Inflates a new row on each call rather than reusing convertView.
        BaseTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent != null ? parent.getContext() : null), LayoutIds.CUSTOM_SIMPLE_DROPDOWN_ITEM, parent, false);
        binding.textView.setText(getItems().get(position).getAddressDisplay());

        return binding.getRoot();

    }
}
