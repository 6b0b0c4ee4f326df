/*
 * Shows a load-state card. setState, setMessage and setCallback store into StatefulItemBaseBinding
 * fields and set dirty bits. From the Resource's status, executeBindings derives which panels are
 * passed true, the message text, and whether the retry area is clickable. A tap on the retry area
 * reaches onItemClick, which calls the current callback. The callback is read only at tap time, so
 * setting it changes no view.
 */
package com.calvaria.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.BindingVariables;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.image.SingleActionListener;
import com.calvaria.ui.listeners.indexed.IndexClickListener;

public class StatusCardBinding extends
        StatefulItemBaseBinding implements
        IndexClickListener.ItemClickHandler {

    /**
     * Bits: 0x1 message, 0x2 callback, 0x4 state, 0x8 full rebind.
     */
    private long dirtyFlags = -1; // = -1

    private final RelativeLayout cardRoot;
    private final LinearLayout statusLayout;
    private final TextView titleView;
    private final LinearLayout retryLayout;
    private final TextView messageView;
    private final TextView actionView;
    private final View.OnClickListener retryListener;

    public StatusCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    @Override
    public void setCallback(@Nullable SingleActionListener callback) {
        this.callback = callback;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.callback);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable String message) {
        this.message = message;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.message);
        super.requestRebind();
    }

    @Override
    public void setState(@Nullable Resource state) {
        this.state = state;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.state);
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
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int flag, View view) {
        SingleActionListener handler = callback;
        // callback != null
        boolean callbackJavaLangObjectNull = (handler) != (null);
        if (callbackJavaLangObjectNull) {
            handler.onTap();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String message = this.message;
        Resource state = this.state;

        boolean javaLangObjectStateGetStatusResourceStatusSUCCESS = false;
        boolean stateIsTouchToRetry = false;
        boolean javaLangObjectStateGetStatusResourceStatusERROR = false;
        java.lang.String javaLangStringMessage = null;
        boolean javaLangObjectStateGetStatusResourceStatusLOADING = false;
        ResourceStatus javaLangObjectStateGetStatus = null;
        boolean dirtyFlagsAndLong0xc14 = false;

        // 0xc is the state bit or a full rebind. A null state, or a null status, leaves all three
        // status comparisons false.
        if ((dirtyFlags & 0xcL) != 0) {
            if (state != null) {
                // read state.status
                javaLangObjectStateGetStatus = state.getStatus();
                // read state.touchToRetry
                stateIsTouchToRetry = state.isTouchToRetry();
                // read state.message
                javaLangStringMessage = state.getMessage();
            }


            if ((dirtyFlags & 0xcL) != 0) {
                if (javaLangObjectStateGetStatus != null) {
                    // read state.status == ResourceStatus.SUCCESS
                    javaLangObjectStateGetStatusResourceStatusSUCCESS = (javaLangObjectStateGetStatus) == (ResourceStatus.SUCCESS);
                }
                if (javaLangObjectStateGetStatus != null) {
                    // read state.status == ResourceStatus.ERROR
                    javaLangObjectStateGetStatusResourceStatusERROR = (javaLangObjectStateGetStatus) == (ResourceStatus.ERROR);
                }
                if (javaLangObjectStateGetStatus != null) {
                    // read state.status == ResourceStatus.LOADING
                    javaLangObjectStateGetStatusResourceStatusLOADING = (javaLangObjectStateGetStatus) == (ResourceStatus.LOADING);
                }
            }
        }

        // Not-success is also true for a null state, so cardRoot is passed true before any state
        // is set.
        if ((dirtyFlags & 0xcL) != 0) {

                // read !(state.status == ResourceStatus.SUCCESS)
                dirtyFlagsAndLong0xc14 = !javaLangObjectStateGetStatusResourceStatusSUCCESS;

        }
        // Retry visibility requires both not-success and error.
        if ((dirtyFlags & 0xeL) != 0) {

                // read ((!(state.status == ResourceStatus.SUCCESS))) && (state.status == ResourceStatus.ERROR)
                javaLangObjectStateGetStatusResourceStatusERROR = (dirtyFlagsAndLong0xc14) && (javaLangObjectStateGetStatusResourceStatusERROR);
        }

        // Example: status ERROR with touchToRetry true passes true to cardRoot, retryLayout and
        // actionView, false to statusLayout, and makes retryLayout clickable. With LOADING,
        // cardRoot and statusLayout get true and retryLayout gets false.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setVisibleOrGone(this.cardRoot, dirtyFlagsAndLong0xc14);
            BindingAdapters.setVisibleOrGone(this.statusLayout, javaLangObjectStateGetStatusResourceStatusLOADING);
            BindingAdapters.setVisibleOrGone(this.retryLayout, javaLangObjectStateGetStatusResourceStatusERROR);
            // ViewBindingAdapter.setOnClick always sets retryListener, and sets the view clickable
            // only when touchToRetry is true.
            ViewBindingAdapter.setOnClick(this.retryLayout, retryListener, stateIsTouchToRetry);
            // messageView shows the Resource's own message, while titleView below shows the
            // separately set message field.
            TextViewBindingAdapter.setText(this.messageView, javaLangStringMessage);
            BindingAdapters.setVisibleOrGone(this.actionView, stateIsTouchToRetry);
        }
        // 0x9 is the message bit or a full rebind.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, message);
        }
    }

    private StatusCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.cardRoot = (RelativeLayout) bindings[0];
        this.cardRoot.setTag(null);
        this.statusLayout = (LinearLayout) bindings[1];
        this.statusLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.retryLayout = (LinearLayout) bindings[3];
        this.retryLayout.setTag(null);
        this.messageView = (TextView) bindings[4];
        this.messageView.setTag(null);
        this.actionView = (TextView) bindings[5];
        this.actionView.setTag(null);
        setRootTag(root);
        // listeners
        retryListener = new IndexClickListener(this, 1);
        invalidateAll();
    }
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Known ids go to their setters and return true; other ids return false. A value of the
        // wrong type fails the cast.
        boolean variableSet = true;
        if (BindingVariables.callback == variableId) {
            setCallback((SingleActionListener) variable);
        } else if (BindingVariables.message == variableId) {
            setMessage((String) variable);
        } else if (BindingVariables.state == variableId) {
            setState((Resource) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
