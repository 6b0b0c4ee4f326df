/*
 * Binds an events header to an Event, a following flag and a selection handler. Each setter
 * records a dirty bit under the object lock and requests a rebind. executeBindings takes and
 * clears the bits, sets the avatar image and two text views from the event, and passes the unboxed
 * flag to the floating action button's visibility adapter. The button's click listener is attached
 * only on a full rebind. onItemClick reads the current handler and event when it runs.
 */
package com.calvaria.feat_events.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_events.BR;
import com.calvaria.feat_events.R;
import com.calvaria.ui.binding.BindingAdapters;

public class FragmentEventsBindingImpl extends FragmentEventsBinding implements com.calvaria.feat_events.click.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no expressions. mapBindings places them at indices 5 to 10 of
        // an 11-slot array, after the root at 0 and the bound views at 1 to 4.
        sViewsWithIds.put(R.id.app_bar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.tabs, 7);
        sViewsWithIds.put(R.id.content_layout, 8);
        sViewsWithIds.put(R.id.title_text, 9);
        sViewsWithIds.put(R.id.pager, 10);
    }
    // 0x1: handler, 0x2: following, 0x4: event, 0x8: rebind everything
    private long mDirtyFlags = -1L;
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    private final android.view.View.OnClickListener mCallback1;
    private final android.widget.TextView mboundView3;
    private final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView4;

    public FragmentEventsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentEventsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4];
        this.mboundView4.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // The listener is built from this binding and id 1 before invalidateAll runs, so it exists
        // when the first full rebind attaches it to the button.
        mCallback1 = new com.calvaria.feat_events.click.ClickListener(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is part of every mask that executeBindings tests (0xa, 0xc and 0x8). A full
            // rebind therefore refreshes all views and reattaches the click listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }


    @Override
    public void setFollowing(java.lang.Boolean Following) {
        this.mFollowing = Following;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.following);
        super.requestRebind();
    }
    @Override
    public void setHandler(com.calvaria.feat_events.EventSelectionListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No mask in executeBindings matches 0x1 alone, so a handler change by itself updates
            // no views. The handler is only read inside onItemClick.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setEvent(com.calvaria.model.attendee.Event Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean following = mFollowing;
        boolean followingBoxingSafeUnbox = false;
        com.calvaria.model.attendee.Event event = mEvent;
        java.lang.String eventImageUrl = null;
        java.lang.String eventName = null;

        // Mask 0xa matches a following change or a full rebind. safeUnbox turns a null Boolean
        // into false, so an unset flag yields false.
        if ((dirtyFlags & 0xaL) != 0) {
            // read ViewDataBinding.safeUnbox(following)
            followingBoxingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(following);
        }
        // Mask 0xc matches an event change or a full rebind. A null event leaves the URL and name
        // null, and both are still passed to the views below.
        if ((dirtyFlags & 0xcL) != 0) {
            if (event != null) {
                eventImageUrl = event.getImageUrl();
                eventName = event.getName();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.loadImage(this.avatar, eventImageUrl);
            // The same event name is written to both mboundView3 and subtitleText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, eventName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, eventName);
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView4.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setVisibleOrGone(this.mboundView4, followingBoxingSafeUnbox);
        }
    }

    /**
     * Example: with a handler set and event E, calling this passes E to handler.onEventSelected.
     * With no handler nothing happens, and a null event is passed on as null. sourceView and the
     * view argument are ignored.
     */
    @Override
    public final void onItemClick(int sourceView, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.calvaria.feat_events.EventSelectionListener handler = mHandler;
        com.calvaria.model.attendee.Event event = mEvent;
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onEventSelected(event);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, and a wrong-typed value for a known id fails the cast.
        if (BR.following == variableId) {
            setFollowing((java.lang.Boolean) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.calvaria.feat_events.EventSelectionListener) variable);
        }
        else if (BR.event == variableId) {
            setEvent((com.calvaria.model.attendee.Event) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
