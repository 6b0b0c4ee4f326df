/*
 * Lists a job alert's filters as one text chip each in a RecyclerView. setFilters flattens every
 * filter group into a single string list and refreshes all rows, and each row binds its string to
 * the heading variable of the chip layout.
 */
package com.calvaria.feat_saved_job_search_alert;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_saved_job_search_alert.databinding.SearchAlertTitleBinding;
import com.calvaria.model.eligibility.Department;
import com.calvaria.model.eligibility.JobType;
import com.calvaria.model.eligibility.Language;
import com.calvaria.model.eligibility.Sector;
import com.calvaria.model.jobalert.JobAlert;
import com.calvaria.model.location.Place;

import java.util.ArrayList;
import java.util.List;

/**
 * The filters of a job alert, one chip each: keywords, locations, departments, job types, sectors
 * and languages.
 */
public final class JobAlertFilterAdapter extends RecyclerView.Adapter<JobAlertFilterAdapter.FilterViewHolder> {
    private List<String> headings = new ArrayList<>();

    public final void setFilters(JobAlert.Filters filters) {
        // Keywords go in as they are and the other filters by name, so two keywords and one
        // location give three rows, with the keywords at positions 0 and 1.
        List<String> items = new ArrayList<>();
        // Null filters clear every chip, since the empty list is still swapped in below.
        if (filters != null) {
            // Duplicates are kept, so a name appearing in two groups shows twice.
            items.addAll(filters.getKeywords());
            for (Place location : filters.getLocations()) {
                items.add(location.getName());
            }
            for (Department department : filters.departmentSelections()) {
                items.add(department.getName());
            }
            for (JobType jobType : filters.jobTypeSelections()) {
                items.add(jobType.getName());
            }
            for (Sector sector : filters.sectorSelections()) {
                items.add(sector.getName());
            }
            for (Language language : filters.languageSelections()) {
                items.add(language.getName());
            }
        }
        headings = items;
        // Redraws every row, as no per-item difference is worked out.
        notifyDataSetChanged();
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SearchAlertTitleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                LayoutIds.JOB_ALERT_FILTER_ITEM, parent, false);
        return new FilterViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        holder.bind(headings.get(position));
    }

    @Override
    public int getItemCount() {
        // Zero before the first setFilters call or after null filters.
        return headings.size();
    }

    public static final class FilterViewHolder extends RecyclerView.ViewHolder {
        private final SearchAlertTitleBinding binding;

        public FilterViewHolder(SearchAlertTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(String heading) {
            // Binds at once so a recycled chip never shows its old heading.
            binding.setHeading(heading);
            binding.executePendingBindings();
        }
    }
}
