/*
 * Shows a list of SelectableItem values as text badges in a RecyclerView, one row per item
 * displaying its name. updateFilters replaces the whole list and redraws, and each holder is bound
 * from the current list by position.
 */
package com.calvaria.feat_career_preferences;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.model.eligibility.SelectableItem;
import com.calvaria.ui.binding2.TextOnlyBinding;

import java.util.ArrayList;
import java.util.List;

public final class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final class FilterViewHolder extends RecyclerView.ViewHolder {
        private final TextOnlyBinding binding;

        public FilterViewHolder(TextOnlyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bindFilter(SelectableItem filter) {
            binding.title.setText(filter.getName());
        }
    }

    /**
     * Starts empty so getItemCount returns 0 before the first updateFilters call.
     */
    private ArrayList<SelectableItem> items = new ArrayList<>();

    /**
     * Copies the given list, so later changes to the caller's list don't reach the rows until the
     * next call. filters must not be null. notifyDataSetChanged rebinds every visible row.
     */
    public final void updateFilters(List<? extends SelectableItem> filters) {
        items = new ArrayList<>(filters);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders of this adapter's own type are bound. Any other holder is left as it is.
        if (holder instanceof FilterViewHolder) {
            ((FilterViewHolder) holder).bindFilter(items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        TextOnlyBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), R.layout.primary_100_badge_view, parent, false);

        return new FilterViewHolder(binding);
    }
}
