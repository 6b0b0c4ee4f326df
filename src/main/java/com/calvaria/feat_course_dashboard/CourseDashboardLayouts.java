/*
 * Re-exposes two layout resource ids from this module's R under shorter names.
 */
package com.calvaria.feat_course_dashboard;

public final class CourseDashboardLayouts {
    public static final int coursePreviewItem = R.layout.course_preview_item;
    public static final int loadingMoreState = R.layout.loading_more_state;
}
