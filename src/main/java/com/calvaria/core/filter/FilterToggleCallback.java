/*
 * Handles a tap on one filter row. It flips that item's selection, first clearing every item in
 * single-select mode, then rebinds the row and reports the selected count over all items.
 */
package com.calvaria.core.filter;

import com.calvaria.model.eligibility.SelectableItem;

import java.util.stream.Collectors;

public final class FilterToggleCallback implements ToggleCallback {
    final FilterAdapter adapter;
    final FilterAdapter.FilterViewHolder holder;
    final SelectableItem filter;

    FilterToggleCallback(FilterAdapter adapter, SelectableItem filter, FilterAdapter.FilterViewHolder holder) {
        this.adapter = adapter;
        this.filter = filter;
        this.holder = holder;
    }
    /** trigger when toggle filter */
    @Override
    public void onToggle() {
        // Read before clearing so that a selected item in single-select mode ends up deselected:
        // with A selected, tapping A leaves 0 selected and tapping B leaves 1.
        boolean wasSelected = filter.isSelected();
        if (!adapter.isMultiSelect()) {
            for(SelectableItem item : adapter.getAllItems()) {
                item.setSelected(false);
            }

            adapter.notifyDataSetChanged();
        }
        filter.setSelected(!wasSelected);

        // update binding
        holder.getBinding().setItem(this.filter);
        adapter.getOnSelectionChanged()
                .invoke((int) adapter.getAllItems()
                        .stream().filter(SelectableItem::isSelected)
                        .collect(Collectors.toList()).size());
    }
}
