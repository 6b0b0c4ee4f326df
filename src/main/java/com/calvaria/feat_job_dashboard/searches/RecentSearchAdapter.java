/*
 * Lists recent job searches as rows, showing at most the first three of a possibly longer list.
 * setItems copies the incoming list and redraws, and removeItem deletes by equality and reports
 * how many remain. Each row binds its search and starts with position -1 until the listener
 * reports a real position through a callback. A row's two toggle actions become either a direct
 * removal request to the listener or an options menu, whose callback deletes the row locally and
 * then tells the listener the new size.
 */
package com.calvaria.feat_job_dashboard.searches;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_job_dashboard.DashboardIds;
import com.calvaria.model.jobsearch.JobSearchBundle;
import com.calvaria.ui.binding2.ImagePairBase;
import com.calvaria.ui.callbacks.toggle.ToggleCallbacks;
import com.calvaria.ui.menu.MenuHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public final class RecentSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Full backing list; it may hold more than the three rows shown, which lets later searches
     * move up after a removal.
     */
    private ArrayList<JobSearchBundle> items;
    @NotNull private final SearchListener listener;

    public RecentSearchAdapter(@NotNull SearchListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        items = new ArrayList<JobSearchBundle>();
    }

    @NotNull
    public final ArrayList<JobSearchBundle> getItems() {
        return items;
    }

    public final SearchListener getListener() {
        return listener;
    }

    /**
     * Finds the search by equals, so a copy that compares equal removes the stored entry. The
     * remaining size is returned whether or not anything was removed: with five stored searches,
     * removing one that is present returns 4, and removing an absent one returns 5.
     */
    public final int removeItem(@NotNull JobSearchBundle recentSearch) {
        Intrinsics.checkNotNullParameter(recentSearch, "recentSearch");
        int index = items.indexOf(recentSearch);
        if (index > -1) {
            getItems().remove(index);
            // Only three rows are shown, so a removal can also bring a hidden search into view.
            notifyDataSetChanged();
        }
        return items.size();
    }

    // Only the first three searches are shown.
    @Override
    public int getItemCount() {
        return Math.min(items.size(), 3);
    }

    public final void setItems(@NotNull List<JobSearchBundle> recentSearches) {
        Intrinsics.checkNotNullParameter(recentSearches, "recentSearches");
        // Copying keeps later changes to the caller's list out of the adapter and lets removeItem
        // delete without touching the caller's list.
        items = new ArrayList<JobSearchBundle>(recentSearches);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Holders of any other type are left unbound.
        RecentSearchViewHolder recentSearchViewHolder = holder instanceof RecentSearchViewHolder ? (RecentSearchViewHolder) holder : null;
        if (recentSearchViewHolder != null) {
            // position is below getItemCount, which is at most three and at most the list size, so
            // this lookup stays in range.
            JobSearchBundle jobSearchBundle = items.get(position);
            Intrinsics.checkNotNullExpressionValue(jobSearchBundle, "items[position]");
            recentSearchViewHolder.bind(jobSearchBundle);
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), DashboardIds.recent_search_item_layout,
                parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                LayoutInflater.from(parent.context),\n                R.layout.recent_search_item_layout,\n                parent,\n                false\n            )");
        // The cast assumes the inflated layout's binding class is ImagePairBase; any other type
        // fails here with ClassCastException.
        ImagePairBase pairBinding = (ImagePairBase) binding;
        return new RecentSearchViewHolder(pairBinding);
    }

    public final class RecentSearchViewHolder extends RecyclerView.ViewHolder {
        private final ImagePairBase binding;

        public RecentSearchViewHolder(@NotNull ImagePairBase binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(RecentSearchAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        @NotNull
        public final ImagePairBase getBinding() {
            return binding;
        }

        /**
         * Sets the model and a placeholder position of -1, installs the row actions, then asks the
         * listener for the real position, which arrives through RecentSearchPositionListener and
         * overwrites the -1.
         */
        public final void bind(@NotNull JobSearchBundle recentSearch) {
            Intrinsics.checkNotNullParameter(recentSearch, "recentSearch");
            binding.setModel(recentSearch);
            binding.setPosition(-1);
            binding.setListener(new ToggleCallbacks() {

                @Override
                public void onEnable() {
                    // This action only notifies the listener; the row stays in items until
                    // removeItem runs.
                    getListener().removeRecentSearch(recentSearch);
                }

                @Override
                public void onDisable() {
                    MenuHelper menu = MenuHelper.INSTANCE;
                    Context context = getBinding().getRoot().getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
                    ImageView view = getBinding().secondIcon;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.optionsButton");
                    // The callback given to the menu removes the row locally and then reports the
                    // remaining size, so four stored searches pass 3 to onRecentSearchRemoved.
                    menu.showSearchMenu(context, view, new Function0<kotlin.Unit>() {
                        public final void invoke2() {
                            @NonNull SearchListener sListener = getListener();
                            sListener.onRecentSearchRemoved(recentSearch, removeItem(recentSearch));
                        }

                        @Override
                        public kotlin.Unit invoke() {
                            invoke2();
                            return kotlin.Unit.INSTANCE;
                        }
                    });
                }
            });
            // Function1 adapter that writes a reported position into this row's binding; the
            // Lambda arity is 1 for its single argument.
            final class RecentSearchPositionListener extends Lambda<kotlin.Unit> implements Function1<Integer, kotlin.Unit> {

                RecentSearchPositionListener() {
                    super(1);
                }

                public kotlin.Unit invoke2(Integer position) {
                    RecentSearchViewHolder.this.getBinding().setPosition(position);
                    return kotlin.Unit.INSTANCE;
                }

                @Override
                public kotlin.Unit invoke(Integer integer) {
                    invoke2(integer);
                    return kotlin.Unit.INSTANCE;
                }
            }
            getListener().updateRecentSearch(recentSearch, new RecentSearchPositionListener());
        }
    }
}
