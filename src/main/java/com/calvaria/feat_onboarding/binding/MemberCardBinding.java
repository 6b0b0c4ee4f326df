/*
 * Binds a member card with an avatar and a logo to an image URL, a description and a click
 * callback. Each setter marks a dirty bit and requests a rebind, and executeBindings applies only
 * the changed parts. The avatar gets the image and the click listener. The description itself goes
 * to the avatar's not-empty visibility adapter, while its emptiness test goes to the logo's
 * visibility adapter. A click reaches onAction, which calls the callback's onClick.
 */
package com.calvaria.feat_onboarding.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_onboarding.BR;
import com.calvaria.feat_onboarding.listeners.ClickListener;
import com.calvaria.ui.binding.BindingAdapters;

public class MemberCardBinding extends MemberItemBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final FrameLayout root;
    private final SimpleDraweeView avatar;
    private final SimpleDraweeView logo;
    // listeners
    private final View.OnClickListener clickListener;

    public MemberCardBinding(DataBindingComponent _bindingComponent, View root) {
        // Slots: 0 is the FrameLayout root, 1 the avatar and 2 the logo.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MemberCardBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root, 0);
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.avatar = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.avatar.setTag(null);
        this.logo = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.logo.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 passes the 0xa, 0x8 and 0xc masks, so every branch runs once on the first pass.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setImageUrl(String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    @Override
    public void setMember(com.calvaria.feat_onboarding.modals.members.MemberClickListener Member) {
        this.member = Member;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The member callback is announced and routed under BR.listener.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setDescription(String description) {

        this.description = description;
        synchronized (this) {

            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the bits together under the lock keeps a concurrent setter's bit
        // for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // imageUrl
        java.lang.String imageUrl = this.imageUrl;
        // description
        java.lang.String description = this.description;
        // TextUtils.isEmpty(description)
        boolean descriptionEmpty = false;

        if ((dirtyFlags & 0xcL) != 0) {
            // TextUtils.isEmpty is true for both null and an empty string, so an unset description
            // counts as empty.
            descriptionEmpty = TextUtils.isEmpty(description);
        }
        // The avatar image reloads on an imageUrl change (0x2) or on setup (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.loadImage(this.avatar, imageUrl);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The click is wired on the avatar, not the card root, and only on the setup pass.
            this.avatar.setOnClickListener(clickListener);
        }
        // Example: description "Designer" gives descriptionEmpty false, so the logo adapter gets
        // false while the avatar adapter gets the text. Null or "" gives descriptionEmpty true.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setVisibleIfNotEmpty(this.avatar, description);
            BindingAdapters.setVisibleOrGone(this.logo, descriptionEmpty);
        }
    }
    // callback impls

    @Override
    public final void onAction(int arg0, View arg1) {
        com.calvaria.feat_onboarding.modals.members.MemberClickListener member = this.member;
        // A click with no member callback is ignored.
        boolean memberJavaLangObjectNull = (member) != (null);

        if (memberJavaLangObjectNull) {
            member.onClick();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): member
        flag 1 (0x2L): imageUrl
        flag 2 (0x4L): description
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.listener selects setMember, and any id not listed returns false.
        boolean variableSet = true;
        if (BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        }
        else if (BR.listener == variableId) {
            setMember((com.calvaria.feat_onboarding.modals.members.MemberClickListener) variable);
        }
        else if (BR.description == variableId) {
            setDescription((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
