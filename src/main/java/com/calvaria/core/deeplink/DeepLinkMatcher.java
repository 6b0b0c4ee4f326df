/*
 * Static predicates that classify an Intent as a particular deep link by looking at its data Uri's
 * host, path segments and query parameters, at its action, or at a Uri stored as the "uri" extra.
 * Each predicate returns false for a null intent and for an intent whose checked parts are absent,
 * and none keeps state beyond constant segment lists. The predicates overlap: a Uri with host jobs
 * and ?tab=applied satisfies both isJobSearchLink and isMyApplicationsLink, so the caller's order
 * of testing decides which screen wins.
 */
package com.calvaria.core.deeplink;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkMatcher {
    /**
     * Used by isMySavedJobsLink through containsAll, so both segments must appear somewhere in the
     * path, in any order and not necessarily next to each other.
     */
    private static final List<String> jobPathSegments = CollectionsKt.listOf("directory", "jobs");
    private static final List<String> memberPathSegments = CollectionsKt.listOf("directory", "members");

    /**
     * Matches when the host is jobs or the www host and some path segment is exactly at, wherever
     * it stands. For example, /jobs/at/some-company on the www host matches, and so does a path of
     * only /at.
     */
    public static final boolean isJobsAtLink(Intent intent) {
        if (intent == null) {
            return false;
        }
        Uri data = intent.getData();
        boolean matches = true;
        if (data == null || !((Intrinsics.areEqual(data.getHost(), "jobs") || Intrinsics.areEqual(data.getHost(), "www.calvaria.com")) && data.getPathSegments().contains("at"))) {
            matches = false;
        }
        return matches;
    }

    /**
     * Three independent routes lead to true: the pending-connection-requests host, the www host
     * with a connections or pending-connections segment, or the action string. The action is
     * checked even when the data Uri is null.
     */
    public static final boolean isConnectionRequestsLink(Intent intent) {
        if (intent == null) {
            return false;
        }
        Uri data = intent.getData();
        if (Intrinsics.areEqual(data == null ? null : data.getHost(), "pending-connection-requests")) {
            return true;
        }
        Uri data2 = intent.getData();
        if (Intrinsics.areEqual(data2 != null ? data2.getHost() : null, "www.calvaria.com")) {
            Uri data3 = intent.getData();
            if (data3 != null && data3.getPathSegments() != null && data3.getPathSegments().contains("connections")) {
                return true;
            }
            Uri data4 = intent.getData();
            if (data4 != null && data4.getPathSegments() != null && data4.getPathSegments().contains("pending-connections")) {
                return true;
            }
        }
        if (Intrinsics.areEqual(intent.getAction(), "action.connection_requests.open")) {
            return true;
        }
        return false;
    }

    /**
     * Only the host is compared, so any path or query under job_dashboard or dashboard matches.
     */
    public static final boolean isJobDashboardLink(Intent intent) {
        if (intent == null) {
            return false;
        }
        Uri data = intent.getData();
        if (Intrinsics.areEqual(data == null ? null : data.getHost(), "job_dashboard")) {
            return true;
        }
        Uri data2 = intent.getData();
        if (Intrinsics.areEqual(data2 != null ? data2.getHost() : null, "dashboard")) {
            return true;
        }
        return false;
    }

    public static final boolean isJobSearchLink(Intent intent) {
        if (intent == null) {
            return false;
        }
        Uri data = intent.getData();
        if (data != null && Intrinsics.areEqual(data.getHost(), "jobs")) {
            // Matches only when none of the search filters is in the query
            boolean noSearchFilter = true;
            // Only parameter names are compared, so ?keywords= with no value still counts as a
            // filter and makes this branch fail.
            for (String name : data.getQueryParameterNames()) {
                if (Intrinsics.areEqual(name, "keywords") || Intrinsics.areEqual(name, "departments") || Intrinsics.areEqual(name, "locations")) {
                    noSearchFilter = false;
                    break;
                }
            }
            if (noSearchFilter) {
                return true;
            }
        }
        Uri data2 = intent.getData();
        // The www host also needs a jobs segment. For example, /jobs?tab=saved passes both loops
        // and returns true, while /jobs/at/x or /jobs?locations=y fall through to false.
        if (data2 != null && Intrinsics.areEqual(data2.getHost(), "www.calvaria.com") && data2.getPathSegments().contains("jobs")) {
            boolean noSearchFilter = true;
            for (String name : data2.getQueryParameterNames()) {
                if (Intrinsics.areEqual(name, "keywords") || Intrinsics.areEqual(name, "departments") || Intrinsics.areEqual(name, "locations")) {
                    noSearchFilter = false;
                    break;
                }
            }
            if (noSearchFilter) {
                // Company ("at") and place ("in") job pages are handled elsewhere
                boolean noCompanyOrPlace = true;
                for (String segment : data2.getPathSegments()) {
                    if (Intrinsics.areEqual(segment, "at") || Intrinsics.areEqual(segment, "in")) {
                        noCompanyOrPlace = false;
                        break;
                    }
                }
                if (noCompanyOrPlace) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Compares only the action; the data Uri is ignored.
     */
    public static final boolean isMemberDirectoryAction(Intent intent) {
        if (intent == null) {
            return false;
        }
        return Intrinsics.areEqual(intent.getAction(), "action.member_directory.open");
    }

    /**
     * True when any of four checks holds: host my_applications, host jobs with tab=applied, the
     * www host with tab=applied on any path, or a "uri" extra whose tab is applied whatever its
     * host. Tab values are compared exactly, so tab=Applied does not match.
     */
    public static final boolean isMyApplicationsLink(Intent intent) {
        if (intent == null) {
            return false;
        }
        Uri data = intent.getData();
        if (Intrinsics.areEqual(data == null ? null : data.getHost(), "my_applications")) {
            return true;
        }
        Uri data2 = intent.getData();
        boolean matches = true;
        if (!(data2 != null && (Intrinsics.areEqual(data2.getHost(), "jobs") && Intrinsics.areEqual(data2.getQueryParameter("tab"), "applied")))) {
            Uri data3 = intent.getData();
            if (!(data3 != null && (Intrinsics.areEqual(data3.getHost(), "www.calvaria.com") && Intrinsics.areEqual(data3.getQueryParameter("tab"), "applied")))) {
                Uri uri = (Uri) intent.getParcelableExtra("uri");
                if (!(uri != null && Intrinsics.areEqual(uri.getQueryParameter("tab"), "applied"))) {
                    matches = false;
                }
            }
        }
        return matches;
    }

    /**
     * The checks run in turn and the first success leaves matches true: host my_saved_jobs; host
     * jobs with mySavedJobsOnly on; the www host with both jobPathSegments entries and
     * mySavedJobsOnly on; host jobs or the www host with tab=saved; or a "uri" extra with
     * tab=saved.
     */
    public static final boolean isMySavedJobsLink(Intent intent) {
        if (intent == null) {
            return false;
        }
        Uri data = intent.getData();
        boolean matches = true;
        if (!(data != null && Intrinsics.areEqual(data.getHost(), "my_saved_jobs"))) {
            Uri data2 = intent.getData();
            // getBooleanQueryParameter yields the default false when the parameter is absent, and
            // false for the values false or 0 in any letter case. So mySavedJobsOnly=1 matches and
            // mySavedJobsOnly=0 does not.
            if (!(data2 != null && (Intrinsics.areEqual(data2.getHost(), "jobs") && data2.getBooleanQueryParameter("mySavedJobsOnly", false)))) {
                Uri data3 = intent.getData();
                if (!(data3 != null && Intrinsics.areEqual(data3.getHost(), "www.calvaria.com") && data3.getPathSegments().containsAll(jobPathSegments) && data3.getBooleanQueryParameter("mySavedJobsOnly", false))) {
                    Uri data4 = intent.getData();
                    if (!(data4 != null && (Intrinsics.areEqual(data4.getHost(), "jobs") && Intrinsics.areEqual(data4.getQueryParameter("tab"), "saved")))) {
                        Uri data5 = intent.getData();
                        if (!(data5 != null && (Intrinsics.areEqual(data5.getHost(), "www.calvaria.com") && Intrinsics.areEqual(data5.getQueryParameter("tab"), "saved")))) {
                            Uri uri = (Uri) intent.getParcelableExtra("uri");
                            if (!(uri != null && Intrinsics.areEqual(uri.getQueryParameter("tab"), "saved"))) {
                                matches = false;
                            }
                        }
                    }
                }
            }
        }
        return matches;
    }

    /**
     * A link to the jobs published lately: the custom host new_jobs.
     */
    public static final boolean isNewJobsLink(Intent intent) {
        if (intent == null) {
            return false;
        }
        Uri data = intent.getData();
        return data != null && Intrinsics.areEqual(data.getHost(), "new_jobs");
    }

    /**
     * The host recent_searches alone decides; path and query are not read.
     */
    public static final boolean isRecentSearchesLink(Intent intent) {
        if (intent == null) {
            return false;
        }
        Uri data = intent.getData();
        boolean matches = true;
        if (data == null || !Intrinsics.areEqual(data.getHost(), "recent_searches")) {
            matches = false;
        }
        return matches;
    }
}
