/*
 * Binds a Profile's avatar into an image view and its name into a label, and routes clicks on two
 * buttons to the presenter's onContinue and onDismissed. Each setter stores its value in the field
 * inherited from PresenterCardBinding, ORs in a dirty bit and requests a rebind. executeBindings
 * reads and clears those bits under a lock, then updates only the views whose inputs changed. The
 * presenter has no bit checked during binding; it is read when a button is clicked.
 */
package com.calvaria.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.calvaria.invite.dialog.LoginAfterInviteListener;
import com.calvaria.listener.ClickListener;
import com.calvaria.model.profile.Profile;
import com.calvaria.ui.binding.BindingAdapters;

public class ButtonsCardBindingImpl extends PresenterCardBinding implements ClickListener.OnItemClickListener {

    /**
     * Null here, so mapBindings gets no include table and no id table for this layout.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final SimpleDraweeView image;
    @NonNull
    private final TextView label;
    @NonNull
    private final MaterialButton primaryButton;
    @NonNull
    private final MaterialButton secondaryButton;
    // listeners
    @Nullable
    private final View.OnClickListener primaryClickListener;
    @Nullable
    private final View.OnClickListener secondaryClickListener;
    /**
     * Bit 1 is the presenter, bit 2 the item and bit 4 a full invalidation. It starts at -1 so
     * every bit is set, and the constructor's invalidateAll then narrows it to 4.
     */
    private long mDirtyFlags = -1L;

    public ButtonsCardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for five slots, and the private constructor casts indexes 0 through
        // 4, so the count must match those reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ButtonsCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.image = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.image.setTag(null);
        this.label = (android.widget.TextView) bindings[2];
        this.label.setTag(null);
        this.primaryButton = (com.google.android.material.button.MaterialButton) bindings[3];
        this.primaryButton.setTag(null);
        this.secondaryButton = (com.google.android.material.button.MaterialButton) bindings[4];
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // listeners
        this.primaryClickListener = new ClickListener(this, 1);
        this.secondaryClickListener = new ClickListener(this, 2);
        // Sets the flags to 4 and schedules a rebind. Because 0x6 includes bit 4, the first pass
        // installs the click listeners and also binds the image and label, even while item is
        // still null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set on another thread is
        // seen before executeBindings clears it.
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
            // Assigns rather than ORs, because bit 4 alone passes both the 0x6 and 0x4 checks and
            // so stands in for every other bit.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setPresenter(@Nullable LoginAfterInviteListener Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // The OR keeps bits set by other setters since the last rebind. No mask in
            // executeBindings tests bit 1, so a new presenter only takes effect at the next click.
            mDirtyFlags |= 1L;
        }
        // 202 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable Profile Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(356);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                LoginAfterInviteListener localPresenter = presenter;

                // The null test runs on the local copy, so a click with no presenter set does
                // nothing.
                presenterJavaLangObjectNull = (localPresenter) != (null);
                if (presenterJavaLangObjectNull) {
                    localPresenter.onContinue();
                }
                return;
            }
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                LoginAfterInviteListener localPresenter = presenter;

                presenterJavaLangObjectNull = (localPresenter) != (null);
                if (presenterJavaLangObjectNull) {
                    localPresenter.onDismissed();
                }
            }
            return;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock: a setter that runs while the views are being
            // updated sets its bit again and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item.label
        String itemLabel = null;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        Profile item1 = item;
        // item.image
        String itemImage = null;

        // 0x6 means the item (2) or a full invalidation (4) changed. For example, after only
        // setItem the flags are 2: 2 & 0x6 is nonzero, so the image and label update, and 2 & 0x4
        // is zero, so the listeners are not set again.
        if ((dirtyFlags & 0x6L) != 0) {

            // read item != null
            itemJavaLangObjectNull = (item1) != (null);
            // With a null item both strings stay null, so loadImage receives null and the label is
            // set to null text.
            if (itemJavaLangObjectNull) {
                // read item.avatar
                itemImage = item1.getAvatar();
                // read item.name
                itemLabel = item1.getName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.loadImage(this.image, itemImage);
            TextViewBindingAdapter.setText(this.label, itemLabel);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.primaryButton.setOnClickListener(primaryClickListener);
            this.secondaryButton.setOnClickListener(secondaryClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (202 == variableId) {
            setPresenter((LoginAfterInviteListener) variable);
        } else if (356 == variableId) {
            setItem((Profile) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
