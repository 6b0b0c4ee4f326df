package com.calvaria.feat_account_settings;

import com.calvaria.model.account.AccountSettings;

/**
 * Actions of the account settings screen: save the edited settings, or open the deactivation
 * dialog.
 */
public interface AccountSettingsCallbacks {
    void onSave(AccountSettings accountSettings);

    void onCancel();
}
