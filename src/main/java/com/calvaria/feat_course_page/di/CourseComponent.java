/*
 * Dagger component contract for the course feature that injects CourseActivity and
 * CourseInquiryActivity; its builder needs a Context and the CoreComponent before build returns an
 * instance.
 */
package com.calvaria.feat_course_page.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_course_page.CourseActivity;
import com.calvaria.feat_course_page.course_inquiry.CourseInquiryActivity;

public interface CourseComponent {

    void injectCourseInquiry(CourseInquiryActivity instance);

    void injectCourse(CourseActivity instance);

    interface CourseComponentBuilder {

        CourseComponentBuilder setContext(Context context);

        CourseComponentBuilder setAppComponent(CoreComponent appComponent);

        CourseComponent build();
    }
}
