/*
 * Lists every SortOrder constant, in declaration order, as single-choice rows and marks the one
 * held in selected, which starts as SUGGESTED. A row click goes through SortOptionClickListener,
 * which updates selected and calls onSortSelected; selectSortOption sets the choice from outside
 * without calling it. Both redraw the whole list because the previous choice's row is not tracked.
 */
package com.calvaria.feat_course_search.filters.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_course_search.BR;
import com.calvaria.model.course.search.SortOrder;
import com.calvaria.ui.binding2.SelectableItemBaseBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SortOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final class SortOptionViewHolder extends RecyclerView.ViewHolder {
        private final SelectableItemBaseBinding binding;

        public SortOptionViewHolder(SelectableItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(SortOrder sortBy, boolean selected, boolean lastItem) {
            // The label comes from the constant's string resource, looked up through the row's
            // context.
            binding.setText(binding.getRoot().getContext().getString(sortBy.getResId()));
            binding.setSelected(selected);
            binding.setHidden(lastItem);
            binding.setItem(new SortOptionClickListener(SortOptionAdapter.this, sortBy));

            binding.executePendingBindings();
        }
    }

    final Function1<SortOrder, Unit> onSortSelected;
    private final SortOrder[] sortOptions;
    SortOrder selected;

    public SortOptionAdapter(Function1<? super SortOrder, Unit> updatedSelection) {
        this.onSortSelected = (Function1<SortOrder, Unit>) updatedSelection;
        this.sortOptions = SortOrder.values();
        this.selected = SortOrder.SUGGESTED;

    }

    /**
     * Does not invoke onSortSelected, so a choice set here is not reported back to the callback.
     */
    public final void selectSortOption(SortOrder selectedItem) {
        selected = selectedItem;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return sortOptions.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SortOrder sortOption = sortOptions[position];
        SortOptionViewHolder vh = holder instanceof SortOptionViewHolder ? (SortOptionViewHolder) holder : null;
        if (vh != null) {
            // Identity comparison is exact for enum constants; only the final option passes true
            // as the hidden flag.
            vh.bind(sortOption, selected == sortOption, position == sortOptions.length - 1);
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
        return new SortOptionViewHolder(inflatedView);
    }
}
