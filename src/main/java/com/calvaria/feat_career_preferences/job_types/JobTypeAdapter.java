/*
 * Shows job types in a RecyclerView as rows the user can toggle, and keeps each row's selection
 * state on the JobType object itself. updateJobTypes loads the list and marks entries whose key
 * appears in an initial selection. Tapping a row flips its flag, switches its label between bold
 * and regular, and reports the item through the callback given to the constructor.
 * deselectJobType, clearSelection and getSelectedJobTypes read or reset those same flags, so the
 * adapter's list is the one record of what is chosen.
 */
package com.calvaria.feat_career_preferences.job_types;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_career_preferences.LayoutIds;
import com.calvaria.feat_career_preferences.ViewIds;
import com.calvaria.feat_career_preferences.binding.JobTypeItemBinding;
import com.calvaria.model.eligibility.JobType;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Adapter for job types.
 */
public final class JobTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced whole by updateJobTypes. The copy holds the caller's JobType references, so
     * setSelected calls here also change the caller's objects.
     */
    private ArrayList<JobType> items = new ArrayList<>();

    /**
     * Called after every toggle, with the toggled item, once its new state and font are applied.
     */
    private final Function1<JobType, Unit> onItemSelectionChanged;

    public JobTypeAdapter(Function1<? super JobType, Unit> itemSelectionChanged) {
        Intrinsics.checkNotNullParameter(itemSelectionChanged, "itemSelectionChanged");
        this.onItemSelectionChanged = (Function1<JobType, Unit>) itemSelectionChanged;
    }

    /**
     * Provide a reference to the views for each data item.
     */
    public final class JobTypeViewHolder extends RecyclerView.ViewHolder {

        private final JobTypeItemBinding binding;

        public JobTypeViewHolder(JobTypeItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final JobTypeItemBinding getBinding() {
            return binding;
        }

        /**
         * Binds one row and installs a listener that toggles this row's item. The font is applied
         * in code because the typeface is set on the label directly rather than through the
         * binding.
         */
        public final void bindJobType(JobType jobType, boolean isLast) {
            Intrinsics.checkNotNullParameter(jobType, "jobType");
            binding.setItem(jobType);
            binding.setSelected(isLast);
            binding.setListener(new JobTypeSelectionListener() {
                @Override
                public void onSelected(JobType jobType) {
                    Intrinsics.checkNotNullParameter(jobType, "jobType");
                    // Flips the flag on the shared object, so getSelectedJobTypes sees the change
                    // without any list update.
                    jobType.setSelected(!jobType.isSelected());
                    getBinding().setItem(jobType);

                    applyTypeface(jobType);
                    // Pushes the new item to the views at once, before the callback runs.
                    getBinding().executePendingBindings();

                    getItemSelectionChanged().invoke(jobType);
                }
            });

            applyTypeface(jobType);
            // Flushes bindings now, so a recycled row does not keep the previous item's values
            // until the next frame.
            binding.executePendingBindings();
        }

        private final void applyTypeface(JobType jobType) {
            // Bold for selected items and regular otherwise, loaded from the row's own context.
            binding.label.setTypeface(ResourcesCompat.getFont(binding.getRoot().getContext(), jobType.isSelected() ? ViewIds.boldFont : ViewIds.regularFont));
        }
    }

    public final Function1<JobType, Unit> getItemSelectionChanged() {
        return onItemSelectionChanged;
    }

    public final void updateJobTypes(List<JobType> jobTypes, List<JobType> firstSelection) {
        Intrinsics.checkNotNullParameter(jobTypes, "jobTypes");
        Intrinsics.checkNotNullParameter(firstSelection, "firstSelection");
        this.items = new ArrayList<>(jobTypes);
        Iterator<JobType> iterator = items.iterator();
        while (iterator.hasNext()) {
            JobType jobType = iterator.next();

            // A job type is selected when its key is part of the first selection
            boolean selected = false;
            // A List is always a Collection, so this only skips the scan when the initial
            // selection is empty, which leaves every item unselected.
            if (!(firstSelection instanceof Collection) || !firstSelection.isEmpty()) {
                Iterator<JobType> selectionIterator = firstSelection.iterator();
                while (selectionIterator.hasNext()) {
                    JobType selectedJobType = selectionIterator.next();
                    // Matching is by key, not by identity. With items keyed A, B and C, and a
                    // selection holding a different object keyed B, only B ends up selected.
                    if (Intrinsics.areEqual(selectedJobType.getKey(), jobType.getKey())) {
                        selected = true;
                        break;
                    }
                }
            }
            jobType.setSelected(selected);
        }
        // Full refresh, because both the list and every item's flag may have changed.
        notifyDataSetChanged();
    }

    public final void deselectJobType(JobType jobType) {
        Intrinsics.checkNotNullParameter(jobType, "jobType");
        Iterable<JobType> currentItems = items;
        int index = 0;
        int position = -1;
        // Every entry with the same key is cleared, and position ends at the last such index,
        // which is the only row refreshed.
        for (Object item : currentItems) {
            int nextIndex = index + 1;
            if (index >= 0) {
                JobType currentJobType = (JobType) item;

                if (Intrinsics.areEqual(currentJobType.getKey(), jobType.getKey())) {
                    currentJobType.setSelected(false);
                    position = index;
                }
                index = nextIndex;
            } else {
                // Reached only if the running index wraps past Integer.MAX_VALUE.
                CollectionsKt.throwIndexOverflow();
            }
        }
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        JobTypeViewHolder jobTypeViewHolder = (holder instanceof JobTypeViewHolder) ? (JobTypeViewHolder) holder : null;
        if (jobTypeViewHolder != null) {
            JobType jobType = items.get(position);
            Intrinsics.checkNotNullExpressionValue(jobType, "items[position]");
            // The second argument is true only for the final row, for example position 4 of 5
            // items.
            jobTypeViewHolder.bindJobType(jobType, position == CollectionsKt.getLastIndex(items));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the row view itself. Every row
        // uses this one layout, whatever the viewType.
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.jobTypeItemLayout, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(\n            LayoutInflater.from(parent.context),\n            R.layout.job_type_item_layout,\n            parent,\n            false\n        )");
        JobTypeItemBinding jobTypeItemBinding = (JobTypeItemBinding) inflated;
        return new JobTypeViewHolder(jobTypeItemBinding);
    }

    /**
     * Builds a new list of the selected items in adapter order, holding the same objects the
     * adapter holds.
     */
    public final List<JobType> getSelectedJobTypes() {
        Iterable<JobType> source = items;
        Collection selected = new ArrayList();
        for (Object element : source) {
            JobType it = (JobType) element;
            if (it.isSelected()) {
                selected.add(element);
            }
        }
        return (List) selected;
    }

    public final void clearSelection() {
        Iterator<JobType> iterator = items.iterator();
        while (iterator.hasNext()) {
            JobType jobType = iterator.next();
            jobType.setSelected(false);
        }
        // Rebinds every row, so bold labels return to the regular font.
        notifyDataSetChanged();
    }
}
