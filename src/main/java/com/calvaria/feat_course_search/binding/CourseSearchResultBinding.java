/*
 * Binds the course search results screen to five variables. Each setter stores its value, sets a
 * dirty bit and schedules a rebind. executeBindings then updates only the views whose bits are
 * set. The search keyword and filter name fill two text views, with placeholder text and colour
 * when empty. The page number chooses between the list and the container, and the course-level
 * resource status chooses between the loading and error frames. That resource is also handed to an
 * included loading-state binding, which is invalidated and executed together with this one. Taps
 * on six views reach onItemClick through IndexedClickListener, which dispatches them by index to
 * the results adapter.
 */
package com.calvaria.feat_course_search.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.calvaria.feat_course_search.BR;
import com.calvaria.feat_course_search.CourseSearchColors;
import com.calvaria.feat_course_search.R;
import com.calvaria.feat_course_search.ui.listener.IndexedClickListener;
import com.calvaria.feat_course_search.result.CourseSearchResultView;
import com.calvaria.model.course.LearningFilter;
import com.calvaria.model.course.search.CourseSearch;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulScreenBaseBinding;
import com.calvaria.ui.custom.CalvariaBadgeView;
import com.calvaria.ui.image.SingleActionListener;

public class CourseSearchResultBinding extends com.calvaria.feat_course_search.binding.CourseResultsBinding implements IndexedClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen binding slots are used. Slot 8, the loading frame, hosts the included
        // loading_state_anims layout, whose binding lands in slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(8, new String[]{"loading_state_anims"}, new int[]{12}, new int[]{LayoutIds.loading_state_anims});
        // These views are located by resource id rather than by binding tag. They fill slots 13 to
        // 16, which the constructor passes to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 13);
        sViewsWithIds.put(R.id.text_three, 14);
        sViewsWithIds.put(R.id.image_six, 15);
        sViewsWithIds.put(R.id.image_two, 16);
    }
    // views
    @NonNull
    private final LinearLayout resultsContainer;
    @NonNull
    private final CalvariaBadgeView countBadge;
    @NonNull
    private final FrameLayout loadingFrame;
    @NonNull
    private final StatefulScreenBaseBinding loadingStateBinding;
    @NonNull
    private final FrameLayout errorFrame;
    // OnClickListeners for views
    private final View.OnClickListener imageOneClickListener;
    private final View.OnClickListener textOneClickListener;
    private final View.OnClickListener imageFiveClickListener;
    private final View.OnClickListener imageFourClickListener;
    private final View.OnClickListener textTwoClickListener;
    private final View.OnClickListener imageThreeClickListener;
    /**
     * Dirty bits: 0x1 results adapter, 0x2 page number, 0x4 search results, 0x8 click handler,
     * 0x10 course level, 0x20 full rebind. The field starts at -1 and is replaced by invalidateAll
     * at the end of the constructor.
     */
    private long mDirtyFlags = -1L;


    public CourseSearchResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 17-slot array with the views, and
        // the included binding, at their slot indexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CourseSearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[13]
            , (RecyclerView) bindings[10]
            , (CoordinatorLayout) bindings[0]
            , (ImageView) bindings[6]
            , (ImageView) bindings[16]
            , (TextView) bindings[7]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[15]
            , (TextView) bindings[5]
            , (TextView) bindings[14]
            );
        // Clears the tags that were used to locate these views during mapping.
        this.resultsList.setTag(null);
        this.coordinator.setTag(null);
        this.imageOne.setTag(null);
        this.textOne.setTag(null);
        this.imageThree.setTag(null);
        this.imageFour.setTag(null);
        this.imageFive.setTag(null);
        this.textTwo.setTag(null);
        this.resultsContainer = (LinearLayout) bindings[11];
        this.resultsContainer.setTag(null);
        this.countBadge = (CalvariaBadgeView) bindings[3];
        this.countBadge.setTag(null);
        this.loadingFrame = (FrameLayout) bindings[8];
        this.loadingFrame.setTag(null);
        this.loadingStateBinding = (StatefulScreenBaseBinding) bindings[12];
        // Registers the included binding as a child of this binding.
        setContainedBinding(this.loadingStateBinding);
        this.errorFrame = (FrameLayout) bindings[9];
        this.errorFrame.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        imageOneClickListener = new IndexedClickListener(this, 5);
        textOneClickListener = new IndexedClickListener(this, 6);
        imageFiveClickListener = new IndexedClickListener(this, 3);
        imageFourClickListener = new IndexedClickListener(this, 2);
        textTwoClickListener = new IndexedClickListener(this, 4);
        imageThreeClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 alone is enough because every group test in executeBindings
                // includes that bit (0x22, 0x24, 0x28, 0x30 and 0x20). So a full invalidation
                // refreshes every view.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated as well, so its own views are rebuilt in the same
        // pass.
        loadingStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change still waiting in the child binding also counts as pending for this screen.
        if (loadingStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No variable here is observed, so field change callbacks never trigger a rebind; only the
        // setters do.
        return false;
    }

    @Override
    public void setPageNumber(@Nullable Integer PageNumber) {
        this.mPageNumber = PageNumber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageNumber);
        super.requestRebind();
    }
    @Override
    public void setSearchResults(@Nullable CourseSearch SearchResults) {
        this.mSearchResults = SearchResults;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.searchResults);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable SingleActionListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setResultsAdapter(@Nullable CourseSearchResultView ResultsAdapter) {
        this.mResultsAdapter = ResultsAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setCourseLevel(@Nullable Resource CourseLevel) {
        this.mCourseLevel = CourseLevel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.courseLevel);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int index, View view) {
        switch (index) {
            case 1: {
                CourseSearchResultView resultsAdapter = mResultsAdapter;
                if (resultsAdapter != null) {
                    resultsAdapter.onRetry();
                }
                break;
            }
            case 2: {
                CourseSearchResultView resultsAdapter = mResultsAdapter;
                if (resultsAdapter != null) {
                    resultsAdapter.hideLoading();
                }
                break;
            }
            case 3: {
                CourseSearchResultView resultsAdapter = mResultsAdapter;
                if (resultsAdapter != null) {
                    resultsAdapter.showError();
                }
                break;
            }
            case 4: {
                CourseSearchResultView resultsAdapter = mResultsAdapter;
                if (resultsAdapter != null) {
                    resultsAdapter.showEmpty();
                }
                break;
            }
            case 5: {
                CourseSearchResultView resultsAdapter = mResultsAdapter;
                if (resultsAdapter != null) {
                    resultsAdapter.showContent();
                }
                break;
            }
            case 6: {
                CourseSearchResultView resultsAdapter = mResultsAdapter;
                if (resultsAdapter != null) {
                    resultsAdapter.showLoading();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter called while this pass
            // runs then marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer pageNumber = mPageNumber;
        CourseSearch searchResults = mSearchResults;
        SingleActionListener clickHandler = mClickHandler;
        Resource courseLevel = mCourseLevel;
        boolean pageNumberIsZero = false;
        boolean pageNumberIsNotZero = false;
        String query = null;
        String filterName = null;
        boolean queryEmpty = false;
        boolean filterNameEmpty = false;
        int queryColor = 0;
        boolean queryNotEmpty = false;
        int filterNameColor = 0;
        boolean filterNameNotEmpty = false;
        int filterCount = 0;
        boolean notLoaded = false;
        boolean loaded = false;
        String queryText = null;
        String filterText = null;

        // Mask 0x22 is the page number bit or a full rebind. safeUnbox turns a null page number
        // into 0, so null counts as zero: for example, null gives pageNumberIsZero true, which
        // shows the container and hides the list.
        if ((dirtyFlags & 0x22L) != 0) {
            int pageNumberInt = ViewDataBinding.safeUnbox(pageNumber);
            pageNumberIsZero = pageNumberInt == 0;
            pageNumberIsNotZero = pageNumberInt != 0;
        }
        // With null searchResults, query and filterName stay null and filterCount stays 0. Both
        // texts are then treated as empty.
        if ((dirtyFlags & 0x24L) != 0) {
            LearningFilter learningFilter = null;
            if (searchResults != null) {
                filterCount = searchResults.getFilterCount();
                learningFilter = searchResults.getCourseType();
                query = searchResults.getKeyword();
            }
            if (learningFilter != null) {
                filterName = learningFilter.getFilterName();
            }
            queryEmpty = TextUtils.isEmpty(query);
            if ((dirtyFlags & 0x24L) != 0) {
                if (queryEmpty) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                }
            }
            filterNameEmpty = TextUtils.isEmpty(filterName);
            // The colour is resolved through textTwo's resources: the placeholder colour when the
            // keyword is empty, the value colour otherwise.
            queryColor = ViewDataBinding.getColorFromResource(textTwo, queryEmpty ? CourseSearchColors.placeholderText : CourseSearchColors.valueText);
            queryNotEmpty = !queryEmpty;
            if ((dirtyFlags & 0x24L) != 0) {
                if (filterNameEmpty) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                }
            }
            filterNameColor = ViewDataBinding.getColorFromResource(textOne, filterNameEmpty ? CourseSearchColors.placeholderText : CourseSearchColors.valueText);
            filterNameNotEmpty = !filterNameEmpty;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ResourceStatus status = null;
            if (courseLevel != null) {
                status = courseLevel.getStatus();
            }
            // A null courseLevel leaves status null, which is not SUCCESS. Only a SUCCESS status
            // sets loaded, and exactly one of notLoaded and loaded is true.
            notLoaded = status != ResourceStatus.SUCCESS;
            loaded = status == ResourceStatus.SUCCESS;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // empty values fall back to placeholder strings
            queryText = queryEmpty ? textTwo.getResources().getString(R.string.search_placeholder) : query;
            filterText = filterNameEmpty ? textOne.getResources().getString(R.string.filter_placeholder) : filterName;
        }

        if ((dirtyFlags & 0x22L) != 0) {
            // Exactly one of the list and the container is visible. GONE also removes the hidden
            // one from the layout.
            BindingAdapters.setVisibleOrGone(this.resultsList, pageNumberIsNotZero);
            BindingAdapters.setVisibleOrGone(this.resultsContainer, pageNumberIsZero);
        }
        // The click listeners and the loading message depend on no variable, so they are set only
        // on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.imageOne.setOnClickListener(imageOneClickListener);
            this.textOne.setOnClickListener(textOneClickListener);
            this.imageThree.setOnClickListener(imageThreeClickListener);
            this.imageFour.setOnClickListener(imageFourClickListener);
            this.imageFive.setOnClickListener(imageFiveClickListener);
            this.textTwo.setOnClickListener(textTwoClickListener);
            this.loadingStateBinding.setMessage(getRoot().getResources().getString(R.string.loading_message));
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // INVISIBLE keeps the icon's space in the layout, so hiding it for an empty value does
            // not shift the text beside it.
            BindingAdapters.setVisibleOrInvisible(this.imageOne, filterNameNotEmpty);
            TextViewBindingAdapter.setText(this.textOne, filterText);
            this.textOne.setTextColor(filterNameColor);
            BindingAdapters.setVisibleOrInvisible(this.imageFive, queryNotEmpty);
            TextViewBindingAdapter.setText(this.textTwo, queryText);
            this.textTwo.setTextColor(queryColor);
            // The badge receives 0 when there are no search results.
            this.countBadge.setCount(filterCount);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The loading frame is visible unless the status is SUCCESS, and the error frame only
            // when it is; the two are never visible together.
            BindingAdapters.setVisibleOrGone(this.loadingFrame, notLoaded);
            this.loadingStateBinding.setState(courseLevel);
            BindingAdapters.setVisibleOrGone(this.errorFrame, loaded);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Mask 0x28 is the click handler bit or a full rebind. The handler is passed to the
            // included binding as its callback.
            this.loadingStateBinding.setCallback(clickHandler);
        }
        // Runs the child's pending bindings now, so its views are updated in the same pass as this
        // screen's.
        ViewDataBinding.executeBindingsOn(loadingStateBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.pageNumber == variableId) {
            setPageNumber((Integer) variable);
        }
        else if (BR.searchResults == variableId) {
            setSearchResults((CourseSearch) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((SingleActionListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setResultsAdapter((CourseSearchResultView) variable);
        }
        else if (BR.courseLevel == variableId) {
            setCourseLevel((Resource) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
