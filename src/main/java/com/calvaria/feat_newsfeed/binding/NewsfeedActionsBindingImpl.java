/*
 * Binds a row of news actions to a news item and a sheet listener held by its base binding. It
 * shows either the owner's actions or one action for other news, and forwards each click to the
 * listener. Setters mark bit 1 for the listener or bit 2 for the item and request a rebind, and
 * invalidateAll sets bit 4 for a full refresh. executeBindings reads and clears the mask, derives
 * visibility from ownership and context, and attaches the three click listeners only on a full
 * refresh. Clicks read the listener when they happen, so a listener change needs no rebind.
 */
package com.calvaria.feat_newsfeed.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_newsfeed.BR;
import com.calvaria.feat_newsfeed.bottomsheet.NewsSheetListener;
import com.calvaria.feat_newsfeed.handlers.click.ClickHandler;
import com.calvaria.model.news.NewsContext;
import com.calvaria.model.news.News;
import com.calvaria.ui.binding.BindingAdapters;

public class NewsfeedActionsBindingImpl extends NewsSectionBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final ImageView mboundView2;
    private final LinearLayout mboundView3;
    private final ImageView mboundView4;
    private final LinearLayout mboundView5;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public NewsfeedActionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six tagged views are collected at indices 0 to 5. The containers at 1, 3 and 5 take
        // click listeners, and the images at 2 and 4 follow ownership together with the containers
        // at 1 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));

    }

    private NewsfeedActionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Source ids 1, 2 and 3 select the branch in onItemClick; what matters is which listener
        // is attached to which view, not the order of creation.
        this.mCallback6 = new ClickHandler(this, 2);
        this.mCallback7 = new ClickHandler(this, 3);
        this.mCallback5 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void setCallbacks(NewsSheetListener Callbacks) {
        this.section = Callbacks;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.callbacks);
        super.requestRebind();
    }

    @Override
    public void setItem(News News) {
        this.item = News;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with bit 4 alone, so the next executeBindings takes every branch,
            // because both tested masks, 6 and 4, include bit 4.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // View 1 (id 1) calls onSecondaryAction, view 3 (id 2) calls onDismiss and view 5 (id 3)
        // calls onPrimaryAction; with no listener set, a click does nothing.
        switch (sourceId) {
            case 1:
                if (this.section != null) {
                    this.section.onSecondaryAction();
                    return;
                }
                return;
            case 2:
                if (this.section != null) {
                    this.section.onDismiss();
                    return;
                }
                return;
            case 3:
                if (this.section != null) {
                    this.section.onPrimaryAction();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        News item = this.item;
        boolean isMine = false;
        boolean showSecond = false;
        boolean isThird = false;
        boolean noContext = false;
        NewsContext m = null;
        // Mask 6 covers the item bit and the full-refresh bit, so a listener-only change (bit 1)
        // leaves every view untouched.
        long j = dirtyFlags & 6;
        if (j != 0) {
            if (item != null) {
                // A null item counts as not mine, since isMine keeps its false default.
                boolean mine = item.isMine();
                isMine = mine;
            }
            showSecond = !isMine;
            if (j != 0) {
                // Bits 16 and 8 are added only to the local copy of the mask and never stored. Bit
                // 16 marks news that is not the user's, whose context must then be checked.
                if (showSecond) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
        }
        // the last action is only shown for other people's news without a context
        if ((dirtyFlags & 16) != 0) {
            // For a null item the value compared is m, which is always null, so noContext is true.
            // Example: with no item, isMine is false and showSecond true, so bit 16 is set,
            // noContext and isThird become true, view 5 is shown and views 1 to 4 are hidden.
            noContext = (item != null ? item.getContext() : m) == null;
        }
        long j2 = dirtyFlags & 6;
        long j3 = 0;
        if (j2 != j3) {
            if (showSecond) {
                // isThird stays false for the user's own news, so views 1 to 4 and view 5 are
                // never shown together.
                isThird = noContext;
            }
        }
        if ((dirtyFlags & 4) != j3) {
            // Listeners are attached only on a full refresh, which the constructor triggers, and
            // they stay on the views across later item changes.
            this.mboundView1.setOnClickListener(this.mCallback5);
            this.mboundView3.setOnClickListener(this.mCallback6);
            this.mboundView5.setOnClickListener(this.mCallback7);
        }
        if (j2 != j3) {
            BindingAdapters.setVisibleOrGone(this.mboundView1, isMine);
            BindingAdapters.setVisibleOrGone(this.mboundView2, isMine);
            BindingAdapters.setVisibleOrGone(this.mboundView3, isMine);
            BindingAdapters.setVisibleOrGone(this.mboundView4, isMine);
            BindingAdapters.setVisibleOrGone(this.mboundView5, isThird);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than callbacks and item.
        boolean variableSet = true;
        if (BR.callbacks == variableId) {
            setCallbacks((NewsSheetListener) variable);
        } else if (BR.item == variableId) {
            setItem((News) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
