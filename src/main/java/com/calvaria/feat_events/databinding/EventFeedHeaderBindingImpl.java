/*
 * Drives the event feed header from a load Resource, an EventsHeaderCallback presenter and a
 * position read from the base class. The setters store a value, set a dirty bit and request a
 * rebind. executeBindings then snapshots the bits and shows or hides views by the result's status.
 * The content block shows while the result is not successful, or on success at position 0. The
 * progress bar and title show only while loading, and the list only on success. Date and location
 * show only on success at position 0. The location view's listener wraps this binding as its
 * ClickHandler, and its onItemClick calls the presenter's onRetry.
 */
package com.calvaria.feat_events.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_events.BR;
import com.calvaria.feat_events.feed.EventsHeaderCallback;
import com.calvaria.feat_events.click.ClickListener;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.binding.BindingAdapters;

public class EventFeedHeaderBindingImpl extends EventListBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-change bits: 0x1 is the presenter, 0x2 the load result and 0x8 a full invalidation.
     * The field starts as all ones, and the constructor's invalidateAll replaces it with 0x8. Bits
     * 0x10 to 0x80 are set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView dateView;
    @NonNull
    private final TextView locationView;
    private final View.OnClickListener clickListener;

    public EventFeedHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds seven views under root. Index 1, the RecyclerView, goes to the base
        // class as list, and the other six fill the fields below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private EventFeedHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
        );
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.dateView = (TextView) bindings[5];
        this.dateView.setTag(null);
        this.locationView = (TextView) bindings[6];
        this.locationView.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // invalidate flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x8 alone lies in the 0xe, 0xa and 0x8 masks. That
            // is enough to recompute every visibility and reattach the listener.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPresenter(@Nullable EventsHeaderCallback Presenter) {
        this.mPresenter = Presenter;
        // Bit 0x1 lies outside every mask read in executeBindings, so a new presenter changes no
        // view; onItemClick reads mPresenter at click time instead.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLoadResult(@Nullable Resource LoadResult) {
        this.mLoadResult = LoadResult;
        synchronized (this) {
            // Bit 0x2 lies in both the 0xe and 0xa masks, so a new result refreshes every
            // visibility but leaves the click listener alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        final EventsHeaderCallback presenter = this.mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter was read once into a local, so the null check and the onRetry call see the
        // same reference; sourceId and view are ignored.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onRetry();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen under one lock, so a setter running during binding leaves
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResourceStatus resourceStatus = null;
        Resource loadResult = this.mLoadResult;
        Integer pos = this.mPosition;
        long resourceDirtyFlags = dirtyFlags & 0xeL;
        boolean contentVisible = false;
        boolean statusNotSuccess;
        boolean statusSuccess;
        boolean statusLoading;

        if (resourceDirtyFlags != 0) {
            // A null result leaves resourceStatus null, which counts as neither successful nor
            // loading.
            if (loadResult != null) {
                // read loadResult.status
                resourceStatus = loadResult.getStatus();
            }
            // read loadResult.status != SUCCESS
            statusNotSuccess = resourceStatus != ResourceStatus.SUCCESS;
            // read loadResult.status == SUCCESS
            statusSuccess = resourceStatus == ResourceStatus.SUCCESS;
            if (resourceDirtyFlags != 0) {
                if (statusNotSuccess) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (statusSuccess) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read loadResult.status == LOADING
            statusLoading = (dirtyFlags & 0xaL) != 0 && resourceStatus == ResourceStatus.LOADING;
        } else {
            // No 0xe bit is dirty, so every block below is skipped and these defaults never reach
            // a view.
            statusLoading = false;
            statusSuccess = false;
            statusNotSuccess = false;
        }

        // read ViewDataBinding.safeUnbox(pos) == 0, only needed for a successful result
        boolean posIsZero = (dirtyFlags & 0x60L) != 0 && ViewDataBinding.safeUnbox(pos) == 0;

        // A status other than SUCCESS or LOADING, or no status at all, shows content and hides
        // date, location, progress, title and list. LOADING also shows progress and title. SUCCESS
        // at position 0 shows content, date, location and list; a null position counts as 0
        // because safeUnbox maps null to 0. SUCCESS at position 3 shows only the list.
        long visibilityDirtyFlags = 0xeL & dirtyFlags;
        boolean successAndPosIsZero;
        if (visibilityDirtyFlags != 0) {
            if (statusSuccess) {
                contentVisible = posIsZero;
            }
            successAndPosIsZero = contentVisible;
            // Content stays visible whenever the result is not successful, and on success only at
            // position 0.
            contentVisible = statusNotSuccess ? true : posIsZero;
        } else {
            successAndPosIsZero = false;
        }
        if (visibilityDirtyFlags != 0) {
            BindingAdapters.setVisibleOrGone(this.contentLayout, contentVisible);
            BindingAdapters.setVisibleOrGone(this.locationView, successAndPosIsZero);
            BindingAdapters.setVisibleOrGone(this.dateView, successAndPosIsZero);
        }
        // Progress, title and list change only for bits 0x2 or 0x8, so a pass with only bit 0x4
        // pending leaves them as they were.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setVisibleOrGone(this.progressBar, statusLoading);
            BindingAdapters.setVisibleOrGone(this.titleView, statusLoading);
            BindingAdapters.setVisibleOrGone(this.list, statusSuccess);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.locationView.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than presenter and resource; a value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((EventsHeaderCallback) variable);
        }
        else if (BR.resource == variableId) {
            setLoadResult((Resource) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
