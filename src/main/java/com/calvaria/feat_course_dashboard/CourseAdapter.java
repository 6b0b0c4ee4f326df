/*
 * Feeds a RecyclerView with course previews followed by a single footer row that shows the paging
 * state. Course rows and the footer use separate view types, layouts and holders:
 * onCreateViewHolder picks the layout by type, and onBindViewHolder hands each holder either its
 * preview or the current ListState. Callers replace the list with setCourses, add pages with
 * appendCourses and update the footer with setLoadingMoreState. Course clicks and footer retry
 * taps go to the CourseListener given at construction.
 */
package com.calvaria.feat_course_dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.model.course.CoursePreview;
import com.calvaria.model.state2.ListState;
import com.calvaria.ui.binding2.ProfileBaseBinding;
import com.calvaria.ui.binding2.StatusBaseBinding;

import java.util.ArrayList;
import java.util.List;

public final class CourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Companion companion = new Companion(null);
    private final CourseListener listener;
    /**
     * Owned by the adapter: setCourses swaps in a fresh copy, while appendCourses grows this list
     * in place.
     */
    private ArrayList<CoursePreview> courses = new ArrayList<>();
    private ListState loadingMoreState;

    public CourseAdapter(CourseListener listener) {
        this.listener = listener;
        // Starts with a stopped state so the footer has a model to bind before setLoadingMoreState
        // is first called.
        loadingMoreState = ListState.ListStateFactory.stopped$default(ListState.factory, false, 1, null);
    }

    public interface CourseListener {
        void onCourseClick(CoursePreview coursePreview);

        void onRetry();
    }

    public final void appendCourses(List<CoursePreview> list) {
        this.courses.addAll(list);
        // The inserted range starts where the old items ended. With 10 courses and 5 appended, the
        // size becomes 15, the range covers positions 10 to 14, and the footer moves from 10 to
        // 15.
        notifyItemRangeInserted(courses.size() - list.size(), list.size());
    }

    public final ArrayList<CoursePreview> getCourses() {
        // Returns the live list rather than a copy, so changing it directly skips the change
        // notifications.
        return courses;
    }

    // The last position is the loading-more footer
    @Override
    public int getItemCount() {
        // With 3 courses this returns 4: positions 0 to 2 are courses and 3 is the footer. The
        // footer still exists when the list is empty.
        return courses.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 marks the footer and 1 a course; onCreateViewHolder and onBindViewHolder depend
        // on these same two values.
        return position == getItemCount() - 1 ? 0 : 1;
    }

    public final void setCourses(List<CoursePreview> list) {
        // Copies the input, so later changes to the caller's list do not reach the adapter.
        courses = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public final void setLoadingMoreState(ListState listState) {
        loadingMoreState = listState;
        // Rebinds only the footer row; the course rows are left untouched.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == 0) {
            // A holder of the wrong class becomes null, and the bind is skipped instead of
            // throwing.
            LoadingMoreViewHolder loadingMoreViewHolder = (LoadingMoreViewHolder) (!(holder instanceof LoadingMoreViewHolder) ? null : holder);
            if (loadingMoreViewHolder != null) {
                loadingMoreViewHolder.bind(loadingMoreState);
            }
        } else if (itemViewType == 1) {
            CourseViewHolder courseViewHolder = (CourseViewHolder) (!(holder instanceof CourseViewHolder) ? null : holder);
            if (courseViewHolder != null) {
                Object course = courses.get(position);
                courseViewHolder.bind((CoursePreview) course);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), CourseDashboardLayouts.loadingMoreState, viewGroup, false);
            return new LoadingMoreViewHolder((StatusBaseBinding) binding);
        }
        // Any view type other than 0 gets the course preview layout.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), CourseDashboardLayouts.coursePreviewItem, viewGroup, false);
        return new CourseViewHolder((ProfileBaseBinding) binding);
    }

    public final class CourseViewHolder extends RecyclerView.ViewHolder {
        private final ProfileBaseBinding binding;

        public CourseViewHolder(ProfileBaseBinding profileBaseBinding) {
            super(profileBaseBinding.getRoot());
            this.binding = profileBaseBinding;
        }

        public final void bind(CoursePreview coursePreview) {
            this.binding.setProfile(coursePreview);
            // The click handler receives the preview from the binding and passes it on to the
            // listener.
            this.binding.setHandler(preview -> listener.onCourseClick(preview));
            this.binding.executePendingBindings();
        }
    }

    public final class LoadingMoreViewHolder extends RecyclerView.ViewHolder {
        private final StatusBaseBinding binding;

        public LoadingMoreViewHolder(StatusBaseBinding statusBaseBinding) {
            super(statusBaseBinding.getRoot());
            this.binding = statusBaseBinding;
        }

        public final void bind(ListState listState) {
            this.binding.setModel(listState);
            this.binding.setHandler(() -> listener.onRetry());
            this.binding.executePendingBindings();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
