/*
 * Declares the injection entry point for the ability-test result activity, and a builder that must
 * be given a context and a core component before build().
 */
package com.calvaria.feat_ability_test_result.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_ability_test_result.AbilityTestResultPageActivity;

public interface AbilityTestResultPageComponent {
    void inject(AbilityTestResultPageActivity abilityTestResultPageActivity);

    interface Builder {
        AbilityTestResultPageComponent build();

        Builder setContext(Context context);

        Builder setCoreComponent(CoreComponent coreComponent);
    }
}
