/*
 * Re-exports view ids of the app's shared resource class under the career preferences package,
 * each constant equal to the app id of the same name. Binding classes such as
 * AvailabilityFragmentBindingImpl look up views by these ids, so a view removed or renamed in the
 * layouts breaks the matching line at compile time.
 */
package com.calvaria.feat_career_preferences;

/**
 * View ids of the career preferences layouts.
 */
public final class CareerPreferencesIds {
    /**
     * Availability section: an arrow, icon, title and subtitle for the filled state, and the same
     * four with empty_ for the empty state; unlike the next three sections it has no list id.
     */
    public static final int availability_arrow = com.calvaria.R.id.availability_arrow;
    public static final int availability_empty_arrow = com.calvaria.R.id.availability_empty_arrow;
    public static final int availability_empty_icon = com.calvaria.R.id.availability_empty_icon;
    public static final int availability_empty_subtitle = com.calvaria.R.id.availability_empty_subtitle;
    public static final int availability_empty_title = com.calvaria.R.id.availability_empty_title;
    public static final int availability_icon = com.calvaria.R.id.availability_icon;
    public static final int availability_subtitle = com.calvaria.R.id.availability_subtitle;
    public static final int availability_title = com.calvaria.R.id.availability_title;
    /**
     * Constants are in alphabetical order of name, so shared ids such as barrier sit between the
     * sections.
     */
    public static final int barrier = com.calvaria.R.id.barrier;
    public static final int container = com.calvaria.R.id.container;
    /**
     * Departments follow the same filled and empty pattern as availability, plus a list.
     */
    public static final int departments_arrow = com.calvaria.R.id.departments_arrow;
    public static final int departments_empty_arrow = com.calvaria.R.id.departments_empty_arrow;
    public static final int departments_empty_icon = com.calvaria.R.id.departments_empty_icon;
    public static final int departments_empty_subtitle = com.calvaria.R.id.departments_empty_subtitle;
    public static final int departments_empty_title = com.calvaria.R.id.departments_empty_title;
    public static final int departments_icon = com.calvaria.R.id.departments_icon;
    public static final int departments_list = com.calvaria.R.id.departments_list;
    public static final int departments_subtitle = com.calvaria.R.id.departments_subtitle;
    public static final int departments_title = com.calvaria.R.id.departments_title;
    public static final int guideline = com.calvaria.R.id.guideline;
    public static final int header_description = com.calvaria.R.id.header_description;
    public static final int header_icon = com.calvaria.R.id.header_icon;
    public static final int header_title = com.calvaria.R.id.header_title;
    public static final int icon = com.calvaria.R.id.icon;
    /**
     * Job types follow the same pattern, with their own list.
     */
    public static final int job_types_arrow = com.calvaria.R.id.job_types_arrow;
    public static final int job_types_empty_arrow = com.calvaria.R.id.job_types_empty_arrow;
    public static final int job_types_empty_icon = com.calvaria.R.id.job_types_empty_icon;
    public static final int job_types_empty_subtitle = com.calvaria.R.id.job_types_empty_subtitle;
    public static final int job_types_empty_title = com.calvaria.R.id.job_types_empty_title;
    public static final int job_types_icon = com.calvaria.R.id.job_types_icon;
    public static final int job_types_list = com.calvaria.R.id.job_types_list;
    public static final int job_types_subtitle = com.calvaria.R.id.job_types_subtitle;
    public static final int job_types_title = com.calvaria.R.id.job_types_title;
    /**
     * Locations follow the same pattern, with their own list.
     */
    public static final int locations_arrow = com.calvaria.R.id.locations_arrow;
    public static final int locations_empty_arrow = com.calvaria.R.id.locations_empty_arrow;
    public static final int locations_empty_icon = com.calvaria.R.id.locations_empty_icon;
    public static final int locations_empty_subtitle = com.calvaria.R.id.locations_empty_subtitle;
    public static final int locations_empty_title = com.calvaria.R.id.locations_empty_title;
    public static final int locations_icon = com.calvaria.R.id.locations_icon;
    public static final int locations_list = com.calvaria.R.id.locations_list;
    public static final int locations_subtitle = com.calvaria.R.id.locations_subtitle;
    public static final int locations_title = com.calvaria.R.id.locations_title;
    /**
     * recycler_view, title_view and toolbar are the three views AvailabilityFragmentBindingImpl
     * maps by id, into binding slots 7, 6 and 5.
     */
    public static final int recycler_view = com.calvaria.R.id.recycler_view;
    public static final int title_view = com.calvaria.R.id.title_view;
    public static final int toolbar = com.calvaria.R.id.toolbar;
    public static final int toolbar_title = com.calvaria.R.id.toolbar_title;
}
