package com.calvaria.home;

/**
 * Actions of the home screen's chrome: the course search button and the search entry.
 */
public interface HomeActionsListener {
    void onCourseSearchClick();

    void onSearchClick();
}
