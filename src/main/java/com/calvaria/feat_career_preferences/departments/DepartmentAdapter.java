/*
 * Shows departments in a RecyclerView, marks those found in a given selection, lets a tap flip a
 * department's selected flag, and narrows the rows to names containing a search text. setItems
 * copies the incoming list and writes the selected flag onto each Department, so the selection
 * lives in the items themselves. getSelectedDepartments reads the flags back from the full list
 * and ignores the filter. getItemCount and onBindViewHolder rebuild the visible list from the
 * current filter on each call, so positions refer to the filtered rows.
 */
package com.calvaria.feat_career_preferences.departments;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_career_preferences.R;
import com.calvaria.feat_career_preferences.binding.DepartmentItemBinding;
import com.calvaria.model.eligibility.Department;

import java.util.ArrayList;
import java.util.List;

/**
 * Department rows of the career preferences; a tap toggles the department, and the rows whose
 * name does not contain the search text are hidden.
 */
public final class DepartmentAdapter extends RecyclerView.Adapter<DepartmentAdapter.DepartmentViewHolder> {
    private List<Department> departments = new ArrayList<>();
    private String filter = "";

    public final void setItems(List<Department> departments, List<Department> selection) {
        // Only the list is copied, not its elements, so setSelected below also changes the flags
        // on the caller's Department objects.
        this.departments = new ArrayList<>(departments);
        for (Department department : this.departments) {
            boolean selected = false;
            if (selection != null) {
                for (Department chosen : selection) {
                    // Matching by key rather than by identity lets a selection parcelled through
                    // an intent or bundle, which holds different objects, still mark the freshly
                    // loaded ones.
                    if (chosen.getKey().equals(department.getKey())) {
                        selected = true;
                        break;
                    }
                }
            }
            // Every flag is rewritten: a department missing from the selection, or every
            // department when the selection is null, ends up unselected.
            department.setSelected(selected);
        }
        notifyDataSetChanged();
    }

    public final void setFilter(String filter) {
        // Normalised once here: null becomes empty, and "  Sales " becomes "sales", which then
        // matches a department named "Presales" through the lower-cased contains check.
        this.filter = filter == null ? "" : filter.trim().toLowerCase();
        notifyDataSetChanged();
    }

    public final ArrayList<Department> getSelectedDepartments() {
        ArrayList<Department> selected = new ArrayList<>();
        // Scans the full list, so departments hidden by the current filter are still returned if
        // selected.
        for (Department department : departments) {
            if (department.isSelected()) {
                selected.add(department);
            }
        }
        return selected;
    }

    private List<Department> getVisibleDepartments() {
        if (filter.isEmpty()) {
            // An empty filter returns the backing list itself rather than a copy.
            return departments;
        }
        List<Department> visible = new ArrayList<>();
        for (Department department : departments) {
            String name = department.getName();
            // A department with a null name never matches a non-empty filter.
            if (name != null && name.toLowerCase().contains(filter)) {
                visible.add(department);
            }
        }
        return visible;
    }

    @Override
    public DepartmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DepartmentItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.department_item_layout, parent, false);
        return new DepartmentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DepartmentViewHolder holder, int position) {
        // The position indexes the filtered list that getItemCount also counts, which stays
        // consistent because every filter change calls notifyDataSetChanged.
        holder.bind(getVisibleDepartments().get(position));
    }

    @Override
    public int getItemCount() {
        return getVisibleDepartments().size();
    }

    public final class DepartmentViewHolder extends RecyclerView.ViewHolder {
        private final DepartmentItemBinding binding;

        public DepartmentViewHolder(DepartmentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(Department department) {
            binding.setItem(department);
            binding.setSelected(department.isSelected());
            // The layout hands back the tapped department; flipping its flag and refreshing all
            // rows updates both the row's selected state and what getSelectedDepartments returns.
            binding.setDepartment(clicked -> {
                clicked.setSelected(!clicked.isSelected());
                notifyDataSetChanged();
            });
            // Applies the bindings at once so a recycled row does not briefly show the previous
            // item's state.
            binding.executePendingBindings();
        }
    }
}
