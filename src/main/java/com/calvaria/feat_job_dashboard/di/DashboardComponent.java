/*
 * Component contract: a builder that takes a Context and a CoreComponent, and an inject method
 * that fills a JobDashboardComponent.
 */
package com.calvaria.feat_job_dashboard.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_job_dashboard.JobDashboardComponent;

public interface DashboardComponent {
  void inject(JobDashboardComponent jobDashboardComponent);

  interface Builder {
    DashboardComponent build();

    Builder setContext(Context context);

    Builder setCoreModule(CoreComponent component);
  }
}
