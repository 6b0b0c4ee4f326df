/*
 * Declares the injector for the developer settings screen: a builder that takes a Context and a
 * CoreComponent, and one method that fills the activity's dependencies.
 */
package com.calvaria.feat_dev_settings.injection;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_dev_settings.DevSettingsActivity;

public interface DevSettingsComponent {

  interface ComponentBuilder {
    DevSettingsComponent build();

    ComponentBuilder context(Context context);

    ComponentBuilder coreComponent(CoreComponent coreComponent);
  }

  void inject(DevSettingsActivity activity);
}
