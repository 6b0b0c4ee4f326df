/*
 * Feeds a RecyclerView with course previews. setCourses copies the given list and redraws every
 * row, onCreateViewHolder inflates one data-bound card per row, and onBindViewHolder hands the
 * preview at the row's position to that card. Each bound card gets the preview as its item and a
 * CourseSuggestionClickListener as its callback, which sends a tap back to the openCourse function
 * given to the constructor. The adapter keeps no per-row state beyond the list itself.
 */
package com.calvaria.feat_course_page.suggestions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_course_page.R;
import com.calvaria.model.course.CoursePreview;
import com.calvaria.ui.binding2.CourseSuggestionLayoutBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter to present course suggestions
 */
public final class CourseSuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callback to open course
     */
    private final Function1<CoursePreview, Unit> openCourse;

    /**
     * List of items to show
     */
    private ArrayList<CoursePreview> items;

    /**
     * A null openCourse is rejected at once; items starts empty, so getItemCount returns 0 until
     * setCourses is called.
     */
    public CourseSuggestionAdapter(@NonNull Function1<? super CoursePreview, Unit> openCourse) {
        Intrinsics.checkNotNullParameter(openCourse, "openCourse");
        // The wildcard type is narrowed by an unchecked cast; the function is only ever invoked
        // with CoursePreview values.
        this.openCourse = (Function1<CoursePreview, Unit>)openCourse;
        items = new ArrayList<>();
    }

    /**
     * Read by CourseSuggestionClickListener, which is how a tap on a card reaches this function.
     */
    public final Function1<CoursePreview, Unit> getOpenCourse() {
        return openCourse;
    }

    public final void setCourses(List<CoursePreview> courses) {
        Intrinsics.checkNotNullParameter(courses, "courses");
        // The list is copied, so later changes to the caller's list do not show up until
        // setCourses runs again.
        items = new ArrayList<>(courses);
        // Rebinds every visible row at once, with no per-item change animations.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        CourseSuggestionViewHolder viewHolder;

        // Only a CourseSuggestionViewHolder is bound; any other holder type is left untouched.
        if (holder instanceof CourseSuggestionViewHolder) {
            viewHolder = (CourseSuggestionViewHolder)holder;
        } else {
            viewHolder = null;
        }

        if (viewHolder != null) {
            // position must lie within items; ArrayList.get throws IndexOutOfBoundsException
            // otherwise.
            Object element = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(element, "items[position]");

            viewHolder.bind((CoursePreview)element);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        ViewDataBinding elem = DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()),
            R.layout.course_suggestion_layout,
            parent,
            false
        );
        Intrinsics.checkNotNullExpressionValue(elem, "inflate(\n                LayoutInflater.from(parent.context),\n                R.layout.course_suggestion_layout,\n                parent,\n                false\n            )");
        // The cast throws ClassCastException if the layout's binding is not a CourseSuggestionLayoutBinding.
        CourseSuggestionLayoutBinding jobCardBinding = (CourseSuggestionLayoutBinding)elem;
        return new CourseSuggestionViewHolder(jobCardBinding);
    }

    public final class CourseSuggestionViewHolder extends RecyclerView.ViewHolder {

        private final CourseSuggestionLayoutBinding binding;

        public CourseSuggestionViewHolder(@NonNull CourseSuggestionLayoutBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(CourseSuggestionAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Sets the item, attaches a new click listener tied to the enclosing adapter, then runs
         * the pending bindings so the card shows the new preview at once instead of on the next
         * frame.
         */
        public final void bind(CoursePreview coursePreview) {
            Intrinsics.checkNotNullParameter(coursePreview, "coursePreview");
            this.binding.setItem(coursePreview);
            this.binding.setCallback(new CourseSuggestionClickListener(CourseSuggestionAdapter.this));
            this.binding.executePendingBindings();
        }
    }}
