/*
 * Shows the account settings form, prefilled from the stored profile or from state saved before
 * recreation, and validates its five inputs. Dependencies come from injectDependencies, and the
 * view model is created lazily with the injected factory, so getViewModel must not run before
 * injection. Saving goes through CallbackImpl: valid settings go to the view model with
 * ShowSuccessDialogAction, invalid ones show every field error. Cancel opens the deactivation
 * dialog, whose confirmation LogoutConfirmListener handles. All field values, passwords included,
 * are written to the saved-state bundle and read back in onCreate.
 */
package com.calvaria.feat_account_settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.textfield.TextInputLayout;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.feat_account_deactivation.AccountDeactivationFragment;
import com.calvaria.feat_account_settings.binding.ActivityAccountSettingsBase;
import com.calvaria.feat_account_settings.di.DaggerAccountSettingsComponent;
import com.calvaria.logout.LogoutManager;
import com.calvaria.model.account.AccountSettings;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.AndroidExtensionsKt;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccountSettingsActivity extends BaseActivity {
  public static final Companion companion = new Companion(null);

  public AnalyticsLogger analytics;

  public BasePreferencesManager preferencesManager;

  public ToastFactory toaster;

  public LogoutManager logoutManager;

  public AccountSettingsViewModelFactory viewModelFactory;

  /**
   * Set in onCreate from the inflated layout; getBinding throws before that, which is why
   * onSaveInstanceState reads this field directly.
   */
  public ActivityAccountSettingsBase binding;

  /**
   * Created on the first getValue call by ViewModelInitializer and reused afterwards.
   */
  private final Lazy viewModel$delegate = LazyKt.lazy(new ViewModelInitializer());

  private final AccountSettingsViewModel getViewModel() {
    return (AccountSettingsViewModel) viewModel$delegate.getValue();
  }

  /**
   * Toolbar navigation handler; it shares navigateBack with the system back button.
   */
  private static final void onNavigationClick(AccountSettingsActivity activity, View view) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    activity.navigateBack();
  }

  /**
   * Pushes each new visibility state from the view model into the binding.
   */
  private static final void bindSettings(AccountSettingsActivity activity, ViewVisibility state) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    activity.getBinding().setState(state);
  }

  /**
   * Runs from the Runnable posted at the end of onCreate to show every field error once the form
   * has been filled.
   */
  private static final void validateAfterLayout(AccountSettingsActivity activity) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    activity.showAllErrors();
  }


  @Override
  public void onBackPressed() {
    // Back is routed through navigateBack so leaving a root activity opens the home screen before
    // finishing.
    navigateBack();
  }

  @Override
  protected void injectDependencies() {
    // The application context is used only to locate the shared CoreComponent; the activity itself
    // is passed as the component's context.
    Context applicationContext = getApplicationContext();
    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
    DaggerAccountSettingsComponent.builder().context(this).coreComponent(CoreComponentLocator.INSTANCE.locate(applicationContext)).build().inject(this);
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding must be set before anything below calls getBinding, which throws while it is
    // null.
    ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, LayoutIds.activityAccountSettings);
    Intrinsics.checkNotNullExpressionValue(viewDataBinding, "setContentView(this, R.layout.activity_account_settings)");
    setBinding((ActivityAccountSettingsBase)viewDataBinding);
    setSupportActionBar(getBinding().toolbar);
    getBinding().toolbar.setNavigationOnClickListener(view -> onNavigationClick(AccountSettingsActivity.this, view));
    // This first getViewModel call creates the view model, so the injected factory must already be
    // present here.
    getViewModel().getState().observe(this, state -> bindSettings(AccountSettingsActivity.this, state));
    // Save and cancel actions from the layout reach CallbackImpl.
    getBinding().setListener(new CallbackImpl());
    // Each watcher re-validates its field only while an error is already shown.
    getBinding().firstInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        TextInputLayout firstLayout = getBinding().firstLayout;
        CharSequence firstError;
        // A missing layout counts as no error, so the watcher then does nothing.
        if (firstLayout == null) {
          firstError = null;
        } else {
          firstError = firstLayout.getError();
        }
        boolean errorEmpty = firstError == null || firstError.length() == 0;
        if (!errorEmpty) {
          // Validation reads the bound AccountSettings, not the Editable passed in; without bound
          // settings the shown error is left unchanged.
          AccountSettings it = getBinding().getAccountSettings();
          if (it != null) {
            showFirstNameError(it);
          }
        }


      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after){}

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count){}
    });
    getBinding().secondInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        TextInputLayout secondLayout = getBinding().secondLayout;


        CharSequence secondError;

        if (secondLayout == null) {
          secondError = null;
        } else {
          secondError = secondLayout.getError();
        }
        boolean errorEmpty = secondError == null || secondError.length() == 0;
        if (!errorEmpty) {
          AccountSettings it = getBinding().getAccountSettings();
          if (it != null) {
            showLastNameError(it);
          }
        }
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after){}

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count){}
    });
    getBinding().fifthInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        TextInputLayout fifthLayout = getBinding().fifthLayout;
        CharSequence fifthError;
        if (fifthLayout == null) {
          fifthError = null;
        } else {
          fifthError = fifthLayout.getError();
        }
        boolean errorEmpty = fifthError == null || fifthError.length() == 0;
        if (!errorEmpty) {
          AccountSettings it = getBinding().getAccountSettings();
          if (it != null) {
            showUsernameError(it);
          }
        }
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after){}

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count){}
    });
    getBinding().thirdInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        TextInputLayout thirdLayout = getBinding().thirdLayout;
        CharSequence thirdError;

        if (thirdLayout == null) {
          thirdError = null;
        } else {
          thirdError = thirdLayout.getError();
        }
        boolean errorEmpty = thirdError == null || thirdError.length() == 0;
        if (!errorEmpty) {
          AccountSettings it = getBinding().getAccountSettings();
          if (it != null) {
            // A password edit refreshes the repeat-password error as well, but only while the
            // password field itself shows an error.
            showPasswordError(it);
            showRepeatPasswordError(it);
          }
        }
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after){}

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
    });
    getBinding().fourthInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        TextInputLayout fourthLayout = getBinding().fourthLayout;
        CharSequence fourthError;
        if (fourthLayout == null) {
          fourthError = null;
        } else {
          fourthError = fourthLayout.getError();
        }
        boolean errorEmpty = fourthError == null || fourthError.length() == 0;
        if (!errorEmpty) {
          AccountSettings it = getBinding().getAccountSettings();
          if (it != null) {
            showRepeatPasswordError(it);
          }
        }
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
    });
    ActivityAccountSettingsBase accountSettingsBinding = getBinding();
    // Starts from an empty settings object; the branch below fills it from saved state after
    // recreation, otherwise from the stored profile.
    final AccountSettings accountSettings = new AccountSettings(null, null, null, null, null, 31, null);
    // The stored profile supplies the fallback names on both paths.
    Profile me = getPreferencesManager().getDevicePreferences().getUser();
    if (savedInstanceState != null) {
      // Each name falls back to the profile value when its key is absent, so a bundle saved
      // without first_name still shows the profile's first name.
      String firstName = savedInstanceState.getString("first_name", me.getFirstName());
      Intrinsics.checkNotNullExpressionValue(firstName, "savedInstanceState.getString(FIRST_NAME, me.firstName)");
      accountSettings.setFirstName(firstName);
      String lastName = savedInstanceState.getString("last_name", me.getLastName());
      Intrinsics.checkNotNullExpressionValue(lastName, "savedInstanceState.getString(LAST_NAME, me.lastName)");
      accountSettings.setLastName(lastName);
      String username = savedInstanceState.getString("username", me.getUsername());
      Intrinsics.checkNotNullExpressionValue(username, "savedInstanceState.getString(USERNAME, me.username)");
      accountSettings.setUsername(username);
      // Passwords have no profile fallback and restore as empty strings when their keys are
      // missing.
      String password = savedInstanceState.getString("password", "");
      Intrinsics.checkNotNullExpressionValue(password, "savedInstanceState.getString(PASSWORD, \"\")");
      accountSettings.setPassword(password);
      String repeatPassword = savedInstanceState.getString("repeat_password", "");
      Intrinsics.checkNotNullExpressionValue(repeatPassword, "savedInstanceState.getString(REPEAT_PASSWORD, \"\")");
      accountSettings.setRepeatPassword(repeatPassword);
    } else {

      // A fresh start copies only the three names; both password fields keep whatever the empty
      // settings object started with.
      accountSettings.setFirstName(me.getFirstName());
      accountSettings.setLastName(me.getLastName());
      accountSettings.setUsername(me.getUsername());
    }

    accountSettingsBinding.setAccountSettings(accountSettings);
    // Posting defers the full validation until after onCreate returns, so all five errors are
    // evaluated once against the settings just bound.
    getBinding().scrollView.post(() -> validateAfterLayout(AccountSettingsActivity.this));
    // Logged on every onCreate, including recreation after a configuration change.
    getAnalyticsModule().logViewAccountSettings();
  }

  @Override
  public String getScreenName() {
    return "AccountSettingsActivity";
  }

  @Override
  protected void onSaveInstanceState(final  Bundle outState) {
    Intrinsics.checkNotNullParameter(outState, "outState");
    super.onSaveInstanceState(outState);
    // Reading the field instead of getBinding lets a save before the binding exists skip quietly
    // rather than throw.
    if(binding != null) {
      AccountSettings it  = getBinding().getAccountSettings();
      if(it != null) {
        // These keys must match the ones read in onCreate; renaming one side alone would drop that
        // value on restore without any error.
        outState.putString("first_name", it.getFirstName());
        outState.putString("last_name", it.getLastName());
        outState.putString("username", it.getUsername());
        outState.putString("password", it.getPassword());
        outState.putString("repeat_password", it.getRepeatPassword());
      }
    }

  }

  private final void showUsernameError(AccountSettings it) {
    // Each show*Error method does nothing when its layout is absent; otherwise it passes the
    // field's validity flag and its error text to setInputError.
    TextInputLayout fifthLayout = getBinding().fifthLayout;
    if (fifthLayout != null) {
      boolean isUsernameValid = it.isUsernameValid();
      String string = getString(StringIds.usernameError);
      Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.account_settings_username_error)");
      AndroidExtensionsKt.setInputError(fifthLayout, isUsernameValid, string, false);
    }

  }

  private final void showRepeatPasswordError(AccountSettings it) {
    TextInputLayout fourthLayout = getBinding().fourthLayout;
    if (fourthLayout != null) {
      boolean isRepeatPasswordValid = it.isRepeatPasswordValid();
      String string = getString(StringIds.repeatPasswordError);
      Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.account_settings_repeat_password_error)");
      AndroidExtensionsKt.setInputError(fourthLayout, isRepeatPasswordValid, string, false);
    }

  }

  private final void showPasswordError(AccountSettings it) {
    TextInputLayout thirdLayout = getBinding().thirdLayout;
    if (thirdLayout != null) {
      boolean isPasswordValid = it.isPasswordValid();
      String string = getString(StringIds.passwordError);
      Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.account_settings_password_error)");
      AndroidExtensionsKt.setInputError(thirdLayout, isPasswordValid, string, false);
    }

  }

  private final void showLastNameError(AccountSettings it) {
    TextInputLayout secondLayout = getBinding().secondLayout;
    if (secondLayout != null) {
      boolean isLastNameValid = it.isLastNameValid();
      String string = getString(StringIds.lastNameError);
      Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.account_settings_last_name_error)");
      AndroidExtensionsKt.setInputError(secondLayout, isLastNameValid, string, false);
    }

  }

  private final void showAllErrors() {
    // Validates all five fields in one pass; used once after startup and whenever invalid settings
    // are submitted.
    AccountSettings it = getBinding().getAccountSettings();
    if (it != null) {
      showFirstNameError(it);
      showLastNameError(it);
      showUsernameError(it);
      showPasswordError(it);
      showRepeatPasswordError(it);
    }

  }

  private final void navigateBack() {

    // When this activity is the only one in its task, the home screen is started first so that
    // finishing does not leave the app.
    if(isTaskRoot()) {
      Intent homeIntent = Navigator.homeIntent$default(Navigator.INSTANCE, this, false, 2, null);
      startActivity(homeIntent);
    }
    // Finishes in both cases.
    finish();
  }

  private final void showFirstNameError(AccountSettings it) {
    TextInputLayout firstLayout = getBinding().firstLayout;
    if (firstLayout != null) {
      boolean isFirstNameValid = it.isFirstNameValid();
      String string = getString(StringIds.firstNameError);
      Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.account_settings_first_name_error)");

          AndroidExtensionsKt.setInputError(firstLayout, isFirstNameValid, string, false);
    }

  }

  public final AnalyticsLogger getAnalyticsModule() {
    // These getters return the injected value or throw UninitializedPropertyAccessException naming
    // the property, so use before injection fails at once rather than with a later
    // NullPointerException.
    AnalyticsLogger analytics = this.analytics;
    if(analytics == null) {
      Intrinsics.throwUninitializedPropertyAccessException("analyticsModule");

    }
    return analytics;
  }

  public final BasePreferencesManager getPreferencesManager() {
    BasePreferencesManager preferencesManager = this.preferencesManager;
    if(preferencesManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("preferencesManager");
    }

    return preferencesManager;
  }

  public final LogoutManager getLogoutManager() {
    LogoutManager logoutManager = this.logoutManager;
    if(logoutManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("logoutManager");
    }

    return logoutManager;
  }

  public final AccountSettingsViewModelFactory getViewModelFactory() {
    AccountSettingsViewModelFactory viewModelFactory = this.viewModelFactory;
    if(viewModelFactory == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
    }

    return viewModelFactory;
  }

  public final ActivityAccountSettingsBase getBinding() {
    ActivityAccountSettingsBase binding = this.binding;
    if(binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    return binding;
  }

  public final void setBinding( ActivityAccountSettingsBase binding) {
    // Rejects null, so once set the binding cannot be cleared through this setter.
    Intrinsics.checkNotNullParameter(binding, "<set-?>");
    this.binding = binding;
  }

  public static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * Receives the form's save and cancel actions from the layout.
   */
  private final class CallbackImpl implements AccountSettingsCallbacks {

    @Override
    public void onSave( AccountSettings accountSettings) {
      Intrinsics.checkNotNullParameter(accountSettings, "accountSettings");
      // Invalid settings never reach the view model; every field error is shown instead so the
      // user sees all problems at once.
      if(accountSettings.isValid()) {
        // ShowSuccessDialogAction is passed as the callback; when invoked it opens the success
        // dialog whose listener finishes this activity.
        getViewModel().saveAccountSettings(accountSettings, new ShowSuccessDialogAction(AccountSettingsActivity.this));
      } else {
        showAllErrors();
      }

    }

    @Override
    public void onCancel() {
      // Cancel starts deactivation rather than discarding edits: the dialog's confirmation goes to
      // LogoutConfirmListener, which logs out and then opens the register screen.
      AccountDeactivationFragment.Companion.newInstance(new LogoutConfirmListener(AccountSettingsActivity.this))
              .show(getSupportFragmentManager(), "deactivate_account_dialog");
    }

  }

  /**
   * Supplies the lazy view model; ViewModelProviders keeps one instance per activity scope, so a
   * recreated activity gets the same view model back and the factory is used only when none exists
   * yet.
   */
  private final class ViewModelInitializer extends Lambda<AccountSettingsViewModel> implements Function0<AccountSettingsViewModel> {

    ViewModelInitializer() {
      super(0);
    }

    @Override
    public final AccountSettingsViewModel invoke() {
      AccountSettingsActivity activity = AccountSettingsActivity.this;
      ViewModel viewModel = ViewModelProviders.of(activity, activity.getViewModelFactory()).get(AccountSettingsViewModel.class);
      Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(this, viewModelFactory)[AccountSettingsViewModel::class.java]");
      return (AccountSettingsViewModel)viewModel;
    }
  }
}
