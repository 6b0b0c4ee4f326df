/*
 * Defines the injection contract for the landing page: a Builder that takes a Context and a
 * CoreComponent before build, and inject, which fills an activity's fields.
 */
package com.calvaria.feat_ability_test_landing_page.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_ability_test_landing_page.AbilityTestLandingPageActivity;

public interface AbilityTestLandingPageComponent {
   void inject(AbilityTestLandingPageActivity target);

   public interface Builder {
      AbilityTestLandingPageComponent.Builder setContext(Context mode);

      AbilityTestLandingPageComponent.Builder setAppComponent(CoreComponent component);

      AbilityTestLandingPageComponent build();
   }
}
