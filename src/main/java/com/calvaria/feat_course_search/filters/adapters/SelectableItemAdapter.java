/*
 * Shows LearningFilter rows with multiple selection. updateItems replaces both the rows and the
 * starting selection. Each row's click goes through an ItemClickListener, which edits this
 * adapter's package-visible items and selection lists and calls onSelectionChanged. applySelection
 * empties the selection. The callback receives the adapter's own selection list, not a copy.
 */
package com.calvaria.feat_course_search.filters.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_course_search.BR;
import com.calvaria.model.course.LearningFilter;
import com.calvaria.ui.binding2.SelectableItemBaseBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectableItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        private final SelectableItemBaseBinding binding;

        public ItemViewHolder(SelectableItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * executePendingBindings applies the values at once, so a recycled row shows its new item
         * in this bind rather than on a later frame.
         */
        public final void bind(LearningFilter item, boolean selected, boolean lastItem) {
            binding.setText(item.getFilterName());
            binding.setSelected(selected);
            binding.setHidden(lastItem);
            binding.setItem(new ItemClickListener(SelectableItemAdapter.this, item));

            binding.executePendingBindings();
        }
    }

    ArrayList<LearningFilter> items;
    ArrayList<LearningFilter> selection;
    final Function1<List<LearningFilter>, Unit> onSelectionChanged;

    public SelectableItemAdapter(Function1<? super List<LearningFilter>, Unit> updatedSelection) {
        // The callback accepts a list type at least as wide, so the unchecked cast holds for the
        // List<LearningFilter> it is invoked with.
        this.onSelectionChanged = (Function1<List<LearningFilter>, Unit>) updatedSelection;
        this.items = new ArrayList<>();
        this.selection = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Clears the selection and refreshes the rows that were selected.
    public final void applySelection() {
        // Positions are gathered before clearing, because once the list is cleared the rows that
        // were selected can no longer be found.
        List<Integer> selectedPositions = new ArrayList<>(selection.size());
        for (LearningFilter filter : selection) {
            selectedPositions.add(items.indexOf(filter));
        }
        selection.clear();
        for (int position : selectedPositions) {
            notifyItemChanged(position);
        }

        onSelectionChanged.invoke(selection);
    }

    public final void updateItems(List<LearningFilter> items, List<LearningFilter> originalSelection) {
        // Both lists are copied, so later toggles change the adapter's copies and not the caller's
        // lists.
        this.items = new ArrayList<>(items);
        this.selection = new ArrayList<>(originalSelection);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LearningFilter filter = items.get(position);

        ItemViewHolder vh = holder instanceof ItemViewHolder ? (ItemViewHolder) holder : null;
        if (vh != null) {
            // Selection is matched by code, not by object identity; only the last position passes
            // true as the hidden flag, e.g. with 3 items only position 2.
            vh.bind(filter, selection.stream().anyMatch(it -> Objects.equals(it.getCode(), filter.getCode())), position == items.size() - 1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SelectableItemBaseBinding inflatedView = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                com.calvaria.R.layout.selectable_item_layout,
                parent,
                false
        );
        return new ItemViewHolder(inflatedView);
    }
}
