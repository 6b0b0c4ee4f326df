/*
 * Callbacks for the course page's actions (image, provider, call-to-action, shown, open courses,
 * close); CourseActivity hands an implementation to its binding through setViewModel.
 */
package com.calvaria.feat_course_page;

import com.calvaria.model.course.CourseDetails;
import com.calvaria.model.course.CourseProvider;

public interface CourseActionListener {
    void onImageClicked(String url);

    void onProviderClicked(CourseProvider provider);

    void onCourseCtaClicked(CourseDetails course);

    void onCourseShown(CourseDetails course);

    void onOpenCoursesClicked();

    void onCloseClicked();
}
