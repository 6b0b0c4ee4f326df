/*
 * Shows one screen for a Resource state: a progress layout while loading, one of two error layouts
 * on error, and a message text. The callback is passed to both included error bindings. Setters
 * set dirty bits. executeBindings reads state.status once and derives extra local bits that decide
 * whether isNoInternet must be read. It then updates visibility and finally runs the two included
 * bindings, so their pending changes apply in the same pass. invalidateAll and hasPendingBindings
 * also cover both included bindings.
 */
package com.calvaria.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.ui.R;

public class StatefulScreenBinding  extends StatefulScreenBaseBinding {
private static final ViewDataBinding.IncludedLayouts includes;
private static final android.util.SparseIntArray viewIds;
static  {
// There are eight slots. The view in slot 3 includes the unknown-error layout, whose binding lands
// in slot 6, and slot 4 includes the no-internet layout, bound in slot 7. Slot 5 is found by id.
includes = new ViewDataBinding.IncludedLayouts(8);
    includes.setIncludes(
        3
        ,new String[] {"unknown_error_layout"}
        ,new int[] {6}
        ,new int[] {com.calvaria.ui.R.layout.unknown_error_layout});
    includes.setIncludes(
        4
        ,new String[] {"no_internet_error_layout"}
        ,new int[] {7}
        ,new int[] {com.calvaria.ui.R.layout.no_internet_error_layout});
    viewIds = new android.util.SparseIntArray();
    viewIds.put(R.id.contentLayout, 5);
}
    // dirty bits: 0x1 unknown error layout, 0x2 message, 0x4 callback, 0x8 state, 0x10 rebind everything
    private long dirtyFlags = 0xffffffffffffffffL;
    /**
     * contentLayout is the root from slot 0. The view registered under R.id.contentLayout is slot
     * 5 and becomes container.
     */
    private final android.widget.RelativeLayout contentLayout;
    private final android.widget.LinearLayout progressLayout;
    private final  android.widget.TextView messageView;
    private final android.widget.RelativeLayout emptyLayout;
    private final android.widget.RelativeLayout errorLayout;
    /**
     * This is the included no-internet binding from slot 7. errorLayout (slot 4) is the view that
     * contains it.
     */
    private final ActionButtonBinding noInternetLayout;
public StatefulScreenBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, includes, viewIds));
        }
private StatefulScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the unknown-error binding, and
        // onFieldChange routes field 0 to onUnknownErrorChanged.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (com.calvaria.ui.binding2.AnimatedButtonBindingBase) bindings[6]
            );
        this.contentLayout = (android.widget.RelativeLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.progressLayout = (android.widget.LinearLayout) bindings[1];
        this.progressLayout.setTag(null);
        this.messageView = (android.widget.TextView) bindings[2];
        this.messageView.setTag(null);
        this.emptyLayout = (android.widget.RelativeLayout) bindings[3];
        this.emptyLayout.setTag(null);
        this.errorLayout = (android.widget.RelativeLayout) bindings[4];
        this.errorLayout.setTag(null);
    // The slot-7 binding is cast to ActionButtonBinding, so a binding of another type there throws
    // ClassCastException.
    this.noInternetLayout = (com.calvaria.ui.binding2.ActionButtonBinding) bindings[7];
        // Registering both included bindings as contained makes them children of this binding.
        setContainedBinding(this.noInternetLayout);
        setContainedBinding(this.unknownErrorLayout);
        setRootTag(root);
        // Invalidate all
        invalidateAll();
        }
        /**
         * Only a change notified with the all-fields id sets bit 0x1 and returns true, and other
         * field ids are ignored. No view mask contains 0x1, so it only keeps hasPendingBindings
         * true until the next pass.
         */
        private boolean onUnknownErrorChanged(com.calvaria.ui.binding2.AnimatedButtonBindingBase unknownErrorLayout, int fieldId) {
            if (fieldId == com.calvaria.ui.BindingVariables._all) {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                        return true;
            }
            return false;
        }
        /**
         * Bit 0x4 makes the next pass hand the same listener to both included bindings. The
         * notification uses the listener id, matching setVariable.
         */
        @Override
        public void setCallback(com.calvaria.ui.image.SingleActionListener callback) {
        this.callback = callback;
        synchronized(this) {
                dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.calvaria.ui.BindingVariables.listener);
        super.requestRebind();
        }
        @Override
        public void setMessage(String message) {
        this.message = message;
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.calvaria.ui.BindingVariables.message);
        super.requestRebind();
        }
        /**
         * Bit 0x8 makes the next pass recompute every visibility from the new state.
         */
        @Override
        public void setState(com.calvaria.model.state2.Resource state) {
        this.state = state;
        synchronized(this) {
                dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.calvaria.ui.BindingVariables.state);
        super.requestRebind();
        }
        /**
         * Checks this binding's own flags first, then each included binding in turn.
         */
        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            if (unknownErrorLayout.hasPendingBindings()) {
                return true;
            }
            if (noInternetLayout.hasPendingBindings()) {
                return true;
            }
            return false;
        }
        /**
         * Resets this binding's flags to 0x10 and invalidates both included bindings before
         * scheduling the rebind.
         */
        @Override
        public void invalidateAll() {
            synchronized(this) {
        dirtyFlags = 0x10L;
            }
        unknownErrorLayout.invalidateAll();
        noInternetLayout.invalidateAll();
            requestRebind();
        }
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUnknownErrorChanged((com.calvaria.ui.binding2.AnimatedButtonBindingBase) object, fieldId);
        }
        return false;
        }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // sets a fresh bit and triggers another rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // message
        java.lang.String message = this.message;
        // state.status
        com.calvaria.model.state2.ResourceStatus stateStatus = null;
        // callback
        com.calvaria.ui.image.SingleActionListener callback = this.callback;
        // state
        com.calvaria.model.state2.Resource state = this.state;
        // state.status != ResourceStatus.SUCCESS
        boolean stateStatusNotSuccess;
        // state.status == ResourceStatus.ERROR
        boolean stateStatusEnumResourceStatusERROR;
        // state.status == ResourceStatus.LOADING
        boolean stateStatusEnumResourceStatusLOADING;

        // Runs for a state change or a rebind-all. A null state leaves the status null, which
        // counts as not SUCCESS. contentLayout then stays visible while progress and both error
        // layouts are hidden.
        if ((dirtyFlags & 0x18L) != 0) {
                    if (state != null) {
                        // read state.status
                        stateStatus = state.getStatus();
                    }


                    // read state.status != ResourceStatus.SUCCESS
                    stateStatusNotSuccess = (stateStatus) != (com.calvaria.model.state2.ResourceStatus.SUCCESS);
                    // read state.status == ResourceStatus.ERROR
                    stateStatusEnumResourceStatusERROR = (stateStatus) == (com.calvaria.model.state2.ResourceStatus.ERROR);
                    // read state.status == ResourceStatus.LOADING
                    stateStatusEnumResourceStatusLOADING = (stateStatus) == (com.calvaria.model.state2.ResourceStatus.LOADING);


                    // Bits 0x20 to 0x100 exist only in the local copy and are never written back.
                    // They record which branch the status took, so the next block reads
                    // isNoInternet only for ERROR.
                    if((dirtyFlags & 0x18L) != 0) {
                        if(stateStatusEnumResourceStatusERROR) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                    }
        } else {
                    // Without a state change these stay false. They are read only inside blocks
                    // guarded by the same 0x18 mask, so no view uses these defaults.
                    stateStatusNotSuccess = false;
                    stateStatusEnumResourceStatusERROR = false;
                    stateStatusEnumResourceStatusLOADING = false;
        }
        // state.isNoInternet
        boolean stateIsNoInternet = false;
        // !state.isNoInternet
        boolean stateIsNotNoInternet = false;
        // 0x140 is set only on ERROR, so isNoInternet is never read for LOADING, SUCCESS or a null
        // status. The negation is computed only when 0x40 is set, which is also the ERROR case.
        if ((dirtyFlags & 0x140L) != 0) {
                if (state != null) {
                    // read state.isNoInternet
                    stateIsNoInternet = state.isNoInternet();
                }
                if ((dirtyFlags & 0x40L) != 0) {
                    stateIsNotNoInternet = !stateIsNoInternet;
                }
        }
        // state.status == ResourceStatus.ERROR ? state.isNoInternet : false
        boolean noInternetErrorVisible = false;
        // state.status == ResourceStatus.ERROR ? !state.isNoInternet : false
        boolean unknownErrorVisible = false;
        // For ERROR with isNoInternet true, errorLayout is visible and emptyLayout gone. For ERROR
        // with isNoInternet false, emptyLayout is visible and errorLayout gone. Any other status
        // hides both, because the ternaries fall back to false.
        if ((dirtyFlags & 0x18L) != 0) {
                    noInternetErrorVisible = (stateStatusEnumResourceStatusERROR) ? (stateIsNoInternet) : (false);
                    unknownErrorVisible = (stateStatusEnumResourceStatusERROR) ? (stateIsNotNoInternet) : (false);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // contentLayout is shown for every status except SUCCESS, and progressLayout only
            // while LOADING. emptyLayout contains the unknown-error layout and errorLayout the
            // no-internet one.
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.contentLayout, stateStatusNotSuccess);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.progressLayout, stateStatusEnumResourceStatusLOADING);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.emptyLayout, unknownErrorVisible);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.errorLayout, noInternetErrorVisible);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.messageView, message);
        }
        // The same callback goes to the no-internet binding as its action listener and to the
        // unknown-error binding as its view model.
        if ((dirtyFlags & 0x14L) != 0) {
            this.noInternetLayout.setActionListener(callback);
            this.unknownErrorLayout.setViewModel(callback);
        }
        // The included bindings run after their variables are set above, so a new callback takes
        // effect in this same pass. This also applies any changes already pending in them.
        executeBindingsOn(this.unknownErrorLayout);
        executeBindingsOn(this.noInternetLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.calvaria.ui.BindingVariables.listener == variableId) {
            setCallback((com.calvaria.ui.image.SingleActionListener) variable);
        } else if (com.calvaria.ui.BindingVariables.message == variableId) {
            setMessage((String) variable);
        } else if (com.calvaria.ui.BindingVariables.state == variableId) {
            setState((com.calvaria.model.state2.Resource) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
