/*
 * Binds one list row: a LinearLayout root whose click calls onDelete on the stored listener, and a
 * TextView that shows the name of the stored SelectableItem. Each setter stores its value, sets
 * one dirty bit under the object lock and requests a rebind. executeBindings then takes and clears
 * the bits and touches only the views whose masks match. Bit 0x1 marks the listener, 0x2 the user
 * and 0x4 a full refresh. The listener is read only when the row is clicked, so its bit never
 * causes a view update.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PersonalInfoItemBindingImpl extends PersonalInfoBinding implements com.calvaria.feat_member_profile_edition.list.adapter.PositionClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private final View.OnClickListener mCallback4;

    /**
     * Starts with every bit set, so hasPendingBindings is already true before the constructor's
     * invalidateAll narrows the flags to the full-refresh bit 0x4.
     */
    private long mDirtyFlags = -1L;

    public PersonalInfoItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings resolves the row layout's two tagged views into an array, with index 0 for
        // the root and index 1 for the text, before the private constructor stores them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PersonalInfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.calvaria.feat_member_profile_edition.list.adapter.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 falls inside both masks in executeBindings;
                // the next pass therefore reattaches the click handler and rereads the name.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the flags are consulted, since this layout has no included bindings whose
            // pending work would also count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stored under the variable id listener. Its bit 0x1 matches no mask in executeBindings,
     * because onItemClicked reads the field at click time; a listener set later still takes effect
     * without a rebind.
     */
    @Override
    public void setPersonalInfo(@Nullable com.calvaria.feat_member_profile_edition.personal_information.OnDeleteListener personalInfo) {
        this.personalInfoModel = personalInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calvaria.feat_member_profile_edition.BindingIds.listener);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.calvaria.model.eligibility.SelectableItem user) {
        this.userModel = user;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.calvaria.feat_member_profile_edition.BindingIds.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the field into a local once, so the null check and the onDelete call see the same
     * object. With no listener set, a click does nothing.
     */
    @Override
    public final void onItemClicked(int callbackId, @Nullable android.view.View view) {
        // localize variables for thread safety
        // personalInfoModel
        com.calvaria.feat_member_profile_edition.personal_information.OnDeleteListener personalInfoModel = this.personalInfoModel;
        // personalInfoModel != null
        boolean personalInfoModelJavaLangObjectNull = false;

        personalInfoModelJavaLangObjectNull = (personalInfoModel) != (null);
        if (personalInfoModelJavaLangObjectNull) {
            personalInfoModel.onDelete();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits inside one lock means a setter that runs during this pass
        // marks a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvaria.model.eligibility.SelectableItem user = this.userModel;
        java.lang.String userName = null;

        // Mask 0x6 covers a new user or a full refresh. For example, after setUser alone the flags
        // are 0x2, so the name is reread but the click handler is left alone. A null user sets
        // null text.
        if ((dirtyFlags & 0x6L) != 0) {
                if (user != null) {
                    // read user.name
                    userName = user.getName();
                }
        }

        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userName);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes a generic variable id to the typed setter and returns false for any id this row
        // does not declare; a value of the wrong type fails the cast with ClassCastException.
        if (com.calvaria.feat_member_profile_edition.BindingIds.listener == variableId) {
            setPersonalInfo((com.calvaria.feat_member_profile_edition.personal_information.OnDeleteListener) variable);
        } else if (com.calvaria.feat_member_profile_edition.BindingIds.user == variableId) {
            setUser((com.calvaria.model.eligibility.SelectableItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
