/*
 * Declares the injector for the ability test screen: a builder takes a context and the core
 * component, and the built object's inject fills an AbilityTestActivity.
 */
package com.calvaria.feat_ability_test.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_ability_test.AbilityTestActivity;

public interface AbilityTestComponent {
    interface Builder {
        Builder setContext(Context context);

        Builder setAppComponent(CoreComponent appComponent);

        AbilityTestComponent build();
    }

    void inject(AbilityTestActivity activity);
}
