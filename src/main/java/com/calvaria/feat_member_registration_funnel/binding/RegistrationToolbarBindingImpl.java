/*
 * Binds the toolbar layout: it shows the title on the toolbar, puts text on the button, shows or
 * hides the button by the enabled flag, and sends button clicks to SaveCallback.onSave. Each
 * setter sets one bit in dirtyFlags under a lock and requests a rebind. executeBindings takes and
 * clears the bits and applies each property whose bit, or the full-rebind bit, is set. The
 * constructor's invalidateAll makes the first pass apply everything.
 */
package com.calvaria.feat_member_registration_funnel.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_member_registration_funnel.BR;
import com.calvaria.feat_member_registration_funnel.FunnelViewIds;
import com.calvaria.feat_member_registration_funnel.experiences_educations.SaveCallback;
import com.calvaria.feat_member_registration_funnel.generated.callback.PositionClickListener;
import com.calvaria.ui.binding.BindingAdapters;

public class RegistrationToolbarBindingImpl extends RegistrationToolbarBinding
        implements PositionClickListener.PositionClickCallback {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks the view model, 2 the title, 4 the button text, 8 enabled and 16 a full rebind.
     */
    private long dirtyFlags = -1;
    private final MaterialButton button;
    private final View.OnClickListener callback;
    private final ConstraintLayout rootLayout;

    static {
        // The container maps to slot 3. The private constructor reads slot 0 as the root, 1 as the
        // toolbar and 2 as the button.
        viewsWithIds.put(FunnelViewIds.toolbarContainer, 3);
    }

    public RegistrationToolbarBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    @Override
    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.buttonText);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SaveCallback saveCallback) {
        this.viewModel = saveCallback;
        synchronized (this) {
            // executeBindings never reads bit 1, because onItemClick reads viewModel when the
            // button is clicked.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is needed, since every property mask below includes 16.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Button clicks land here. With no view model set, nothing is saved.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        SaveCallback saveCallback = this.viewModel;
        boolean z = saveCallback != null;
        if (z) {
            saveCallback.onSave();
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean z = false;
        String titleValue = this.title;
        String buttonTextValue = this.buttonText;
        Boolean enabledValue = this.enabled;
        // The masks are 18 = 16 or 2, 20 = 16 or 4 and 24 = 16 or 8. For example, setTitle("Edit")
        // leaves flags at 2, so 2 & 18 sets the toolbar title, while 2 & 20 and 2 & 24 are 0 and
        // the button is left alone.
        long titleChanged = flags & 18;
        long buttonTextChanged = flags & 20;
        long enabledChanged = flags & 24;
        if (enabledChanged != 0) {
            // safeUnbox turns a null Boolean into false, so an unset or null enabled value passes
            // false to setVisibleOrGone.
            z = ViewDataBinding.safeUnbox(enabledValue);
        }
        // Bit 16 is only set by invalidateAll
        if ((flags & 16) != 0) {
            // The listener is attached once, on a full rebind.
            this.button.setOnClickListener(this.callback);
        }
        if (buttonTextChanged != 0) {
            TextViewBindingAdapter.setText(this.button, buttonTextValue);
        }
        if (enabledChanged != 0) {
            BindingAdapters.setVisibleOrGone(this.button, z);
        }
        if (titleChanged != 0) {
            this.toolbar.setTitle(titleValue);
        }
    }

    private RegistrationToolbarBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 3 becomes the container and slot 1 the toolbar, in the superclass order.
        super(bindingComponent, view, 0, (FrameLayout) bindings[3], (Toolbar) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.button = (MaterialButton) bindings[2];
        this.button.setTag((Object) null);
        this.toolbar.setTag((Object) null);
        setRootTag(view);
        // Source id 1 is passed back to onItemClick, which does not read it.
        this.callback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routes each known variable id to its setter. Any other id returns false.
        if (BR.buttonText == variableId) {
            setButtonText((String) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((SaveCallback) variable);
        } else if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
