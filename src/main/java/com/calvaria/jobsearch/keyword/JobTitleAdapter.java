/*
 * Shows the job titles of a search as cards and checks the one that equals the selected title.
 * setJobTitles swaps in a copy of the list together with the selected title and redraws every row.
 * Each holder then compares its own title with that shared selectedTitle and gives every card the
 * same selection listener.
 */
package com.calvaria.jobsearch.keyword;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.jobsearch.R;
import com.calvaria.jobsearch.binding.KeywordCardBaseBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggested job titles; the title equal to the current keyword shows the checkmark.
 */
public final class JobTitleAdapter extends RecyclerView.Adapter<JobTitleAdapter.JobTitleViewHolder> {
    private final JobTitleSelectionListener listener;
    private ArrayList<String> jobTitles;
    private String selectedTitle;

    public JobTitleAdapter(JobTitleSelectionListener listener) {
        super();
        this.listener = listener;
        this.jobTitles = new ArrayList<>();
    }

    public final void setJobTitles(List<String> jobTitles, String selectedTitle) {
        // Copies the list, so later changes to the caller's list don't reach the adapter until the
        // next call.
        this.jobTitles = new ArrayList<>(jobTitles);
        this.selectedTitle = selectedTitle;
        notifyDataSetChanged();
    }

    @Override
    public JobTitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the card to itself.
        KeywordCardBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.job_search_suggested_job_title_item_layout, parent, false);
        return new JobTitleViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(JobTitleViewHolder holder, int position) {
        holder.bind(jobTitles.get(position));
    }

    @Override
    public int getItemCount() {
        return jobTitles.size();
    }

    public final class JobTitleViewHolder extends RecyclerView.ViewHolder {
        private final KeywordCardBaseBinding binding;

        public JobTitleViewHolder(KeywordCardBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(String jobTitle) {
            binding.setKeyword(jobTitle);
            // The match ignores case: with "Nurse" selected, "nurse" is checked. A null selection
            // is compared with "", so no non-empty title is checked.
            binding.setSelected(jobTitle.equalsIgnoreCase(selectedTitle == null ? "" : selectedTitle));
            binding.setListener(listener);
            // Applies the bindings now, so a recycled card shows its new title and check state at
            // once.
            binding.executePendingBindings();
        }
    }
}
