package com.calvaria.lib_remote_config;

/**
 * Contains the keys of the firebase remote config accessible in the app.
 */

public enum RemoteConfigKey {
    /**
     * Key strings must match the names defined in the remote config console and in the defaults
     * resource.
     */
    InAppFeedbackConfig("in_app_feedback_config"),
    AbilityTestFeedback("ability_test_feedback_version"),
    AbilityTestLanguageWarningDisplayed("ability_test_language_warning_label_displayed");

    private final String key;

    private RemoteConfigKey(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }


}
