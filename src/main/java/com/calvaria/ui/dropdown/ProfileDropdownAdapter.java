/*
 * Backs a dropdown with a list of profiles, each row showing a name and avatar through a
 * data-bound layout that takes both as variables. clear empties the current list in place,
 * setItems replaces it with a copy, and both notify observers. The filter returns every held
 * profile regardless of the typed text, so it only triggers a redraw. Row ids are positions and
 * shift when the list changes.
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

import com.calvaria.model.profile.Profile;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding2.NameAvatarBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Dropdown adapter showing profiles with their name and avatar.
 */
public final class ProfileDropdownAdapter extends BaseAdapter implements Filterable {
    /**
     * Replaced by setItems but emptied in place by clear, so a list from getItems follows clear
     * but not a later setItems.
     */
    private ArrayList<Profile> items;

    public ProfileDropdownAdapter() {
        items = new ArrayList<>();
    }

    /**
     * Removes all items.
     */
    public final void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * All the profiles
     */
    public final ArrayList<Profile> getItems() {
        return items;
    }

    /**
     * Assign the following items.
     *
     * @param profiles new data set
     */
    public final void setItems(
            final @NonNull List<Profile> profiles) {
        // Copying keeps later changes to the caller's list from altering the rows shown.
        this.items = new ArrayList<Profile>(profiles);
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
                FilterResults results = new Filter.FilterResults();
                // Ignores the constraint; count and values both come from whichever list is
                // current when the worker thread runs.
                results.count = getItems().size();
                results.values = getItems();
                return results;
            }
        };
    }

    @Override
    public Profile getItem(final int position) {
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

        // Uses the picture layout rather than the plain text one and inflates a new binding on
        // each call, ignoring convertView.
        NameAvatarBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent != null ? parent.getContext() : null), LayoutIds.CUSTOM_SIMPLE_DROPDOWN_PICTURE_ITEM, parent, false);
        // Name and avatar URL are set as binding variables and reach the views when data binding
        // next runs its pending bindings.
        binding.setName(getItems().get(position).getName());
        binding.setAvatarUrl(getItems().get(position).getAvatar());
        return binding.getRoot();
    }
}
