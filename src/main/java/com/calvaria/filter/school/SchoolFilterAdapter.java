/*
 * Lists the schools that match a search and lets the member tick them, reporting the ticked count
 * through the callback after each change. setSchools keeps the full list, ticks the schools whose
 * id appears in the given selection, then reapplies the last query. filterByName rebuilds the
 * shown subset from the full list. A tap flips the flag on the School object itself, so
 * getSelectedSchools finds ticks across all schools, whether or not they are shown.
 */
package com.calvaria.filter.school;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.R;
import com.calvaria.binding.FilterItemBinding;
import com.calvaria.model.eligibility.School;
import com.calvaria.utils.StringNormalizer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the schools whose name or short name matches the search; a tap ticks or unticks the
 * school. The ticks live on the School objects, so they survive a new search.
 */
public final class SchoolFilterAdapter extends RecyclerView.Adapter<SchoolFilterAdapter.SchoolViewHolder> {

    /**
     * Receives the number of ticked schools after each load, tap or clear.
     */
    private final Function1<Integer, Unit> onSelectionChanged;
    private ArrayList<School> allSchools = new ArrayList<>();
    private ArrayList<School> shownSchools = new ArrayList<>();
    /**
     * The last search, kept so that setSchools can reapply it to a new list; an empty search
     * matches every school.
     */
    private String query = "";

    public SchoolFilterAdapter(Function1<Integer, Unit> onSelectionChanged) {
        this.onSelectionChanged = onSelectionChanged;
    }

    /**
     * Shows the loaded schools, ticking those of the given selection (matched by id).
     */
    public final void setSchools(List<School> schools, List<School> selection) {
        // The list is copied, but the School objects are shared, so ticks are set on the caller's
        // objects.
        allSchools = new ArrayList<>(schools);
        for (School school : allSchools) {
            for (School selected : selection) {
                // Ids are compared by value; a school that was already ticked stays ticked even
                // when it is not in the selection.
                if (selected.getId() == school.getId()) {
                    school.setSelected(true);
                }
            }
        }
        filterByName(query);
        onSelectionChanged.invoke(getSelectedSchools().size());
    }

    /**
     * Accents and case are ignored: "ecole" finds "École".
     */
    public final void filterByName(String text) {
        query = text;
        // The search is stripped of accents and lower-cased in the root locale, and each name is
        // lower-cased the same way, so case never blocks a match.
        String needle = StringNormalizer.stripAccents(text).toLowerCase(Locale.ROOT);
        ArrayList<School> shown = new ArrayList<>();
        for (School school : allSchools) {
            if (school.getNormalizedName().toLowerCase(Locale.ROOT).contains(needle)
                    || school.getNormalizedShortName().toLowerCase(Locale.ROOT).contains(needle)) {
                shown.add(school);
            }
        }
        shownSchools = shown;
        // The whole list is redrawn, because the filtered subset can change at any position.
        notifyDataSetChanged();
    }

    public final void clearSelection() {
        for (School school : allSchools) {
            school.setSelected(false);
        }
        notifyDataSetChanged();
        // Every tick has just been removed, so the count is known to be zero without counting.
        onSelectionChanged.invoke(0);
    }

    public final ArrayList<School> getSelectedSchools() {
        ArrayList<School> selected = new ArrayList<>();
        for (School school : allSchools) {
            if (school.isSelected()) {
                selected.add(school);
            }
        }
        return selected;
    }

    @Override
    public int getItemCount() {
        return shownSchools.size();
    }

    @Override
    public SchoolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FilterItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.school_filter_item_layout, parent, false);
        return new SchoolViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SchoolViewHolder holder, int position) {
        School school = shownSchools.get(position);
        holder.binding.setFilterState(school);
        holder.binding.setFilterOptions(() -> {
            // The tap handler holds the school rather than the bind position, and looks its row up
            // again, because the list may have been filtered since binding. When no row is found,
            // nothing is redrawn, but the count is still reported.
            school.setSelected(!school.isSelected());
            int index = shownSchools.indexOf(school);
            if (index >= 0) {
                notifyItemChanged(index);
            }
            onSelectionChanged.invoke(getSelectedSchools().size());
        });
        holder.binding.executePendingBindings();
    }

    static final class SchoolViewHolder extends RecyclerView.ViewHolder {
        final FilterItemBinding binding;

        SchoolViewHolder(FilterItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
