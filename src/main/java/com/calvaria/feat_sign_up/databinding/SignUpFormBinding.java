/*
 * Binds a sign-up form's inputs, checkbox, status views and buttons to the plain fields declared
 * on RegisterDetailsBinding, using a dirty-bit scheme. Each setter stores its value, sets one bit
 * in mDirtyFlags under the object lock, notifies observers and asks for a rebind. executeBindings
 * later takes and clears all bits at once and updates only the views whose masks overlap them.
 * User edits flow back the other way: text watchers and a checkbox listener call the same setters,
 * so user input and program input share one path. Three click listeners route by position number
 * into onPositionClick, which forwards submit, privacy-policy and close actions to the current
 * SignUpListener.
 */
package com.calvaria.feat_sign_up.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.calvaria.feat_sign_up.BindingIds;
import com.calvaria.feat_sign_up.ResourceIdsA;
import com.calvaria.feat_sign_up.generated.callback.PositionClickListener;
import com.calvaria.feat_sign_up.register.signup.SignUpListener;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.model.state2.ViewVisibility.ViewVisibilityStatus;

/**
 * The class is also the callback for its own PositionClickListener instances, so each click ends
 * in onPositionClick with the position that listener was built with.
 */
public class SignUpFormBinding extends RegisterDetailsBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Both are null, so mapBindings gets no included layouts and no extra views looked up by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * These views are held only here, each taken from the bindings slot with the same number.
     * mboundView12 takes the position 1 click, mboundView14 position 2 and mboundView15 position
     * 3.
     */
    private final NestedScrollView mboundView0;
    private final FrameLayout mboundView13;
    private final MaterialButton mboundView12;
    /**
     * Position 1 listener. It is set on mboundView12 through setOnClick, so the view's clickable
     * state follows the status.
     */
    private final View.OnClickListener mCallback80;
    private final TextView mboundView14;
    private final TextView mboundView15;
    private final RelativeLayout mboundView9;
    /**
     * Position 2 listener. It is attached to mboundView14 only on full invalidation and is not
     * tied to the status.
     */
    private final View.OnClickListener mCallback81;
    /**
     * Position 3 listener. It is attached to mboundView15 with the status-driven clickable flag.
     */
    private final View.OnClickListener mCallback82;
    /**
     * The private constructor creates these inverse listeners, and each one pushes a view's
     * current value back through the matching setter. They are installed only when the
     * full-invalidate bit 1024 is set.
     */
    private InverseBindingListener passwordInputandroidTextAttrChanged;
    /**
     * This listener is wired to newsletterCheckBox and writes its checked state into
     * newsletterOptIn.
     */
    private InverseBindingListener termsCheckBoxandroidCheckedAttrChanged;
    private InverseBindingListener firstNameInputandroidTextAttrChanged;
    private InverseBindingListener lastNameInputandroidTextAttrChanged;
    private InverseBindingListener emailInputandroidTextAttrChanged;
    // Bit set of the bindings that still have to be applied
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Finds the 16 bound views under root and hands the array to the private constructor. The slot
     * indexes used there must fit within this count.
     */
    public SignUpFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * Every setter follows the same order: store the field, set its own dirty bit under the lock,
     * notify observers, then request a rebind. The bits are viewModel 1, firstNameError 2,
     * password 4, email 8, lastNameError 16, status 32, newsletterOptIn 64, termsAccepted 128,
     * firstName 256 and lastName 512.
     */
    @Override
    public void setFirstName(String firstName) {
        this.firstName = firstName;
        synchronized(this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(BindingIds.firstName);
        super.requestRebind();
    }

    @Override
    public void setLastName(String lastName) {
        this.lastName = lastName;
        synchronized(this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(BindingIds.lastName);
        super.requestRebind();
    }

    /**
     * No mask in executeBindings tests bit 1. onPositionClick reads the listener from the field at
     * click time, so a new one takes effect on the next click.
     */
    @Override
    public void setViewModel(SignUpListener viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
        synchronized(this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BindingIds.email);
        super.requestRebind();
    }

    @Override
    public void setPassword(String password) {
        this.password = password;
        synchronized(this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BindingIds.password);
        super.requestRebind();
    }

    /**
     * Bit 2 under mask 1026 writes this value as the text of mboundView14.
     */
    @Override
    public void setFirstNameError(SpannableString firstNameError) {
        this.firstNameError = firstNameError;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingIds.firstNameError);
        super.requestRebind();
    }

    /**
     * Bit 32 drives enablement, clickability and alpha of the form through mask 1056.
     */
    @Override
    public void setStatus(ViewVisibility status) {
        this.status = status;
        synchronized(this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(BindingIds.status);
        super.requestRebind();
    }

    /**
     * Bit 64 feeds both the checked state (mask 1088) and the highlight decision (mask 1216).
     */
    @Override
    public void setNewsletterOptIn(Boolean newsletterOptIn) {
        this.newsletterOptIn = newsletterOptIn;
        synchronized(this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(BindingIds.newsletterOptIn);
        super.requestRebind();
    }

    /**
     * Bit 128 affects only the highlight colors, through mask 1216. It never sets any checked
     * state.
     */
    @Override
    public void setTermsAccepted(Boolean termsAccepted) {
        this.termsAccepted = termsAccepted;
        synchronized(this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(BindingIds.termsAccepted);
        super.requestRebind();
    }

    /**
     * Bit 16 under mask 1040 writes this value as the text of termsText.
     */
    @Override
    public void setLastNameError(SpannableString lastNameError) {
        this.lastNameError = lastNameError;
        synchronized(this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BindingIds.lastNameError);
        super.requestRebind();
    }

    /**
     * Returns true while any bit remains, including the 1024 set by invalidateAll, until
     * executeBindings swaps the flags to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * The flags are replaced rather than ORed with 1024. Every mask in executeBindings includes
     * that bit, so the next pass rewrites all views and reinstalls the watchers and listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1024;
        }
        requestRebind();
    }

    /**
     * The super constructor is given a local field count of 0, so no observable fields are
     * registered and there is nothing to react to here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The number is the one the PositionClickListener was built with: 1 submits, 2 opens the
     * privacy policy, 3 requests close, and any other number does nothing. Values come from the
     * fields, not the views, so they reflect the last setter call, including calls made by the
     * text watchers. With no viewModel set, every click is ignored.
     */
    @Override
    public final void onPositionClick(int position, View source) {
        Boolean viewmodelNewsletterOptedInObjectValueOn;
        String firstNameViewmodelFirstName;
        String lastNameViewmodelLastName;
        String emailViewmodelEmail;
        String passwordViewmodelPassword;
        SignUpListener signUpListener;
        switch(position) {
            case 1:
                signUpListener = this.viewModel;
                passwordViewmodelPassword = password;
                firstNameViewmodelFirstName = firstName;
                lastNameViewmodelLastName = lastName;
                emailViewmodelEmail = email;
                viewmodelNewsletterOptedInObjectValueOn = newsletterOptIn;
                if (signUpListener != null) {
                    // safeUnbox turns a null newsletterOptIn into false, so onSubmit receives a
                    // plain boolean.
                    signUpListener.onSubmit(firstNameViewmodelFirstName, lastNameViewmodelLastName, emailViewmodelEmail, passwordViewmodelPassword, ViewDataBinding.safeUnbox(viewmodelNewsletterOptedInObjectValueOn));
                    return;
                }
                return;
            case 2:
                signUpListener = viewModel;
                if (signUpListener != null) {
                    signUpListener.onPrivacyPolicyClicked();
                    return;
                }
                return;
            case 3:
                signUpListener = viewModel;
                if (signUpListener != null) {
                    signUpListener.onCloseRequested();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * The dirty bits are snapshotted and cleared under the lock, so a setter called during this
     * pass sets a fresh bit and causes another pass instead of being lost. Each field is then
     * copied to a local once, and each view block runs only if its mask meets the snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SpannableString viewmodelFirstError = this.firstNameError;
        String viewmodelPassword = this.password;
        String viewmodelEmail = this.email;
        SpannableString viewmodelLastNameError = this.lastNameError;
        ViewVisibility viewmodelStatus = this.status;
        Boolean viewmodelNewsletterOptedInObjectValueOn = this.newsletterOptIn;
        Boolean viewmodelTermsAcceptedObjectValueOn = this.termsAccepted;
        String viewmodelFirstName = this.firstName;
        String viewmodelLastName = this.lastName;
        int checkBoxTint = 0;
        boolean viewmodelStatusHide;
        float inputsAlpha;
        float progressAlpha;
        float submitAlpha;
        // Mask 1056 is 1024 or 32, so this runs on full invalidation or a status change. Example:
        // status HIDE gives inputs alpha 1.0, progress 0.0 and submit 1.0. Any other status, a
        // null status or a null status value gives 0.3, 1.0 and 0.0, so the inputs stay dim while
        // mboundView13 shows.
        if ((dirtyFlags & 1056) != 0) {
            // The form is usable only while the status is HIDE
            viewmodelStatusHide = (viewmodelStatus != null ? viewmodelStatus.getStatus() : null) == ViewVisibilityStatus.HIDE;
            if ((dirtyFlags & 1056) != 0) {
                if (viewmodelStatusHide) {
                    dirtyFlags |= 4096 | 1048576 | 4194304;
                } else {
                    dirtyFlags |= 2048 | 524288 | 2097152;
                }
            }
            inputsAlpha = viewmodelStatusHide ? 1.0f : 0.3f;
            progressAlpha = viewmodelStatusHide ? 0.0f : 1.0f;
            submitAlpha = viewmodelStatusHide ? 1.0f : 0.0f;
        } else {
            // These defaults are never applied, because the view block under mask 1056 is skipped
            // whenever this branch is taken.
            inputsAlpha = 0.0f;
            submitAlpha = 0.0f;
            progressAlpha = 0.0f;
            viewmodelStatusHide = false;
        }
        boolean viewmodelNewsletterOptedInunboxObjectValueOn = false;
        // 1088 is 1024 | 64. safeUnbox turns a null newsletterOptIn into false, so the checkbox
        // shows unchecked rather than failing.
        if ((dirtyFlags & 1088) != 0) {
            viewmodelNewsletterOptedInunboxObjectValueOn = ViewDataBinding.safeUnbox(viewmodelNewsletterOptedInObjectValueOn);
        }
        boolean viewmodelTermsAcceptedunboxObjectValueOn;
        // Mask 1216 is 1024, 128 and 64 together, so a change to either Boolean recomputes the
        // highlight, since both feed it.
        if ((dirtyFlags & 1216) != 0) {
            viewmodelTermsAcceptedunboxObjectValueOn = ViewDataBinding.safeUnbox(viewmodelTermsAcceptedObjectValueOn);
            if ((dirtyFlags & 1216) != 0) {
                if (viewmodelTermsAcceptedunboxObjectValueOn) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }
        } else {
            viewmodelTermsAcceptedunboxObjectValueOn = false;
        }
        boolean notNewsletterOptedIn;
        // Bit 16384 is set only when termsAccepted unboxes to true, so newsletterOptIn is read
        // here only in that case.
        if ((dirtyFlags & 16384) != 0) {
            viewmodelNewsletterOptedInunboxObjectValueOn = ViewDataBinding.safeUnbox(viewmodelNewsletterOptedInObjectValueOn);
            notNewsletterOptedIn = !viewmodelNewsletterOptedInunboxObjectValueOn;
        } else {
            notNewsletterOptedIn = false;
        }
        boolean showHighlight = false;
        int subtitleTextColor;
        // Example: termsAccepted true and newsletterOptIn null or false gives highlight colors
        // on both the checkbox tint and the subtitle. Any other combination gives the normal
        // colors.
        if ((dirtyFlags & 1216) != 0) {
            // Highlight colors are used when termsAccepted is set and newsletterOptIn is not
            if (viewmodelTermsAcceptedunboxObjectValueOn) {
                showHighlight = notNewsletterOptedIn;
            }
            if ((dirtyFlags & 1216) != 0) {
                if (showHighlight) {
                    dirtyFlags |= 65536 | 262144;
                } else {
                    dirtyFlags |= 32768 | 131072;
                }
            }
            // Colors are resolved from resources against newsletterCheckBox and termsText. The
            // tint is applied under this same mask, so the checkBoxTint default of 0 never reaches
            // the view.
            checkBoxTint = showHighlight ? ViewDataBinding.getColorFromResource(newsletterCheckBox, ResourceIdsA.highlightColor)
                    : ViewDataBinding.getColorFromResource(newsletterCheckBox, ResourceIdsA.checkBoxColor);
            subtitleTextColor = ViewDataBinding.getColorFromResource(termsText, showHighlight ? ResourceIdsA.highlightColor : ResourceIdsA.subtitleColor);
        } else {
            subtitleTextColor = 0;
        }
        // The four inputs and the checkbox are enabled or disabled together. mboundView12 and
        // mboundView15 are clickable only while the status is HIDE, so the submit and close clicks
        // do nothing otherwise.
        if ((dirtyFlags & 1056) != 0) {
            this.firstNameInput.setEnabled(viewmodelStatusHide);
            lastNameInput.setEnabled(viewmodelStatusHide);
            emailInput.setEnabled(viewmodelStatusHide);
            ViewBindingAdapter.setOnClick(mboundView12, mCallback80, viewmodelStatusHide);
            ViewBindingAdapter.setOnClick(mboundView15, mCallback82, viewmodelStatusHide);
            passwordInput.setEnabled(viewmodelStatusHide);
            newsletterCheckBox.setEnabled(viewmodelStatusHide);
            // View.setAlpha needs API 11. On older builds only the enabled and clickable states
            // change.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                firstNameLayout.setAlpha(inputsAlpha);
                lastNameLayout.setAlpha(inputsAlpha);
                emailLayout.setAlpha(inputsAlpha);
                mboundView12.setAlpha(submitAlpha);
                mboundView13.setAlpha(progressAlpha);
                mboundView15.setAlpha(inputsAlpha);
                mboundView9.setAlpha(inputsAlpha);
                passwordLayout.setAlpha(inputsAlpha);
            }
        }
        // Mask 1280 is 1024 or 256. TextViewBindingAdapter.setText skips the write when the
        // content already matches, which ends the loop of watcher, setter and rebind without
        // rewriting what the user typed.
        if ((dirtyFlags & 1280) != 0) {
            TextViewBindingAdapter.setText(this.firstNameInput, viewmodelFirstName);
        }
        // Watchers and listeners are installed only on full invalidation, which happens at
        // construction or on a later invalidateAll call. A plain value or status change never
        // reinstalls them.
        if ((dirtyFlags & 1024) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, firstNameInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(lastNameInput, null, null, null, lastNameInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, emailInputandroidTextAttrChanged);
            mboundView14.setOnClickListener(mCallback81);
            TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, passwordInputandroidTextAttrChanged);
            // Links newsletterCheckBox's checked changes to the inverse listener, which writes
            // newsletterOptIn.
            CompoundButtonBindingAdapter.setListeners(newsletterCheckBox, null, termsCheckBoxandroidCheckedAttrChanged);
        }
        // Masks 1536, 1032, 1026 and 1028 each pair bit 1024 with one field bit: lastName 512,
        // email 8, firstNameError 2 and password 4.
        if ((dirtyFlags & 1536) != 0) {
            TextViewBindingAdapter.setText(lastNameInput, viewmodelLastName);
        }
        if ((dirtyFlags & 1032) != 0) {
            TextViewBindingAdapter.setText(emailInput, viewmodelEmail);
        }
        if ((dirtyFlags & 1026) != 0) {
            TextViewBindingAdapter.setText(mboundView14, viewmodelFirstError);
        }
        if ((dirtyFlags & 1028) != 0) {
            TextViewBindingAdapter.setText(passwordInput, viewmodelPassword);
        }
        // setButtonTintList exists from API 21. Below that, only termsText's color changes.
        if ((1216 & dirtyFlags) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.newsletterCheckBox.setButtonTintList(Converters.convertColorToColorStateList(checkBoxTint));
            }
            this.termsText.setTextColor(subtitleTextColor);
        }
        // The checkbox's checked state reflects newsletterOptIn, which setNewsletterOptIn writes.
        // Its tint reflects termsAccepted, which setTermsAccepted writes.
        if ((dirtyFlags & 1088) != 0) {
            CompoundButtonBindingAdapter.setChecked(newsletterCheckBox, viewmodelNewsletterOptedInunboxObjectValueOn);
        }
        // Mask 1040 is 1024 or 16.
        if ((dirtyFlags & 1040) != 0) {
            TextViewBindingAdapter.setText(termsText, viewmodelLastNameError);
        }
    }

    /**
     * The typed views from slots 1 to 8, 10 and 11 go to RegisterDetailsBinding, then the inverse
     * listeners are built before any binding pass. mDirtyFlags is first set to -1, and the
     * invalidateAll call at the end leaves exactly bit 1024, so the first executeBindings runs
     * every block.
     */
    private SignUpFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextInputEditText) bindings[6], (TextInputLayout) bindings[5], (TextInputEditText) bindings[2], (TextInputLayout) bindings[1], (TextInputEditText) bindings[4], (TextInputLayout) bindings[3], (TextInputEditText) bindings[8], (TextInputLayout) bindings[7], (CheckBox) bindings[10], (TextView) bindings[11]);
        // Each text listener reads the view's text as a String and passes it to the setter, which
        // marks the field dirty and schedules a rebind. On that rebind, setText sees equal text
        // and leaves the view alone.
        this.passwordInputandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String passwordInputandroidTextString = TextViewBindingAdapter.getTextString(SignUpFormBinding.this.passwordInput);
                SignUpFormBinding signUpFormBinding = SignUpFormBinding.this;
                String viewmodelPassword = signUpFormBinding.password;
                if (signUpFormBinding != null) {
                    signUpFormBinding.setPassword(passwordInputandroidTextString);
                }
            }
        };
        this.termsCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Boolean.valueOf boxes the checked state, so newsletterOptIn is non-null after
                // the first user toggle.
                boolean termsCheckBoxandroidCheckedBoolean = SignUpFormBinding.this.newsletterCheckBox.isChecked();
                SignUpFormBinding signUpFormBinding = SignUpFormBinding.this;
                Boolean viewmodelNewsletterOptedIn = signUpFormBinding.newsletterOptIn;
                if (signUpFormBinding != null) {
                    signUpFormBinding.setNewsletterOptIn(Boolean.valueOf(termsCheckBoxandroidCheckedBoolean));
                }
            }
        };
        firstNameInputandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String firstNameInputandroidTextString = TextViewBindingAdapter.getTextString(SignUpFormBinding.this.firstNameInput);
                SignUpFormBinding signUpFormBinding = SignUpFormBinding.this;
                String viewmodelFirstName = signUpFormBinding.firstName;
                if (signUpFormBinding != null) {
                    signUpFormBinding.setFirstName(firstNameInputandroidTextString);
                }
            }
        };
        lastNameInputandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String lastNameInputandroidTextString = TextViewBindingAdapter.getTextString(SignUpFormBinding.this.lastNameInput);
                SignUpFormBinding signUpFormBinding = SignUpFormBinding.this;
                String viewmodelLastName = signUpFormBinding.lastName;
                if (signUpFormBinding != null) {
                    signUpFormBinding.setLastName(lastNameInputandroidTextString);
                }
            }
        };
        emailInputandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String emailInputandroidTextString = TextViewBindingAdapter.getTextString(SignUpFormBinding.this.emailInput);
                SignUpFormBinding signUpFormBinding = SignUpFormBinding.this;
                String viewmodelEmail = signUpFormBinding.email;
                if (signUpFormBinding != null) {
                    signUpFormBinding.setEmail(emailInputandroidTextString);
                }
            }
        };
        mDirtyFlags = -1;
        // Clears the binding tags that mapBindings used to locate each view.
        this.firstNameInput.setTag(null);
        this.firstNameLayout.setTag(null);
        this.lastNameInput.setTag(null);
        this.lastNameLayout.setTag(null);
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (MaterialButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordLayout.setTag(null);
        this.newsletterCheckBox.setTag(null);
        this.termsText.setTag(null);
        // Tags root so the binding can be found from its root view.
        setRootTag(root);
        // These numbers are the positions onPositionClick switches on. The listeners are created
        // before invalidateAll, so the first pass can attach them.
        this.mCallback80 = new PositionClickListener(this, 1);
        this.mCallback82 = new PositionClickListener(this, 3);
        this.mCallback81 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Sends a variable id to its typed setter and returns false for ids this layout does not use.
     * A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.firstName == variableId) {
            setFirstName((String) variable);
        }
        else if (BindingIds.lastName == variableId) {
            setLastName((String) variable);
        }
        else if (BindingIds.viewModel == variableId) {
            setViewModel((SignUpListener) variable);
        }
        else if (BindingIds.email == variableId) {
            setEmail((String) variable);
        }
        else if (BindingIds.password == variableId) {
            setPassword((String) variable);
        }
        else if (BindingIds.firstNameError == variableId) {
            setFirstNameError((SpannableString) variable);
        }
        else if (BindingIds.status == variableId) {
            setStatus((ViewVisibility) variable);
        }
        else if (BindingIds.newsletterOptIn == variableId) {
            setNewsletterOptIn((Boolean) variable);
        }
        else if (BindingIds.termsAccepted == variableId) {
            setTermsAccepted((Boolean) variable);
        }
        else if (BindingIds.lastNameError == variableId) {
            setLastNameError((SpannableString) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
