/*
 * Republishes string resource ids under this class, one constant per resource of the same name:
 * five course sort orders and three learning types. The values are resource ids, to be resolved
 * through a Context, not the texts themselves.
 */
package com.calvaria.model;

/**
 * String resource ids of the course sort orders and learning types.
 */
public final class OnboardingStrings {
    public static final int course_sort_cheapest = R.string.course_sort_cheapest;
    public static final int course_sort_longest = R.string.course_sort_longest;
    public static final int course_sort_most_expensive = R.string.course_sort_most_expensive;
    public static final int course_sort_shortest = R.string.course_sort_shortest;
    public static final int course_sort_suggested = R.string.course_sort_suggested;
    public static final int learning_type_both = R.string.learning_type_both;
    public static final int learning_type_campus = R.string.learning_type_campus;
    public static final int learning_type_online = R.string.learning_type_online;
}
