/*
 * Lists five course sort choices, each holding the `OnboardingStrings` int returned by `getResId`.
 * `CourseSearch` turns each choice into a sort field and a direction.
 */
package com.calvaria.model.course.search;

import com.calvaria.model.OnboardingStrings;

public enum SortOrder {
    SUGGESTED(OnboardingStrings.course_sort_suggested),
    SHORTEST(OnboardingStrings.course_sort_shortest),
    LONGEST(OnboardingStrings.course_sort_longest),
    CHEAPEST(OnboardingStrings.course_sort_cheapest),
    MOST_EXPENSIVE(OnboardingStrings.course_sort_most_expensive);

    private final int resId;

    private SortOrder(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return this.resId;
    }
}
