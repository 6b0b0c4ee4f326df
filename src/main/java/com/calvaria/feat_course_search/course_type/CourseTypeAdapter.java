/*
 * Keeps a full list of course types and a shown subset built from it by a case-insensitive
 * substring match on each filter name. setCourseTypes replaces the full list and reapplies the
 * last query, while filterItems rebuilds the subset and redraws every row. Each bound row gets a
 * click handler that passes its own course type to the callback given at construction.
 */
package com.calvaria.feat_course_search.course_type;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_course_search.R;
import com.calvaria.feat_course_search.binding.CourseTypeBindingBase;
import com.calvaria.model.course.LearningFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lists the course types; typing in the search field narrows the list to the names that contain
 * the query. A click hands the row's course type to the screen.
 */
public final class CourseTypeAdapter extends RecyclerView.Adapter<CourseTypeAdapter.CourseTypeViewHolder> {
    private final Function1<LearningFilter, Unit> courseSelected;
    /**
     * Full, unfiltered list, held as a copy so later changes to the caller's list do not reach it.
     */
    private List<LearningFilter> courseTypes = new ArrayList<>();
    /**
     * Rows actually displayed; getItemCount and onBindViewHolder index into this list, not
     * courseTypes.
     */
    private List<LearningFilter> shownItems = new ArrayList<>();
    /**
     * Last query, kept so setCourseTypes can run it again over new data.
     */
    private String query = "";

    public CourseTypeAdapter(Function1<? super LearningFilter, Unit> courseSelected) {
        Intrinsics.checkNotNullParameter(courseSelected, "courseSelected");
        this.courseSelected = (Function1<LearningFilter, Unit>) courseSelected;
    }

    public final void setCourseTypes(List<LearningFilter> courseTypes) {
        Intrinsics.checkNotNullParameter(courseTypes, "courseTypes");
        this.courseTypes = new ArrayList<>(courseTypes);
        filterItems(query);
    }

    public final void filterItems(String query) {
        // Null counts as empty. The needle is trimmed and lower-cased with Locale.ROOT so matching
        // does not depend on the device locale, e.g. the query " Bio " keeps "Biology".
        this.query = query == null ? "" : query;
        String needle = this.query.trim().toLowerCase(Locale.ROOT);
        List<LearningFilter> items = new ArrayList<>();
        for (LearningFilter courseType : courseTypes) {
            String name = courseType.getFilterName();
            // An empty needle keeps every item; once a query is set, an item whose name is null is
            // dropped.
            if (needle.isEmpty() || (name != null && name.toLowerCase(Locale.ROOT).contains(needle))) {
                items.add(courseType);
            }
        }
        this.shownItems = items;
        // The whole list is redrawn because the new subset can differ from the old one anywhere.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return shownItems.size();
    }

    @Override
    public CourseTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CourseTypeBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.course_search_course_type_item_layout, parent, false);
        return new CourseTypeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CourseTypeViewHolder holder, int position) {
        holder.bind(shownItems.get(position));
    }

    public final class CourseTypeViewHolder extends RecyclerView.ViewHolder {
        private final CourseTypeBindingBase binding;

        public CourseTypeViewHolder(CourseTypeBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(final LearningFilter courseType) {
            binding.setCourse(courseType);
            // Rows in this list are never drawn as selected.
            binding.setSelected(Boolean.FALSE);
            // The lambda captures this row's course type, so a recycled holder gets a fresh
            // handler on each bind.
            binding.setViewModel(() -> courseSelected.invoke(courseType));
            binding.executePendingBindings();
        }
    }
}
