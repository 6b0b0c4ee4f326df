/*
 * Binds a CoursePreview to a card showing an image, a title, a short description and one of two
 * icons chosen by course format, and sends taps on the container to a SortCallback. Setters record
 * dirty bits and request a rebind. executeBindings takes and clears the bits, reads the item once,
 * and updates views only for the item bit or the rebind-all bit. The callback is read at tap time,
 * so setting it changes no view.
 */
package com.calvaria.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.ui.R;

public class ExperienceCardBinding  extends ExperienceCardBaseBinding implements com.calvaria.ui.listeners.indexed.IndexClickListener.ItemClickHandler {
private static final ViewDataBinding.IncludedLayouts includes = null;
private static final android.util.SparseIntArray viewIds;
static  {
viewIds = new android.util.SparseIntArray();
// Slot 7, the frame passed to the superclass, is filled by looking up this id.
viewIds.put(R.id.rightIconContainer, 7);
}
    // dirty bits: 0x1 callback, 0x2 item, 0x4 rebind everything
    private long dirtyFlags = 0xffffffffffffffffL;
    /**
     * These private views come from slots 0 and 2 to 6. Slot 1 is the container held by the
     * superclass, which receives the click listener.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
private final com.facebook.drawee.view.SimpleDraweeView avatarView;
    private final android.widget.TextView titleView;
    private final android.widget.TextView subtitleView;
    private final android.widget.ImageView leftIcon;
    private final android.widget.ImageView rightIcon;
    private final android.view.View.OnClickListener clickListener;
/**
 * mapBindings collects eight slots, 0 to 7, from the inflated view tree.
 */
public ExperienceCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, includes, viewIds));
        }
private ExperienceCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            );
        // Clearing the tags removes the markers mapBindings used to locate each bound view.
        this.container.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.avatarView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.leftIcon = (android.widget.ImageView) bindings[5];
        this.leftIcon.setTag(null);
        this.rightIcon = (android.widget.ImageView) bindings[6];
        this.rightIcon.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.calvaria.ui.listeners.indexed.IndexClickListener(this, 1);
        // Invalidate all
        invalidateAll();
        }
        /**
         * Sets bit 0x2 and schedules a rebind, so the new item reaches the views on the next
         * executeBindings.
         */
        @Override
        public void setItem(com.calvaria.model.course.CoursePreview item) {
        this.item = item;
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.calvaria.ui.BindingVariables.item);
        super.requestRebind();
        }
        /**
         * Bit 0x1 is not tested by any mask in executeBindings, so no view is updated. onItemClick
         * reads the callback directly.
         */
        @Override
        public void setCallback(com.calvaria.ui.callbacks.filter.SortCallback callback) {
        this.callback = callback;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calvaria.ui.BindingVariables.callback);
        super.requestRebind();
        }
        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }
        @Override
        public void invalidateAll() {
            synchronized(this) {
        // Replaces all flags with 0x4, which every mask in executeBindings includes, so the next
        // pass redoes all views and the listener.
        dirtyFlags = 0x4L;
            }
            requestRebind();
        }
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }
        /**
         * Calls onSortChanged with the current item, which may be null, only when a callback is
         * set. Position and view are unused.
         */
        @Override
        public final void onItemClick(int position, View v) {
        // callback
        com.calvaria.ui.callbacks.filter.SortCallback callback = this.callback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // item
        com.calvaria.model.course.CoursePreview item = this.item;

        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.onSortChanged(item);
        }
        }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // item.title
        java.lang.String itemTitle = null;
        // item
        com.calvaria.model.course.CoursePreview item = this.item;
        // item.imageUrl
        java.lang.String itemImageUrl = null;
        // item.courseFormat == CourseFormat.skill_pill
        boolean itemCourseFormatEnumCourseFormatSkillPill = false;
        // item.courseFormat
        com.calvaria.model.course.CourseFormat itemCourseFormat = null;
        // item.shortDescription
        java.lang.String itemShortDescription = null;
        // item.courseFormat != CourseFormat.skill_pill
        boolean itemCourseFormatEnumCourseFormatSkillPill1 = false;

        // With a null item the format is null, so the equality test is false and the inequality
        // true. leftIcon is then hidden and rightIcon shown, while the image and texts are null.
        if ((dirtyFlags & 0x6L) != 0) {
                    if (item != null) {
                        // read item.courseFormat
                        itemCourseFormat = item.getCourseFormat();
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.imageUrl
                        itemImageUrl = item.getImageUrl();
                        // read item.shortDescription
                        itemShortDescription = item.getShortDescription();
                    }


                    // read item.courseFormat == CourseFormat.skill_pill
                    itemCourseFormatEnumCourseFormatSkillPill = (itemCourseFormat) == (com.calvaria.model.course.CourseFormat.skill_pill);
                    // read item.courseFormat != CourseFormat.skill_pill
                    itemCourseFormatEnumCourseFormatSkillPill1 = (itemCourseFormat) != (com.calvaria.model.course.CourseFormat.skill_pill);
        }
        // The listener goes on the container from slot 1, not on the root, and only in the
        // rebind-all pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(this.clickListener);
        }
        // leftIcon shows only for the skill_pill format and rightIcon for every other value, so
        // exactly one of the two is visible after each item pass. For example, skill_pill gives
        // left shown and right gone, and any other format gives left gone and right shown.
        if ((dirtyFlags & 0x6L) != 0) {
            com.calvaria.ui.binding.BindingAdapters.loadImage(this.avatarView, itemImageUrl);
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
            TextViewBindingAdapter.setText(this.subtitleView, itemShortDescription);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.leftIcon, itemCourseFormatEnumCourseFormatSkillPill);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.rightIcon, itemCourseFormatEnumCourseFormatSkillPill1);
        }
    }

    /**
     * Routes the item and callback ids to their setters and returns false for unknown ids. A value
     * of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.calvaria.ui.BindingVariables.item == variableId) {
            setItem((com.calvaria.model.course.CoursePreview) variable);
        } else if (com.calvaria.ui.BindingVariables.callback == variableId) {
            setCallback((com.calvaria.ui.callbacks.filter.SortCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
