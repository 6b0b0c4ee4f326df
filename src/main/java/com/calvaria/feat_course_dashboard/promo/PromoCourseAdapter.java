/*
 * Shows course previews in a RecyclerView, binding each CoursePreview to an inflated card layout.
 * setCourses copies the given list and refreshes all rows, and getItemCount and onBindViewHolder
 * read that copy by position. When a card's SortCallback fires, the course it passes goes to the
 * function given to the constructor.
 */
package com.calvaria.feat_course_dashboard.promo;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_course_dashboard.R;
import com.calvaria.model.course.CoursePreview;
import com.calvaria.ui.binding2.ExperienceCardBaseBinding;
import com.calvaria.ui.callbacks.filter.SortCallback;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class PromoCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<CoursePreview> courses;

    private final Function1<CoursePreview, Unit> onCourseOpened;

    public PromoCourseAdapter(Function1<? super CoursePreview, Unit> openCourse) {
        super();

        this.onCourseOpened = (Function1<CoursePreview, Unit>) openCourse;
        courses = new ArrayList<>();
    }

    /**
     * Returns the adapter's internal list itself, not a copy.
     */
    public final ArrayList<CoursePreview> getCourses() {
        return this.courses;
    }

    public final Function1<CoursePreview, Unit> getOnCourseOpened() {
        return this.onCourseOpened;
    }

    public final void setCourses(List<CoursePreview> courses) {
        this.courses = new ArrayList<>(courses);
        // No per-item changes are computed, so every visible row is rebound from the copied list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.courses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourseViewHolder viewHolder = null;
        if (holder instanceof CourseViewHolder) {
            viewHolder = (CourseViewHolder) holder;
        }

        // Only CourseViewHolder instances are bound, and onCreateViewHolder always returns that
        // type.
        if (viewHolder != null) {
            viewHolder.bind(this.courses.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.course_promo_layout,
                        parent,
                        false
                );

        // This fails with ClassCastException unless course_promo_layout generates an
        // ExperienceCardBaseBinding.
        ExperienceCardBaseBinding itemBinding = (ExperienceCardBaseBinding) binding;
        return new CourseViewHolder(itemBinding);
    }

    public final class CourseViewHolder extends RecyclerView.ViewHolder {
        private final ExperienceCardBaseBinding binding;

        public CourseViewHolder(ExperienceCardBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(CoursePreview course) {
            this.binding.setItem(course);
            this.binding.setCallback(new SortCallback() {
                @Override
                public void onSortChanged(CoursePreview course) {
                    // The course forwarded here is the one the callback is handed, which shadows
                    // the bound course.
                    getOnCourseOpened().invoke(course);
                }
            });
            // Pushes the bound values onto the views immediately, so a recycled card never shows a
            // previous course.
            this.binding.executePendingBindings();
        }
    }
}
