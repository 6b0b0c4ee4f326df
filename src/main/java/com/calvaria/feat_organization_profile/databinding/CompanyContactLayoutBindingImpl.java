/*
 * Binds one contact person into a row of four views: the root LinearLayout, an avatar image and
 * text views for the full name and the position. setContact stores the contact, sets bit 0x1 and
 * requests a rebind. executeBindings takes and clears the flags under the lock, then refreshes all
 * three child views whenever the contact or full-rebind bit is set. contact is the only variable
 * this binding accepts.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_organization_profile.BR;
import com.calvaria.model.organization.Contact;
import com.calvaria.ui.binding.BindingAdapters;
import com.facebook.drawee.view.SimpleDraweeView;

public class CompanyContactLayoutBindingImpl extends CompanyContactLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final SimpleDraweeView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    // flag 0 (0x1L): contact, flag 1 (0x2L): null
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CompanyContactLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots in layout order (root, avatar, name, position), and the private constructor
        // casts each one by its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CompanyContactLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields are registered, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with only the full-rebind bit 0x2, so the first pass
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.contact == variableId) {
            // Any other id leaves variableSet false, so the caller can tell that the variable was
            // not taken.
            setContact((Contact) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContact(Contact contact) {
        // The field is written before the bit is set, so a pass that reads the bit also reads this
        // contact.
        this.mContact = contact;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.contact);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Contact contact = mContact;
        String avatar = null;
        String name = null;
        String position = null;
        // 0x3 covers the contact bit and the full-rebind bit. With neither set, the three views
        // keep their current content.
        if ((dirtyFlags & 0x3L) != 0) {
            if (contact != null) {
                avatar = contact.getAvatar();
                // String concatenation turns a null part into the text null, so a first name "X"
                // with a null last name shows "X null".
                name = contact.getFirstName() + " " + contact.getLastName();
                position = contact.getPosition();
            }
            // With a null contact, all three setters receive null.
            BindingAdapters.loadImage(this.mboundView1, avatar);
            TextViewBindingAdapter.setText(this.mboundView2, name);
            TextViewBindingAdapter.setText(this.mboundView3, position);
        }
    }
}
