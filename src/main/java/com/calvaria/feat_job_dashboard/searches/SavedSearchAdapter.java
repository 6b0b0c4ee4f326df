/*
 * Lists saved job alerts as rows, showing at most the first three of the held list. Like the
 * recent-search list, it copies items in setItems, removes by equality in removeItem, and starts
 * each row at position -1 until the listener reports one. Each row's handler maps its card actions
 * onto the listener. One opens the alert. Another renames it, with a callback that redraws the row
 * with the returned alert. A third shows an options menu given two callbacks: one repeats that
 * rename, and the other removes the row locally and passes the remaining size to moveSavedSearch.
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
import com.calvaria.model.jobalert.JobAlert;
import com.calvaria.ui.binding2.JobCardBaseBinding;
import com.calvaria.ui.callbacks.savedsearch.SavedSearchCallbacks;
import com.calvaria.ui.menu.MenuHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public final class SavedSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Whole backing list; rows beyond the third are held but not shown until earlier ones are
     * removed or replaced.
     */
    private ArrayList<JobAlert> items;
    @NotNull private final SearchListener listener;

    public SavedSearchAdapter(@NotNull SearchListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        items = new ArrayList<JobAlert>();
    }

    /**
     * Looks the alert up by equals and removes the first match. The returned count is the size
     * after the attempt, so with three alerts stored a hit returns 2 and a miss returns 3.
     */
    public final int removeItem(@NotNull JobAlert savedSearch) {
        Intrinsics.checkNotNullParameter(savedSearch, "savedSearch");
        int index = items.indexOf(savedSearch);
        if (index > -1) {
            getItems().remove(index);
            // Only three rows are shown, so a removal can also bring a hidden alert into view.
            notifyDataSetChanged();
        }
        return items.size();
    }

    @NotNull
    public final ArrayList<JobAlert> getItems() {
        return items;
    }

    public final SearchListener getListener() {
        return listener;
    }

    public final void setItems(@NotNull List<JobAlert> searches) {
        Intrinsics.checkNotNullParameter(searches, "searches");
        // A copy, so removals here never alter the list the caller passed in, and the caller's
        // later edits don't reach the adapter.
        items = new ArrayList<JobAlert>(searches);
        notifyDataSetChanged();
    }

    // Only the first three searches are shown.
    @Override
    public int getItemCount() {
        return Math.min(items.size(), 3);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SavedSearchAdapter.SavedSearchViewHolder savedSearchViewHolder = holder instanceof SavedSearchAdapter.SavedSearchViewHolder ? (SavedSearchAdapter.SavedSearchViewHolder) holder : null;
        if (savedSearchViewHolder != null) {
            // position comes from getItemCount, which is capped at three and at the list size, so
            // items.get stays in bounds; any other holder type is skipped.
            JobAlert jobAlert = items.get(position);
            Intrinsics.checkNotNullExpressionValue(jobAlert, "items[position]");
            savedSearchViewHolder.bind(jobAlert);
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), DashboardIds.saved_search_item_layout,
                parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                LayoutInflater.from(parent.context),\n                R.layout.saved_search_item_layout,\n                parent,\n                false\n            )");
        // The cast relies on the saved-search layout generating a JobCardBaseBinding; a different
        // binding type throws ClassCastException.
        JobCardBaseBinding pairBinding = (JobCardBaseBinding) binding;
        return new SavedSearchAdapter.SavedSearchViewHolder(pairBinding);
    }

    public final class SavedSearchViewHolder extends RecyclerView.ViewHolder {
        private final JobCardBaseBinding binding;

        public SavedSearchViewHolder(@NotNull JobCardBaseBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(SavedSearchAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        @NotNull
        public final JobCardBaseBinding getBinding() {
            return binding;
        }

        /**
         * The alert and the -1 placeholder position are set before the handler, and the position
         * callback registered at the end may later replace -1 with the value the listener reports.
         */
        public final void bind(@NotNull JobAlert savedSearch) {
            Intrinsics.checkNotNullParameter(savedSearch, "savedSearch");
            binding.setJob(savedSearch);
            binding.setPosition(-1);
            binding.setHandler(new SavedSearchCallbacks() {
                @Override
                public void onSave(@NotNull JobAlert jobAlert) {
                    Intrinsics.checkNotNullParameter(jobAlert, "jobAlert");
                    getListener().onOpenSavedSearch(jobAlert);
                }

                @Override
                public void onToggleAlert(@NotNull JobAlert jobAlert) {
                    Intrinsics.checkNotNullParameter(jobAlert, "jobAlert");
                    // The listener answers with an alert that replaces the row's model, and
                    // executePendingBindings applies it at once instead of waiting for the next
                    // frame.
                    getListener().renameSavedSearch(jobAlert, new Function1<JobAlert, kotlin.Unit>() {
                        public kotlin.Unit invoke2(@NotNull JobAlert it) {
                            Intrinsics.checkNotNullParameter(it, "it");
                            SavedSearchViewHolder.this.getBinding().setJob(it);
                            SavedSearchViewHolder.this.getBinding().executePendingBindings();
                            return kotlin.Unit.INSTANCE;
                        }

                        @Override
                        public kotlin.Unit invoke(JobAlert p) {
                            invoke2(p);
                            return kotlin.Unit.INSTANCE;
                        }
                    });
                }

                @Override
                public void onDelete(@NotNull JobAlert jobAlert) {
                    Intrinsics.checkNotNullParameter(jobAlert, "jobAlert");
                    MenuHelper menu = MenuHelper.INSTANCE;
                    Context context = getBinding().getRoot().getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
                    // The menu is anchored to this row's iconView.
                    ImageView view = getBinding().iconView;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.optionsButton");
                    // The first callback repeats the rename flow used by onToggleAlert. The second
                    // deletes the row locally before calling moveSavedSearch with the new size, so
                    // three stored alerts pass 2.
                    menu.showSavedSearchMenu(context, view, jobAlert, new Function0<kotlin.Unit>() {
                        public final void invoke2() {
                            getListener().renameSavedSearch(jobAlert, new Function1<JobAlert, kotlin.Unit>() {
                                public kotlin.Unit invoke2(@NotNull JobAlert it) {
                                    Intrinsics.checkNotNullParameter(it, "it");
                                    SavedSearchViewHolder.this.getBinding().setJob(it);
                                    SavedSearchViewHolder.this.getBinding().executePendingBindings();
                                    return kotlin.Unit.INSTANCE;
                                }

                                @Override
                                public kotlin.Unit invoke(JobAlert p) {
                                    invoke2(p);
                                    return kotlin.Unit.INSTANCE;
                                }
                            });
                        }

                        @Override
                        public kotlin.Unit invoke() {
                            invoke2();
                            return kotlin.Unit.INSTANCE;
                        }
                    }, new Function0<kotlin.Unit>() {
                        public final void invoke2() {
                            @NonNull SearchListener sListener = getListener();
                            // removeItem runs before moveSavedSearch is called, so the size it
                            // receives already excludes this alert.
                            sListener.moveSavedSearch(jobAlert, removeItem(jobAlert));
                        }

                        @Override
                        public kotlin.Unit invoke() {
                            invoke2();
                            return kotlin.Unit.INSTANCE;
                        }
                    });
                }
            });
            // Writes each position the listener reports into the row binding, replacing the -1 set
            // above; arity 1 matches the single Integer argument.
            final class SavedSearchPositionListener extends Lambda<kotlin.Unit> implements Function1<Integer, kotlin.Unit> {

                SavedSearchPositionListener() {
                    super(1);
                }

                public kotlin.Unit invoke2(Integer position) {
                    SavedSearchViewHolder.this.getBinding().setPosition(position);
                    return kotlin.Unit.INSTANCE;
                }

                @Override
                public kotlin.Unit invoke(Integer integer) {
                    invoke2(integer);
                    return kotlin.Unit.INSTANCE;
                }
            }
            // Called on every bind, so a recycled row asks again for the position of its new
            // alert.
            getListener().updateSavedSearch(savedSearch, new SavedSearchPositionListener());
        }
    }
}
