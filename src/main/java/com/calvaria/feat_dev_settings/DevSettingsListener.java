/*
 * Callbacks that the dev settings binding invokes when an environment is picked, a field value is
 * reported or an action button is pressed.
 */
package com.calvaria.feat_dev_settings;

public interface DevSettingsListener {
    void onStagingSelected();

    void onProductionSelected();

    void onLocalSelected();

    void onQaSelected();

    void onUrlChanged(String url);

    void onEmailChanged(String email);

    void onResetClicked();

    void onSaveClicked();

    void onLogoutClicked();

    void onFlagsClicked();
    void onClearCache();
    void onNotificationsClicked();
}
