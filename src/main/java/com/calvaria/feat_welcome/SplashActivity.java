/*
 * Startup screen that gets its preferences injected, then forwards and finishes at once. onCreate
 * shows splash_layout. When the activity is the task root or was started with action
 * action.splash.open, it opens the home screen for a logged-in session and the welcome screen
 * otherwise. Any other launch only logs and finishes. The preferences manager comes from a
 * WelcomeComponent built from the activity and from the core component found through the
 * application context, and it must be set before onCreate reads it.
 */
package com.calvaria.feat_welcome;

import android.content.Context;
import android.os.Bundle;

import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.feat_welcome.di.DaggerWelcomeComponent;
import com.calvaria.feat_welcome.di.WelcomeComponent;
import com.calvaria.preferences.BasePreferencesManager;

import kotlin.jvm.internal.Intrinsics;

public final class SplashActivity extends BaseActivity {

  public BasePreferencesManager preferencesManager;

  public SplashActivity() {
    setLoginRequired(false);
  }

  @Override
  public void injectDependencies() {
    WelcomeComponent.Builder builder = DaggerWelcomeComponent.builder().activity(this);
    Context applicationContext = getApplicationContext();
    builder.coreComponent(CoreComponentLocator.INSTANCE.locate(applicationContext)).build().inject(this);
  }

  public final BasePreferencesManager getPreferencesManager() {
    BasePreferencesManager preferencesManager = this.preferencesManager;
    if (preferencesManager != null) {
      return preferencesManager;
    }
    // Reading the field before injection throws UninitializedPropertyAccessException naming
    // preferencesManager.
    Intrinsics.throwUninitializedPropertyAccessException("preferencesManager");
    throw null;
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.splash_layout);
    if (isTaskRoot() || Intrinsics.areEqual(getIntent().getAction(), "action.splash.open")) {
      if (getPreferencesManager().getSessionPreferences().isLoggedIn()) {
        startActivity(Navigator.getHomeIntent$default(Navigator.INSTANCE, this, false, 2, null));
      } else {
        startActivity(Navigator.INSTANCE.getWelcomeIntent(this));
      }
      finish();
      return;
    }
    getLogger().d("not task root");
    finish();
  }

  @Override
  public String getScreenName() {
    return "SplashActivity";
  }
}
