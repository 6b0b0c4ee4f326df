/*
 * Contract for the sign-up dependency graph: one inject method per screen type, and a builder that
 * needs a Context and the app-wide CoreComponent before build. The method names do not match their
 * types: the details method takes SignUpFragment and the form method takes SignInFragment.
 */
package com.calvaria.feat_sign_up.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_sign_up.dialogs.ConfirmEmailDialog;
import com.calvaria.feat_sign_up.landing_page.RegisterLandingPageActivity;
import com.calvaria.feat_sign_up.register.RegisterActivity;
import com.calvaria.feat_sign_up.register.signin.SignInFragment;
import com.calvaria.feat_sign_up.register.signup.SignUpFragment;

public interface SignUpComponent {
  void injectRegisterDetailsFragment(SignUpFragment fragment);

  void injectRegisterActivity(RegisterActivity activity);

  void injectRegisterLandingPageActivity(RegisterLandingPageActivity activity);

  void injectRegisterFormFragment(SignInFragment fragment);

  void injectConfirmEmailDialog(ConfirmEmailDialog dialog);

  interface Builder {
    Builder context(Context context);

    Builder appModule(CoreComponent appModule);

    SignUpComponent build();
  }
}
