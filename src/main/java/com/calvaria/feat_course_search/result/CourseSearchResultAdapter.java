/*
 * Shows course search results in a RecyclerView as three view types: header (0), loading-more
 * footer (1) and course rows (2). The owner fills the list through replaceCourses for a new search
 * and addCourses for further pages, and updates the footer through setLoadingState. Each bind
 * attaches a handler object that calls back into the adapter's CourseResultListener, so taps on a
 * row or on the footer reach the screen that created the adapter.
 */
package com.calvaria.feat_course_search.result;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_course_search.R;
import com.calvaria.feat_course_search.binding.TextBindingBase;
import com.calvaria.model.course.CoursePreview;
import com.calvaria.model.state2.ListState;
import com.calvaria.ui.binding2.ProfileBaseBinding;
import com.calvaria.ui.binding2.StatusBaseBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter to display search results.
 *
 * <p>Position 0 holds a header with the total count, the courses follow it and the
 * last position holds the loading-more item.
 */
public final class CourseSearchResultAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    public static final Companion COMPANION = new Companion(null);

    /**
     * Receives course and load-more taps from the handlers created in the view holders.
     */
    private final CourseResultListener listener;
    /**
     * Swapped for a new list by replaceCourses; getCourses returns this same list rather than a
     * copy.
     */
    private    ArrayList<CoursePreview> courses;
    private    ListState         loadingState;
    /**
     * Shown by the header; set only by replaceCourses, so addCourses leaves it unchanged.
     */
    private int                totalCount;


    public final void addCourses(List<CoursePreview> courses) {
        // Example: with 5 courses and 3 added, size becomes 8 and the insert starts at 8 - 3 + 1 =
        // 6, so positions 6 to 8 are new and the footer moves to 9.
        this.courses.addAll(courses);
        // Course items start after the header at position 0.
        notifyItemRangeInserted(this.courses.size() - courses.size() + 1, courses.size());
    }

    public final ArrayList<CoursePreview> getCourses() {
        return this.courses;
    }

    public final CourseResultListener getListener() {
        return this.listener;
    }

    @Override
    public int getItemCount()  {
        // Header and footer are always present, so an empty list still yields 2 items; 3 courses
        // give 5 items, with positions 1 to 3 being courses.
        return this.courses.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        // Checked after position 0, so the last item is the footer and every other position is a
        // course row; with 0 courses, position 1 is the footer.
        return position == (getItemCount() - 1) ? 1 : 2;
    }

    public final ListState getLoadingState() {
        return this.loadingState;
    }

    public final int getTotalCount() {
        return this.totalCount;
    }

    public final void replaceCourses(List<CoursePreview> courses, int totalCount) {
        // Copies the given list so later addCourses calls don't write into the caller's list, then
        // redraws every item because the positions of all rows may change.
        this.courses = new ArrayList<>(courses);
        this.totalCount = totalCount;
        notifyDataSetChanged();
    }

    public final void setLoadingState(ListState state) {
        loadingState = state;
        // Only the footer is redrawn; it sits at the last position whatever the list size.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, and each branch checks the holder's class
        // before casting, so a mismatched holder is left unbound instead of throwing.
        int itemViewType = getItemViewType(position);
        if (itemViewType != 0) {
            if (itemViewType != 1) {
                if (itemViewType == 2) {
                    CourseViewHolder courseViewHolder = holder instanceof CourseViewHolder ? (CourseViewHolder) holder : null;
                    if (courseViewHolder != null) {
                        // Minus one because position 0 is the header.
                        CoursePreview course = this.courses.get(position - 1);
                        courseViewHolder.bindCourse(course);
                    }
                }
            }else {
                LoadingViewHolder loadingViewHolder = holder instanceof LoadingViewHolder ? (LoadingViewHolder) holder : null;
                if (loadingViewHolder != null) {
                    loadingViewHolder.bindLoadingState(loadingState);
                }
            }
        }else {
            HeaderViewHolder headerViewHolder = holder instanceof HeaderViewHolder ? (HeaderViewHolder) holder : null;
            if (headerViewHolder != null) {
                headerViewHolder.bindTotalCount(this.totalCount);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent,  int viewType) {
        RecyclerView.ViewHolder recyclerViewHolder;
        // Any type other than 0 or 1 gets the course layout; each binding is cast to the binding
        // type its holder expects.
        if (viewType == 0) {
            ViewDataBinding headerBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.course_search_result_header, parent, false);
            recyclerViewHolder = new HeaderViewHolder((TextBindingBase) headerBinding);
        }else if (viewType != 1) {
            ViewDataBinding courseBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.course_preview_item, parent, false);
            recyclerViewHolder = new CourseViewHolder((ProfileBaseBinding) courseBinding);
        }else {
            ViewDataBinding loadingBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.loading_more_state, parent, false);
            recyclerViewHolder = new LoadingViewHolder((StatusBaseBinding) loadingBinding);
        }
        return recyclerViewHolder;
    }

    public CourseSearchResultAdapter( CourseResultListener courseResultListener) {
        this.listener = courseResultListener;
        this.courses = new ArrayList<>();
        // The footer starts in the stopped state until setLoadingState is called.
        this.loadingState = ListState.ListStateFactory.stopped$default(ListState.factory, false, 1, null);
    }

    public static final class Companion {
        private Companion(  ) {
        }

         public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Binds one course row; a new CourseClickHandler on each bind keeps the tap tied to the course
     * now shown, since holders are recycled across positions.
     */
    public final class CourseViewHolder
            extends RecyclerView.ViewHolder {
        private final ProfileBaseBinding courseBinding;

        public final void bindCourse( CoursePreview coursePreview) {
            this.courseBinding.setProfile(coursePreview);
            this.courseBinding.setHandler(new CourseClickHandler(CourseSearchResultAdapter.this, coursePreview));
            // Applies the bindings immediately rather than on the next frame, so the row is up to
            // date before it is laid out.
            this.courseBinding.executePendingBindings();
        }

        public CourseViewHolder(final ProfileBaseBinding binding) {
            super(binding.getRoot());
            this.courseBinding = binding;
        }
    }

    public final class LoadingViewHolder
            extends RecyclerView.ViewHolder  {
        private final StatusBaseBinding loadingBinding;

        public final void bindLoadingState(final ListState listState) {
            loadingBinding.setModel(listState);
            // Pairs the state with a handler that routes footer taps to onLoadMoreClicked.
            loadingBinding.setHandler(new LoadMoreClickHandler(CourseSearchResultAdapter.this));
            loadingBinding.executePendingBindings();
        }

        public LoadingViewHolder(final StatusBaseBinding binding) {
            super(binding.getRoot());
            this.loadingBinding = binding;
        }
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder
             {
        private final TextBindingBase headerBinding;

        public final void bindTotalCount(final int n) {
            // Formats with the default locale's grouping; in a US English locale, 12345 becomes
            // "12,345".
            headerBinding.setText(NumberFormat.getInstance().format(n));
            headerBinding.executePendingBindings();
        }

        public HeaderViewHolder(TextBindingBase textBindingBase) {
            super(textBindingBase.getRoot());
            this.headerBinding = textBindingBase;
        }
    }

    /**
     * Implemented by the screen that owns the adapter; receives row and footer taps through the
     * handler classes.
     */
    public interface CourseResultListener  {
        void onCourseClicked(CoursePreview coursePreview);
        void onLoadMoreClicked();
    }
}
