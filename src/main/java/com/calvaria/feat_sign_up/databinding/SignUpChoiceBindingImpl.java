/*
 * Binds a three-button layout with an image to a ConfirmEmailListener and forwards each button's
 * click to it. setFacebookActions stores the listener and schedules a rebind. invalidateAll sets
 * the 0x2 bit, and under that bit executeBindings attaches the three click listeners. A click goes
 * through PositionClickListener to onPositionClick, which picks the listener method by the
 * button's number and reads the stored listener at that moment, so swapping it needs no view
 * update.
 */
package com.calvaria.feat_sign_up.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_sign_up.BindingIds;
import com.calvaria.feat_sign_up.ViewIds;
import com.calvaria.feat_sign_up.dialogs.ConfirmEmailListener;
import com.calvaria.feat_sign_up.generated.callback.PositionClickListener;

public class SignUpChoiceBindingImpl extends FacebookDialogBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The image is found by its view id rather than a binding tag and stored at index 4 of the
     * bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.image, 4);
    }

    // views
    private final RelativeLayout rootLayout;
    private final MaterialButton firstButton;
    private final MaterialButton secondButton;
    private final MaterialButton thirdButton;

    // listeners
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;

    // values
    private long mDirtyFlags = -1;

    public SignUpChoiceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five bound views: the root at 0, the three buttons at 1 to 3, the image at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SignUpChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the image goes to the superclass; the root and buttons stay private to this class.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
        );

        // bind views
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstButton = (MaterialButton) bindings[1];
        this.firstButton.setTag(null);
        this.secondButton = (MaterialButton) bindings[2];
        this.secondButton.setTag(null);
        this.thirdButton = (MaterialButton) bindings[3];
        this.thirdButton.setTag(null);

        setRootTag(root);

        // bind listeners
        this.firstClickListener = new PositionClickListener(this, 1);
        // The numbers select the action in onPositionClick: 1 onChangeEmail, 2 onConfirm, 3
        // cancel.
        this.secondClickListener = new PositionClickListener(this, 2);
        this.thirdClickListener = new PositionClickListener(this, 3);

        // invalidate UI by setting dirty flags
        invalidateAll();
    }

    @Override
    public void setFacebookActions(ConfirmEmailListener facebookActions) {
        this.facebookActions = facebookActions;
        synchronized (this) {
            // executeBindings does not check bit 0x1, because clicks read facebookActions when
            // they happen.
            mDirtyFlags |= 0x1L;
        }
        // The change is announced under BindingIds.viewModel, the same id setVariable accepts for
        // this listener.
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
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
            // 0x2 is the only bit executeBindings acts on, so the pass after this call reattaches
            // all three listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void onPositionClick(int sourceId, View source) {

        switch (sourceId) {
            case 1: {
                // binding.facebookActions
                ConfirmEmailListener facebookActions = this.facebookActions;
                boolean hasActions = (facebookActions != null);
                // A click before any listener is set does nothing.
                if (hasActions) {
                    facebookActions.onChangeEmail();
                }
                break;
            }
            case 2: {
                // binding.facebookActions
                ConfirmEmailListener facebookActions = this.facebookActions;
                boolean hasActions = (facebookActions != null);
                if (hasActions) {
                    facebookActions.onConfirm();
                }
                break;
            }
            case 3: {
                // binding.facebookActions
                ConfirmEmailListener facebookActions = this.facebookActions;
                boolean hasActions = (facebookActions != null);
                if (hasActions) {
                    facebookActions.cancel();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener objects never change after construction, so attaching them once per full
        // rebind is enough.
        if ((dirtyFlags & 0x2L) != 0) {
            // views
            this.firstButton.setOnClickListener(this.firstClickListener);
            this.secondButton.setOnClickListener(this.secondClickListener);
            this.thirdButton.setOnClickListener(this.thirdClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable field ever reports a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false; a value that is not a ConfirmEmailListener throws
        // ClassCastException.
        if (BindingIds.viewModel == variableId) {
            setFacebookActions((ConfirmEmailListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
