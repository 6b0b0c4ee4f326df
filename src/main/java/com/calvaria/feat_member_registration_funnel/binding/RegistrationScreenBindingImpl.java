/*
 * Binds the registration screen: it shows the message text, sends label clicks to the
 * SkipClickListener and drives the included step indicator binding. Setters set bits in dirtyFlags
 * under a lock and request a rebind. executeBindings clears the bits, applies the changed values
 * and then runs the child binding's pending work. The child is registered as local field 0, so its
 * changes reach onChangeStepsIndicator, and invalidateAll and hasPendingBindings also cover the
 * child.
 */
package com.calvaria.feat_member_registration_funnel.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_member_registration_funnel.BR;
import com.calvaria.feat_member_registration_funnel.FunnelViewIds;
import com.calvaria.feat_member_registration_funnel.LayoutIds;
import com.calvaria.feat_member_registration_funnel.SkipClickListener;
import com.calvaria.feat_member_registration_funnel.generated.callback.PositionClickListener;

public class RegistrationScreenBindingImpl extends RegistrationScreenBinding
        implements PositionClickListener.PositionClickCallback {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final View.OnClickListener callback;
    /**
     * Bit 1 marks a steps indicator change, bit 2 the item view model, bit 4 the message and bit 8
     * a full rebind.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout2;
    private final TextView messageLabel;

    static {
        // The binding array has seven slots. setIncludes declares that the view in slot 1 contains
        // the steps-dots layout, whose binding goes into slot 4.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(1, new String[]{"registration_steps_dots"}, new int[]{4},
                new int[]{LayoutIds.registration_steps_dots});
        viewsWithIds = new SparseIntArray();
        // Icon goes to slot 5 and container to slot 6. The private constructor reads the other
        // slots by position.
        viewsWithIds.put(FunnelViewIds.screenIcon, 5);
        viewsWithIds.put(FunnelViewIds.screenContainer, 6);
    }

    public RegistrationScreenBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, viewsWithIds));
    }

    /**
     * Only a whole-object change of the child, BR._all, is recorded. Returning true tells the
     * caller that the change was handled and a rebind is due.
     */
    private boolean onChangeStepsIndicator(RegistrationStepsBinding fragmentStep, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setItemViewModel(SkipClickListener skipClickListener) {
        this.itemViewModel = skipClickListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // This notifies BR.viewModel, the same id setVariable routes to this setter.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked outside the lock, so the screen reports pending work if either its
        // own bits or the child's are set.
        if (this.stepsIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit and also invalidates the child, so both bindings redo
            // all their work.
            this.dirtyFlags = 8;
        }
        this.stepsIndicator.invalidateAll();
        requestRebind();
    }

    /**
     * Receives label clicks. With no item view model set, the click does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        SkipClickListener skipClickListener = this.itemViewModel;
        boolean z = skipClickListener != null;
        if (z) {
            skipClickListener.onSkipClicked();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the steps indicator, the one field counted by the superclass
        // constructor. No other id is observed.
        switch (localFieldId) {
            case 0:
                return onChangeStepsIndicator((RegistrationStepsBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String messageValue = this.message;
        // The mask 12 is 4 or 8. For example, setMessage("Hi") leaves flags at 4, and 4 & 12 = 4
        // sets the text, while 4 & 8 = 0 skips the listener below. A null message is passed to
        // setText as it is.
        if ((flags & 12) != 0) {
            TextViewBindingAdapter.setText(this.messageLabel, messageValue);
        }
        // Bit 8 is only set by invalidateAll
        if ((flags & 8) != 0) {
            this.label.setOnClickListener(this.callback);
        }
        // The child's pending bindings run on every pass, after this binding's own.
        ViewDataBinding.executeBindingsOn(this.stepsIndicator);
    }

    private RegistrationScreenBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 1, 6, 5, 4 and 2 become the root layout, container, icon, steps binding and label.
        // Slot 0 is the outer root and slot 3 the message label.
        super(bindingComponent, view, 1, (ConstraintLayout) bindings[1], (FrameLayout) bindings[6],
              (ImageView) bindings[5], (RegistrationStepsBinding) bindings[4], (TextView) bindings[2]);
        this.rootLayout.setTag((Object) null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag((Object) null);
        this.messageLabel = (TextView) bindings[3];
        this.messageLabel.setTag((Object) null);
        // Links the included steps binding to this one so its rebinding goes through this parent.
        setContainedBinding(this.stepsIndicator);
        this.label.setTag((Object) null);
        setRootTag(view);
        this.callback = new PositionClickListener(this, 1);
        // Runs after callback and all views are assigned, so the first full rebind can attach the
        // listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.viewModel sets the item view model and BR.message sets the message. Any other id
        // returns false.
        if (BR.viewModel == variableId) {
            setItemViewModel((SkipClickListener) variable);
        } else if (BR.message == variableId) {
            setMessage((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
