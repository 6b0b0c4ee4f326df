/*
 * Binds a loading-state layout to a retry state made of three observable booleans and an
 * observable message. executeBindings reads each observable and registers it in its own slot. A
 * later change then reaches onFieldChange, which marks that one bit dirty so a rebind follows.
 * Visibility and text are set from the values read. A cached RetryClickListener forwards clicks on
 * the retry row to the retry state.
 */
package com.calvaria.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.utils.custom.view.state.RetryState;

public class LoadingStateBindingImpl extends LoadingStateBinding  {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    // listeners
    @Nullable
    private LoadingStateBindingImpl.RetryClickListener mboundView3StateRetryClickAndroidViewViewOnClickListener;
    // binding state - presentation
    private long mDirtyFlags = -1L;

    public LoadingStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoadingStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots used by updateRegistration, ids 0 to 3.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the observable was registered in by executeBindings.
        switch (localFieldId) {
            case 0: {
                return onChangeRetryStateCanLoadingForClipboard((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeRetryStateCanRetry((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onChangeRetryStateCanLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 3: {
                return onChangeRetryStateMessage((androidx.databinding.ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeRetryStateCanLoadingForClipboard(androidx.databinding.ObservableBoolean RetryStateCanLoadingForClipboard, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the observable's value as a whole changed, the only change these
            // handlers act on; returning true makes the base class schedule a rebind.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeRetryStateCanRetry(androidx.databinding.ObservableBoolean RetryStateCanRetry, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeRetryStateCanLoading(androidx.databinding.ObservableBoolean RetryStateCanLoading, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeRetryStateMessage(androidx.databinding.ObservableField<String> RetryStateMessage, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final RetryState retryStateGet = mRetryState;
        LoadingStateBindingImpl.RetryClickListener retryStateForClipboard;
        boolean canLoadingForClipboard = false;
        boolean canRetry = false;
        boolean canLoading = false;
        String message = null;

        // each observable is read from the retry state and registered, so a change to it
        // rebinds its views
        if ((dirtyFlags & 0x3fL) != 0) {
            // Each inner mask joins one observable's bit with 0x30, so a full rebind reads every
            // observable.
            if ((dirtyFlags & 0x31L) != 0) {
                // With no retry state the field is null, which unregisters slot 0 and reads as
                // false.
                androidx.databinding.ObservableBoolean field = retryStateGet != null ? retryStateGet.getCanLoadingForClipboard() : null;
                updateRegistration(0, field);
                canLoadingForClipboard = field != null && field.get();
            }
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.databinding.ObservableBoolean field = retryStateGet != null ? retryStateGet.getCanRetry() : null;
                updateRegistration(1, field);
                canRetry = field != null && field.get();
            }
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.databinding.ObservableBoolean field = retryStateGet != null ? retryStateGet.getCanLoading() : null;
                updateRegistration(2, field);
                canLoading = field != null && field.get();
            }
            // The listener is created once and reused; with no retry state, null is chosen and the
            // retry row's listener is cleared below.
            if ((dirtyFlags & 0x30L) != 0 && retryStateGet != null) {
                LoadingStateBindingImpl.RetryClickListener listener = mboundView3StateRetryClickAndroidViewViewOnClickListener;
                if (listener == null) {
                    listener = new LoadingStateBindingImpl.RetryClickListener();
                    mboundView3StateRetryClickAndroidViewViewOnClickListener = listener;
                }
                retryStateForClipboard = listener.setValue(retryStateGet);
            } else {
                retryStateForClipboard = null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                androidx.databinding.ObservableField<String> field = retryStateGet != null ? retryStateGet.getMessage() : null;
                updateRegistration(3, field);
                // A null message field gives null text.
                message = field != null ? field.get() : null;
            }
        } else {
            retryStateForClipboard = null;
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The root is shown only while canLoading is true, so a null retry state hides the
            // whole layout on a full rebind.
            this.mboundView0.setVisibility(canLoading ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The progress bar and the text beside it follow the clipboard-loading flag together.
            this.mboundView1.setVisibility(canLoadingForClipboard ? View.VISIBLE : View.GONE);
            this.mboundView2.setVisibility(canLoadingForClipboard ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView3.setOnClickListener(retryStateForClipboard);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The retry row is shown only when canRetry is true.
            this.mboundView3.setVisibility(canRetry ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, message);
        }
    }
    // listener class
    public static class RetryClickListener implements View.OnClickListener{
        private RetryState value;
        @Override
        public void onClick(View arg0) {
            this.value.retryClick(arg0);
        }
        /**
         * Returns this listener, or null for a null value, so the caller then installs no
         * listener.
         */
        public LoadingStateBindingImpl.RetryClickListener setValue(RetryState value) {
            this.value = value;
            return value == null ? null : this;
        }
}

    /**
     * No variable ids are handled, so mRetryState is never set through setVariable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
