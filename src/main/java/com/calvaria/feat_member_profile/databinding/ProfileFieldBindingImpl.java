/*
 * Binds two strings and a ProfileCheckListener form onto a relative layout with two labels and
 * three buttons. Each setter records a bit in mDirtyFlags and requests a rebind. executeBindings
 * then writes only the labels whose bits were set, and it attaches the three click listeners on a
 * full invalidate. Button clicks arrive at onItemClick by listener id and go to the form that is
 * set when the click happens.
 */
package com.calvaria.feat_member_profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_member_profile.BR;
import com.calvaria.feat_member_profile.callbacks.ClickListener;
import com.calvaria.feat_member_profile.my_profile.forms.fields.ProfileCheckListener;

public class ProfileFieldBindingImpl extends ProfileFieldBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final TextView primaryLabel;
    @NonNull
    private final TextView secondaryLabel;
    @NonNull
    private final MaterialButton firstButton;
    @NonNull
    private final MaterialButton secondButton;
    @NonNull
    private final MaterialButton thirdButton;
    // listeners
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;
    private final View.OnClickListener firstClickListener;

    /**
     * The bits are 1 for primary text, 2 for form, 4 for secondary text and 8 for a full
     * invalidate. The -1 start value is replaced by 8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ProfileFieldBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No ids are mapped, so all six views come from the layout's binding tags: slot 0 is the
        // root and slot 5 is the third button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProfileFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.primaryLabel = (TextView) bindings[1];
        this.primaryLabel.setTag(null);
        this.secondaryLabel = (TextView) bindings[2];
        this.secondaryLabel.setTag(null);
        this.firstButton = (MaterialButton) bindings[3];
        this.firstButton.setTag(null);
        this.secondButton = (MaterialButton) bindings[4];
        this.secondButton.setTag(null);
        this.thirdButton = (MaterialButton) bindings[5];
        this.thirdButton.setTag(null);
        setRootTag(root);
        // listeners
        secondClickListener = new ClickListener(this, 2);
        thirdClickListener = new ClickListener(this, 3);
        firstClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, there are no observed fields and so no change to handle.
        return false;
    }

    /**
     * Sets the secondary text variable of this binding.
     *
     * @param variable the text to bind
     */
    @Override
    public void setSecondaryText(@Nullable String variable) {
        this.secondaryText = variable;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        // The notified id is BR.subtitle, the same key that setVariable routes to this setter.
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    /**
     * Sets the form variable of this binding.
     *
     * @param variable the form to bind
     */
    @Override
    public void setForm(@Nullable ProfileCheckListener variable) {
        this.form = variable;
        synchronized (this) {
            // executeBindings never tests bit 2, because the form is read at click time.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    /**
     * Sets the primary text variable of this binding.
     *
     * @param variable the text to bind
     */
    @Override
    public void setPrimaryText(@Nullable String variable) {
        this.primaryText = variable;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of both text masks, 9 and 12. A full invalidate therefore refreshes
            // both labels as well as the listeners.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View item) {
        // The first button (id 1) calls onHideProfile, the second (id 2) calls onEditExperience
        // and the third (id 3) calls onFixLocation. When no form is set, the click is dropped.
        switch (sourceId) {
            case 2: {
                ProfileCheckListener form = this.form;
                boolean formNotNull = form != null;
                if (formNotNull) {
                    form.onEditExperience();
                }
                break;
            }
            case 3: {
                ProfileCheckListener form1 = this.form;
                boolean formNotNull1 = form1 != null;
                if (formNotNull1) {
                    form1.onFixLocation();
                }
                break;
            }
            case 1: {
                ProfileCheckListener form2 = this.form;
                boolean formNotNull2 = form2 != null;
                if (formNotNull2) {
                    form2.onHideProfile();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so setters that run during this pass
            // mark bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String primaryText = this.primaryText;
        String secondaryText = this.secondaryText;

        if ((dirtyFlags & 8L) != 0) {
            this.firstButton.setOnClickListener(this.firstClickListener);
            this.secondButton.setOnClickListener(this.secondClickListener);
            this.thirdButton.setOnClickListener(this.thirdClickListener);
        }

        // Mask 9 is bits 1 and 8. Example: after setPrimaryText alone the flags are 1, so only the
        // primary label is set. A null text is passed through unchanged.
        if ((dirtyFlags & 9L) != 0) {
            TextViewBindingAdapter.setText(this.primaryLabel, primaryText);
        }
        if ((dirtyFlags & 12L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryLabel, secondaryText);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids are routed by their BR names: subtitle goes to the secondary text, handler to the
        // form and title to the primary text. Any other id returns false, so the caller can tell
        // the variable was not taken.
        if (BR.subtitle == variableId) {
            setSecondaryText((String) variable);
        } else if (BR.handler == variableId) {
            setForm((ProfileCheckListener) variable);
        } else if (BR.title == variableId) {
            setPrimaryText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
