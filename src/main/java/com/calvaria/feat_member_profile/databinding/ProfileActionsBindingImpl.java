/*
 * Binds the DialogProfileVisibilityBinding layout, where a single isOwner flag picks between two
 * sets of content. That flag chooses titleText or subtitleText for secondaryText, and an owner or
 * other icon and action label for the avatar and the button. Setters OR a bit into mDirtyFlags and
 * request a rebind; executeBindings snapshots and clears the bits and refreshes only the views
 * whose masks match. A button click calls onAccept on whichever listener is stored at click time,
 * if any.
 */
package com.calvaria.feat_member_profile.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_profile.BR;
import com.calvaria.feat_member_profile.DrawableIds;
import com.calvaria.feat_member_profile.StringIds;

public class ProfileActionsBindingImpl extends DialogProfileVisibilityBinding implements com.calvaria.feat_member_profile.callbacks.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView avatarImage;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener clickCallback;

    // dirty bits: 0x1 profileModel, 0x2 titleText, 0x4 subtitleText, 0x8 isOwner, 0x10 everything
    private long mDirtyFlags = -1L;

    /**
     * The four-entry bindings array is cast as follows: slot 0 is the root, 1 avatarImage, 2
     * secondaryText and 3 actionButton.
     */
    public ProfileActionsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProfileActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.actionButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.calvaria.feat_member_profile.callbacks.ClickListener(this, 1);
        // The -1 start value is replaced by the full-rebind bit 0x10 alone, which every mask in
        // executeBindings includes.
        invalidateAll();
    }

    /**
     * Invalidates any pending data-binding expressions so that they will be re-evaluated the next time dirty flags are processed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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

    /**
     * Bit 0x1 is in none of the masks in executeBindings. onItemClick reads the field on each
     * click, so a new listener takes effect without a rebind. The change is announced as
     * BR.listener.
     */
    @Override
    public void setProfileModel(@Nullable com.calvaria.feat_member_profile.my_profile.forms.AcceptListener ProfileModel) {
        this.profileModel = ProfileModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    /**
     * Title and subtitle bits (0x2, 0x4) refresh only secondaryText and never reload the icon or
     * the button label.
     */
    @Override
    public void setTitleText(@Nullable android.text.SpannableString TitleText) {
        this.titleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.titleText);
        super.requestRebind();
    }

    @Override
    public void setSubtitleText(@Nullable android.text.SpannableString SubtitleText) {
        this.subtitleText = SubtitleText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.subtitleText);
        super.requestRebind();
    }

    /**
     * Bit 0x8 is the only variable bit in mask 0x18, so only an isOwner change or a full rebind
     * reloads the drawable and the button string.
     */
    @Override
    public void setIsOwner(@Nullable Boolean IsOwner) {
        this.isOwner = IsOwner;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isOwner);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * actionButton is the only click target, so pos and v are ignored. The listener is copied to a
     * local before the null check, and a null listener makes the click do nothing.
     */
    @Override
    public final void onItemClick(int pos, android.view.View v) {
        // profileModel != null
        boolean profileModelJavaLangObjectNull = false;
        // profileModel
        com.calvaria.feat_member_profile.my_profile.forms.AcceptListener profileModel = this.profileModel;

        profileModelJavaLangObjectNull = (profileModel) != (null);
        if (profileModelJavaLangObjectNull) {

            profileModel.onAccept();
        }
    }

    @Override
    protected void executeBindings() {
        // The dirty bits are read and cleared under the lock, so a setter firing mid-pass leaves
        // its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // titleText
        android.text.SpannableString titleText = this.titleText;
        // subtitleText
        android.text.SpannableString subtitleText = this.subtitleText;
        // isOwner
        java.lang.Boolean isOwner = this.isOwner;
        // avatarImage
        android.widget.ImageView avatarImage = null;
        // safeUnbox(isOwner)
        boolean isOwnerAndroidDatabindingSafeUnboxIsOwner = false;
        // safeUnbox(isOwner) ? titleText : subtitleText
        android.text.SpannableString isOwnerAndroidDatabindingSafeUnboxIsOwnerTitleTextSubtitleText = null;
        // drawable shown in avatarImage
        android.graphics.drawable.Drawable avatarImageJavaLangObjectNullR4d = null;
        // actionButton.resources.getString
        java.lang.String actionButtonResourcesGetStringIsOwnerAndroidDatabindingSafeUnboxIsOwnerActionButton = null;
        // actionButton.resources
        android.content.res.Resources actionButtonResources = null;

        // Mask 0x1e covers titleText, subtitleText, isOwner and a full rebind. A null isOwner
        // leaves the flag false, which selects subtitleText, the other icon and the other action
        // label.
        if ((dirtyFlags & 0x1eL) != 0) {

                if (isOwner != null) {
                    // read safeUnbox(isOwner)
                    isOwnerAndroidDatabindingSafeUnboxIsOwner = androidx.databinding.ViewDataBinding.safeUnbox(isOwner);
                }
                if ((dirtyFlags & 0x1eL) != 0) {
                    if (isOwnerAndroidDatabindingSafeUnboxIsOwner) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (isOwnerAndroidDatabindingSafeUnboxIsOwner) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }

                // read safeUnbox(isOwner) ? titleText : subtitleText
                isOwnerAndroidDatabindingSafeUnboxIsOwnerTitleTextSubtitleText = ((isOwnerAndroidDatabindingSafeUnboxIsOwner) ? (titleText) : (subtitleText));

                // For example, with isOwner true, a later setTitleText sets only 0x2. Mask 0x1e
                // matches, so secondaryText gets the new title, but 0x18 doesn't, so the icon and
                // the button label keep what was loaded before.
                if ((dirtyFlags & 0x18L) != 0) {

                        // read avatarImage.getContext()
                        avatarImage = this.avatarImage;
                        // The drawable is resolved through AppCompatResources against
                        // avatarImage's context: ownerIcon when isOwner is true, otherIcon
                        // otherwise.
                        avatarImageJavaLangObjectNullR4d = androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarImage.getContext(), ((isOwnerAndroidDatabindingSafeUnboxIsOwner) ? (DrawableIds.ownerIcon) : (DrawableIds.otherIcon)));
                        // read actionButton.resources
                        actionButtonResources = this.actionButton.getResources();
                        // read actionButton.resources.getString
                        actionButtonResourcesGetStringIsOwnerAndroidDatabindingSafeUnboxIsOwnerActionButton = actionButtonResources.getString(((isOwnerAndroidDatabindingSafeUnboxIsOwner) ? (StringIds.ownerAction) : (StringIds.otherAction)));
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The click listener is attached only on a full rebind, which the constructor's
            // invalidateAll triggers.
            this.actionButton.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionButtonResourcesGetStringIsOwnerAndroidDatabindingSafeUnboxIsOwnerActionButton);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.avatarImage, avatarImageJavaLangObjectNullR4d);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // secondaryText receives whichever SpannableString isOwner picked, or null if that one
            // was never set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, isOwnerAndroidDatabindingSafeUnboxIsOwnerTitleTextSubtitleText);
        }
    }

    /**
     * BR ids are mapped to their typed setters, with BR.listener going to setProfileModel, and
     * false is returned for any other id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setProfileModel((com.calvaria.feat_member_profile.my_profile.forms.AcceptListener) variable);
        } else if (BR.titleText == variableId) {
            setTitleText((android.text.SpannableString) variable);
        } else if (BR.subtitleText == variableId) {
            setSubtitleText((android.text.SpannableString) variable);
        } else if (BR.isOwner == variableId) {
            setIsOwner((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
