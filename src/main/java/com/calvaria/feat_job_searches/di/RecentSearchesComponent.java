/*
 * Declares the three injection targets of the job-searches graph and the Factory that builds it:
 * set the Context and the CoreComponent, then call build().
 */
package com.calvaria.feat_job_searches.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_job_searches.JobSearchesActivity;
import com.calvaria.feat_job_searches.savedsearches.SavedSearchesFragment;
import com.calvaria.feat_job_searches.view.RecentSearchesFragment;

public interface RecentSearchesComponent {
  void injectActivity(JobSearchesActivity JobSearchesActivity);

  void injectFragment(RecentSearchesFragment RecentSearchesFragment);

  void injectView(SavedSearchesFragment SavedSearchesFragment);

  /**
   * Both setters return the Factory for chaining, and build() must come after both of them.
   */
  interface Factory {
    RecentSearchesComponent build();

    Factory setContext(Context context);

    Factory setCoreModule(CoreComponent coreModule);
  }
}
