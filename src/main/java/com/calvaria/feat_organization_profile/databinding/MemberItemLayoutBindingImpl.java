/*
 * Binds one member row: a root LinearLayout, an image view for the profile image and two TextViews
 * for name and job title, using the inherited mInfo and mPresenter fields. Setters store a value,
 * set a dirty bit, notify and request a rebind. executeBindings takes and clears the bits under
 * the lock and redraws only for a new member or a full rebind. Taps on the root reach the
 * presenter through onClick.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.calvaria.feat_organization_profile.BR;
import com.calvaria.ui.binding.BindingAdapters;

public class MemberItemLayoutBindingImpl extends ProfileHeaderBinding implements View.OnClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    // one flag per variable in declaration order, then 0x4L for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MemberItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the 4 views of the layout into the array that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MemberItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Clicks are handled by this binding, which forwards them to the presenter in onClick.
        this.mboundView0.setOnClickListener(this);
        // Narrows the all-ones starting flags to the full-rebind bit 0x4 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // The layout variable item goes to setInfo and listener goes to setPresenter, and any
        // other id returns false.
        if (BR.item == variableId) {
            setInfo((com.calvaria.model.profile3.Member) variable);
        }
        else if (BR.listener == variableId) {
            setPresenter((com.calvaria.feat_organization_profile.old.info.members.OpenProfileListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInfo(com.calvaria.model.profile3.Member info) {
        this.mInfo = info;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setPresenter(com.calvaria.feat_organization_profile.old.info.members.OpenProfileListener presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            // Bit 0x2 marks the presenter but lies outside the 0x5 mask, so a presenter change
            // alone rebinds no views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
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
            // Reading and clearing inside the lock keeps the bit of a concurrent setter for the
            // next pass.
            mDirtyFlags = 0;
        }
        com.calvaria.model.profile3.Member info = this.mInfo;
        String image = null;
        String name = null;
        String jobTitle = null;
        // For example, flags 0x1 after setInfo give 0x1 & 0x5 = 0x1, so all three views are
        // rewritten, while flags 0x2 give zero.
        if ((dirtyFlags & 0x5L) != 0) {
            if (info != null) {
                image = info.getProfileImage();
                name = info.getName();
                jobTitle = info.getJobTitle();
            }
            // A null member leaves image, name and job title null, and they are still passed on,
            // so the row is cleared.
            BindingAdapters.loadImage(this.mboundView1, image);
            TextViewBindingAdapter.setText(this.mboundView2, name);
            TextViewBindingAdapter.setText(this.mboundView3, jobTitle);
        }
    }

    @Override
    public void onClick(View view) {
        // The presenter is read when the row is tapped, and open() receives no argument, so the
        // bound member is not passed to it from here.
        com.calvaria.feat_organization_profile.old.info.members.OpenProfileListener presenter = this.mPresenter;
        if (presenter != null) {
            presenter.open();
        }
    }
}
