package com.calvaria.feat_welcome.di;

import android.app.Activity;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_welcome.SplashActivity;
import com.calvaria.feat_welcome.WelcomeActivity;

/**
 * Injects the splash and welcome screens from the shared core component.
 */
public interface WelcomeComponent {

  /**
   * Both the activity and the core component must be set before build.
   */
  interface Builder {
    Builder activity(Activity activity);

    Builder coreComponent(CoreComponent coreComponent);

    WelcomeComponent build();
  }

  void inject(SplashActivity activity);

  void inject(WelcomeActivity activity);
}
