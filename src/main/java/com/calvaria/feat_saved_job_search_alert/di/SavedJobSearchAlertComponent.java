/*
 * Declares the injector for SavedJobSearchAlertActivity and a fluent Builder that takes a Context
 * and a CoreComponent and then builds the component.
 */
package com.calvaria.feat_saved_job_search_alert.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_saved_job_search_alert.SavedJobSearchAlertActivity;

public interface SavedJobSearchAlertComponent {
  void inject(SavedJobSearchAlertActivity activity);

  interface Builder {
    Builder context(Context context);

    SavedJobSearchAlertComponent build();

    Builder coreComponent(CoreComponent coreComponent);
  }
}
