/*
 * Routes an incoming link Uri to app screens using intents from Navigator. redirect first checks
 * the host: only the two listed domains or their subdomains are handled, and any other host is
 * logged and, if openInBrowser is set, handed to AppUtils.openUrl through openInApp. For accepted
 * hosts it checks two query parameters, then path segments in a fixed order. Each match starts
 * either one activity or a back stack built with TaskStackBuilder and returns true; every other
 * outcome returns false, including a handoff to openUrl. The singleton's only state is a lazily
 * created logger.
 */
package com.calvaria.core.deeplink;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.net.Uri;

import com.calvaria.model.course.CoursePreview;
import com.calvaria.model.profile3.EditProfileType;
import com.calvaria.utils.AppUtils;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.logging.TagLogger;

import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class LinkRedirector {
    public static final LinkRedirector INSTANCE = new LinkRedirector();
    /**
     * Created through LoggerInitializer on the first getLogger call and reused after that.
     */
    private static final Lazy logger = LazyKt.lazy(LoggerInitializer.INSTANCE);

    static final class LoggerInitializer extends Lambda<TagLogger> implements Function0<TagLogger> {
        public static final LoggerInitializer INSTANCE = new LoggerInitializer();

        LoggerInitializer() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final TagLogger invoke() {
            return new TagLogger("LinksRedirection");
        }
    }

    // Callback handed to openUrl; opens the job dashboard
    static final class OpenJobDashboardCallback extends Lambda implements Function0 {
        /**
         * The same context both builds the dashboard intent and starts it.
         */
        final Context context;

        OpenJobDashboardCallback(Context context) {
            super(0);
            this.context = context;
        }

        public final void openJobDashboard() {
            Context context = this.context;
            context.startActivity(Navigator.INSTANCE.jobDashboardIntent(context));
        }

        @Override // kotlin.jvm.functions.Function0
        public Object invoke() {
            openJobDashboard();
            return Unit.INSTANCE;
        }
    }

    private LinkRedirector() {
    }

    private final Logger getLogger() {
        return (Logger) logger.getValue();
    }

    private static boolean isCalvariaHost(String host) {
        String normalized = host.toLowerCase(Locale.ROOT);
        for (String domain : new String[]{"calvaria.com", "calvaria.dev"}) {
            if (normalized.equals(domain) || normalized.endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Passes the whole Uri as a string, together with a callback that opens the job dashboard when
     * invoked.
     */
    private final void openInApp(Context context, Uri uri) {
        AppUtils appUtils = AppUtils.INSTANCE;
        String url = uri.toString();
        appUtils.openUrl(context, url, new OpenJobDashboardCallback(context));
    }

    /**
     * The marker argument is not read. When bit 4 of defaultMask is set, openInBrowser is forced
     * to true whatever was passed, so a mask of 4 gives true and a mask of 0 keeps the caller's
     * value.
     */
    public static boolean redirectDefault$default(LinkRedirector linkRedirector, Context context, Uri uri, boolean openInBrowser, int defaultMask, Object marker) {
        if ((defaultMask & 4) != 0) {
            openInBrowser = true;
        }
        return linkRedirector.redirect(context, uri, openInBrowser);
    }

    /**
     * The uri must be non-null, because its path segments are read before any check. The context
     * must be able to start activities.
     */
    public final boolean redirect(Context context, Uri uri, boolean openInBrowser) {
        getLogger().d(Intrinsics.stringPlus("Redirecting uri ", uri));
        List<String> pathSegments = uri.getPathSegments();
        // Created on every call but used only by branches that need a back stack. startActivities
        // launches the added intents together: the last one added is shown, and pressing back
        // returns to the earlier ones.
        TaskStackBuilder builder = TaskStackBuilder.create(context);
        String host = uri.getHost();
        // A Uri without a host, such as a relative one, skips every rule and goes to the browser
        // fallback at the end.
        if (host != null && isCalvariaHost(host)) {
            // The links of job alert and suggested-jobs e-mails and pushes carry what their screen
            // reads: the alert's jobs, id and name, or the suggested jobs' ids.
            if (uri.getQueryParameterNames().contains("saved_job_search_alert_id")) {
                context.startActivity(Navigator.INSTANCE.savedJobSearchAlertIntent(context, uri));
                return true;
            }
            // Both query checks run before any path rule, so a jobIds parameter wins even on a
            // member or job path. saved_job_search_alert_id is tested first and wins when both
            // parameters are present.
            if (uri.getQueryParameterNames().contains("jobIds")) {
                context.startActivity(Navigator.INSTANCE.suggestedJobsIntent(context, uri));
                return true;
            }
            // directory may be any segment. Its sub-sections are tested in the order companies,
            // jobs, members, courses, so /directory/jobs/companies opens the company directory.
            if (pathSegments.contains("directory")) {
                if (pathSegments.contains("companies")) {
                    // With or without a query the same company directory intent is started, and
                    // the query is not forwarded.
                    if (uri.getQuery() != null) {
                        String query = uri.getQuery();
                        if (query.length() != 0) {
                            context.startActivity(Navigator.INSTANCE.companyDirectoryIntent(context));
                            return true;
                        }
                    }
                    context.startActivity(Navigator.INSTANCE.companyDirectoryIntent(context));
                    return true;
                }
                if (pathSegments.contains("jobs")) {
                    if (uri.getQuery() != null) {
                        String query = uri.getQuery();
                        if (query.length() != 0) {
                            // A non-empty query stacks the dashboard under either the job alerts
                            // screen (when a jobAlert parameter name is present) or a search that
                            // receives the full Uri. For example, /directory/jobs?keywords=x opens
                            // the search over the dashboard, while /directory/jobs with no query
                            // opens only the dashboard.
                            if (uri.getQueryParameterNames().contains("jobAlert")) {
                                Navigator navigator = Navigator.INSTANCE;
                                builder.addNextIntent(navigator.jobDashboardIntent(context));
                                builder.addNextIntent(navigator.jobAlertsIntent(context));
                                builder.startActivities();
                                return true;
                            }
                            Navigator navigator = Navigator.INSTANCE;
                            builder.addNextIntent(navigator.jobDashboardIntent(context));
                            builder.addNextIntent(navigator.jobSearchIntent(context, uri));
                            builder.startActivities();
                            return true;
                        }
                    }
                    context.startActivity(Navigator.INSTANCE.jobDashboardIntent(context));
                    return true;
                }
                if (pathSegments.contains("members")) {
                    if (uri.getQuery() != null) {
                        String query = uri.getQuery();
                        if (query.length() != 0) {
                            // Both the query and no-query paths start the same member directory
                            // intent, and the query is not passed on.
                            context.startActivity(Navigator.memberDirectoryIntent$default(Navigator.INSTANCE, context, null, null, false, 14, null));
                            return true;
                        }
                    }
                    context.startActivity(Navigator.memberDirectoryIntent$default(Navigator.INSTANCE, context, null, null, false, 14, null));
                    return true;
                }
                // No query check here: the full Uri goes to the course search, stacked over the
                // course dashboard.
                if (pathSegments.contains("courses")) {
                    Navigator navigator = Navigator.INSTANCE;
                    builder.addNextIntent(Navigator.courseDashboardIntent$default(navigator, context, false, 2, null));
                    builder.addNextIntent(navigator.courseSearchIntent(context, uri));
                    builder.startActivities();
                    return true;
                }
            } else {
                // A company segment stacks the company profile over the company directory, with
                // the last segment as slug. For example, /company/acme gives acme, and a missing
                // segment gives an empty slug.
                if (pathSegments.contains("company")) {
                    Navigator navigator = Navigator.INSTANCE;
                    builder.addNextIntent(navigator.companyDirectoryIntent(context));
                    String lastPathSegment = uri.getLastPathSegment();
                    builder.addNextIntent(Navigator.companyProfileBySlugIntent$default(navigator, context, lastPathSegment == null ? "" : lastPathSegment, false, 4, null));
                    builder.startActivities();
                    return true;
                }
                // Tested before the in rule, so a path containing both at and in is treated as a
                // company jobs link.
                if (pathSegments.contains("jobs") && pathSegments.contains("at")) {
                    Navigator navigator = Navigator.INSTANCE;
                    String lastPathSegment = uri.getLastPathSegment();
                    context.startActivity(navigator.companyJobsBySlugIntent(context, lastPathSegment != null ? lastPathSegment : "", true));
                    return true;
                }
                if (pathSegments.contains("jobs") && pathSegments.contains("in")) {
                    context.startActivity(Navigator.INSTANCE.jobSearchIntent(context, uri));
                    return true;
                }
                // Every rule inside this block needs the path to lack a jobs segment. The
                // remaining jobs paths, such as /jobs alone, drop to the search at the end of the
                // branch.
                if (!pathSegments.contains("jobs")) {
                    if (pathSegments.contains("job")) {
                        Navigator navigator = Navigator.INSTANCE;
                        builder.addNextIntent(navigator.jobDashboardIntent(context));
                        String url = uri.toString();
                        // The whole Uri string is passed, not just the last segment.
                        builder.addNextIntent(navigator.jobDetailsBySlugIntent(context, url));
                        builder.startActivities();
                        return true;
                    }
                    if (pathSegments.contains("member")) {
                        // Sections are scanned in list order, and the first one present with a
                        // true boolean value decides. For example, ?skills=true&avatar=true opens
                        // PICTURE_NAME because avatar comes first, while ?skills=0 is skipped
                        // because getBooleanQueryParameter reads 0 and false as false.
                        for (String section : CollectionsKt.listOf("avatar", "introduction", "experience", "education", "skills", "language", "additional-info", "competition-participation", "awards", "personal-information", "cvs", "attachments")) {
                            if (!uri.getQueryParameterNames().contains(section) || !uri.getBooleanQueryParameter(section, false)) {
                                continue;
                            }
                            EditProfileType editProfileType;
                            switch (section) {
                                case "language":
                                    editProfileType = EditProfileType.LANGUAGES;
                                    break;
                                case "avatar":
                                    editProfileType = EditProfileType.PICTURE_NAME;
                                    break;
                                // awards and competition-participation both open ADD_AWARD.
                                case "awards":
                                    editProfileType = EditProfileType.ADD_AWARD;
                                    break;
                                case "personal-information":
                                    editProfileType = EditProfileType.PERSONAL_INFORMATION;
                                    break;
                                case "skills":
                                    editProfileType = EditProfileType.SKILLS;
                                    break;
                                case "attachments":
                                    editProfileType = EditProfileType.ATTACHMENTS;
                                    break;
                                case "education":
                                    editProfileType = EditProfileType.ADD_EDUCATION;
                                    break;
                                case "additional-info":
                                    editProfileType = EditProfileType.ADD_SECTION;
                                    break;
                                case "experience":
                                    editProfileType = EditProfileType.ADD_EXPERIENCE;
                                    break;
                                case "cvs":
                                    editProfileType = EditProfileType.CVS;
                                    break;
                                case "competition-participation":
                                    editProfileType = EditProfileType.ADD_AWARD;
                                    break;
                                case "introduction":
                                    editProfileType = EditProfileType.INTRODUCTION;
                                    break;
                                default:
                                    editProfileType = null;
                                    break;
                            }
                            if (editProfileType != null) {
                                Navigator navigator = Navigator.INSTANCE;
                                // The stack is dashboard, my profile, then the edit screen, so
                                // back from editing lands on the profile.
                                builder.addNextIntent(navigator.jobDashboardIntent(context));
                                builder.addNextIntent(navigator.myProfileIntent(context));
                                builder.addNextIntent(Navigator.editMemberProfileIntent$default(navigator, context, editProfileType, null, 0L, 12, null));
                                builder.startActivities();
                                return true;
                            }
                            break;
                        }
                        // Checked only after no profile-edit flag matched. The token is the last
                        // path segment, e.g. /member/validate-email/abc gives abc.
                        if (pathSegments.contains("validate-email")) {
                            String lastPathSegment = uri.getLastPathSegment();
                            if (!(lastPathSegment == null || lastPathSegment.length() == 0)) {
                                Navigator navigator = Navigator.INSTANCE;
                                String token = uri.getLastPathSegment();
                                context.startActivity(navigator.emailValidationIntent(context, token));
                                return true;
                            }
                        }
                        // Any other member link opens a profile by its last segment, stacked over
                        // the member directory. For example, /member/some-slug gives some-slug.
                        Navigator navigator = Navigator.INSTANCE;
                        builder.addNextIntent(Navigator.memberDirectoryIntent$default(navigator, context, null, null, false, 14, null));
                        String lastPathSegment = uri.getLastPathSegment();
                        builder.addNextIntent(navigator.memberProfileBySlugIntent(context, lastPathSegment != null ? lastPathSegment : ""));
                        builder.startActivities();
                        return true;
                    }
                    // Built as a one-intent stack that receives the full Uri.
                    if (pathSegments.contains("connections")) {
                        builder.addNextIntent(Navigator.INSTANCE.connectionRequestsIntent(context, uri));
                        builder.startActivities();
                        return true;
                    }
                    if (pathSegments.contains("conversation")) {
                        Navigator navigator = Navigator.INSTANCE;
                        builder.addNextIntent(navigator.conversationsIntent(context));
                        String lastPathSegment = uri.getLastPathSegment();
                        // A non-numeric last segment opens only the conversation list; no segment
                        // gives id 0.
                        Long conversationId = lastPathSegment == null ? Long.valueOf(0L) : StringsKt.toLongOrNull(lastPathSegment);
                        if (conversationId != null) {
                            // For example, /conversation/42 stacks conversation 42 over the list,
                            // while /conversation/abc leaves only the list.
                            builder.addNextIntent(navigator.conversationByIdIntent(context, conversationId.longValue()));
                        }
                        builder.startActivities();
                        return true;
                    }
                    // Both retrieve-password and reset must be present; the last segment is passed
                    // as the reset token, or an empty string if there is none.
                    if (pathSegments.contains("retrieve-password") && pathSegments.contains("reset")) {
                        Navigator navigator = Navigator.INSTANCE;
                        String lastPathSegment = uri.getLastPathSegment();
                        context.startActivity(navigator.passwordResetIntent(context, lastPathSegment != null ? lastPathSegment : ""));
                        return true;
                    }
                    if (!pathSegments.contains("courses") && !pathSegments.contains("course")) {
                        String linkHost = uri.getHost();
                        // The host test is a case-sensitive substring match on the raw host, so a
                        // host beginning with advice. matches even without an advice path segment.
                        // The advice slug is the last path segment, or empty when the path has
                        // none.
                        if (!(linkHost != null && StringsKt.contains(linkHost, "advice", false)) && !pathSegments.contains("advice")) {
                            // Reached when no path rule matched. The Uri may still be handed to
                            // openUrl, but the result stays false.
                            getLogger().e(Intrinsics.stringPlus("Did not find a proper place to redirect the user to for ", uri));
                            if (openInBrowser) {
                                openInApp(context, uri);
                            }
                            return false;
                        }
                        Navigator navigator = Navigator.INSTANCE;
                        String adviceSlug = (String) CollectionsKt.lastOrNull(pathSegments);
                        context.startActivity(navigator.adviceBySlugIntent(context, adviceSlug == null ? "" : adviceSlug));
                        return true;
                    }
                    Navigator navigator = Navigator.INSTANCE;
                    builder.addNextIntent(Navigator.courseDashboardIntent$default(navigator, context, false, 2, null));
                    String lastPathSegment = uri.getLastPathSegment();
                    // The preview is built around the last path segment, or an empty string, and
                    // is opened over the course dashboard.
                    CoursePreview coursePreview = new CoursePreview(0L, null, null, null, 0, 0.0d, null, null, null, null, null, null, null, null, lastPathSegment == null ? "" : lastPathSegment, false, false, null, 245759, null);
                    builder.addNextIntent(navigator.courseIntent(context, coursePreview));
                    builder.startActivities();
                    return true;
                }
                // Any remaining "jobs" path opens search over the dashboard.
                Navigator navigator = Navigator.INSTANCE;
                builder.addNextIntent(navigator.jobDashboardIntent(context));
                builder.addNextIntent(navigator.jobSearchIntent(context, uri));
                builder.startActivities();
                return true;
            }
            // Reached only from the directory branch when none of its four sub-sections matched.
            // Nothing is opened here, and the browser fallback is skipped even when openInBrowser
            // is true.
            return false;
        }
        // Covers hosts outside the accepted domains and Uris with no host.
        getLogger().e("Not a calvaria link, open in browser");
        if (openInBrowser) {
            openInApp(context, uri);
        }
        return false;
    }
}
