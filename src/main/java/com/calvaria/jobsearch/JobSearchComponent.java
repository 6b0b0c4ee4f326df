/*
 * Declares the injection contract for the job search feature. It has six inject methods, one for
 * each of five activities and the results fragment, and a Builder that takes the Android Context
 * and the core component. DaggerJobSearchComponent implements both interfaces. A caller sets both
 * builder values, calls build(), then passes each screen to its matching inject method, which
 * fills that screen's fields in place.
 */
package com.calvaria.jobsearch;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.jobsearch.deparment.JobSearchDepartmentActivity;
import com.calvaria.jobsearch.filters.JobSearchFiltersActivity;
import com.calvaria.jobsearch.keyword.JobSearchKeywordActivity;
import com.calvaria.jobsearch.location.JobSearchLocationActivity;
import com.calvaria.jobsearch.result.JobSavedAppliedActivity;
import com.calvaria.jobsearch.result.JobSearchResultFragment;

public abstract interface JobSearchComponent {
    abstract public void injectJobSearchFilters(JobSearchFiltersActivity paramJobSearchFiltersActivity);
    
    abstract public void injectJobSearchKeyword(JobSearchKeywordActivity paramJobSearchKeywordActivity);
    
    abstract public void injectJobSearchLocation(JobSearchLocationActivity paramJobSearchLocationActivity);
    
    abstract public void injectJobSavedApplied(JobSavedAppliedActivity paramJobSavedAppliedActivity);
    
    abstract public void injectJobSearchResult(JobSearchResultFragment paramJobSearchResultFragment);
    
    abstract public void injectJobSearchDepartment(JobSearchDepartmentActivity paramJobSearchDepartmentActivity);
    
    /**
     * Both setters must be called before build(), and each returns the builder so the calls can be
     * chained.
     */
    public static abstract interface Builder {
        abstract public JobSearchComponent build();
        
        abstract public JobSearchComponent.Builder setContext(Context paramContext);
        
        abstract public JobSearchComponent.Builder setCoreModule(CoreComponent paramCoreComponent);
    }
}
