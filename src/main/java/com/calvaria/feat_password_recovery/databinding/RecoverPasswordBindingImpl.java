/*
 * Binds the email-entry layout. Its setters store the four bindable variables and set a dirty bit
 * for each, and the binding pass updates only the views tied to the changed bits. The visibility
 * state switches the input, two status views, the submit button and their opacity. The email flows
 * both ways between mEmail and the input field, and the action listener goes to the included
 * top-bar binding. A submit click reads mViewModel and mEmail at that moment and hands the email
 * to onEmailEntered.
 */
package com.calvaria.feat_password_recovery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.calvaria.feat_password_recovery.BR;
import com.calvaria.feat_password_recovery.binding.callback.ClickListener;

public class RecoverPasswordBindingImpl extends RecoverPasswordBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven binding slots; slot 6 is the included layout, attached under the root at index 0,
        // so mapBindings creates a binding for it instead of returning a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
                , new String[]{"sign_in_top_bar_white"}
                , new int[]{6}
                , new int[]{com.calvaria.ui.LayoutIds.SIGN_IN_TOP_BAR_WHITE});
        // No view is looked up by id; every bound view is found by its tag.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Binding of the included top bar; this binding forwards its invalidation, pending check and
     * binding pass to it.
     */
    @NonNull
    private final com.calvaria.ui.binding2.BaseSelectionBinding mboundView6;
    @NonNull
    private final com.airbnb.lottie.LottieAnimationView mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView5;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the input's text changes: it reads the current text and stores it through
        // setEmail, which sets the email bit and requests a rebind, so mEmail follows what the
        // user typed.
        @Override
        public void onChange() {
            // Inverse of email
            //         is setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // email
            java.lang.String email = mEmail;
            // this != null
            boolean thisJavaLangObjectNull = false;



            thisJavaLangObjectNull = (RecoverPasswordBindingImpl.this) != (null);
            if (thisJavaLangObjectNull) {




                RecoverPasswordBindingImpl.this.setEmail(((java.lang.String) callbackArg_0));
            }
        }
    };

    ;

    public RecoverPasswordBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the views by slot: 0 root, 1 animation view, 2 frame, 3 email
        // layout, 4 email input, 5 button, 6 top-bar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RecoverPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
        );
        // Clears the tags used to find each view during mapping once the view is held in a field.
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (com.calvaria.ui.binding2.BaseSelectionBinding) bindings[6];
        // Registers the included binding as contained by this one.
        setContainedBinding(this.mboundView6);
        this.mboundView1 = (com.airbnb.lottie.LottieAnimationView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (com.google.android.material.button.MaterialButton) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so it can be fetched from the view later.
        setRootTag(root);
        // listeners
        mCallback4 = new ClickListener(this, 1);
        // Marks everything dirty so the first binding pass sets every view, including the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the all-bits flag; each mask tested in executeBindings includes it, so every
            // block runs on the next pass.
            mDirtyFlags = 0x10L;
        }
        // Invalidates the included top bar as well, so its views are rebound in the same pass.
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either this binding or the included one counts as pending.
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setEmail(@Nullable java.lang.String Email) {
        this.mEmail = Email;
        synchronized (this) {
            // Bit 0x2 makes only the text block (mask 0x12) run. For example, typing "a" calls
            // setEmail through the inverse listener, and the next pass hands "a" to setText.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.email);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.calvaria.feat_password_recovery.recover.EmailCallback ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // No block in executeBindings tests bit 0x1, because the callback is read only when
            // the button is clicked. The change is announced under BR.presenter, the id that
            // setVariable maps to this setter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setState(@Nullable com.calvaria.model.state2.ViewVisibility State) {
        this.mState = State;
        synchronized (this) {
            // Bit 0x4 drives the state block through mask 0x14.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public void setUiState(@Nullable com.calvaria.ui.image.ActionListener UiState) {
        this.mUiState = UiState;
        synchronized (this) {
            // Bit 0x8 reaches the top bar through mask 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.uiState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, since the local field count is 0, so there is never a
        // field change to handle.
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, @NonNull View callbackArg) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.calvaria.feat_password_recovery.recover.EmailCallback viewModel = mViewModel;
        // email
        java.lang.String email = mEmail;


        // A click with no callback set does nothing; otherwise the callback gets the email held at
        // this moment, which is null if nothing was set or typed.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onEmailEntered(email);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the dirty bits under the lock, so a setter that runs during this pass
        // marks work for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // email
        java.lang.String email = mEmail;
        // state.getStatus()
        com.calvaria.model.state2.ViewVisibility.ViewVisibilityStatus stateGetStatus = null;
        // uiState
        com.calvaria.ui.image.ActionListener uiState = mUiState;
        // state != null
        boolean stateJavaLangObjectNull = false;
        // state.getStatus() == HIDE
        boolean stateGetStatusHide = false;
        // state.getStatus() == SHOW
        boolean stateGetStatusShow = false;
        // state
        com.calvaria.model.state2.ViewVisibility state = mState;

        if ((dirtyFlags & 0x14L) != 0) {


            // A null state leaves the status null, so both the HIDE and the SHOW comparison come
            // out false.
            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {


                stateGetStatus = state.getStatus();
            }


            stateGetStatusHide = (stateGetStatus) == (com.calvaria.model.state2.ViewVisibility.ViewVisibilityStatus.HIDE);
            stateGetStatusShow = (stateGetStatus) == (com.calvaria.model.state2.ViewVisibility.ViewVisibilityStatus.SHOW);
            if ((dirtyFlags & 0x14L) != 0) {
                if (stateGetStatusShow) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }

        if ((dirtyFlags & 0x14L) != 0) {

            // HIDE enables the input and passes true for the animation view and false for the
            // frame, lets the button be clicked and keeps alpha at 1.0. SHOW disables the input
            // and the click, passes true for the frame only and dims the email layout and button
            // to 0.3. A null state or any other status disables the input and the click, passes
            // false to both views and keeps alpha at 1.0.
            this.emailInput.setEnabled(stateGetStatusHide);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.mboundView1, stateGetStatusHide);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.mboundView2, stateGetStatusShow);
            // The listener is attached in every case, but the third argument leaves the button
            // clickable only when the status is HIDE.
            ViewBindingAdapter.setOnClick(this.mboundView5, mCallback4, stateGetStatusHide);
            // View.setAlpha needs API level 11.
            if (getBuildSdkInt() >= 11) {

                this.emailLayout.setAlpha(((stateGetStatusShow) ? (0.3f) : (1.0f)));
                this.mboundView5.setAlpha(((stateGetStatusShow) ? (0.3f) : (1.0f)));
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, email);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The inverse listener is installed only on a full invalidation, so the watcher is
            // attached once rather than on every pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, emailInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView6.setHandler(uiState);
        }
        // Runs the top bar's pending bindings after this binding's own.
        executeBindingsOn(mboundView6);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): email
      flag 2 (0x4L): state
      flag 3 (0x8L): uiState
      flag 4 (0x10L): null
      flag 5 (0x20L): state.getStatus() == SHOW ? 0.3f : 1.0f
      flag 6 (0x40L): state.getStatus() == SHOW ? 0.3f : 1.0f
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by variable id. An unknown id changes nothing and returns false, and a value
        // of the wrong type for a known id throws ClassCastException.
        boolean variableSet = true;
        if (BR.email == variableId) {
            setEmail((java.lang.String) variable);
        }
        else if (BR.presenter == variableId) {
            setViewModel((com.calvaria.feat_password_recovery.recover.EmailCallback) variable);
        }
        else if (BR.state == variableId) {
            setState((com.calvaria.model.state2.ViewVisibility) variable);
        }
        else if (BR.uiState == variableId) {
            setUiState((com.calvaria.ui.image.ActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
