/*
 * Declares the post-registration injection component: a builder that takes a Context and a
 * CoreComponent, and an inject method that fills in a PostRegistrationFragment's dependencies.
 */
package com.calvaria.feat_post_registration_application.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_post_registration_application.PostRegistrationFragment;

public interface PostRegistrationComponent {
  interface ComponentBuilder {
    ComponentBuilder setContext(Context context);

    ComponentBuilder setCoreComponent(CoreComponent coreComponent);

    PostRegistrationComponent build();
  }

  void inject(PostRegistrationFragment target);
}
