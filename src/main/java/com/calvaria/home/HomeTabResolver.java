/*
 * Picks which home tab to open from an incoming Intent, first by its action and, for view intents,
 * by the host and path of its data URI. Any input that matches nothing, including a null Intent or
 * a null action, falls back to the job dashboard, so callers always get a tab.
 */
package com.calvaria.home;

import android.content.Intent;
import android.net.Uri;

import kotlin.text.StringsKt;

public final class HomeTabResolver {
    public static final HomeTabResolver INSTANCE = new HomeTabResolver();

    private HomeTabResolver() {}

    public final HomeActivity.Tab resolveTab(Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (action != null) {
            switch (action) {
                // The email validation action opens the same job dashboard tab as the job
                // dashboard action below.
                case "action.email_validation.open":
                    return HomeActivity.Tab.JOB_DASHBOARD;
                case "action.advice_section.open":
                    return HomeActivity.Tab.ADVICES;
                case "action.course_dashboard.open":
                    return HomeActivity.Tab.COURSES;
                case "action.job_dashboard.open":
                    return HomeActivity.Tab.JOB_DASHBOARD;
                case "action.connection_requests.open":
                    return HomeActivity.Tab.INBOX;
                // For a view intent the host decides: the web host is split further by path, while
                // the short hosts jobs, courses and inbox map straight to their tabs.
                case Intent.ACTION_VIEW:
                    Uri data = intent.getData();
                    String host = data == null ? null : data.getHost();
                    if (host != null) {
                        switch (host) {
                            case "www.jobsboard.example":
                                // Path prefixes are tested case-sensitively in the order jobs,
                                // courses, inbox; for example a path of /courses/42 gives COURSES,
                                // while /Courses/42 matches none and falls through to the job
                                // dashboard.
                                boolean hostedJobs = intent.getData() != null
                                        && intent.getData().getPath() != null
                                        && StringsKt.startsWith(intent.getData().getPath(), "/jobs", false);
                                if (hostedJobs) {
                                    return HomeActivity.Tab.JOB_DASHBOARD;
                                }

                                boolean hostedCourses = intent.getData() != null
                                        && intent.getData().getPath() != null
                                        && StringsKt.startsWith(intent.getData().getPath(), "/courses", false);
                                if (hostedCourses) {
                                    return HomeActivity.Tab.COURSES;
                                }

                                boolean hostedInbox = intent.getData() != null
                                        && intent.getData().getPath() != null
                                        && StringsKt.startsWith(intent.getData().getPath(), "/inbox", false);
                                if (hostedInbox) {
                                    return HomeActivity.Tab.INBOX;
                                }

                                return HomeActivity.Tab.JOB_DASHBOARD;
                            case "courses":
                                return HomeActivity.Tab.COURSES;
                            case "jobs":
                                return HomeActivity.Tab.JOB_DASHBOARD;
                            case "inbox":
                                return HomeActivity.Tab.INBOX;
                        }
                    }
                    // A view intent with no data, no host or an unknown host lands here.
                    return HomeActivity.Tab.JOB_DASHBOARD;
            }
        }
        return HomeActivity.Tab.JOB_DASHBOARD;
    }
}
