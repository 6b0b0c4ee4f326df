/*
 * Screen button callbacks: the activity opens job seeking preferences on the first and job search
 * on the second.
 */
package com.calvaria.feat_suggested_jobs;

public interface SuggestedJobsActions {
    void onFirstAction();

    void onSecondAction();
}
