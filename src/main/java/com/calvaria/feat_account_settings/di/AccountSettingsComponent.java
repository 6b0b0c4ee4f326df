/*
 * Declares how the account settings screen gets its dependencies: a builder takes a Context and a
 * CoreComponent, and the built component's inject fills an AccountSettingsActivity.
 */
package com.calvaria.feat_account_settings.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_account_settings.AccountSettingsActivity;

public interface AccountSettingsComponent {
    void inject(AccountSettingsActivity activity);

    interface Builder {
        AccountSettingsComponent.Builder context(Context context);

        AccountSettingsComponent.Builder coreComponent(CoreComponent coreComponent);

        AccountSettingsComponent build();
    }
}
