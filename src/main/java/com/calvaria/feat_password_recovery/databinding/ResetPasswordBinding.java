/*
 * Binds the password-reset layout to a navigator and a visibility state. mapBindings locates
 * fourteen views, nine by tag and five by id, and the constructor passes most of them to
 * BaseResetBinding and installs three click handlers with source ids 1 to 3. Setters set dirty
 * bits, and the binding pass uses the state's status to decide which controls are enabled,
 * clickable and shown, and how opaque the two input layouts are. Clicks go through onItemClick,
 * which calls the navigator held at click time.
 */
package com.calvaria.feat_password_recovery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.calvaria.feat_password_recovery.BR;
import com.calvaria.feat_password_recovery.binding.callback.ClickListener;

public class ResetPasswordBinding extends BaseResetBinding implements ClickListener.ClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These five views are found by resource id into slots 9 to 13; all other slots are found by
    // their binding tags.
    sViewsWithIds.put(com.calvaria.feat_password_recovery.PasswordRecoveryIds.showPasswordIcon, 9);
    sViewsWithIds.put(com.calvaria.feat_password_recovery.PasswordRecoveryIds.hidePasswordIcon, 10);
    sViewsWithIds.put(com.calvaria.feat_password_recovery.PasswordRecoveryIds.helpIcon, 11);
    sViewsWithIds.put(com.calvaria.feat_password_recovery.PasswordRecoveryIds.subtitleText, 12);
    sViewsWithIds.put(com.calvaria.feat_password_recovery.PasswordRecoveryIds.messageText, 13);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final android.view.View.OnClickListener mCallback1;
  @NonNull
  private final android.view.View.OnClickListener mCallback3;
  @NonNull
  private final android.view.View.OnClickListener mCallback2;

  public ResetPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Fourteen slots: 0 root, 1 title, 2 back icon, 3 and 4 confirm layout and input, 5 and 6
    // password layout and input, 7 submit button, 8 progress container, 9 to 13 the id-mapped
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ResetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[7]
        , (com.google.android.material.textfield.TextInputEditText) bindings[6]
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.FrameLayout) bindings[8]
        , (com.google.android.material.textfield.TextInputEditText) bindings[4]
        , (com.google.android.material.textfield.TextInputLayout) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        );
    // Clears the mapping tags of the views found by tag; the five id-mapped views are not touched.
    this.submitButton.setTag(null);
    this.passwordInput.setTag(null);
    this.passwordLayout.setTag(null);
    this.backIcon.setTag(null);
    this.progressContainer.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.confirmPasswordInput.setTag(null);
    this.confirmPasswordLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickListener(this, 3);
    mCallback3 = new ClickListener(this, 1);
    mCallback2 = new ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the all-bits flag, and the only mask tested in executeBindings, 0x6, includes it.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setPresenter(@Nullable com.calvaria.feat_password_recovery.reset.PasswordResetNavigator Presenter) {
    this.mResetPresenter = Presenter;
    synchronized(this) {
        // Bit 0x1 triggers no view update, because the presenter is read only when a click
        // arrives.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }
  @Override
  public void setState(@Nullable com.calvaria.model.state2.ViewVisibility State) {
    this.mState = State;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Announced as BR.viewState, the same id that setVariable maps to this setter.
    notifyPropertyChanged(BR.viewState);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so there is never a field change to handle.
    return false;
  }

  @Override
  public final void onItemClick(int sourceId , @NonNull View callbackArg) {
    // Each case reads mResetPresenter at click time and does nothing if it is null.
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.calvaria.feat_password_recovery.reset.PasswordResetNavigator presenter = mResetPresenter;


        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


          presenter.onLoginClicked();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.calvaria.feat_password_recovery.reset.PasswordResetNavigator presenter = mResetPresenter;


        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


          presenter.onResetSucceeded();
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.calvaria.feat_password_recovery.reset.PasswordResetNavigator presenter = mResetPresenter;


        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


          presenter.onBackClicked();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // state.getStatus()
    com.calvaria.model.state2.ViewVisibility.ViewVisibilityStatus stateGetStatus = null;
    // state
    com.calvaria.model.state2.ViewVisibility state = mState;
    // state != null
    boolean stateJavaLangObjectNull = false;
    // state.getStatus() == HIDE
    boolean stateGetStatusHide = false;
    // state.getStatus() == SHOW
    boolean stateGetStatusShow = false;

    // Either the state bit 0x2 or the all-bits flag 0x4 leads into the status evaluation.
    if ((dirtyFlags & 0x6L) != 0) {



        // A null state leaves the status null, so both comparisons come out false.
        stateJavaLangObjectNull = (state) != (null);
        if (stateJavaLangObjectNull) {


            stateGetStatus = state.getStatus();
        }


        stateGetStatusHide = (stateGetStatus) == (com.calvaria.model.state2.ViewVisibility.ViewVisibilityStatus.HIDE);
        stateGetStatusShow = (stateGetStatus) == (com.calvaria.model.state2.ViewVisibility.ViewVisibilityStatus.SHOW);
        if((dirtyFlags & 0x6L) != 0) {
            if(stateGetStatusHide) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
    }

    if ((dirtyFlags & 0x6L) != 0) {

        // HIDE passes true for the submit button and false for the progress container, enables
        // both inputs, makes both layouts and the three click targets clickable and sets layout
        // alpha to 1.0. SHOW reverses every flag, passes true for the progress container and dims
        // the layouts to 0.6. A null state or any other status disables everything as SHOW does,
        // but passes false for both the button and the container.
        com.calvaria.ui.binding.BindingAdapters.setVisibleOrInvisible(this.submitButton, stateGetStatusHide);
        // setOnClick attaches the listener in every case, with clickability tied to HIDE.
        ViewBindingAdapter.setOnClick(this.submitButton, mCallback1, stateGetStatusHide);
        this.passwordInput.setEnabled(stateGetStatusHide);
        this.passwordLayout.setClickable(stateGetStatusHide);
        ViewBindingAdapter.setOnClick(this.backIcon, mCallback2, stateGetStatusHide);
        com.calvaria.ui.binding.BindingAdapters.setVisibleOrInvisible(this.progressContainer, stateGetStatusShow);
        this.confirmPasswordInput.setEnabled(stateGetStatusHide);
        this.confirmPasswordLayout.setClickable(stateGetStatusHide);
        ViewBindingAdapter.setOnClick(this.titleText, mCallback3, stateGetStatusHide);
        // View.setAlpha needs API level 11.
        if (getBuildSdkInt() >= 11) {

            this.passwordLayout.setAlpha(((stateGetStatusHide) ? (1.0f) : (0.6f)));
            this.confirmPasswordLayout.setAlpha(((stateGetStatusHide) ? (1.0f) : (0.6f)));
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): presenter
      flag 1 (0x2L): state
      flag 2 (0x4L): null
      flag 3 (0x8L): state.getStatus() == HIDE ? 1.0f : 0.6f
      flag 4 (0x10L): state.getStatus() == HIDE ? 1.0f : 0.6f
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false without change; only BR.viewState reaches setState here, not
        // BR.state.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.calvaria.feat_password_recovery.reset.PasswordResetNavigator) variable);
        }
        else if (BR.viewState == variableId) {
            setState((com.calvaria.model.state2.ViewVisibility) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
