/*
 * RecyclerView adapter that shows suggested filters as buttons, each labelled according to its
 * filter's type. setFilters copies the list and redraws every row. onBindViewHolder gives each
 * holder its filter, and a button click reports that filter to the callback passed to the
 * constructor. Every row comes from the same layout, so viewType is not used.
 */
package com.calvaria.jobsearch.result.suggestions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.jobsearch.R;
import com.calvaria.jobsearch.binding.ActionButtonBaseBinding;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class SuggestedFiltersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Function1<SuggestedFilter, Unit> onApplyFilter;
    /**
     * Starts empty; setFilters replaces it with a new copy.
     */
    private ArrayList<SuggestedFilter> filters;

    public SuggestedFiltersAdapter(Function1<? super SuggestedFilter, Unit> applyFilter) {
        super();
        this.onApplyFilter = (Function1<SuggestedFilter, Unit>) applyFilter;
        this.filters = new ArrayList();
    }

    public final Function1<SuggestedFilter, Unit> getOnApplyFilter() {
        return this.onApplyFilter;
    }

    public final void setFilters(List<SuggestedFilter> filters) {
        // The copy keeps later edits to the caller's list out of the adapter, and
        // notifyDataSetChanged then rebinds every visible row.
        this.filters = new ArrayList(filters);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.filters.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are skipped without error; since onCreateViewHolder only makes
        // SuggestedFilterViewHolder, every bound holder matches.
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) (holder instanceof SuggestedFilterViewHolder ? holder : null);
        if (viewHolder != null) {
            SuggestedFilter filter = this.filters.get(position);
            ((SuggestedFilterViewHolder) viewHolder).bind(filter);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding viewDataBindD = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.suggested_filter_item, parent, false);
        return new SuggestedFilterViewHolder((ActionButtonBaseBinding) viewDataBindD);
    }

    public final class SuggestedFilterViewHolder extends RecyclerView.ViewHolder {
        private final ActionButtonBaseBinding binding;

        public SuggestedFilterViewHolder(ActionButtonBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(SuggestedFilter suggestedFilter) {
            ActionButtonBaseBinding actionButtonBaseBinding = this.binding;
            String currentTitle;
            // Each type gets its own label. current_title uses the stored title, both location
            // types use the location name, school_jobs reads a string resource, and internship
            // uses fixed text.
            switch (suggestedFilter.getType()) {
                case current_title:
                    currentTitle=suggestedFilter.getCurrentTitle();
                    break;
                case school_jobs:
                    currentTitle=actionButtonBaseBinding.getRoot().getContext().getString(R.string.suggested_filter_school_jobs);
                    break;
                case internship:
                    currentTitle="Internships";
                    break;
                case current_location:
                    currentTitle=suggestedFilter.getLocationName();
                    break;
                case preferred_location:
                    currentTitle=suggestedFilter.getLocationName();
                    break;
                default:
                    // Only an enum constant without a case above reaches this line.
                    throw new NoWhenBranchMatchedException();
            }
            actionButtonBaseBinding.setText(currentTitle);

            // The listener captures the filter bound at this moment, so rebinding a recycled
            // holder replaces it.
            this.binding.button.setOnClickListener((view) -> SuggestedFiltersAdapter.this.getOnApplyFilter().invoke(suggestedFilter));
            // Applies the text binding immediately instead of waiting for the next frame.
            this.binding.executePendingBindings();
        }
    }
}
