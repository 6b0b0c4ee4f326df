/*
 * Backs a dropdown with a list of languages and renders each row as one text item showing the
 * language name. setItems refills the single list the adapter owns. The filter hands back that
 * same list without narrowing it, so typing only triggers a redraw. Row ids are positions, so they
 * change whenever the list changes.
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

import com.calvaria.model.eligibility.Language;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding2.BaseTextBinding;

import java.util.ArrayList;

public final class LanguageDropdownAdapter extends BaseAdapter implements Filterable {

    /**
     * Final and never replaced; setItems mutates it in place, so a list obtained from getItems
     * stays live.
     */
    private final ArrayList<Language> items = new ArrayList<>();

    public final ArrayList<Language> getItems() {
        return items;
    }

    public final void setItems(@NonNull ArrayList<Language> languages) {
        // Clearing first means that passing the list returned by getItems would empty it before
        // the copy, leaving no rows.
        items.clear();
        items.addAll(languages);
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
                    @Nullable CharSequence constraint,
                    Filter.FilterResults results) {
                notifyDataSetChanged();
            }

            @Override
            protected Filter.FilterResults performFiltering(
                    @Nullable CharSequence constraint) {
                // Runs on the filter's worker thread and ignores the constraint, reporting the
                // whole list and its current size.
                Filter.FilterResults results = new Filter.FilterResults();
                results.count = items.size();
                results.values = items;
                return results;
            }
        };
    }

    @Override
    public Language getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(
            int position,
            @Nullable View convertView,
            @Nullable ViewGroup parent) {
        // Inflates a fresh row on every call; convertView is never reused.
        BaseTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent != null ? parent.getContext() : null), LayoutIds.CUSTOM_SIMPLE_DROPDOWN_ITEM, parent, false);
        binding.textView.setText(getItems().get(position).getName());

        return binding.getRoot();
    }
}
