/*
 * RecyclerView adapter that lists recent job searches, with each row bound through data binding to
 * a JobSearchBundle. setSearches copies the given list and redraws every row. onBindViewHolder
 * hands each row its bundle and a flag saying whether it is the last row. Tapping a row calls the
 * constructor's callback with that row's bundle.
 */
package com.calvaria.jobsearch.result.suggestions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.jobsearch.R;
import com.calvaria.jobsearch.binding.KeywordRowBaseBinding;
import com.calvaria.model.jobsearch.JobSearchBundle;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class RecentSearchesAdapter extends RecyclerView.Adapter<RecentSearchesAdapter.RecentSearchViewHolder> {
    private final Function1<JobSearchBundle, Unit> onSearchSelected;
    /**
     * Starts empty, so no rows show until setSearches replaces this list.
     */
    private ArrayList<JobSearchBundle> searches;

    public RecentSearchesAdapter(Function1<? super JobSearchBundle, Unit> searchSelected) {
        super();
        this.onSearchSelected = (Function1<JobSearchBundle, Unit>) searchSelected;
        this.searches = new ArrayList();
    }

    public final Function1<JobSearchBundle, Unit> getOnSearchSelected() {
        return this.onSearchSelected;
    }

    @Override
    public void onBindViewHolder(RecentSearchViewHolder holder, int position) {
        JobSearchBundle getResult = this.searches.get(position);
        // getLastIndex is size minus one, so with three searches only position 2 is marked
        // selected.
        holder.bind(getResult, position == CollectionsKt.getLastIndex(this.searches));
    }

    @Override
    public RecentSearchesAdapter.RecentSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        ViewDataBinding viewDataBindD = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.job_search_recent_search_item_layout
                , parent, false);
        return new RecentSearchViewHolder((KeywordRowBaseBinding) viewDataBindD);
    }

    @Override
    public int getItemCount() {
        return this.searches.size();
    }

    public final void setSearches(List<JobSearchBundle> searches) {
        // Copying the list means later edits to the caller's list don't reach the adapter until
        // setSearches runs again.
        this.searches = new ArrayList(searches);
        this.notifyDataSetChanged();
    }

    public final class RecentSearchViewHolder extends RecyclerView.ViewHolder {
        private final KeywordRowBaseBinding binding;

        public RecentSearchViewHolder(KeywordRowBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(JobSearchBundle recentSearch, boolean isLast) {
            this.binding.setItem(recentSearch);
            this.binding.setSelected(isLast);
            // The lambda captures this row's bundle, so binding a recycled holder replaces the
            // listener for its new item.
            this.binding.setListener(() -> RecentSearchesAdapter.this.getOnSearchSelected().invoke(recentSearch));
            // Applies the bindings immediately instead of on the next frame, so the row content is
            // correct before it is measured.
            this.binding.executePendingBindings();
        }
    }
}
