/*
 * Binds one course type list item. The course's filter name fills the title, the selected flag
 * controls the check icon, and a tap on the root layout calls the click listener's onClick. The
 * setters store a value, set a dirty bit and request a rebind. executeBindings then updates only
 * the views tied to the set bits.
 */
package com.calvaria.feat_course_search.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_course_search.BR;
import com.calvaria.feat_course_search.R;
import com.calvaria.feat_course_search.course_type.CourseTypeClickListener;
import com.calvaria.feat_course_search.ui.listener.IndexedClickListener;
import com.calvaria.model.course.LearningFilter;
import com.calvaria.ui.binding.BindingAdapters;

public class CourseTypeItemBinding extends CourseTypeBindingBase implements IndexedClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Only the icon is located by id, in slot 3; the other
        // views are found by binding tag.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // OnClickListeners for views
    private final View.OnClickListener rootClickListener;
    /**
     * Dirty bits: 0x1 view model, 0x2 selected, 0x4 course, 0x8 full rebind. Only 0x8 is set by
     * the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;


    public CourseTypeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CourseTypeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.checkIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        rootClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 refreshes everything, because each mask tested in
                // executeBindings (0xa, 0xc, 0x8) includes it.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings to run later, rather than updating the views immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never causes a rebind here.
        return false;
    }

    @Override
    public void setCourse(@Nullable LearningFilter Course) {
        // Stores the course, then marks bit 0x4 so only the title is refreshed on the next pass.
        this.course = Course;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.course);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CourseTypeClickListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int index, View view) {
        // The field is read once into a local; with no view model set, a tap is ignored.
        CourseTypeClickListener viewModel = this.viewModel;
        // viewModel != null
        boolean fieldJavaLangObjectNull = false;

        fieldJavaLangObjectNull = (viewModel) != (null);
        if (fieldJavaLangObjectNull) {
            viewModel.onClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter called during this pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = this.selected;
        LearningFilter course = this.course;
        java.lang.String courseName = null;
        boolean selectedModelBooleanFalse = false;

        // Mask 0xa is the selected bit or a full rebind. A null selected unboxes to false.
        if ((dirtyFlags & 0xaL) != 0) {
            // read selected
            selectedModelBooleanFalse = ViewDataBinding.safeUnbox(selected);
            // read !(!(selected))
            selectedModelBooleanFalse = ViewDataBinding.safeUnbox(!(selectedModelBooleanFalse));
        }
        // Mask 0xc is the course bit or a full rebind. A null course leaves the title text null.
        if ((dirtyFlags & 0xcL) != 0) {
            if ((course) != (null)) {
                // read course.getFilterName()
                courseName = course.getFilterName();
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setVisibleOrGone(this.checkIcon, selectedModelBooleanFalse);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The root click listener depends on no variable, so it is attached only on a full
            // rebind.
            this.rootLayout.setOnClickListener(rootClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, courseName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.course == variableId) {
            setCourse((LearningFilter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CourseTypeClickListener) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
