/*
 * Implements the avatar binding by recording which variables changed in a bit mask and updating
 * only the affected views on the next rebind. Each setter stores its value, sets its bit and
 * requests a rebind. executeBindings later takes and clears the mask under the object's lock and
 * then reads the fields. The item's status drives visibility of the contact container and progress
 * bar, and the contact fills the name and label texts. Clicks on the contact container reach the
 * click handler through a ClickListener created with id 1.
 */
package com.calvaria.feat_member_profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_member_profile.BR;
import com.calvaria.feat_member_profile.ProfileIds;
import com.calvaria.feat_member_profile.StringIds;
import com.calvaria.feat_member_profile.adapter.ActionListener;
import com.calvaria.feat_member_profile.callbacks.ClickListener;
import com.calvaria.model.profile3.Attachment;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.binding.BindingAdapters;

public class ProfileAvatarBindingImpl extends ProfileAvatarBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // mapBindings finds these two views by id and puts them in slots 5 and 6. The constructor
        // reads slots 0 to 4 without an id entry, which makes up the 7 slots passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ProfileIds.avatarImage, 5);
        sViewsWithIds.put(ProfileIds.avatarContainer, 6);
    }

    private final FrameLayout contactContainer;
    private final ProgressBar progress;
    private final TextView nameText;
    private final TextView label;
    @NonNull
    private final RelativeLayout container3;
    private final View.OnClickListener callback;
    /**
     * Pending-change mask: 0x1 is clickHandler, 0x2 is item, 0x4 is contact and 0x8 is a full
     * rebind. It starts at -1, so every bit is set until the constructor's invalidateAll replaces
     * it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ProfileAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProfileAvatarBindingImpl(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // Slot 6 becomes container and slot 5 becomes image in the base class. Swapping the two
        // casts would throw ClassCastException, since one slot holds a FrameLayout and the other
        // an ImageView.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[6]
                , (ImageView) bindings[5]
        );
        this.container3 = (RelativeLayout) bindings[0];
        // Each view's tag is cleared right after its cast, so tags set in the layout do not stay
        // on the views.
        this.container3.setTag(null);
        this.contactContainer = (FrameLayout) bindings[1];
        this.contactContainer.setTag(null);
        this.progress = (ProgressBar) bindings[2];
        this.progress.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.label = (TextView) bindings[4];
        this.label.setTag(null);
        setRootTag(root);
        // The listener is created once here. executeBindings attaches it only when the full-rebind
        // bit 0x8 is set, so it is attached on the first bind and not again on each variable
        // change.
        this.callback = new ClickListener(this, 1);
        // This must run last, after every view field is assigned, because the rebind it requests
        // reads those fields.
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
            // This assigns 0x8 instead of ORing it in. Because 0x8 is part of both 0xa and 0xc,
            // executeBindings still refreshes the visibilities, the texts and the click listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setContact(@Nullable Attachment contact) {
        this.mContact = contact;
        synchronized (this) {
            // Bit 0x4 makes the next executeBindings recompute the name and label texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.contact);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable ActionListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            // Bit 0x1 has no matching block in executeBindings. onItemClick reads mClickHandler at
            // click time, so a new handler takes effect without waiting for a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable ViewVisibility item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 0x2 makes the next rebind re-read item.status and reset both visibilities.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // callback for clickHandler
        ActionListener clickHandler = this.mClickHandler;
        // The field is copied to a local and null-checked, so a click that arrives while no
        // handler is set does nothing.
        boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onAction();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is read and cleared in one synchronized block. A setter on another thread
            // therefore either lands in this pass or sets a bit that the next pass will see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewVisibility item = mItem;
        String contactTitle = null;
        String contactExtension = null;
        boolean itemStatusHide = false;
        Attachment contact = mContact;
        boolean itemStatusShow = false;
        String contactLabel = null;
        ViewVisibility.ViewVisibilityStatus itemStatus = null;

        // 0xa means item changed or a full rebind. With a null item, itemStatus stays null and
        // both flags are false. With status SHOW, itemStatusShow is true and itemStatusHide is
        // false.
        if ((dirtyFlags & 0xaL) != 0) {
            if (item != null) {
                // read item.status
                itemStatus = item.getStatus();
            }
            // read (item.status) == (ViewVisibility.ViewVisibilityStatus.HIDE)
            itemStatusHide = itemStatus == ViewVisibility.ViewVisibilityStatus.HIDE;
            // read (item.status) == (ViewVisibility.ViewVisibilityStatus.SHOW)
            itemStatusShow = itemStatus == ViewVisibility.ViewVisibilityStatus.SHOW;
        }
        // 0xc means contact changed or a full rebind. A null contact leaves title and extension
        // null, and the label is still formatted from the string resource with that null argument.
        if ((dirtyFlags & 0xcL) != 0) {
            if (contact != null) {
                // read contact.title
                contactTitle = contact.getTitle();
                // read contact.extension
                contactExtension = contact.getExtension();
            }
            // the label is formatted with the contact's extension
            contactLabel = label.getResources().getString(StringIds.attachmentLabel, contactExtension);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.contactContainer.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // contactContainer gets the HIDE flag and progress gets the SHOW flag. For a null
            // item, or a status that is neither value, both receive false.
            BindingAdapters.setVisibleOrGone(this.contactContainer, itemStatusHide);
            BindingAdapters.setVisibleOrGone(this.progress, itemStatusShow);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, contactTitle);
            TextViewBindingAdapter.setText(this.label, contactLabel);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.contact == variableId) {
            setContact((Attachment) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((ActionListener) variable);
        } else if (BR.item == variableId) {
            setItem((ViewVisibility) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
