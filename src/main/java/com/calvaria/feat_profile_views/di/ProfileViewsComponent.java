/*
 * Contract for the profile-views injector: a Factory collects a Context and a CoreComponent
 * through chainable setters, and build returns a component whose inject fills a
 * ProfileViewsActivity.
 */
package com.calvaria.feat_profile_views.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_profile_views.ProfileViewsActivity;

public interface ProfileViewsComponent {

  public interface Factory {
    ProfileViewsComponent build();

    ProfileViewsComponent.Factory setContext(
        Context context);

    ProfileViewsComponent.Factory setAppComponent(CoreComponent coreComponent);
  }
  public void inject(ProfileViewsActivity activity);

}
