/*
 * Shows availability durations and keeps which ones are selected on the DurationRange objects
 * themselves. setItems marks each duration selected when the selection holds one with an equal
 * key. A tap flips that flag, redraws and calls back, and getSelectedDurations collects the
 * flagged ones in list order. deselectDuration and clearSelection clear flags and redraw.
 */
package com.calvaria.feat_career_preferences.availability_durations;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_career_preferences.R;
import com.calvaria.feat_career_preferences.binding.AvailabilityDurationItemBinding;
import com.calvaria.model.eligibility.DurationRange;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Availability durations; a tap toggles the duration, then reports it to the screen.
 */
public final class DurationAdapter extends RecyclerView.Adapter<DurationAdapter.DurationViewHolder> {
    private final Function1<DurationRange, Unit> onDurationClicked;
    private List<DurationRange> durations = new ArrayList<>();

    public DurationAdapter(Function1<DurationRange, Unit> onDurationClicked) {
        super();
        this.onDurationClicked = onDurationClicked;
    }

    /**
     * Durations are matched to the selection by key.
     */
    public final void setItems(List<DurationRange> durations, List<DurationRange> selection) {
        // Only the list is copied; the DurationRange objects are shared, so the flags set below
        // also change the caller's objects.
        this.durations = new ArrayList<>(durations);
        // Keys A, B and C with selection [B] leave only B selected; a null selection clears every
        // flag.
        for (DurationRange duration : this.durations) {
            boolean selected = false;
            if (selection != null) {
                for (DurationRange chosen : selection) {
                    // Each duration scans the whole selection, so n durations and m chosen cost up
                    // to n times m key comparisons.
                    if (chosen.getKey().equals(duration.getKey())) {
                        selected = true;
                        break;
                    }
                }
            }
            duration.setSelected(selected);
        }
        notifyDataSetChanged();
    }

    public final List<DurationRange> getSelectedDurations() {
        List<DurationRange> selected = new ArrayList<>();
        for (DurationRange duration : durations) {
            if (duration.isSelected()) {
                selected.add(duration);
            }
        }
        return selected;
    }

    /**
     * Works on whatever object it is given; the redraw shows the change only if that object is one
     * of the listed durations.
     */
    public final void deselectDuration(DurationRange duration) {
        duration.setSelected(false);
        notifyDataSetChanged();
    }

    public final void clearSelection() {
        for (DurationRange duration : durations) {
            duration.setSelected(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public DurationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AvailabilityDurationItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.duration_item_layout, parent, false);
        return new DurationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DurationViewHolder holder, int position) {
        holder.bind(durations.get(position));
    }

    @Override
    public int getItemCount() {
        return durations.size();
    }

    public final class DurationViewHolder extends RecyclerView.ViewHolder {
        private final AvailabilityDurationItemBinding binding;

        public DurationViewHolder(AvailabilityDurationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(DurationRange duration) {
            binding.setItem(duration);
            binding.setSelected(duration.isSelected());
            binding.setAvailabilityDuration(clicked -> {
                // The flag is flipped and the list redrawn before the callback, so the screen sees
                // the new state, for example through getSelectedDurations.
                clicked.setSelected(!clicked.isSelected());
                notifyDataSetChanged();
                onDurationClicked.invoke(clicked);
            });
            // Applies the new item at once, so a recycled row does not briefly show its old
            // selection.
            binding.executePendingBindings();
        }
    }
}
