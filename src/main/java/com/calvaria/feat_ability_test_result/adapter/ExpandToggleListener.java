/*
 * Callback run when a result item's expand state is toggled.
 */
package com.calvaria.feat_ability_test_result.adapter;

public interface ExpandToggleListener {
    void onToggle();
}
