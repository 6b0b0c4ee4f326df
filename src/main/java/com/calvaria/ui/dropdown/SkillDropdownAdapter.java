/*
 * Backs a dropdown with a list of skills and renders each row as one text item with the skill
 * name. The list itself is not exposed, so items can only be replaced through setItems or emptied
 * through clear; both notify observers. The filter returns all held skills whatever the input, so
 * it only causes a redraw.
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

import com.calvaria.model.profile3.Skill;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding2.BaseTextBinding;

import java.util.ArrayList;
import java.util.List;

public final class SkillDropdownAdapter extends BaseAdapter implements Filterable {
    /**
     * Swapped for a new copy by setItems and emptied in place by clear; getCount, getItem and
     * getView all read it directly.
     */
    private ArrayList<Skill> items;

    public SkillDropdownAdapter() {
        items = new ArrayList<Skill>();
    }

    /**
     * Removes all items.
     */
    public final void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Assign the following items.
     *
     * @param skills new data set
     */
    public final void setItems(final @NonNull List<Skill> skills) {
        // Copies the input, so changes the caller makes to skills afterwards do not reach the
        // dropdown.
        this.items = new ArrayList<Skill>(skills);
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
                    final FilterResults results) {
                notifyDataSetChanged();
            }

            @Override
            protected Filter.FilterResults performFiltering(
                    final @Nullable CharSequence constraint) {
                FilterResults results = new Filter.FilterResults();
                // Reads the field on the filter's worker thread and ignores the constraint.
                results.count = items.size();
                results.values = items;
                return results;
            }
        };
    }

    @Override
    public Skill getItem(final int position) {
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
        // Inflates a fresh row for every position; convertView is not reused.
        BaseTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent != null ? parent.getContext() : null), LayoutIds.CUSTOM_SIMPLE_DROPDOWN_ITEM, parent, false);
        binding.textView.setText(items.get(position).getName());
        return binding.getRoot();
    }
}
