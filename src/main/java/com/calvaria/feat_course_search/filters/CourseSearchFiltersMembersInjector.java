package com.calvaria.feat_course_search.filters;

import androidx.lifecycle.ViewModelProvider;

/**
 * Field setter for the filters screen's injected view-model factory.
 */
public final class CourseSearchFiltersMembersInjector {

    public static void injectViewModelFactory(CourseSearchFiltersActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
