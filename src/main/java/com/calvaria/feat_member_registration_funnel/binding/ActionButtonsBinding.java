/*
 * Binds a row of two buttons, a caption and a frame to a SkipRegisterListener and a ViewVisibility
 * model. Each setter records which input changed as a bit in mDirtyFlags and asks for a rebind.
 * executeBindings takes a snapshot of those bits and updates only the views whose inputs changed.
 * Whether buttonModel's status is HIDE decides the alpha of four views and whether the two buttons
 * can be clicked. Taps on the buttons go through PositionClickListener to onItemClick, which calls
 * whatever listener is set at that moment.
 */
package com.calvaria.feat_member_registration_funnel.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_member_registration_funnel.BR;
import com.calvaria.feat_member_registration_funnel.generated.callback.PositionClickListener;
import com.calvaria.feat_member_registration_funnel.skip.SkipRegisterListener;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.model.state2.ViewVisibility.ViewVisibilityStatus;

public class ActionButtonsBinding extends RegistrationButtonsBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final FrameLayout frameContainer;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    /**
     * Dirty bits are 0x1 for viewModel, 0x2 for buttonModel and 0x4 for a full refresh from
     * invalidateAll. Starting at -1 marks every bit pending until the constructor's invalidateAll
     * replaces it with 0x4.
     */
    private long mDirtyFlags = -1;

    /**
     * No mask in executeBindings tests bit 0x1, because viewModel is only read when a button is
     * tapped; setting it still schedules a pass.
     */
    @Override
    public void setViewModel(@Nullable SkipRegisterListener viewModel) {
        this.viewModel = viewModel;
        // The lock keeps a bit set from another thread from being lost while executeBindings swaps
        // the flags to zero.
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.i);
        super.requestRebind();
    }

    @Override
    public void setButtonModel(@Nullable ViewVisibility buttonModel) {
        this.buttonModel = buttonModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.s);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen in one locked step, so a change that arrives during a pass
        // sets a fresh bit and causes another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // buttonModel
        ViewVisibility buttonModel = this.buttonModel;
        // buttonModel.status == ViewVisibilityStatus.HIDE
        boolean buttonModelStatusHide = false;
        // buttonModel.status == ViewVisibilityStatus.HIDE ? 1.0f : 0.3f
        float buttonModelStatusHide10f03f = 0;
        // buttonModel.status == ViewVisibilityStatus.HIDE ? 0.0f : 1.0f
        float buttonModelStatusHide00f10f = 0;
        // buttonModel.status == ViewVisibilityStatus.HIDE ? 1.0f : 0.0f
        float buttonModelStatusHide10f00f = 0;

        // Mask 0x6 covers a new buttonModel (0x2) or a full refresh (0x4). A null buttonModel or a
        // null status counts as not HIDE.
        if ((dirtyFlags & 0x6L) != 0) {
            // read buttonModel.status == ViewVisibilityStatus.HIDE
            buttonModelStatusHide = (buttonModel != null ? buttonModel.getStatus() : null) == ViewVisibilityStatus.HIDE;
            if ((dirtyFlags & 0x6L) != 0) {
                if (buttonModelStatusHide) {
                    dirtyFlags |= 0x10L | 0x40L | 0x100L;
                }
                else {
                    dirtyFlags |= 0x8L | 0x20L | 0x80L;
                }
            }
            // Example: with status HIDE, both buttons and the caption get alpha 1.0 and
            // frameContainer gets 0.0. With any other status, the buttons get 0.3, frameContainer
            // 1.0 and the caption 0.0.
            buttonModelStatusHide10f03f = ((buttonModelStatusHide) ? (1.0f) : (0.3f));
            buttonModelStatusHide00f10f = ((buttonModelStatusHide) ? (0.0f) : (1.0f));
            buttonModelStatusHide10f00f = ((buttonModelStatusHide) ? (1.0f) : (0.0f));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // View.setAlpha exists only from API level 11, so older builds skip the alpha changes
            // but still get the click wiring below.
            if (getBuildSdkInt() >= 11) {

                this.primaryButton.setAlpha(buttonModelStatusHide10f03f);
                this.frameContainer.setAlpha(buttonModelStatusHide00f10f);
                this.secondaryButton.setAlpha(buttonModelStatusHide10f03f);
                this.caption.setAlpha(buttonModelStatusHide10f00f);
            }
            // ViewBindingAdapter.setOnClick attaches the listener and sets clickability, so both
            // buttons take taps only while the status is HIDE.
            ViewBindingAdapter.setOnClick(this.primaryButton, firstClickListener, buttonModelStatusHide);
            ViewBindingAdapter.setOnClick(this.secondaryButton, secondClickListener, buttonModelStatusHide);
        }
    }

    public ActionButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the five views under root, at indices 0 to 4, for the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActionButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[3]
            , (TextView) bindings[1]
            );
        // mapBindings located these views by their tags, and clearing them frees each view's tag
        // slot.
        this.primaryButton.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.frameContainer = (FrameLayout) bindings[2];
        this.frameContainer.setTag(null);
        this.secondaryButton.setTag(null);
        this.caption.setTag(null);
        // Links root to this binding so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        this.firstClickListener = new PositionClickListener(this, 2);
        // The number is the position passed back to onItemClick: firstClickListener carries 2,
        // which is handled as dismiss, and this one carries 1, handled as skip.
        this.secondClickListener = new PositionClickListener(this, 1);
        // invalidate all to cause first update and enable binding variable settings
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
            // Assigns rather than ORs, because a full refresh implies every input and 0x4 alone
            // opens the only masked block.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields (its local field count is 0), so this always returns
        // false and never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public final void onItemClick(int position, android.view.View view) {
        // viewModel is read at tap time, so a listener set after binding still gets the click.
        // With no listener the tap does nothing, and an unknown position is ignored.
        switch(position) {
                case 1: {
                    // viewModel
                    SkipRegisterListener viewModel = this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        viewModel.onSkip();
                    }
                    break;
                }
                case 2: {
                    // viewModel
                    SkipRegisterListener viewModel = this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        viewModel.onDismiss();
                    }
                    break;
                }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each known id goes to its typed setter, and a value of the wrong type throws
        // ClassCastException. Unknown ids change nothing and return false.
        if (BR.i == variableId) {
            setViewModel((SkipRegisterListener) variable);
        } else if (BR.s == variableId) {
            setButtonModel((ViewVisibility) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
