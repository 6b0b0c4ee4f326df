/*
 * Shows popular searches in a RecyclerView, one data-bound row per search showing its label as
 * spannable text. setSearches copies the given list into the adapter's own ArrayList, which
 * getItemCount and onBindViewHolder read by position. Clicking a row passes that row's
 * PopularSearch to the function given to the constructor.
 */
package com.calvaria.feat_course_dashboard.popularsearch;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_course_dashboard.R;
import com.calvaria.feat_course_dashboard.databinding.SpannableTextBinding;
import com.calvaria.model.course.search.PopularSearch;
import com.calvaria.utils.SpannableUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class PopularSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<PopularSearch> searches;

    private final Function1<PopularSearch, Unit> onSearchOpened;

    public PopularSearchAdapter(Function1<? super PopularSearch, Unit> openPopularSearch) {
        super();

        // This unchecked cast holds at runtime, because a function that accepts any supertype of
        // PopularSearch also accepts a PopularSearch.
        this.onSearchOpened = (Function1<PopularSearch, Unit>) openPopularSearch;
        searches = new ArrayList<>();
    }

    public final Function1<PopularSearch, Unit> getOnSearchOpened() {
        return this.onSearchOpened;
    }

    public final void setSearches(List<PopularSearch> searches) {
        // The copy keeps later changes to the caller's list from reaching the rows.
        this.searches = new ArrayList<>(searches);
    }

    @Override
    public int getItemCount() {
        return this.searches.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PopularSearchViewHolder viewHolder = null;
        if (holder instanceof PopularSearchViewHolder) {
            viewHolder = (PopularSearchViewHolder) holder;
        }

        // Any other holder type is left unbound, but onCreateViewHolder only creates
        // PopularSearchViewHolder.
        if (viewHolder != null) {
            viewHolder.bind(this.searches.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.popular_search_item_layout,
                        parent,
                        false
                );

        // This throws ClassCastException if the layout's generated binding is not a
        // SpannableTextBinding.
        SpannableTextBinding itemBinding = (SpannableTextBinding) binding;
        return new PopularSearchViewHolder(itemBinding);
    }

    public final class PopularSearchViewHolder extends RecyclerView.ViewHolder {
        private final SpannableTextBinding binding;

        public PopularSearchViewHolder(SpannableTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(PopularSearch search) {
            SpannableString text = new SpannableString(search.getLabel());
            // The whole label is passed to SpannableUtils.highlight as both the text and the term.
            SpannableUtils.highlight(text, search.getLabel());
            this.binding.setText(text);

            // Each bind creates a new action that captures this row's search, so a recycled holder
            // opens the search it last showed.
            this.binding.setClickListener(new SearchClickAction() {
                @Override
                public void perform() {
                    getOnSearchOpened().invoke(search);
                }
            });

            // Applies the text and listener now rather than on the next frame, so a rebound row
            // never briefly shows the old item.
            this.binding.executePendingBindings();
        }
    }
}
