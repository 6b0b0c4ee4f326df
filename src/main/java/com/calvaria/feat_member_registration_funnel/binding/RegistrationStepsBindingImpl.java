/*
 * Binds the step indicator layout, which has no variables or expressions. The constructor maps
 * sixteen slots of views, passes fifteen of them to the superclass and keeps the root. Its flag
 * methods exist only so that a containing binding, such as the screen binding, can invalidate it,
 * ask whether work is pending and run it.
 */
package com.calvaria.feat_member_registration_funnel.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_registration_funnel.FunnelViewIds;

public class RegistrationStepsBindingImpl extends RegistrationStepsBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to a slot from 1 to 15. Slot 0 is the root RelativeLayout.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Only bit 1, a full rebind, is ever set after construction. The starting value of -1 is
     * replaced by invalidateAll.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;

    static {
        viewsWithIds.put(FunnelViewIds.stepThreeRing, 1);
        viewsWithIds.put(FunnelViewIds.pulseRing, 2);
        viewsWithIds.put(FunnelViewIds.stepThreeIcon, 3);
        viewsWithIds.put(FunnelViewIds.stepTwoIcon, 4);
        viewsWithIds.put(FunnelViewIds.stepFiveIcon, 5);
        viewsWithIds.put(FunnelViewIds.stepFiveRing, 6);
        viewsWithIds.put(FunnelViewIds.stepFourIcon, 7);
        viewsWithIds.put(FunnelViewIds.stepOneIcon, 8);
        viewsWithIds.put(FunnelViewIds.stepThreeLabel, 9);
        viewsWithIds.put(FunnelViewIds.rippleOuter, 10);
        viewsWithIds.put(FunnelViewIds.stepFourRing, 11);
        viewsWithIds.put(FunnelViewIds.activeCircle, 12);
        viewsWithIds.put(FunnelViewIds.finalCheckIcon, 13);
        viewsWithIds.put(FunnelViewIds.stepOneLabel, 14);
        viewsWithIds.put(FunnelViewIds.stepTwoLabel, 15);
    }

    public RegistrationStepsBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, includes, viewsWithIds));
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no values to apply, so this only clears the flags, which makes
        // hasPendingBindings false after the parent's pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private RegistrationStepsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each slot goes to the superclass parameter of the same view. For example, slot 8 is
        // stepOneIcon and slot 14 is stepOneLabel. A swapped index here would hand the animator
        // the wrong view or fail the cast.
        super(bindingComponent, view, 0, (ImageView) bindings[8], (TextView) bindings[14], (ImageView) bindings[4],
              (ImageView) bindings[3], (ImageView) bindings[7], (ImageView) bindings[10],
              (TextView) bindings[15], (ImageView) bindings[1], (ImageView) bindings[2],
              (ImageView) bindings[12], (ImageView) bindings[9], (ImageView) bindings[11],
              (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[13]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables.
        return false;
    }
}
