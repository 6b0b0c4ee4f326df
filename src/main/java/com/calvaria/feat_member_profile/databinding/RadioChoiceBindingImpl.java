/*
 * Binds a radio choice with three options, a save and a cancel button, and a progress container.
 * It takes six variables: three option texts, a selected index, a SaveState status and a
 * LocationMismatchListener form. Each setter marks its own bit and requests a rebind.
 * executeBindings derives per-option alpha from the index, and derives enabled, saving and group
 * alpha from the status. It then pushes each result only where its bit or the full-invalidate bit
 * is set. Save and cancel clicks reach onItemClick and are forwarded to the form that is set at
 * click time.
 */
package com.calvaria.feat_member_profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_member_profile.BR;
import com.calvaria.feat_member_profile.ProfileIds;
import com.calvaria.feat_member_profile.callbacks.ClickListener;
import com.calvaria.feat_member_profile.my_profile.forms.fields.LocationMismatchListener;
import com.calvaria.model.state2.SaveState;
import com.calvaria.ui.binding.BindingAdapters;

public class RadioChoiceBindingImpl extends RadioChoiceBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // labelText goes to slot 8, the last of nine, which the superclass stores as errorText.
        // Slots 0 to 7 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ProfileIds.labelText, 8);
    }

    // views
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final FrameLayout progressContainer;
    @NonNull
    private final MaterialButton saveButton;
    @NonNull
    private final MaterialButton cancelButton;
    // listeners
    private final View.OnClickListener cancelClickListener;
    private final View.OnClickListener saveClickListener;

    /**
     * The bits are 1 form, 2 selected index, 4 subtitle, 8 title, 16 hint, 32 status and 64 full
     * invalidate. Each view block's mask is its input bit plus 64.
     */
    private long mDirtyFlags = -1;

    public RadioChoiceBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RadioChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 3, 1 and 2 fill firstOption, secondOption, optionGroup and thirdOption. The
        // three options therefore sit in the array in the reverse order of their names.
        super(bindingComponent, root, 0
                , (RadioButton) bindings[4]
                , (RadioButton) bindings[3]
                , (RadioGroup) bindings[1]
                , (RadioButton) bindings[2]
                , (TextView) bindings[8]
        );
        this.firstOption.setTag(null);
        this.secondOption.setTag(null);
        this.optionGroup.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.progressContainer = (FrameLayout) bindings[5];
        this.progressContainer.setTag(null);
        this.saveButton = (MaterialButton) bindings[6];
        this.saveButton.setTag(null);
        this.cancelButton = (MaterialButton) bindings[7];
        this.cancelButton.setTag(null);
        this.thirdOption.setTag(null);
        setRootTag(root);
        // listeners
        cancelClickListener = new ClickListener(this, 2);
        saveClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets the hint variable of this binding.
     *
     * @param variable the hint to bind
     */
    @Override
    public void setHint(@Nullable String variable) {
        this.hint = variable;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }

    /**
     * Sets the subtitle variable of this binding.
     *
     * @param variable the subtitle to bind
     */
    @Override
    public void setSubtitle(@Nullable String variable) {
        this.subtitle = variable;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    /**
     * Sets the form variable of this binding.
     *
     * @param variable the form to bind
     */
    @Override
    public void setForm(@Nullable LocationMismatchListener variable) {
        this.form = variable;
        synchronized (this) {
            // No executeBindings block tests bit 1. The form is read only when save or cancel is
            // clicked.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    /**
     * Sets the selected index variable of this binding.
     *
     * @param variable the index to bind
     */
    @Override
    public void setSelectedIndex(@Nullable Integer variable) {
        this.selectedIndex = variable;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.selectedIndex);
        super.requestRebind();
    }

    /**
     * Sets the title variable of this binding.
     *
     * @param variable the title to bind
     */
    @Override
    public void setTitle(@Nullable String variable) {
        this.title = variable;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    /**
     * Sets the status variable of this binding.
     *
     * @param variable the status to bind
     */
    @Override
    public void setStatus(@Nullable SaveState variable) {
        this.status = variable;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(BR.status);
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
            // Bit 64 is part of every mask in executeBindings, so a full invalidate reapplies
            // alpha, enabled state and all three texts.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View item) {
        // Cancel (id 2) calls onEditLocation and save (id 1) calls onConfirm, both on the form
        // held at click time. With no form set, the click does nothing.
        switch (sourceId) {
            case 2: {
                LocationMismatchListener form = this.form;
                boolean formNotNull = form != null;
                if (formNotNull) {
                    form.onEditLocation();
                }
                break;
            }
            case 1: {
                LocationMismatchListener form1 = this.form;
                boolean formNotNull1 = form1 != null;
                if (formNotNull1) {
                    form1.onConfirm();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock keeps any change made during this pass
            // for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Integer selectedIndex = this.selectedIndex;
        String subtitle = this.subtitle;
        String title = this.title;
        String hint = this.hint;
        SaveState state = this.status;

        long indexFlags = dirtyFlags & 66L;
        float groupAlpha = 0.0f;
        boolean enabled = true;
        float firstOptionAlpha;
        float secondOptionAlpha;
        float thirdOptionAlpha;
        if (indexFlags != 0) {
            // safeUnbox turns a null index into 0, so with no selection thirdOption is the opaque
            // one. Examples: 2 makes firstOption 1.0, 1 makes secondOption 1.0, and 0 or null
            // makes thirdOption 1.0. Any other value, such as 5, leaves all three at 0.5.
            int index = ViewDataBinding.safeUnbox(selectedIndex);
            boolean isIndexTwo = index == 2;
            boolean isIndexZero = index == 0;
            boolean isIndexOne = index == 1;

            if (indexFlags != 0) {
                dirtyFlags |= isIndexTwo ? 4096L : 2048L;
            }
            if ((dirtyFlags & 66L) != 0) {
                dirtyFlags |= isIndexZero ? 16384L : 8192L;
            }
            if ((dirtyFlags & 66L) != 0) {
                dirtyFlags |= isIndexOne ? 256L : 128L;
            }
            // the option matching the selected index is opaque, the others are dimmed
            secondOptionAlpha = 0.5f;
            firstOptionAlpha = isIndexTwo ? 1.0f : 0.5f;
            thirdOptionAlpha = isIndexZero ? 1.0f : 0.5f;
            if (isIndexOne) {
                secondOptionAlpha = 1.0f;
            }
        } else {
            // These zeros are never applied, because the alpha block below runs only when mask 66
            // is set, which is the other branch.
            thirdOptionAlpha = 0.0f;
            secondOptionAlpha = 0.0f;
            firstOptionAlpha = 0.0f;
        }

        long statusFlags = dirtyFlags & 96L;
        boolean isSaving;
        if (statusFlags != 0) {
            // A null state counts as not saving. Example: status SAVING gives enabled false,
            // isSaving true and group alpha 0.8. Any other status, or null, gives enabled true,
            // isSaving false and alpha 1.0.
            SaveState.SaveStatus saveStatus = state != null ? state.getStatus() : null;
            SaveState.SaveStatus saving = SaveState.SaveStatus.SAVING;
            isSaving = saveStatus == saving;
            // inputs are disabled while saving
            if (saveStatus == saving) {
                enabled = false;
            }
            if (statusFlags != 0) {
                dirtyFlags |= enabled ? 1024L : 512L;
            }
            groupAlpha = enabled ? 1.0f : 0.8f;
        } else {
            // These values are read only inside the mask-96 block, which this branch never
            // reaches.
            enabled = false;
            isSaving = false;
        }

        // View.setAlpha exists only from API level 11, hence the SDK check.
        if ((dirtyFlags & 66L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.firstOption.setAlpha(firstOptionAlpha);
            this.secondOption.setAlpha(secondOptionAlpha);
            this.thirdOption.setAlpha(thirdOptionAlpha);
        }
        if ((dirtyFlags & 96L) != 0) {
            this.firstOption.setEnabled(enabled);
            this.secondOption.setEnabled(enabled);
            BindingAdapters.setVisibleOrGone(this.progressContainer, isSaving);
            BindingAdapters.setVisibleOrInvisible(this.saveButton, enabled);
            // setOnClick attaches the listener and also sets the button's clickable flag to
            // enabled, so while saving neither button accepts clicks.
            ViewBindingAdapter.setOnClick(this.saveButton, this.saveClickListener, enabled);
            BindingAdapters.setVisibleOrGone(this.cancelButton, enabled);
            ViewBindingAdapter.setOnClick(this.cancelButton, this.cancelClickListener, enabled);
            this.thirdOption.setEnabled(enabled);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.optionGroup.setAlpha(groupAlpha);
            }
        }
        // Mask 80 is hint (16) plus 64. Hint, subtitle and title become the texts of the first,
        // second and third options, and each one is also passed to setVisibleIfNotEmpty.
        if ((dirtyFlags & 80L) != 0) {
            TextViewBindingAdapter.setText(this.firstOption, hint);
            BindingAdapters.setVisibleIfNotEmpty(this.firstOption, hint);
        }
        if ((dirtyFlags & 68L) != 0) {
            TextViewBindingAdapter.setText(this.secondOption, subtitle);
            BindingAdapters.setVisibleIfNotEmpty(this.secondOption, subtitle);
        }
        if ((dirtyFlags & 72L) != 0) {
            TextViewBindingAdapter.setText(this.thirdOption, title);
            BindingAdapters.setVisibleIfNotEmpty(this.thirdOption, title);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each BR id is routed to its setter, with handler going to setForm. Any unknown id
        // returns false so the caller knows the variable was not consumed.
        if (BR.hint == variableId) {
            setHint((String) variable);
        } else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        } else if (BR.handler == variableId) {
            setForm((LocationMismatchListener) variable);
        } else if (BR.selectedIndex == variableId) {
            setSelectedIndex((Integer) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.status == variableId) {
            setStatus((SaveState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
