/*
 * Declares the injector contract for account deactivation: a Builder takes a core component and a
 * context, and the built component fills dependencies into the deactivation and reactivation
 * fragments.
 */
package com.calvaria.feat_account_deactivation.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_account_deactivation.AccountDeactivationFragment;
import com.calvaria.feat_account_deactivation.AccountReactivationFragment;

public interface AccountDeactivationComponent {

  void injectActivity(AccountReactivationFragment callback);

  void injectDialog(AccountDeactivationFragment callback);

  interface Builder {

    AccountDeactivationComponent build();

    Builder coreComponent(CoreComponent component);

    Builder context(Context context);
  }
}
