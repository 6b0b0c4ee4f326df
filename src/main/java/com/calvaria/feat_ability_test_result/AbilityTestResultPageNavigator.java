/*
 * Defines the callbacks the result page raises for close, back, retry, share and continue actions.
 */
package com.calvaria.feat_ability_test_result;

public interface AbilityTestResultPageNavigator {
    void onClose();
    void onBack();
    void onRetry();
    void onShare();
    void onContinue();
}
