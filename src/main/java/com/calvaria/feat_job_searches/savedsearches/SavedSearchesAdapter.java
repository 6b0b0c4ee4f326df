/*
 * Shows job alerts in a RecyclerView behind one fixed info row at adapter position 0, so each list
 * index is the adapter position minus one. Position 0 inflates the info layout, and every other
 * position inflates a card bound to the alert at that offset. Each card's handler sends open, edit
 * and delete-menu actions to the Listener. Binding a card also asks the listener for that alert's
 * count, through a callback that writes into the card later. insertItem and removeItem add the
 * header offset when they notify, and setItems replaces the whole list.
 */
package com.calvaria.feat_job_searches.savedsearches;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_job_searches.Layouts;
import com.calvaria.feat_job_searches.databinding.EmptyBinding;
import com.calvaria.model.jobalert.JobAlert;
import com.calvaria.ui.binding2.JobCardBaseBinding;
import com.calvaria.ui.callbacks.savedsearch.SavedSearchCallbacks;
import com.calvaria.ui.menu.MenuHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SavedSearchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final Companion Companion = new Companion();

    /**
     * Implemented by the owner; onCountChanged and onEdit pass a callback the owner calls later to
     * push a count or a new alert back into the bound card.
     */
    public interface Listener {

        void onOpen(JobAlert jobAlert);

        void onCountChanged(
            JobAlert search,
            Function1<? super Integer, Unit> updateCount
        );

        void onRemove(JobAlert jobAlert);

        void onEdit(
            JobAlert jobAlert,
            Function1<? super JobAlert, Unit> updateJobAlert
        );
    }

    // The info header occupies the first row, ahead of the saved searches.
    private static final int NUM_OF_STATIC_ITEMS = 1;
    /**
     * getItemViewType gives type 0 to position 0 only, the info row, and type 1 to every other
     * position.
     */
    private static final int VIEW_TYPE_EMPTY = 0;
    private static final int VIEW_TYPE_SAVED_SEARCH = 1;

    /**
     * setItems replaces this list rather than changing it, and getItems returns this same list,
     * not a copy.
     */
    private ArrayList<JobAlert> items;
    private final Listener listener;

    public SavedSearchesAdapter(Listener listener) {
        super();

        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
        ViewGroup parent, int viewType
    ) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder viewHolder;
        // Type 0 gets the info layout; any other type gets an alert card.
        if (viewType == VIEW_TYPE_EMPTY) {
            final ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                Layouts.saved_searches_info_layout,
                parent,
                false
            );
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n" +
                "                        LayoutInflater.from(parent.context),\n" +
                "                        R.layout.saved_searches_info_layout,\n" +
                "                        parent,\n" +
                "                        false\n" +
                "                    )");
            viewHolder = new InfoViewHolder((EmptyBinding) binding);
        } else {
            final ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                Layouts.saved_search_item_layout,
                parent,
                false
            );
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n" +
                "                        LayoutInflater.from(parent.context),\n" +
                "                        R.layout.saved_search_item_layout,\n" +
                "                        parent,\n" +
                "                        false\n" +
                "                    )");
            viewHolder = new JobAlertViewHolder((JobCardBaseBinding) binding);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position is checked, not the list size, so with no alerts the info row is still
        // the single item.
        return position == 0 ? VIEW_TYPE_EMPTY: VIEW_TYPE_SAVED_SEARCH;
    }

    @Override
    public void onBindViewHolder(
        RecyclerView.ViewHolder holder, int position
    ) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The info row carries no data, so only alert holders are bound.
        final JobAlertViewHolder jobAlertHolder = holder instanceof JobAlertViewHolder
            ? (JobAlertViewHolder) holder
            : null;

        if (jobAlertHolder != null) {
            // Example: adapter position 3 binds items[2].
            final JobAlert jobAlert = items.get(position - NUM_OF_STATIC_ITEMS);
            Intrinsics.checkNotNullExpressionValue(jobAlert, "items[position - 1]");
            jobAlertHolder.bind(jobAlert);
        }
    }

    /**
     * position is a list index, not an adapter position, and a negative index is ignored. This
     * includes the -1 that removeItem returns for a missing alert. Index 0 notifies adapter
     * position 1, and an index above items.size() makes ArrayList.add throw.
     */
    public final void insertItem(int position, JobAlert jobAlert) {
        Intrinsics.checkNotNullParameter(jobAlert, "jobAlert");
        if (position > -1) {
            items.add(position, jobAlert);
            notifyItemInserted(position + NUM_OF_STATIC_ITEMS);
        }
    }

    /**
     * Matches by alert id rather than by object, removes only the first match, and returns its
     * list index or -1 when no alert has that id. confirmDelete passes this index back to
     * insertItem to restore the row.
     */
    public final int removeItem(JobAlert jobAlert) {
        Intrinsics.checkNotNullParameter(jobAlert, "jobAlert");
        int position = -1;
        int i = 0;
        Iterator<JobAlert> iterator = items.iterator();
        while (true) {
            if (!iterator.hasNext()) break;
            final JobAlert item = iterator.next();
            if (item.getAlertId() == jobAlert.getAlertId()) {
                position = i;
                break;
            }
            i++;
        }

        if (position > -1) {
            getItems().remove(position);
            notifyItemRemoved(position + NUM_OF_STATIC_ITEMS);
        }
        return position;
    }

    public final ArrayList<JobAlert> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        // One more than the list size for the info row, so the count is at least 1 even when there
        // are no alerts.
        return items.size() + NUM_OF_STATIC_ITEMS;
    }


    public final Listener getListener() {
        return listener;
    }

    public final void setItems(List<JobAlert> jobAlerts) {
        Intrinsics.checkNotNullParameter(jobAlerts, "jobAlerts");
        // Copies the given list, so later changes to the caller's list do not reach the adapter;
        // notifyDataSetChanged then redraws every row, the header included.
        items = new ArrayList<>(jobAlerts);
        notifyDataSetChanged();
    }

    /**
     * Card for one alert; each bind replaces the handler and asks for a fresh count.
     */
    public final class JobAlertViewHolder extends RecyclerView.ViewHolder {

        private final JobCardBaseBinding binding;
        // The alert this holder was last bound to; a count for any other alert is dropped.
        private JobAlert boundAlert;

        public JobAlertViewHolder(
            JobCardBaseBinding binding
        ) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final JobCardBaseBinding getBinding() {
            return binding;
        }

        /**
         * Sets the binding's position value to -1. The count callback fills this same value, so a
         * reused card does not keep showing the previous alert's count until the listener answers.
         */
        public final void bind(JobAlert jobAlert) {
            Intrinsics.checkNotNullParameter(jobAlert, "jobAlert");
            boundAlert = jobAlert;
            binding.setJob(jobAlert);
            binding.setPosition(-1);
            binding.setHandler(
                new SavedSearchCallbacks() {

                    @Override
                    public void onSave(JobAlert jobAlert) {
                        Intrinsics.checkNotNullParameter(jobAlert, "jobAlert");
                        getListener().onOpen(jobAlert);
                    }

                    @Override
                    public void onToggleAlert(JobAlert jobAlert) {
                        Intrinsics.checkNotNullParameter(jobAlert, "jobAlert");
                        getListener().onEdit(
                            jobAlert,
                            new Function1<JobAlert, Unit>() {
                                @Override
                                public Unit invoke(JobAlert jobAlert) {
                                    Intrinsics.checkNotNullParameter(jobAlert, "it");
                                    getBinding().setJob(jobAlert);
                                    getBinding().executePendingBindings();
                                    return Unit.INSTANCE;
                                }
                            }
                        );
                    }

                    @SuppressLint("RestrictedApi")
                    @Override
                    public void onDelete(JobAlert jobAlert) {
                        Intrinsics.checkNotNullParameter(jobAlert, "jobAlert");
                        MenuHelper menuHelper = MenuHelper.INSTANCE;
                        Context context = binding.getRoot().getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
                        ImageView view = binding.iconView;
                        Intrinsics.checkNotNullExpressionValue(view, "binding.optionsButton");
                        menuHelper.showSavedSearchMenu(
                            context,
                            view,
                            jobAlert,
                            new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    getListener().onEdit(
                                        jobAlert,
                                        new Function1<JobAlert, Unit>() {
                                            @Override
                                            public Unit invoke(JobAlert jobAlert) {
                                                Intrinsics.checkNotNullParameter(jobAlert, "it");
                                                getBinding().setJob(
                                                    jobAlert
                                                );

                                                return Unit.INSTANCE;
                                            }
                                        }
                                    );

                                    return Unit.INSTANCE;
                                }
                            }, new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    getListener().onRemove(jobAlert);
                                    return Unit.INSTANCE;
                                }
                            });
                    }
                }
            );
            // The count callback can arrive after this holder has been recycled for another alert,
            // so it only writes while the holder is still bound to the same alert.
            getListener().onCountChanged(
                jobAlert,
                new Function1<Integer, Unit>() {
                    @Override
                    public Unit invoke(Integer count) {
                        // Compares by reference, so a rebind to an equal but distinct alert object
                        // also drops the count.
                        if (boundAlert != jobAlert) {
                            return Unit.INSTANCE;
                        }
                        getBinding().setPosition(count);
                        return Unit.INSTANCE;
                    }
                }
            );
            // Applies the new alert, handler and -1 count to the views now, including a count the
            // callback may already have set during onCountChanged.
            binding.executePendingBindings();
        }
    }

    /**
     * Holds the static info row at position 0; it is never bound to data.
     */
    public final class InfoViewHolder extends RecyclerView.ViewHolder {

        private final EmptyBinding binding;

        public InfoViewHolder(EmptyBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }

    /**
     * Has no members besides its private constructor.
     */
    public static final class Companion {

        private Companion() {}
    }
}
