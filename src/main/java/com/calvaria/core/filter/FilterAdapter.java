/*
 * Shows a name-searchable list of selectable items in a RecyclerView and tracks their selection.
 * allItems holds every item and filteredItems the displayed subset; both share the same item
 * objects, so selection survives filtering. A selection restored before any items exist waits in
 * pendingSelection until updateFilters applies it. updateFilters, restoreSelection and each row's
 * toggle callback report the selected count over all items to onSelectionChanged.
 */
package com.calvaria.core.filter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.core.LayoutIds;
import com.calvaria.core.binding.ItemFilterBinding;
import com.calvaria.model.eligibility.SelectableItem;


import java.util.ArrayList;
import java.util.Objects;
import java.util.stream.Collectors;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    /**
     * Taken by reference from updateFilters; selected counts are computed over this list, never
     * over the displayed subset.
     */
    private ArrayList<SelectableItem> allItems;
    private ArrayList<SelectableItem> filteredItems;

    /**
     * Filled by restoreSelection only while allItems is empty, and emptied once updateFilters
     * applies it.
     */
    private ArrayList<SelectableItem> pendingSelection;

    private final Function1<Integer, Unit> onSelectionChanged;
    private final boolean multiSelect;

    public FilterAdapter(boolean multiSelect, Function1<? super Integer, Unit> changeSelection) {
        super();

        this.multiSelect = multiSelect;
        this.onSelectionChanged = (Function1<Integer, Unit>) changeSelection;
        allItems = new ArrayList<>();
        filteredItems = new ArrayList<>();
        pendingSelection = new ArrayList<>();
    }

    /**
     * Also deselects items hidden by the name filter, but does not call onSelectionChanged, so
     * listeners keep the old count.
     */
    public final void clearSelection() {
        for(SelectableItem item : allItems) {
            item.setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Case-insensitive substring match on the name, so "ger" keeps "German" and "Nigerian", and an
     * empty filter keeps every item. Kept items are the same objects, so selection is unchanged.
     */
    public final void filterByName(String filter) {
        filteredItems = new ArrayList<>(allItems.stream()
                .filter(r -> StringsKt.contains(((SelectableItem)r).getName(), filter, true))
                .collect(Collectors.toList()));
        notifyDataSetChanged();
    }



    @Override
    public FilterAdapter.FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemFilterBinding binding = (ItemFilterBinding) DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                LayoutIds.filter_item_layout,
                parent,
                false
        );

        return new FilterViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        holder.bind(filteredItems.get(position));
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    /**
     * Adopts the given list object and selects pending items by name (the first match wins and
     * unknown names are dropped). It then shows the full list again and reports the count, so
     * pending [German] over [Dutch, German] selects German and reports 1.
     */
    public final void updateFilters(ArrayList<SelectableItem> filters) {

        allItems = filters;
        for(SelectableItem item : pendingSelection) {
            SelectableItem filter = getAllItems().stream().filter((it) -> Objects.equals(it.getName(), item.getName())).findFirst().orElse(null);
            if (filter != null) {
                filter.setSelected(true);
            }
        }
        filteredItems = allItems;
        // A list from restoreSelection was stored without copying, so this also empties the
        // caller's list.
        pendingSelection.clear();
        notifyDataSetChanged();
        onSelectionChanged.invoke((int)allItems.stream().filter(SelectableItem::isSelected).collect(Collectors.toList()).size());
    }

    public final ArrayList<SelectableItem> getAllItems() {
        return allItems;
    }

    public final boolean isMultiSelect() {
        return multiSelect;
    }

    public final Function1<Integer, Unit> getOnSelectionChanged() {
        return onSelectionChanged;
    }

    /**
     * Only adds selection and never clears it. With no items loaded yet, the list is parked for
     * updateFilters and no count is reported until then.
     */
    public final void restoreSelection(ArrayList<SelectableItem> originalSelection) {

        if (allItems.isEmpty()) {
            // applied once the items arrive
            pendingSelection = originalSelection;
        } else {
            for(SelectableItem item : originalSelection) {
                SelectableItem filter = getAllItems().stream().filter((it) -> Objects.equals(it.getName(), item.getName())).findFirst().orElse(null);
                if (filter != null) {
                    filter.setSelected(true);
                }
            }
            filteredItems = allItems;
            notifyDataSetChanged();
            onSelectionChanged.invoke((int)allItems.stream().filter(SelectableItem::isSelected).collect(Collectors.toList()).size());
        }
    }

    public final class FilterViewHolder extends RecyclerView.ViewHolder {
        private final ItemFilterBinding binding;

        public FilterViewHolder(ItemFilterBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        /**
         * A new callback is made on every bind, so it refers to the item this holder now shows.
         */
        public final void bind(SelectableItem filter) {
            // assign the filter to the view
            binding.setItem(filter);

            // assign a listener to the view
            FilterToggleCallback callback = new FilterToggleCallback(FilterAdapter.this, filter, this);

            binding.setFilter(callback);

            binding.executePendingBindings();
        }

        public final ItemFilterBinding getBinding() {
            return binding;
        }
    }
}
