/*
 * Declares the dependency graph for the save-job dialog. A builder takes a Context and a
 * CoreComponent, and the built component injects the dialog.
 */
package com.calvaria.feat_post_registration_save_job.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_post_registration_save_job.PostRegistrationSaveJobDialog;

@SuppressWarnings("all")
public interface JobComponent {
  void inject(PostRegistrationSaveJobDialog fragment);

  interface ComponentBuilder {
    ComponentBuilder setContext(Context context);

    ComponentBuilder setCoreModule(CoreComponent coreModule);

    JobComponent build();
  }
}
