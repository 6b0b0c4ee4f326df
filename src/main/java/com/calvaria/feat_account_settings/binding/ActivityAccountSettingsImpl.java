/*
 * Binds the account settings screen. Five text inputs mirror an AccountSettings object in both
 * directions. A loading state disables every control and shows a progress frame, and two buttons
 * report to a callbacks object. Each setter stores its value, marks a dirty bit and requests a
 * rebind; executeBindings then updates only the views those bits cover. Watchers and click
 * listeners are attached once, on the full rebind, and read the current fields when they fire.
 */
package com.calvaria.feat_account_settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calvaria.feat_account_settings.AccountSettingsCallbacks;
import com.calvaria.feat_account_settings.BR;
import com.calvaria.feat_account_settings.R;
import com.calvaria.feat_account_settings.ui.click.AdapterClickListener;
import com.calvaria.model.account.AccountSettings;
import com.calvaria.model.state2.ViewVisibility;

/**
 * The five inputs write back into the bound AccountSettings as the member types; save (position 1)
 * and deactivate (position 2) go to the listener. While the state is shown the inputs and buttons
 * are off and the progress frame is visible.
 */
public class ActivityAccountSettingsImpl extends ActivityAccountSettingsBase implements AdapterClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the toolbar and scroll view ids to binding slots 1 and 2, matching the casts in the
     * private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
    }

    private final CoordinatorLayout rootLayout;
    private final MaterialButton saveButton;
    private final MaterialButton deactivateButton;
    private final FrameLayout progressFrame;
    private final View.OnClickListener saveClickListener;
    private final View.OnClickListener deactivateClickListener;

    /**
     * Copies the field to a local before the null check, so the call uses the object that was
     * checked. With no settings bound, typed text is not stored anywhere.
     */
    private final InverseBindingListener firstInputTextChanged = () -> {
        AccountSettings settings = accountSettings;
        if (settings != null) {
            settings.setFirstName(TextViewBindingAdapter.getTextString(firstInput));
        }
    };
    private final InverseBindingListener secondInputTextChanged = () -> {
        AccountSettings settings = accountSettings;
        if (settings != null) {
            settings.setLastName(TextViewBindingAdapter.getTextString(secondInput));
        }
    };
    private final InverseBindingListener thirdInputTextChanged = () -> {
        AccountSettings settings = accountSettings;
        if (settings != null) {
            settings.setPassword(TextViewBindingAdapter.getTextString(thirdInput));
        }
    };
    private final InverseBindingListener fourthInputTextChanged = () -> {
        AccountSettings settings = accountSettings;
        if (settings != null) {
            settings.setRepeatPassword(TextViewBindingAdapter.getTextString(fourthInput));
        }
    };
    private final InverseBindingListener fifthInputTextChanged = () -> {
        AccountSettings settings = accountSettings;
        if (settings != null) {
            settings.setUsername(TextViewBindingAdapter.getTextString(fifthInput));
        }
    };

    // bit 0x1: account settings, 0x2: listener, 0x4: state, 0x8: invalidate all
    private long dirtyFlags = -1L;

    public ActivityAccountSettingsImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 16 slots: 0 root, 1 toolbar, 2 scroll view, 3 to 12 the five layout and input
        // pairs, 13 save, 14 deactivate, 15 the progress frame.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityAccountSettingsImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means this binding observes no fields.
        super(bindingComponent, root, 0, (Toolbar) bindings[1], (NestedScrollView) bindings[2],
                (TextInputLayout) bindings[3], (TextInputEditText) bindings[4],
                (TextInputLayout) bindings[5], (TextInputEditText) bindings[6],
                (TextInputLayout) bindings[7], (TextInputEditText) bindings[8],
                (TextInputLayout) bindings[9], (TextInputEditText) bindings[10],
                (TextInputLayout) bindings[11], (TextInputEditText) bindings[12]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag on each mapped view; setRootTag below then ties the root view to this
        // binding.
        this.rootLayout.setTag(null);
        this.firstLayout.setTag(null);
        this.firstInput.setTag(null);
        this.secondLayout.setTag(null);
        this.secondInput.setTag(null);
        this.thirdLayout.setTag(null);
        this.thirdInput.setTag(null);
        this.fourthLayout.setTag(null);
        this.fourthInput.setTag(null);
        this.fifthLayout.setTag(null);
        this.fifthInput.setTag(null);
        this.saveButton = (MaterialButton) bindings[13];
        this.saveButton.setTag(null);
        this.deactivateButton = (MaterialButton) bindings[14];
        this.deactivateButton.setTag(null);
        this.progressFrame = (FrameLayout) bindings[15];
        this.progressFrame.setTag(null);
        setRootTag(root);
        // These position numbers are what onItemClick branches on: 1 saves and 2 reaches the else
        // branch.
        this.saveClickListener = new AdapterClickListener(this, 1);
        this.deactivateClickListener = new AdapterClickListener(this, 2);
        // Must come after the click listeners are assigned, because the pass it triggers attaches
        // them. It replaces the all-ones start value with 0x8.
        invalidateAll();
    }

    @Override
    public void setAccountSettings(AccountSettings accountSettings) {
        // The field is written before the bit is set, so a pass triggered by the bit reads the new
        // object. Binding null keeps the inputs' current text, because the text branch is skipped
        // without settings.
        this.accountSettings = accountSettings;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.accountSettings);
        super.requestRebind();
    }

    @Override
    public void setListener(AccountSettingsCallbacks listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 0x2 is in none of the masks that executeBindings tests, so this only schedules a
            // pass. onItemClick reads the listener at click time.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setState(ViewVisibility state) {
        this.state = state;
        synchronized (this) {
            // Bit 0x4 passes only the 0xc mask, so a state change updates the enabled flags and
            // progress visibility without rewriting any text.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass clears the flags.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed. 0x8 alone passes all three masks in executeBindings, so
            // every view is rebound.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under one lock means a setter that runs during this
            // pass marks a bit for the next pass, not this one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AccountSettings settings = this.accountSettings;
        ViewVisibility state = this.state;
        // Mask 0x9 is settings or full rebind. Example: after setState alone the flags are 0x4,
        // and 0x4 & 0x9 is 0, so typed text survives. On the first pass the text is written before
        // the watchers are attached below.
        if ((dirtyFlags & 0x9L) != 0L && settings != null) {
            TextViewBindingAdapter.setText(this.firstInput, settings.getFirstName());
            TextViewBindingAdapter.setText(this.secondInput, settings.getLastName());
            TextViewBindingAdapter.setText(this.thirdInput, settings.getPassword());
            TextViewBindingAdapter.setText(this.fourthInput, settings.getRepeatPassword());
            TextViewBindingAdapter.setText(this.fifthInput, settings.getUsername());
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            // Only status SHOW counts as loading; a null state or any other status hides the
            // progress frame and enables every control.
            boolean loading = state != null && state.getStatus() == ViewVisibility.ViewVisibilityStatus.SHOW;
            this.progressFrame.setVisibility(loading ? View.VISIBLE : View.GONE);
            this.firstInput.setEnabled(!loading);
            this.secondInput.setEnabled(!loading);
            this.thirdInput.setEnabled(!loading);
            this.fourthInput.setEnabled(!loading);
            this.fifthInput.setEnabled(!loading);
            this.saveButton.setEnabled(!loading);
            this.deactivateButton.setEnabled(!loading);
        }
        // Bit 0x8 is set only by invalidateAll, so watchers and click listeners are attached on a
        // full rebind, not on every setter call.
        if ((dirtyFlags & 0x8L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, firstInputTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, secondInputTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, thirdInputTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.fourthInput, null, null, null, fourthInputTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.fifthInput, null, null, null, fifthInputTextChanged);
            this.saveButton.setOnClickListener(saveClickListener);
            this.deactivateButton.setOnClickListener(deactivateClickListener);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // A null listener drops the click. A save click with no settings bound also does nothing.
        AccountSettingsCallbacks listener = this.listener;
        if (listener == null) {
            return;
        }
        // Position 1 is save. Any other position, here only 2 from deactivate, calls onCancel.
        if (position == 1) {
            AccountSettings settings = this.accountSettings;
            if (settings != null) {
                listener.onSave(settings);
            }
        } else {
            listener.onCancel();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.accountSettings == variableId) {
            setAccountSettings((AccountSettings) variable);
        }
        else if (BR.listener == variableId) {
            setListener((AccountSettingsCallbacks) variable);
        }
        else if (BR.state == variableId) {
            setState((ViewVisibility) variable);
        }
        else {
            // Unknown ids, including BR._all, return false so the caller knows this binding has no
            // such variable.
            variableSet = false;
        }
        return variableSet;
    }
}
