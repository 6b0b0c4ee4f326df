/*
 * Binds a course preview into a header. setItem and setCallback store into fields of
 * CourseSuggestionLayoutBinding and set a dirty bit. executeBindings walks from the item to its
 * provider and on to the provider's location, treating any null link as missing values, then fills
 * text, image and visibility on the inherited and local views. Taps on the root layout go to
 * onItemClick, which passes the current item to the callback. executeBindings never reads the
 * callback, so changing it matters only at tap time.
 */
package com.calvaria.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.model.course.CoursePreview;
import com.calvaria.model.course.CourseProvider;
import com.calvaria.model.course.LearningType;
import com.calvaria.model.location.Place;
import com.calvaria.ui.BindingVariables;
import com.calvaria.ui.ViewIds;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.callbacks.filter.FilterCallback;
import com.calvaria.ui.listeners.indexed.IndexClickListener;

public class ProfileHeaderBinding extends
        CourseSuggestionLayoutBinding implements
        IndexClickListener.ItemClickHandler {

    /**
     * Bits: 0x1 callback, 0x2 item, 0x4 full rebind.
     */
    private long dirtyFlags = -1; // = -1

    private final ConstraintLayout rootLayout;
    private final TextView nameView;
    private final TextView subtitleView2;
    private final View.OnClickListener avatarListener;

    public ProfileHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 15 slots. Bound views are found by their tags; slots 11 to 14 are
        // filled through viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    @Override
    public void setItem(@Nullable CoursePreview item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }

    @Override
    public void setCallback(@Nullable FilterCallback callback) {
        this.callback = callback;
        synchronized (this) {
            // No mask in executeBindings contains bit 0x1, so this rebind changes no view; the new
            // callback takes effect on the next tap.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.listener);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int flag, View view) {
        FilterCallback callback = this.callback;
        CoursePreview item = this.item;
        // callback != null
        boolean callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.onFilterChanged(item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CoursePreview item = this.item;

        boolean itemIsOnCampus = false;
        java.lang.String itemProviderAvatar = null;
        boolean itemIsOnline = false;
        int itemDuration = 0;
        java.lang.String itemProviderLocationCity = null;
        Place itemProviderLocation = null;
        CourseProvider itemProvider = null;
        java.lang.String itemTitle = null;
        java.lang.String itemProviderCourseName = null;
        LearningType itemLearningType = null;
        java.lang.String itemShortDescription = null;

        // 0x6 is the item bit or a full rebind. Locals keep their defaults (false, null, 0) for
        // any missing link, so a null item binds false, null or 0 to every view below.
        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                // read item.learningType
                itemLearningType = item.getLearningType();
                // read item.onCampus
                itemIsOnCampus = item.isOnCampus();
                // read item.provider
                itemProvider = item.getProvider();
                // read item.title
                itemTitle = item.getTitle();
                // read item.online
                itemIsOnline = item.isOnline();
                // read item.duration
                itemDuration = item.getDuration();
                // read item.shortDescription
                itemShortDescription = item.getShortDescription();
            }


            // A null provider leaves name, avatar and location null, and a null location leaves
            // the city null. Example: a course whose provider has no location binds a null city,
            // so nameView gets null text and setVisibleIfNotEmpty receives null for both badgeView
            // and nameView.
            if (itemProvider != null) {
                // read item.provider.location
                itemProviderLocation = itemProvider.getLocation();
                // read item.provider.name
                itemProviderCourseName = itemProvider.getName();
                // read item.provider.avatar
                itemProviderAvatar = itemProvider.getAvatar();
            }


            if (itemProviderLocation != null) {
                // read item.provider.location.city
                itemProviderLocationCity = itemProviderLocation.getCity();
            }
        }
        // Same mask as the computation above, so the values applied here are always the ones just
        // derived.
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setVisibleOrGone(this.iconView, itemIsOnCampus);
            BindingAdapters.setVisibleIfNotEmpty(this.badgeView, itemProviderLocationCity);
            BindingAdapters.loadImage(this.avatarView, itemProviderAvatar);
            TextViewBindingAdapter.setText(this.nameView, itemProviderLocationCity);
            BindingAdapters.setVisibleIfNotEmpty(this.nameView, itemProviderLocationCity);
            // With no item set, itemDuration stays 0 and 0 is what is passed.
            BindingAdapters.setTextResource(this.subtitleView2, itemDuration);
            BindingAdapters.setVisibleOrGone(this.actionIcon, itemIsOnline);
            BindingAdapters.setLearningType(this.subtitleView, itemLearningType);
            TextViewBindingAdapter.setText(this.detailView, itemShortDescription);
            TextViewBindingAdapter.setText(this.salaryView, itemProviderCourseName);
            TextViewBindingAdapter.setText(this.dateView, itemTitle);
        }
        // The listener never changes, so it is set only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(avatarListener);
        }
    }

    private ProfileHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[9], (TextView) bindings[14], (Guideline) bindings[12], (Barrier) bindings[13], (Barrier) bindings[11], (ImageView) bindings[4], (SimpleDraweeView) bindings[1], (ImageView) bindings[8], (TextView) bindings[10], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[2]);
        this.iconView.setTag(null);
        this.badgeView.setTag(null);
        this.avatarView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[5];
        this.nameView.setTag(null);
        this.subtitleView2 = (TextView) bindings[7];
        this.subtitleView2.setTag(null);
        this.actionIcon.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        this.salaryView.setTag(null);
        this.dateView.setTag(null);
        setRootTag(root);
        // listeners
        avatarListener = new IndexClickListener(this, 1);
        invalidateAll();
    }
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Static table from view id to bindings slot, so that mapBindings also returns these views;
     * slots 11 to 14 go to the base class constructor.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.startBarrier, 11);
        viewsWithIds.put(ViewIds.guideline, 12);
        viewsWithIds.put(ViewIds.endBarrier, 13);
        viewsWithIds.put(ViewIds.caption, 14);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Known ids go to their setters and return true; other ids return false. The item id
        // expects a CoursePreview and the listener id a FilterCallback.
        boolean variableSet = true;
        if (BindingVariables.item == variableId) {
            setItem((CoursePreview) variable);
        } else if (BindingVariables.listener == variableId) {
            setCallback((FilterCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
