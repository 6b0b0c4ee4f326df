/*
 * Screen callbacks for the loading, content, empty and error states, plus retry.
 */
package com.calvaria.feat_course_search.result;

public interface CourseSearchResultView {
    void  showLoading ();
    void hideLoading ();
    void showContent ();
    void showEmpty ();
    void showError ();

    void onRetry();
}
