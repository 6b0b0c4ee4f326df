/*
 * Callback the dashboard fragment gives its binding for search bar taps.
 */
package com.calvaria.feat_course_dashboard;

public interface SearchBarListener {
    void onSearchBarClick();
}
