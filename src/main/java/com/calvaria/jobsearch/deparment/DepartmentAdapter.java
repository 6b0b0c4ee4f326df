/*
 * RecyclerView adapter over departments with a text filter. The full list lives in departments.
 * Counting and binding both go through getVisibleDepartments, which applies the filter on every
 * call, so positions index the filtered rows. A row click flips that department's selected flag in
 * place and redraws all rows. getSelectedDepartments reads the flags from the full list, so it
 * also returns selected departments that are hidden.
 */
package com.calvaria.jobsearch.deparment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.jobsearch.R;
import com.calvaria.jobsearch.binding.DepartmentItemBinding;
import com.calvaria.model.eligibility.Department;

import java.util.ArrayList;
import java.util.List;

/**
 * Department rows; a click toggles the department's selection.
 */
public final class DepartmentAdapter extends RecyclerView.Adapter<DepartmentAdapter.DepartmentViewHolder> {
    /**
     * A copy of the caller's list, though the Department objects in it are shared, so toggles
     * change the caller's objects as well.
     */
    private List<Department> departments;
    /**
     * Non-null, trimmed and lower case; an empty value means no filtering.
     */
    private String filter;

    public DepartmentAdapter() {
        super();
        this.departments = new ArrayList<>();
        this.filter = "";
    }

    public final void setDepartments(List<Department> departments) {
        this.departments = new ArrayList<>(departments);
        notifyDataSetChanged();
    }

    /**
     * Rows whose name does not contain the text (ignoring case) are hidden; the selection is kept.
     */
    public final void setFilter(String filter) {
        // For example, "  Sales " becomes "sales", which keeps a row named "Inside SALES".
        this.filter = filter == null ? "" : filter.trim().toLowerCase();
        notifyDataSetChanged();
    }

    private List<Department> getVisibleDepartments() {
        if (filter.isEmpty()) {
            // With no filter, the full list itself is returned, not a copy.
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

    public final ArrayList<Department> getSelectedDepartments() {
        ArrayList<Department> selected = new ArrayList<>();
        for (Department department : departments) {
            if (department.isSelected()) {
                selected.add(department);
            }
        }
        return selected;
    }

    @Override
    public DepartmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DepartmentItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.job_search_department_search_item_layout, parent, false);
        return new DepartmentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DepartmentViewHolder holder, int position) {
        // The filtered list is rebuilt here and again in getItemCount, each time with a pass over
        // all departments.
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
            binding.setDepartment(department);
            binding.setSelected(department.isSelected());
            // The department passed to the click is the one toggled; a null click is ignored.
            binding.setDepartmentItem(clicked -> {
                if (clicked != null) {
                    clicked.setSelected(!clicked.isSelected());
                    // Filtering depends only on names, so a toggle never changes which rows are
                    // visible or where they sit.
                    notifyDataSetChanged();
                }
            });
            // Applies the bindings at once, so the row shows its new department before it is laid
            // out.
            binding.executePendingBindings();
        }
    }
}
