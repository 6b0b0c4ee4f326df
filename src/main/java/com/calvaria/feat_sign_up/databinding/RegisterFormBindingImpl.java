/*
 * Binds a sign-in form layout to its variables and routes its clicks to a SignInCallbacks target.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits and updates only the views they cover, with the 0x10 bit set
 * by invalidateAll covering everything. The status value drives the enabled state, clickability
 * and alpha of inputs, buttons and the progress container, while two text watchers copy typed
 * email and password back through setEmail and setPassword. Clicks reach onPositionClick through
 * PositionClickListener, which passes the number each listener was created with.
 */
package com.calvaria.feat_sign_up.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calvaria.feat_sign_up.BindingIds;
import com.calvaria.feat_sign_up.generated.callback.PositionClickListener;
import com.calvaria.feat_sign_up.register.signin.SignInCallbacks;
import com.calvaria.model.state2.ViewVisibility;

public class RegisterFormBindingImpl extends RegisterFormBinding implements PositionClickListener.PositionClickCallback {

    /**
     * No included layouts and no id-only views, so every bound view is found through its binding
     * tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final NestedScrollView scrollView;
    /**
     * Views that RegisterFormBinding does not expose; submitButton2 and titleText still receive
     * click listeners and alpha in executeBindings.
     */
    private final TextInputEditText passwordInput;
    private final MaterialButton submitButton2;
    private final FrameLayout progressContainer;
    private final TextView titleText;

    // listeners
    private final View.OnClickListener emailClickListener;
    private final View.OnClickListener passwordClickListener;
    private final View.OnClickListener submitClickListener;
    private final View.OnClickListener cancelClickListener;
    /**
     * Inverse binding for the email field: after an edit, the current string goes through
     * setEmail, which marks bit 0x4 and schedules a rebind.
     */
    private InverseBindingListener emailTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // current text of the field
            final String newValue = TextViewBindingAdapter.getTextString(emailInput);

            // set value change
            RegisterFormBindingImpl item = RegisterFormBindingImpl.this;
            // old value
            final String oldValue = item.email;

            if (item != null) {
                // The rebind writes the same string back through TextViewBindingAdapter.setText,
                // which returns early when the content is unchanged, so an edit does not feed back
                // into itself.
                item.setEmail(newValue);
            }
        }
    };

    /**
     * Same as the email watcher, for passwordInput and bit 0x8.
     */
    private InverseBindingListener passwordTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // current text of the field
            final String newValue = TextViewBindingAdapter.getTextString(passwordInput);

            // set value change
            RegisterFormBindingImpl item = RegisterFormBindingImpl.this;
            // old value
            final String oldValue = item.password;

            if (item != null) {
                item.setPassword(newValue);
            }
        }
    };

    // value binding
    private long mDirtyFlags = -1;

    public RegisterFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The layout holds 10 bound views, at indices 0 to 9 of the array mapBindings returns.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private RegisterFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable fields are tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
                , (TextInputEditText) bindings[2]
                , (TextInputLayout) bindings[1]
                , (MaterialButton) bindings[8]
                , (MaterialButton) bindings[9]
                , (TextInputLayout) bindings[3]
        );

        // bind views
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        this.submitButton.setTag(null);
        this.cancelButton.setTag(null);
        // These casts rely on the fixed indices of the layout; a view of another type at an index
        // fails here with ClassCastException.
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.passwordInput = (TextInputEditText) bindings[4];
        this.passwordInput.setTag(null);
        this.submitButton2 = (MaterialButton) bindings[5];
        this.submitButton2.setTag(null);
        this.progressContainer = (FrameLayout) bindings[6];
        this.progressContainer.setTag(null);
        this.titleText = (TextView) bindings[7];
        this.titleText.setTag(null);
        this.passwordLayout.setTag(null);

        // view bindings
        setRootTag(root);

        // listener bindings
        this.emailClickListener = new PositionClickListener(this, 3);
        // The number given to each PositionClickListener comes back as sourceId in onPositionClick
        // and selects which callback runs.
        this.passwordClickListener = new PositionClickListener(this, 4);
        this.submitClickListener = new PositionClickListener(this, 2);
        this.cancelClickListener = new PositionClickListener(this, 1);

        // invalidate UI by setting dirty flags
        invalidateAll();
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
        synchronized (this) {
            // Setting the bit under the lock lets executeBindings take and clear all bits in one
            // step; a value set during a running pass keeps its bit for the next pass.
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(BindingIds.email);

        // requestRebind schedules a pass instead of running one here, so several setters in a row
        // lead to a single view update.
        super.requestRebind();
    }

    @Override
    public void setViewModel(SignInCallbacks viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is in none of the masks in executeBindings, since clicks read viewModel when
            // they happen.
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BindingIds.viewModel);

        super.requestRebind();
    }

    @Override
    public void setPassword(String password) {
        this.password = password;
        synchronized (this) {
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(BindingIds.password);

        super.requestRebind();
    }

    @Override
    public void setStatus(ViewVisibility status) {
        this.status = status;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BindingIds.status);

        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the 0x10 left by invalidateAll, means a pass is still owed.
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
            // Assigns rather than ORs: 0x10 alone is enough because every mask in executeBindings
            // includes it.
            mDirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    public final void onPositionClick(int sourceId, View source) {

        // Numbers come from the listeners attached in executeBindings: 1 on submitButton2, 2 on
        // titleText, 3 on submitButton, 4 on cancelButton.
        switch (sourceId) {
            case 1: {
                // binding.viewModel.onSubmit(email,password)
                SignInCallbacks viewModel = this.viewModel;
                // Email and password come from the stored fields that the text watchers update,
                // not from the views.
                String password = this.password;
                String email = this.email;
                boolean hasViewModel = (viewModel != null);
                // With no viewModel set, the click is dropped.
                if (hasViewModel) {
                    viewModel.onSubmit(email, password);
                }
                break;
            }
            case 2: {
                // binding.viewModel.onSignUpClicked
                SignInCallbacks viewModel = this.viewModel;
                boolean hasViewModel = (viewModel != null);
                if (hasViewModel) {
                    viewModel.onSignUpClicked();
                }
                break;
            }
            case 3: {
                // binding.viewModel.onAlternativeClicked
                SignInCallbacks viewModel = this.viewModel;
                boolean hasViewModel = (viewModel != null);
                if (hasViewModel) {
                    viewModel.onSignedIn();
                }
                break;
            }
            case 4: {
                // binding.viewModel.onSignInSkipped
                SignInCallbacks viewModel = this.viewModel;
                boolean hasViewModel = (viewModel != null);
                if (hasViewModel) {
                    viewModel.onSignInSkipped();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so bits set after this point cause another pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // binding values
        ViewVisibility status = this.status;
        String email = this.email;
        String password = this.password;

        // view values
        long mask1 = (dirtyFlags & 0x18L);
        long mask2 = (dirtyFlags & 0x14L);
        long mask3 = (dirtyFlags & 0x12L);
        float inputAlpha = 0;
        float buttonAlpha = 0;
        float submitAlpha = 0;
        float progressAlpha = 0;
        boolean statusHidden = false;
        boolean statusShown = false;
        ViewVisibility.ViewVisibilityStatus visibilityStatus = null;

        // Example: a null status leaves visibilityStatus null, so statusHidden and statusShown are
        // both false. The inputs are then disabled and the four click targets are not clickable.
        // The progress container gets alpha 1 and submitButton2 gets alpha 0, while the buttons
        // and inputs stay at alpha 1.
        if ((dirtyFlags & 0x12L) != 0) {
            if (status != null) {
                visibilityStatus = status.getStatus();
            }
            statusHidden = (visibilityStatus == ViewVisibility.ViewVisibilityStatus.HIDE);
            statusShown = (visibilityStatus == ViewVisibility.ViewVisibilityStatus.SHOW);
            if ((dirtyFlags & 0x12L) != 0) {
                if (statusHidden) {
                    dirtyFlags |= 0x100;
                    dirtyFlags |= 0x400;
                } else {
                    dirtyFlags |= 0x80;
                    dirtyFlags |= 0x200;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (statusShown) {
                    dirtyFlags |= 0x40;
                    dirtyFlags |= 0x1000;
                } else {
                    dirtyFlags |= 0x20;
                    dirtyFlags |= 0x800;
                }
            }
            // status dynamic values
            progressAlpha = statusHidden ? 0.0f : 1.0f;
            submitAlpha = statusHidden ? 1.0f : 0.0f;
            // SHOW dims the two buttons to 0.5 and the input layouts and title to 0.3; otherwise
            // they stay fully opaque.
            buttonAlpha = statusShown ? 0.5f : 1.0f;
            inputAlpha = statusShown ? 0.3f : 1.0f;
        }

        // update views
        if ((mask3) != 0) {
            // Inputs are editable and click targets clickable only while the status is HIDE;
            // ViewBindingAdapter.setOnClick sets the listener and the clickable flag together.
            this.emailInput.setEnabled(statusHidden);
            ViewBindingAdapter.setOnClick(this.submitButton, this.emailClickListener, statusHidden);
            ViewBindingAdapter.setOnClick(this.cancelButton, this.passwordClickListener, statusHidden);
            this.passwordInput.setEnabled(statusHidden);
            ViewBindingAdapter.setOnClick(this.submitButton2, this.cancelClickListener, statusHidden);
            ViewBindingAdapter.setOnClick(this.titleText, this.submitClickListener, statusHidden);
            // View.setAlpha exists only from API 11, hence the check on the build SDK.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.emailLayout.setAlpha(inputAlpha);
                this.submitButton.setAlpha(buttonAlpha);
                this.cancelButton.setAlpha(buttonAlpha);
                this.submitButton2.setAlpha(submitAlpha);
                this.progressContainer.setAlpha(progressAlpha);
                this.titleText.setAlpha(inputAlpha);
                this.passwordLayout.setAlpha(inputAlpha);
            }
        }

        if ((mask2) != 0) {
            // Runs for email changes, including those coming from emailTextWatcher, and on a full
            // rebind.
            TextViewBindingAdapter.setText(this.emailInput, email);
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // Watchers are attached only on a full rebind; the null before, on and after callbacks
            // leave only the inverse listener active.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.emailTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordTextWatcher);
        }

        if ((mask1) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, password);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false so the caller learns the variable is not part of this layout; a
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BindingIds.email == variableId) {
            setEmail((String) variable);
        }
        else if (BindingIds.viewModel == variableId) {
            setViewModel((SignInCallbacks) variable);
        }
        else if (BindingIds.password == variableId) {
            setPassword((String) variable);
        }
        else if (BindingIds.status == variableId) {
            setStatus((ViewVisibility) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
