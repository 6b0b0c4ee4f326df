/*
 * Binding for a layout with a clickable frame and a floating action button, which forwards their
 * clicks to an ActionHandler. Two generated OnClickListener instances, with source ids 1 and 2,
 * route clicks into _internalCallbackOnClick. That method reads the current handler at click time
 * and calls onCancel for the frame or onAdd for the button. The listeners are attached only on a
 * full refresh (dirty bit 2), so replacing the handler through setActionHandler marks bit 1 but
 * needs no view update.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calvaria.feat_member_profile_edition.BR;
import com.calvaria.feat_member_profile_edition.languages.ActionHandler;
import com.calvaria.feat_member_profile_edition.generated.callback.OnClickListener;

public class FabActionBinding extends ActionBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts nullIncludes = null;

    /**
     * Null, so both views are located through binding tags only.
     */
    private static final SparseIntArray viewsWithIds = null;

    private final FloatingActionButton fabButton;

    private final FrameLayout frameLayout;

    private final View.OnClickListener firstClickListener;

    private final View.OnClickListener secondClickListener;

    private long dirtyFlags;

    public FabActionBinding(DataBindingComponent bindingComponent, final View root) {
        // Two slots: 0 is the root frame layout and 1 is the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, nullIncludes, viewsWithIds));
    }

    private FabActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;

        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.fabButton = (FloatingActionButton) bindings[1];
        this.fabButton.setTag(null);
        setRootTag(root);
        // These source ids must match the cases in _internalCallbackOnClick: 1 for the frame and 2
        // for the button.
        this.firstClickListener = new OnClickListener(this, 1);
        this.secondClickListener = new OnClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void setActionHandler(ActionHandler actionHandler) {
        this.actionHandler = actionHandler;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        // Published under BR.listener, the same id that setVariable accepts for the handler.
        this.notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ActionHandler handler;
        boolean handlerNotNull;
        switch(sourceId) {
            case 1:
                handler = this.actionHandler;
                handlerNotNull = handler != null;
                if (handlerNotNull) {
                    handler.onCancel();
                }
                break;
            case 2:
                handler = this.actionHandler;
                handlerNotNull = handler != null;
                if (handlerNotNull) {
                    handler.onAdd();
                }
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Only bit 2 (full refresh) is tested. Bit 1 from setActionHandler is cleared here without
        // touching the views, because the listeners look up the handler themselves.
        long saveActionDoneMask = dirtyFlags & 2L;
        if (saveActionDoneMask != 0L) {
            this.frameLayout.setOnClickListener(this.firstClickListener);
            this.fabButton.setOnClickListener(this.secondClickListener);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setActionHandler((ActionHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
