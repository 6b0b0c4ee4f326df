/*
 * Turns a screen request into an explicit Intent. Each builder starts from screen, which targets a
 * class name inside the app's own package, then adds an action, flags and extras keyed by the
 * constants below or by inline keys. Home-tab builders go through homeTab and homeFlags, so their
 * task flags are set in one place. Many functions only delegate to another under a second name.
 * The `$default` functions read a bitmask in which the value 2 to the power i marks parameter i as
 * omitted, counting context as 0. The object keeps no state beyond constants, so every call
 * returns a new Intent.
 */
package com.calvaria.core.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import com.calvaria.core.injection.CoreComponentLocator
import com.calvaria.core.helpers.SupportEmailBuilder
import com.calvaria.feat_member_registration_funnel.RegistrationStep
import com.calvaria.model.advice.AdviceCategory
import com.calvaria.model.advice.AdviceListType
import com.calvaria.model.advice.AdvicePreview
import com.calvaria.model.album.Album
import com.calvaria.model.attendee.Event
import com.calvaria.model.course.CourseDetails
import com.calvaria.model.course.CoursePreview
import com.calvaria.model.course.search.CourseSearch
import com.calvaria.model.eligibility.Sector
import com.calvaria.model.feedback2.InAppFeedbackConfig
import com.calvaria.model.job.JobApplication
import com.calvaria.model.job.JobDetails
import com.calvaria.model.job.JobPreview
import com.calvaria.model.jobalert.JobAlert
import com.calvaria.model.jobsearch.JobSearch
import com.calvaria.model.jobsearch.JobSearchFilters
import com.calvaria.model.jobsearch.JobSearchOrganizationFilter
import com.calvaria.model.jobsearch.JobSearchTab
import com.calvaria.model.jobsearch.JobSearchTrackingData
import com.calvaria.model.message.Conversation
import com.calvaria.model.news.News
import com.calvaria.model.organization.Organization
import com.calvaria.model.profile.Profile
import com.calvaria.model.profile3.MemberDetails
import com.calvaria.model.profile.ProfileType
import com.calvaria.model.profile3.Education
import com.calvaria.model.profile3.EditProfileType
import com.calvaria.model.profile3.Experience
import com.calvaria.model.profile3.Member
import com.calvaria.model.quiz.Test
import com.calvaria.model.state.SyncState
import java.util.ArrayList

/**
 * Builds the intent of every screen of the app. The core module cannot see the feature modules,
 * so each screen is named by its class name; the extras are the keys that screen reads.
 *
 * The functions that Java callers reach through a `$default` bridge take no Kotlin default values;
 * their bridge is written out below them, with the mask bits of the omitted arguments.
 */
object Navigator {

    /**
     * These public keys are what the receiving screens read. The string value, not the constant's
     * name, must stay stable. Keys used by a single builder are written inline further down.
     */
    const val ORGANIZATION_ID = "organization_id"
    const val ORGANIZATION_TYPE = "organization_type"
    const val ORGANIZATION_NAME = "organization_name"
    const val ORGANIZATION_AVATAR = "organization_avatar"
    const val ORGANIZATION_SLUG = "organization_slug"
    const val ORGANIZATION_GO_TO_JOBS = "organization_go_to_jobs"
    const val MEMBER = "member"
    const val MEMBER_SLUG = "member_slug"
    const val JOB_ID = "job_id"
    const val JOB_TITLE = "job_title"
    const val JOB_DETAILS = "job_details"
    const val JOB_SEARCH = "job_search"
    const val JOB_SEARCH_FILTERS = "job_search_filters"
    const val JOB_SEARCH_TRACKING_DATA = "job_search_tracking_data"
    const val JOB_SEARCH_TYPE = "job_search_type"
    const val URI = "uri"
    const val NEWS = "news"
    const val NEWS_ID = "news_id"
    const val EVENT = "event"
    const val ALBUM = "album"
    const val ALBUMS = "albums"
    const val COURSE_PREVIEW = "course_preview"
    const val COURSE_DETAILS = "course_details"
    const val COURSE_SEARCH = "course_search"
    const val EDIT_PROFILE_TYPE = "edit_profile_type"
    const val PROFILE = "profile"
    const val REGISTRATION_STEP = "registration_step"

    /**
     * Fully qualified class names resolved only when the intent is started. A name that matches no
     * class in the installed app fails then with ActivityNotFoundException, not at compile time.
     */
    private const val HOME = "com.calvaria.home.HomeActivity"
    private const val SPLASH = "com.calvaria.feat_welcome.SplashActivity"
    private const val WELCOME = "com.calvaria.feat_welcome.WelcomeActivity"
    private const val REGISTER = "com.calvaria.feat_sign_up.register.RegisterActivity"
    private const val REGISTER_LANDING_PAGE = "com.calvaria.feat_sign_up.landing_page.RegisterLandingPageActivity"
    private const val TERMS_CONDITIONS = "com.calvaria.feat_terms_conditions.TermsConditionsActivity"
    private const val RETRIEVE_PASSWORD = "com.calvaria.feat_password_recovery.recover.RetrievePasswordActivity"
    private const val PASSWORD_RESET = "com.calvaria.feat_password_recovery.reset.PasswordResetActivity"
    private const val REGISTRATION_FUNNEL = "com.calvaria.feat_member_registration_funnel.MemberRegistrationFunnelActivity"
    private const val EXPERIENCE_EDUCATION = "com.calvaria.feat_member_registration_funnel.experiences_educations.MemberRegistrationEditExperienceEducationActivity"
    private const val ACCOUNT_SETTINGS = "com.calvaria.feat_account_settings.AccountSettingsActivity"
    private const val DEV_SETTINGS = "com.calvaria.feat_dev_settings.DevSettingsActivity"
    private const val NOTIFICATION_SETTINGS = "com.calvaria.settings.notifications.NotificationSettingsActivity"
    private const val NOTIFICATION_CENTER = "com.calvaria.feat_notification_center.InAppNotificationActivity"
    private const val IN_APP_FEEDBACK = "com.calvaria.feat_in_app_feedback.InAppFeedbackActivity"
    private const val ABILITY_TEST = "com.calvaria.feat_ability_test.AbilityTestActivity"
    private const val ABILITY_TEST_LANDING_PAGE = "com.calvaria.feat_ability_test_landing_page.AbilityTestLandingPageActivity"
    private const val ADVICE = "com.calvaria.feat_advice.details.AdviceActivity"
    private const val ADVICE_SEARCH = "com.calvaria.feat_advice.search.AdviceSearchActivity"
    private const val ALBUM_DETAILS = "com.calvaria.feat_albums.album_details.AlbumActivity"
    private const val ALBUM_LIST = "com.calvaria.feat_albums.albums.AlbumsActivity"
    private const val COMMENT = "com.calvaria.comment.CommentActivity"
    private const val LIKES = "com.calvaria.likes.LikesActivity"
    private const val POST = "com.calvaria.post.PostActivity"
    private const val INPUT = "com.calvaria.input.InputActivity"
    private const val EDIT_NEWS = "com.calvaria.edit.EditActivity"
    private const val SHARE_CALVARIA = "com.calvaria.sharehosco.ShareCalvariaActivity"
    private const val EVENTS = "com.calvaria.feat_events.EventsActivity"
    private const val EVENT_ATTENDEES = "com.calvaria.feat_events.attendees.AttendeesActivity"
    private const val EVENT_INPUT = "com.calvaria.input.event_feed.EventFeedInputActivity"
    private const val COMPANY_DIRECTORY = "com.calvaria.feat_company_directory.CompanyDirectoryActivity"
    private const val ORGANIZATION = "com.calvaria.feat_organization_profile.old.OldOrganizationProfileActivity"
    private const val FOLLOWERS = "com.calvaria.followers.FollowersActivity"
    private const val RELATED_EMPLOYEES = "com.calvaria.feat_organization_profile.related_employees.RelatedEmployeesActivity"
    private const val MEMBER_PROFILE = "com.calvaria.feat_member_profile.profile.MemberProfileActivity"
    private const val MY_PROFILE = "com.calvaria.feat_member_profile.my_profile.MyProfileActivity"
    private const val EDIT_MY_PROFILE = "com.calvaria.feat_member_profile_edition.EditMyProfileActivity"
    private const val CONNECTIONS = "com.calvaria.connections.ConnectionsActivity"
    private const val CONVERSATION = "com.calvaria.inbox.conversation.ConversationActivity"
    private const val NEW_MESSAGE = "com.calvaria.inbox.newmessage.NewMessageActivity"
    private const val INBOX = "com.calvaria.feat_inbox.inbox.InboxActivity"
    private const val MAIN_FEED = "com.calvaria.mainfeed.MainFeedActivity"
    private const val COURSE = "com.calvaria.feat_course_page.CourseActivity"
    private const val COURSE_INQUIRY = "com.calvaria.feat_course_page.course_inquiry.CourseInquiryActivity"
    private const val COURSE_SEARCH_KEYWORD = "com.calvaria.feat_course_search.keyword.CourseSearchKeywordActivity"
    private const val COURSE_SEARCH_TYPE = "com.calvaria.feat_course_search.course_type.CourseSearchCourseTypeActivity"
    private const val COURSE_SEARCH_RESULT = "com.calvaria.feat_course_search.result.CourseSearchResultActivity"
    private const val COURSE_SEARCH_FILTERS = "com.calvaria.feat_course_search.filters.CourseSearchFiltersActivity"
    private const val JOB = "com.calvaria.feat_job_page.JobActivity"
    private const val JOB_APPLICATION = "com.calvaria.feat_job_application.JobApplicationActivity"
    private const val POST_JOB_APPLICATION = "com.calvaria.feat_post_job_application.PostJobApplicationActivity"
    private const val JOB_SEARCH_RESULT = "com.calvaria.jobsearch.result.JobSavedAppliedActivity"
    private const val JOB_SEARCH_KEYWORD = "com.calvaria.jobsearch.keyword.JobSearchKeywordActivity"
    private const val JOB_SEARCH_LOCATION = "com.calvaria.jobsearch.location.JobSearchLocationActivity"
    private const val JOB_SEARCH_DEPARTMENT = "com.calvaria.jobsearch.deparment.JobSearchDepartmentActivity"
    private const val JOB_SEARCH_FILTERS_SCREEN = "com.calvaria.jobsearch.filters.JobSearchFiltersActivity"
    private const val JOB_SEARCHES = "com.calvaria.feat_job_searches.JobSearchesActivity"
    private const val SAVED_JOB_SEARCH_ALERT = "com.calvaria.feat_saved_job_search_alert.SavedJobSearchAlertActivity"
    private const val SUGGESTED_JOBS = "com.calvaria.feat_suggested_jobs.SuggestedJobsActivity"
    private const val JOB_SEEKING_PREFERENCES = "com.calvaria.feat_career_preferences.JobSeekingPreferencesActivity"
    private const val CHOOSE_FILTERS = "com.calvaria.core.filter.ChooseFiltersActivity"
    private const val LOCATION_PICKER = "com.calvaria.core.location.LocationActivity"

    /**
     * Each action string is distinct, so a home intent carrying one selects exactly one
     * destination. The ability test action is set on its landing page screen rather than on home.
     */
    private const val ACTION_JOB_DASHBOARD = "action.job_dashboard.open"
    private const val ACTION_ADVICE_SECTION = "action.advice_section.open"
    private const val ACTION_COURSE_DASHBOARD = "action.course_dashboard.open"
    private const val ACTION_CONNECTION_REQUESTS = "action.connection_requests.open"
    private const val ACTION_MEMBER_DIRECTORY = "action.member_directory.open"
    private const val ACTION_EMAIL_VALIDATION = "action.email_validation.open"
    private const val ACTION_ABILITY_TEST_LANDING_PAGE = "action.ability_test_landing_page.open"

    /**
     * setClassName with the app's package and a class name builds an explicit intent without a
     * compile-time reference to the target class. The package is taken from context, so the intent
     * always targets this app.
     */
    private fun screen(context: Context, className: String): Intent =
        Intent().setClassName(context.packageName, className)

    /**
     * Home on one of its tabs, chosen by the action (see HomeTabResolver). Home is kept as a
     * single instance on top of the task.
     */
    private fun homeTab(context: Context, action: String, newTask: Boolean): Intent =
        screen(context, HOME).setAction(action).addFlags(homeFlags(newTask))

    /**
     * With newTask true the flags are NEW_TASK and CLEAR_TASK, which empty the task and make home
     * its root. With false they are CLEAR_TOP and SINGLE_TOP, which finish the screens above a
     * running home and deliver the intent to that same instance instead of creating another.
     */
    private fun homeFlags(newTask: Boolean): Int =
        if (newTask) Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        else Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

    // Home

    /**
     * With isDev (after signing in, or after a developer setting changed) home starts a new task;
     * otherwise the existing home is brought back to the top.
     */
    @JvmStatic
    fun homeIntent(context: Context, isDev: Boolean): Intent =
        screen(context, HOME).addFlags(homeFlags(isDev))

    /**
     * Mask bit 2 marks isDev as omitted. Example: mask 2 gives false whatever isDev holds, while
     * mask 0 passes isDev through. navigator and marker are not read. The next four functions
     * apply the same rule under other names.
     */
    @JvmStatic
    fun `homeIntent$default`(navigator: Navigator, context: Context, isDev: Boolean, mask: Int, marker: Any?): Intent =
        homeIntent(context, if (mask and 2 != 0) false else isDev)

    @JvmStatic
    fun homeIntentDefaults(navigator: Navigator, context: Context, isDev: Boolean, mask: Int, marker: Any?): Intent =
        homeIntent(context, if (mask and 2 != 0) false else isDev)

    @JvmStatic
    fun `homeIntentWithDefaults$default`(navigator: Navigator, context: Context, isDev: Boolean, mask: Int, marker: Any?): Intent =
        homeIntent(context, if (mask and 2 != 0) false else isDev)

    @JvmStatic
    fun `getHomeIntent$default`(navigator: Navigator, context: Context, isDev: Boolean, mask: Int, marker: Any?): Intent =
        homeIntent(context, if (mask and 2 != 0) false else isDev)

    @JvmStatic
    fun `openScreenIntent$default`(navigator: Navigator, context: Context, isDev: Boolean, mask: Int, marker: Any?): Intent =
        homeIntent(context, if (mask and 2 != 0) false else isDev)

    /**
     * Alias of homeIntent with both arguments required.
     */
    @JvmStatic
    fun startHomeIntent(context: Context, isDev: Boolean): Intent = homeIntent(context, isDev)

    /**
     * Never starts a new task: a running home is brought to the top on its job tab.
     */
    @JvmStatic
    fun jobDashboardIntent(context: Context): Intent = homeTab(context, ACTION_JOB_DASHBOARD, false)

    /**
     * Bypasses homeTab. With newTask false, addFlags(0) adds nothing and the feed stacks on the
     * current screen. With true it adds only NEW_TASK, without clearing the task.
     */
    @JvmStatic
    fun newsfeedIntent(context: Context, newTask: Boolean): Intent = screen(context, MAIN_FEED).addFlags(if (newTask) Intent.FLAG_ACTIVITY_NEW_TASK else 0)

    /**
     * Unlike jobDashboardIntent, this lets the caller choose between the two home flag sets.
     */
    @JvmStatic
    fun adviceSectionIntent(context: Context, newTask: Boolean): Intent = homeTab(context, ACTION_ADVICE_SECTION, newTask)

    @JvmStatic
    fun courseDashboardIntent(context: Context, newTask: Boolean): Intent = homeTab(context, ACTION_COURSE_DASHBOARD, newTask)

    /**
     * Mask bit 2 stands for newTask; when set, newTask becomes false.
     */
    @JvmStatic
    fun `courseDashboardIntent$default`(navigator: Navigator, context: Context, newTask: Boolean, mask: Int, marker: Any?): Intent =
        courseDashboardIntent(context, if (mask and 2 != 0) false else newTask)

    /**
     * Opens the course dashboard tab without a new task.
     */
    @JvmStatic
    fun getCoursesIntent(context: Context): Intent = courseDashboardIntent(context, false)

    /**
     * Opens home on the connection requests tab, reusing a running home, and hands the uri on
     * under the URI key.
     */
    @JvmStatic
    fun connectionRequestsIntent(context: Context, uri: Uri?): Intent =
        homeTab(context, ACTION_CONNECTION_REQUESTS, false).putExtra(URI, uri)

    /**
     * The member directory lives in the inbox tab of home.
     */
    @JvmStatic
    fun memberDirectoryIntent(context: Context, keyword: String?, uri: Uri?, newTask: Boolean): Intent =
        homeTab(context, ACTION_MEMBER_DIRECTORY, newTask).putExtra("keyword", keyword).putExtra(URI, uri)

    /**
     * Mask bits: 2 keyword, 4 uri, 8 newTask. Bit 1 would be context, which has no default.
     * Example: mask 6 turns keyword and uri into null and keeps the passed newTask.
     */
    @JvmStatic
    fun `memberDirectoryIntent$default`(navigator: Navigator, context: Context, keyword: String?, uri: Uri?, newTask: Boolean, mask: Int, marker: Any?): Intent =
        memberDirectoryIntent(
            context,
            if (mask and 2 != 0) null else keyword,
            if (mask and 4 != 0) null else uri,
            if (mask and 8 != 0) false else newTask
        )

    /**
     * Targets home, not a separate screen. The token goes in the email_validation_token extra
     * alongside the email validation action, and a running home is reused.
     */
    @JvmStatic
    fun emailValidationIntent(context: Context, token: String): Intent =
        homeTab(context, ACTION_EMAIL_VALIDATION, false).putExtra("email_validation_token", token)

    @JvmStatic
    fun splashIntent(context: Context, newTask: Boolean): Intent {
        // Without newTask the splash screen stacks on the current task.
        val intent = screen(context, SPLASH)
        if (newTask) {
            // NEW_TASK with CLEAR_TASK makes splash the only screen in a fresh task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        return intent
    }

    /**
     * No flags: welcome stacks on the current task.
     */
    @JvmStatic
    fun getWelcomeIntent(context: Context): Intent = screen(context, WELCOME)

    // Sign up and sign in

    /** The landing page; a job given is the one a visitor chose to apply to, handed on to registration. */
    @JvmStatic
    @JvmOverloads
    fun registerLandingPageIntent(context: Context, jobDetails: JobDetails? = null): Intent =
        screen(context, REGISTER_LANDING_PAGE).apply { if (jobDetails != null) putExtra(JOB_DETAILS, jobDetails) }

    /**
     * The register screen, on its sign-in tab when goToLogin is set; the job details are those of
     * the job the visitor wanted before signing up.
     */
    @JvmStatic
    fun registrationIntent(context: Context, goToLogin: Boolean, email: String?, jobDetails: JobDetails?): Intent {
        // go_to_login is put on every call, true or false.
        val intent = screen(context, REGISTER).putExtra("go_to_login", goToLogin)
        // email and jobDetails are added only when non-null, so an absent value leaves no key
        // rather than a null entry.
        if (email != null) {
            intent.putExtra("email", email)
        }
        if (jobDetails != null) {
            intent.putExtra(JOB_DETAILS, jobDetails)
        }
        return intent
    }

    /**
     * Mask bits 2, 4 and 8 stand for goToLogin, email and jobDetails. An omitted email or job
     * reaches registrationIntent as null and is then left out of the extras.
     */
    @JvmStatic
    fun `registrationIntent$default`(navigator: Navigator, context: Context, goToLogin: Boolean, email: String?, jobDetails: JobDetails?, mask: Int, marker: Any?): Intent =
        registrationIntent(
            context,
            if (mask and 2 != 0) false else goToLogin,
            if (mask and 4 != 0) null else email,
            if (mask and 8 != 0) null else jobDetails
        )

    /**
     * Same arguments as registrationIntent. The overload below that takes a member name goes to
     * the terms screen instead.
     */
    @JvmStatic
    fun registerIntent(context: Context, goToLogin: Boolean, email: String?, jobDetails: JobDetails?): Intent =
        registrationIntent(context, goToLogin, email, jobDetails)

    /**
     * The terms screen shown to a new member before the registration funnel.
     */
    @JvmStatic
    fun registerIntent(context: Context, memberName: String, schoolPreregistered: Boolean): Intent =
        termsConditionsIntent(context, memberName, false, schoolPreregistered)

    /**
     * Register screen with go_to_login true and neither email nor job extras.
     */
    @JvmStatic
    fun loginIntent(context: Context): Intent = registrationIntent(context, true, null, null)

    /**
     * Mask bit 2 marks newTask as omitted. Example: mask 0 with newTask true adds NEW_TASK and
     * CLEAR_TASK; mask 2 with newTask true adds nothing.
     */
    @JvmStatic
    fun loginIntentWithDefaults(navigator: Navigator, context: Context, newTask: Boolean, mask: Int, marker: Any?): Intent {
        val intent = loginIntent(context)
        if (mask and 2 == 0 && newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        return intent
    }

    /**
     * Clears the task, so the register screen flagged has_been_deactivated is the only screen and
     * back leads to no earlier one.
     */
    @JvmStatic
    fun deactivatedRegisterIntent(context: Context): Intent =
        screen(context, REGISTER)
            .putExtra("has_been_deactivated", true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

    /**
     * All three values are put on every call.
     */
    @JvmStatic
    fun termsConditionsIntent(context: Context, memberName: String?, fromSocialSignUp: Boolean, schoolPreregistered: Boolean): Intent =
        screen(context, TERMS_CONDITIONS)
            .putExtra("member_name", memberName)
            .putExtra("from_social_sign_up", fromSocialSignUp)
            .putExtra("school_preregistered", schoolPreregistered)

    /**
     * Same arguments as termsConditionsIntent.
     */
    @JvmStatic
    fun accountTypeIntent(context: Context, memberName: String?, fromSocialSignUp: Boolean, schoolPreregistered: Boolean): Intent =
        termsConditionsIntent(context, memberName, fromSocialSignUp, schoolPreregistered)

    @JvmStatic
    fun retrievePasswordIntent(context: Context, email: String?): Intent =
        screen(context, RETRIEVE_PASSWORD).putExtra("email", email)

    /**
     * The reset token goes in under the plain token key.
     */
    @JvmStatic
    fun passwordResetIntent(context: Context, token: String): Intent =
        screen(context, PASSWORD_RESET).putExtra("token", token)

    /**
     * The funnel step that follows the member's registration state; states with no step of their
     * own start the funnel at its first step.
     */
    private fun funnelStep(state: SyncState?): RegistrationStep? =
        when (state) {
            // Only these three states name a step. Any other value, null included, falls to else
            // and yields a null step.
            SyncState.l -> RegistrationStep.languages
            SyncState.i -> RegistrationStep.personalInformation
            SyncState.ed -> RegistrationStep.experienceOrEducation
            else -> null
        }

    /**
     * Clears the task so the funnel becomes the only screen. postRegistrationIntent below builds
     * the same intent without flags and stacks on the current task.
     */
    @JvmStatic
    fun memberRegistrationFunnelIntent(context: Context, state: SyncState?): Intent =
        screen(context, REGISTRATION_FUNNEL)
            .putExtra(REGISTRATION_STEP, funnelStep(state))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

    @JvmStatic
    fun postRegistrationIntent(context: Context, state: SyncState?): Intent =
        screen(context, REGISTRATION_FUNNEL).putExtra(REGISTRATION_STEP, funnelStep(state))

    /**
     * Kotlin defaults give null experience, null education and position -1. All four extras are
     * put whatever their values.
     */
    @JvmStatic
    fun experienceEducationIntent(
        context: Context,
        type: EditProfileType,
        experience: Experience? = null,
        education: Education? = null,
        position: Int = -1
    ): Intent = screen(context, EXPERIENCE_EDUCATION)
        .putExtra(EDIT_PROFILE_TYPE, type)
        .putExtra("experience", experience)
        .putExtra("education", education)
        .putExtra("position", position)

    // Settings, drawer

    @JvmStatic
    fun accountSettingsIntent(context: Context): Intent = screen(context, ACCOUNT_SETTINGS)

    @JvmStatic
    fun devSettingsIntent(context: Context): Intent = screen(context, DEV_SETTINGS)

    @JvmStatic
    fun notificationSettingsIntent(context: Context): Intent = screen(context, NOTIFICATION_SETTINGS)

    @JvmStatic
    fun notificationCenterIntent(context: Context): Intent = screen(context, NOTIFICATION_CENTER)

    /**
     * The config goes in under in_app_feedback_config as given.
     */
    @JvmStatic
    fun inAppFeedbackIntent(context: Context, config: InAppFeedbackConfig?): Intent =
        screen(context, IN_APP_FEEDBACK).putExtra("in_app_feedback_config", config)

    /**
     * An e-mail to the support address, filled with the member's and the device's details.
     */
    @JvmStatic
    fun contactIntent(context: Context): Intent =
        SupportEmailBuilder.instance.buildSupportEmailIntent(
            context,
            CoreComponentLocator.locate(context).preferencesManager()
        )

    // Ability test

    @JvmStatic
    fun openAbilityTestLandingPageIntent(context: Context): Intent = screen(context, ABILITY_TEST_LANDING_PAGE).setAction(ACTION_ABILITY_TEST_LANDING_PAGE)

    /**
     * The attempt id is stored as a long extra. The receiver must read it with getLongExtra,
     * because reading it as another type returns the fallback value.
     */
    @JvmStatic
    fun abilityTestIntent(context: Context, test: Test?, attemptId: Long): Intent =
        screen(context, ABILITY_TEST).putExtra("ability_test", test).putExtra("ability_test_attempt_id", attemptId)

    // Advice

    @JvmStatic
    fun adviceIntent(context: Context, preview: AdvicePreview): Intent =
        screen(context, ADVICE).putExtra("advice_preview", preview)

    /**
     * Same screen as adviceIntent, keyed by slug instead of a preview object.
     */
    @JvmStatic
    fun adviceBySlugIntent(context: Context, slug: String): Intent =
        screen(context, ADVICE).putExtra("advice_slug", slug)

    /**
     * The list type travels as the enum constant's name string. The receiver maps it back by name,
     * so renaming a constant changes the extra.
     */
    @JvmStatic
    fun adviceSearchIntent(context: Context): Intent =
        screen(context, ADVICE_SEARCH).putExtra("type", AdviceListType.SEARCH.name)

    /**
     * The advice search reads the category back as a Parcelable.
     */
    @JvmStatic
    fun adviceSearchCategoryIntent(context: Context, category: AdviceCategory): Intent =
        screen(context, ADVICE_SEARCH).putExtra("type", AdviceListType.CATEGORY_SEE_ALL.name).putExtra("category", category as Parcelable)

    // Feed, news, events, albums

    @JvmStatic
    fun commentActivityIntent(context: Context, news: News): Intent = screen(context, COMMENT).putExtra(NEWS, news)

    @JvmStatic
    fun likesIntent(context: Context, news: News): Intent = screen(context, LIKES).putExtra(NEWS, news)

    /**
     * Carries only the news id, while postNewsIntent passes the whole News to the same screen
     * under NEWS.
     */
    @JvmStatic
    fun postActivityIntent(context: Context, newsId: Long): Intent = screen(context, POST).putExtra(NEWS_ID, newsId)

    /**
     * The post's details screen (the feeds' "post news" request), for the given news.
     */
    @JvmStatic
    fun postNewsIntent(context: Context, news: News): Intent = screen(context, POST).putExtra(NEWS, news)

    @JvmStatic
    fun editNewsPostIntent(context: Context, news: News): Intent = screen(context, EDIT_NEWS).putExtra(NEWS, news)

    @JvmStatic
    fun shareCalvariaIntent(context: Context, news: News): Intent = screen(context, SHARE_CALVARIA).putExtra(NEWS, news)

    @JvmStatic
    fun eventsIntent(context: Context, event: Event): Intent = screen(context, EVENTS).putExtra(EVENT, event)

    /**
     * The rsvp goes under the status key next to the event.
     */
    @JvmStatic
    fun eventAttendeesIntent(context: Context, event: Event, rsvp: String): Intent =
        screen(context, EVENT_ATTENDEES).putExtra(EVENT, event).putExtra("status", rsvp)

    @JvmStatic
    fun eventInputIntent(context: Context, event: Event): Intent = screen(context, EVENT_INPUT).putExtra(EVENT, event)

    @JvmStatic
    fun albumDetailsIntent(context: Context, album: Album): Intent = screen(context, ALBUM_DETAILS).putExtra(ALBUM, album)

    /**
     * Alias of albumDetailsIntent.
     */
    @JvmStatic
    fun getAlbumIntent(context: Context, album: Album): Intent = albumDetailsIntent(context, album)

    /**
     * putParcelableArrayListExtra takes an ArrayList, so the albums are copied into a new one.
     * Later changes to the caller's list do not reach the intent.
     */
    @JvmStatic
    fun albumsIntent(context: Context, albums: List<Album>): Intent =
        screen(context, ALBUM_LIST).putParcelableArrayListExtra(ALBUMS, ArrayList(albums))

    // Organizations

    @JvmStatic
    fun companyDirectoryIntent(context: Context): Intent = screen(context, COMPANY_DIRECTORY)

    /**
     * The type travels as its enum name string; name and avatar are put as given.
     */
    @JvmStatic
    fun organizationIntent(context: Context, id: Long, type: ProfileType, name: String?, avatar: String?): Intent =
        screen(context, ORGANIZATION)
            .putExtra(ORGANIZATION_ID, id)
            .putExtra(ORGANIZATION_TYPE, type.name)
            .putExtra(ORGANIZATION_NAME, name)
            .putExtra(ORGANIZATION_AVATAR, avatar)

    /**
     * Mask bits: 1 context, 2 id, 4 type, 8 name, 16 avatar; only name and avatar are read.
     * Example: mask 24 sends both as null.
     */
    @JvmStatic
    fun `organizationIntent$default`(navigator: Navigator, context: Context, id: Long, type: ProfileType, name: String?, avatar: String?, mask: Int, marker: Any?): Intent =
        organizationIntent(context, id, type, if (mask and 8 != 0) null else name, if (mask and 16 != 0) null else avatar)

    /**
     * Same mask rules, delegated unchanged.
     */
    @JvmStatic
    fun `getProfileIntent$default`(navigator: Navigator, context: Context, id: Long, type: ProfileType, name: String?, avatar: String?, mask: Int, marker: Any?): Intent =
        `organizationIntent$default`(navigator, context, id, type, name, avatar, mask, marker)

    /**
     * Takes logo before name and type last, then reorders them into organizationIntent's type,
     * name, avatar order; the logo becomes the avatar extra.
     */
    @JvmStatic
    fun getCompanyIntent(context: Context, id: Long, logo: String?, name: String?, type: ProfileType): Intent =
        organizationIntent(context, id, type, name, logo)

    /**
     * Reads id, type, name and avatar from the organization and passes them in that builder's
     * order.
     */
    @JvmStatic
    fun organizationIntentFor(context: Context, organization: Organization): Intent =
        organizationIntent(context, organization.id, organization.type, organization.name, organization.avatar)

    @JvmStatic
    fun getOrganizationIntent(context: Context, organization: Organization): Intent = organizationIntentFor(context, organization)

    /**
     * Addresses the organization by slug instead of id; goToJobs rides along as a boolean.
     */
    @JvmStatic
    fun companyProfileBySlugIntent(context: Context, slug: String, goToJobs: Boolean): Intent =
        screen(context, ORGANIZATION).putExtra(ORGANIZATION_SLUG, slug).putExtra(ORGANIZATION_GO_TO_JOBS, goToJobs)

    /**
     * Mask bit 4 is goToJobs. Bit 2 would be slug, which has no default.
     */
    @JvmStatic
    fun `companyProfileBySlugIntent$default`(navigator: Navigator, context: Context, slug: String, goToJobs: Boolean, mask: Int, marker: Any?): Intent =
        companyProfileBySlugIntent(context, slug, if (mask and 4 != 0) false else goToJobs)

    /**
     * Same arguments and result as companyProfileBySlugIntent.
     */
    @JvmStatic
    fun companyJobsBySlugIntent(context: Context, slug: String, goToJobs: Boolean): Intent =
        companyProfileBySlugIntent(context, slug, goToJobs)

    /**
     * Uses the same ORGANIZATION_ID key that organizationIntent uses for the organization itself.
     */
    @JvmStatic
    fun followersIntent(context: Context, organizationId: Long): Intent =
        screen(context, FOLLOWERS).putExtra(ORGANIZATION_ID, organizationId)

    /** The members working at (or studying at) an organization, paged. */
    @JvmStatic
    fun relatedEmployeesIntent(context: Context, organizationId: Long): Intent =
        screen(context, RELATED_EMPLOYEES).putExtra(ORGANIZATION_ID, organizationId)

    // Members

    /**
     * A member's profile, or the organization page when the profile is a company or a school. A member
     * without a slug (the inviter an invite link names) goes by id, which members/{slug} takes in its place.
     */
    @JvmStatic
    fun profileIntent(context: Context, profile: Profile): Intent =
        when (profile.type) {
            // Company and school profiles open the organization page with the profile's own id,
            // type, name and avatar; every other type opens the member profile. Example: a null
            // slug with id 42 gives MEMBER_SLUG "42", while slug "abc" gives "abc".
            ProfileType.company, ProfileType.school -> organizationIntent(context, profile.id, profile.type, profile.name, profile.avatar)
            else -> screen(context, MEMBER_PROFILE).putExtra(MEMBER_SLUG, profile.slug.orEmpty().ifEmpty { profile.id.toString() })
        }

    /**
     * Both this alias and the next route through profileIntent, so organization profiles still
     * land on the organization page.
     */
    @JvmStatic
    fun memberProfileFromProfile(context: Context, profile: Profile): Intent = profileIntent(context, profile)

    @JvmStatic
    fun memberProfileFromProfileIntent(context: Context, profile: Profile): Intent = profileIntent(context, profile)

    /**
     * Passes the whole Member under MEMBER rather than a slug.
     */
    @JvmStatic
    fun memberProfileIntent(context: Context, member: Member): Intent = screen(context, MEMBER_PROFILE).putExtra(MEMBER, member)

    /**
     * Puts the slug as given, with none of profileIntent's id fallback.
     */
    @JvmStatic
    fun memberProfileBySlugIntent(context: Context, slug: String): Intent =
        screen(context, MEMBER_PROFILE).putExtra(MEMBER_SLUG, slug)

    @JvmStatic
    fun myProfileIntent(context: Context): Intent = screen(context, MY_PROFILE)

    /**
     * All three extras are put on every call.
     */
    @JvmStatic
    fun editMemberProfileIntent(context: Context, type: EditProfileType, profile: MemberDetails?, itemId: Long): Intent =
        screen(context, EDIT_MY_PROFILE)
            .putExtra(EDIT_PROFILE_TYPE, type)
            .putExtra(PROFILE, profile)
            .putExtra("item_id", itemId)

    /**
     * Mask bits: 2 type, 4 profile, 8 itemId. An omitted profile becomes null and an omitted
     * itemId 0L; type has no default.
     */
    @JvmStatic
    fun `editMemberProfileIntent$default`(navigator: Navigator, context: Context, type: EditProfileType, profile: MemberDetails?, itemId: Long, mask: Int, marker: Any?): Intent =
        editMemberProfileIntent(context, type, if (mask and 4 != 0) null else profile, if (mask and 8 != 0) 0L else itemId)

    /**
     * Same mask rules, delegated unchanged.
     */
    @JvmStatic
    fun `editMemberProfileIntentWithDefaults$default`(navigator: Navigator, context: Context, type: EditProfileType, profile: MemberDetails?, itemId: Long, mask: Int, marker: Any?): Intent =
        `editMemberProfileIntent$default`(navigator, context, type, profile, itemId, mask, marker)

    /**
     * profile_id is stored as a long and connection_count as an int.
     */
    @JvmStatic
    fun memberConnectionsIntent(context: Context, profileId: Long, connectionCount: Int): Intent =
        screen(context, CONNECTIONS).putExtra("profile_id", profileId).putExtra("connection_count", connectionCount)

    // Messages

    @JvmStatic
    fun conversationsIntent(context: Context): Intent = screen(context, INBOX)

    /**
     * Reduces the conversation to its id and delegates, so both entry points put the same
     * conversation_id extra.
     */
    @JvmStatic
    fun conversationIntent(context: Context, conversation: Conversation): Intent =
        conversationByIdIntent(context, conversation.conversationId)

    @JvmStatic
    fun conversationByIdIntent(context: Context, conversationId: Long): Intent =
        screen(context, CONVERSATION).putExtra("conversation_id", conversationId)

    /**
     * Same screen keyed by profile_id instead of conversation_id; each of these builders puts only
     * one of the two.
     */
    @JvmStatic
    fun conversationByProfileIntent(context: Context, profileId: Long): Intent =
        screen(context, CONVERSATION).putExtra("profile_id", profileId)

    @JvmStatic
    fun newMessageIntent(context: Context): Intent = screen(context, NEW_MESSAGE)

    /**
     * The job preview goes under JOB_DETAILS, the key other builders use for JobDetails.
     */
    @JvmStatic
    fun newMessageWithJobPreviewIntent(context: Context, job: JobPreview): Intent =
        screen(context, NEW_MESSAGE).putExtra(JOB_DETAILS, job)

    // Courses

    @JvmStatic
    fun courseIntent(context: Context, preview: CoursePreview): Intent = screen(context, COURSE).putExtra(COURSE_PREVIEW, preview)

    /**
     * Alias of courseIntent.
     */
    @JvmStatic
    fun getCourseIntent(context: Context, preview: CoursePreview): Intent = courseIntent(context, preview)

    @JvmStatic
    fun getCourseInquiryIntent(context: Context, course: CourseDetails): Intent =
        screen(context, COURSE_INQUIRY).putExtra(COURSE_DETAILS, course)

    /**
     * The course search: the keyword screen, or the results of a search link.
     */
    @JvmStatic
    fun courseSearchIntent(context: Context, uri: Uri?): Intent =
        if (uri == null) screen(context, COURSE_SEARCH_KEYWORD) else courseSearchResultUriIntent(context, uri)

    /**
     * Passes a null uri, so this always opens the keyword screen.
     */
    @JvmStatic
    fun courseSearchIntent(context: Context): Intent = courseSearchIntent(context, null)

    /**
     * Mask bit 2 is uri; when omitted it becomes null and the keyword screen opens.
     */
    @JvmStatic
    fun `courseSearchIntent$default`(navigator: Navigator, context: Context, uri: Uri?, mask: Int, marker: Any?): Intent =
        courseSearchIntent(context, if (mask and 2 != 0) null else uri)

    /**
     * The third parameter here is clearTop, not a uri: the keyword screen always opens. CLEAR_TOP
     * alone is added only when mask bit 2 is clear and clearTop is true. Without SINGLE_TOP, a
     * running keyword screen in the standard launch mode is finished and recreated rather than
     * reused.
     */
    @JvmStatic
    fun `getCourseSearchIntent$default`(navigator: Navigator, context: Context, clearTop: Boolean, mask: Int, marker: Any?): Intent {
        val intent = courseSearchIntent(context, null)
        if (mask and 2 == 0 && clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        return intent
    }

    /**
     * Each course search step gets the CourseSearch under the same COURSE_SEARCH key, so one
     * object carries the search across the keyword, type and filter screens.
     */
    @JvmStatic
    fun getCourseSearchQueryIntent(context: Context, search: CourseSearch): Intent =
        screen(context, COURSE_SEARCH_KEYWORD).putExtra(COURSE_SEARCH, search)

    @JvmStatic
    fun getCourseTypeIntent(context: Context, search: CourseSearch): Intent =
        screen(context, COURSE_SEARCH_TYPE).putExtra(COURSE_SEARCH, search)

    @JvmStatic
    fun getCourseFilterIntent(context: Context, search: CourseSearch): Intent =
        screen(context, COURSE_SEARCH_FILTERS).putExtra(COURSE_SEARCH, search)

    /**
     * The results of a course search; clearTop brings back the results screen already open
     * instead of stacking a new one.
     */
    @JvmStatic
    fun courseSearchResultIntent(context: Context, search: CourseSearch, clearTop: Boolean): Intent {
        val intent = screen(context, COURSE_SEARCH_RESULT).putExtra(COURSE_SEARCH, search)
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        return intent
    }

    /**
     * No search extra: the results screen opens with nothing to show from this intent.
     */
    @JvmStatic
    fun courseSearchResultIntent(context: Context): Intent = screen(context, COURSE_SEARCH_RESULT)

    /**
     * The uri alone drives the results. courseSearchIntent picks this builder whenever it gets a
     * non-null uri.
     */
    @JvmStatic
    fun courseSearchResultUriIntent(context: Context, uri: Uri): Intent =
        screen(context, COURSE_SEARCH_RESULT).putExtra(URI, uri)

    // Jobs

    @JvmStatic
    fun jobDetailsIntent(context: Context, jobId: Long, title: String?, trackingData: JobSearchTrackingData?): Intent =
        screen(context, JOB)
            .putExtra(JOB_ID, jobId)
            .putExtra(JOB_TITLE, title)
            .putExtra(JOB_SEARCH_TRACKING_DATA, trackingData)

    /**
     * Overload that passes null tracking data.
     */
    @JvmStatic
    fun jobDetailsIntent(context: Context, jobId: Long, title: String?): Intent = jobDetailsIntent(context, jobId, title, null)

    /**
     * Only bit 8, trackingData, is read; title is passed on as given whatever bit 4 holds.
     */
    @JvmStatic
    fun `jobDetailsIntent$default`(navigator: Navigator, context: Context, jobId: Long, title: String?, trackingData: JobSearchTrackingData?, mask: Int, marker: Any?): Intent =
        jobDetailsIntent(context, jobId, title, if (mask and 8 != 0) null else trackingData)

    /**
     * Same as the overload above under another name.
     */
    @JvmStatic
    fun jobIntent(context: Context, jobId: Long, title: String?): Intent = jobDetailsIntent(context, jobId, title, null)

    /**
     * Addresses the job by id alone, with null title and tracking data.
     */
    @JvmStatic
    fun getJobIntent(context: Context, jobId: Long): Intent = jobDetailsIntent(context, jobId, null, null)

    /**
     * Delegates to the job details bridge with the same mask rules.
     */
    @JvmStatic
    fun `getJobIntent$default`(navigator: Navigator, context: Context, jobId: Long, title: String?, trackingData: JobSearchTrackingData?, mask: Int, marker: Any?): Intent =
        `jobDetailsIntent$default`(navigator, context, jobId, title, trackingData, mask, marker)

    /**
     * Delegates to the job details bridge with the same mask rules.
     */
    @JvmStatic
    fun `organizationIntentDefaults$default`(navigator: Navigator, context: Context, jobId: Long, title: String?, trackingData: JobSearchTrackingData?, mask: Int, marker: Any?): Intent =
        `jobDetailsIntent$default`(navigator, context, jobId, title, trackingData, mask, marker)

    /**
     * Addresses the job by URL: ACTION_VIEW with the parsed url as data, and no job id extra.
     * Uri.parse does not validate, so a malformed string still yields an intent.
     */
    @JvmStatic
    fun jobDetailsBySlugIntent(context: Context, url: String): Intent =
        screen(context, JOB).setAction(Intent.ACTION_VIEW).setData(Uri.parse(url))

    /**
     * trackingData may be null; the job and the application are always put.
     */
    @JvmStatic
    fun jobApplicationIntent(context: Context, job: JobDetails, application: JobApplication, trackingData: JobSearchTrackingData?): Intent =
        screen(context, JOB_APPLICATION)
            .putExtra(JOB_DETAILS, job)
            .putExtra("job_application", application)
            .putExtra(JOB_SEARCH_TRACKING_DATA, trackingData)

    @JvmStatic
    fun postJobApplicationIntent(context: Context, job: JobDetails): Intent =
        screen(context, POST_JOB_APPLICATION).putExtra(JOB_DETAILS, job)

    /**
     * The job search results for a search, its filters and an organization; clearTop brings back
     * the results screen already open instead of stacking a new one.
     */
    @JvmStatic
    fun jobSearchResultIntent(
        context: Context,
        search: JobSearch?,
        filters: JobSearchFilters?,
        organizationFilter: JobSearchOrganizationFilter?,
        clearTop: Boolean
    ): Intent {
        val intent = screen(context, JOB_SEARCH_RESULT)
            .putExtra(JOB_SEARCH, search)
            .putExtra(JOB_SEARCH_FILTERS, filters)
        // Organization extras are added only for a non-null filter that reports an organization,
        // so a filter without one adds no keys.
        if (organizationFilter != null && organizationFilter.hasOrganization()) {
            intent.putExtra(ORGANIZATION_ID, organizationFilter.organizationId)
                .putExtra(ORGANIZATION_NAME, organizationFilter.organizationName)
        }
        // CLEAR_TOP with SINGLE_TOP finishes screens above a running results screen and hands it
        // this intent instead of creating a second one.
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        return intent
    }

    /**
     * Mask bits: 2 search, 4 filters, 8 organizationFilter, 16 clearTop. Example: mask 28 keeps
     * search, sets filters and organizationFilter to null and clearTop to false.
     */
    @JvmStatic
    fun `jobSearchResultIntent$default`(navigator: Navigator, context: Context, search: JobSearch?, filters: JobSearchFilters?, organizationFilter: JobSearchOrganizationFilter?, clearTop: Boolean, mask: Int, marker: Any?): Intent =
        jobSearchResultIntent(
            context,
            if (mask and 2 != 0) null else search,
            if (mask and 4 != 0) null else filters,
            if (mask and 8 != 0) null else organizationFilter,
            if (mask and 16 != 0) false else clearTop
        )

    /**
     * Same mask rules, delegated unchanged.
     */
    @JvmStatic
    fun `jobSearchIntent$default`(navigator: Navigator, context: Context, search: JobSearch?, filters: JobSearchFilters?, organizationFilter: JobSearchOrganizationFilter?, clearTop: Boolean, mask: Int, marker: Any?): Intent =
        `jobSearchResultIntent$default`(navigator, context, search, filters, organizationFilter, clearTop, mask, marker)

    /**
     * Same mask rules, delegated unchanged.
     */
    @JvmStatic
    fun `getJobSearchIntent$default`(navigator: Navigator, context: Context, search: JobSearch?, filters: JobSearchFilters?, organizationFilter: JobSearchOrganizationFilter?, clearTop: Boolean, mask: Int, marker: Any?): Intent =
        `jobSearchResultIntent$default`(navigator, context, search, filters, organizationFilter, clearTop, mask, marker)

    /**
     * Passes neither an organization nor clearTop, so the results open as a new screen on the
     * stack.
     */
    @JvmStatic
    fun jobSearchIntent(context: Context, search: JobSearch, filters: JobSearchFilters): Intent =
        jobSearchResultIntent(context, search, filters, null, false)

    /**
     * The job search results of a search link.
     */
    @JvmStatic
    fun jobSearchIntent(context: Context, uri: Uri?): Intent = screen(context, JOB_SEARCH_RESULT).putExtra(URI, uri)

    /**
     * A job search on a keyword (an organization's name, say).
     */
    @JvmStatic
    fun `searchIntent$default`(navigator: Navigator, context: Context, keyword: String?, filters: JobSearchFilters?, clearTop: Boolean, mask: Int, marker: Any?): Intent =
        jobSearchResultIntent(
            context,
            JobSearch().also { it.keyword = keyword ?: "" },
            if (mask and 4 != 0) null else filters,
            null,
            if (mask and 8 != 0) false else clearTop
        )

    /**
     * Delegates to myJobsIntent, so the tab travels as JOB_SEARCH_TYPE.
     */
    @JvmStatic
    fun jobSearchResultByTypeIntent(context: Context, tab: JobSearchTab): Intent = myJobsIntent(context, tab)

    /**
     * Opens the results screen on the ALL tab.
     */
    @JvmStatic
    fun discoverJobsIntent(context: Context): Intent = jobSearchResultByTypeIntent(context, JobSearchTab.ALL)

    /**
     * Only the tab is put, with no search or filters.
     */
    @JvmStatic
    fun myJobsIntent(context: Context, type: JobSearchTab): Intent = screen(context, JOB_SEARCH_RESULT).putExtra(JOB_SEARCH_TYPE, type)

    /**
     * Puts the organization id and name without a JobSearch, unlike jobSearchResultIntent, which
     * adds them next to the search.
     */
    @JvmStatic
    fun jobSearchResultForOrganizationIntent(context: Context, organizationId: Long, organizationName: String?): Intent =
        screen(context, JOB_SEARCH_RESULT).putExtra(ORGANIZATION_ID, organizationId).putExtra(ORGANIZATION_NAME, organizationName)

    @JvmStatic
    fun jobSearchFiltersIntent(context: Context, filters: JobSearchFilters): Intent =
        screen(context, JOB_SEARCH_FILTERS_SCREEN).putExtra(JOB_SEARCH_FILTERS, filters)

    /**
     * The keyword, location and department screens each receive the current JobSearch under
     * JOB_SEARCH. The function after each builder is an alias of it.
     */
    @JvmStatic
    fun keywordSearchIntent(context: Context, search: JobSearch): Intent = screen(context, JOB_SEARCH_KEYWORD).putExtra(JOB_SEARCH, search)

    @JvmStatic
    fun jobSearchKeywordIntent(context: Context, search: JobSearch): Intent = keywordSearchIntent(context, search)

    @JvmStatic
    fun locationSearchIntent(context: Context, search: JobSearch): Intent = screen(context, JOB_SEARCH_LOCATION).putExtra(JOB_SEARCH, search)

    @JvmStatic
    fun jobSearchLocationIntent(context: Context, search: JobSearch): Intent = locationSearchIntent(context, search)

    @JvmStatic
    fun departmentSearchIntent(context: Context, search: JobSearch): Intent =
        screen(context, JOB_SEARCH_DEPARTMENT).putExtra(JOB_SEARCH, search)

    @JvmStatic
    fun jobSearchDepartmentIntent(context: Context, search: JobSearch): Intent = departmentSearchIntent(context, search)

    @JvmStatic
    fun jobAlertsIntent(context: Context): Intent = screen(context, JOB_SEARCHES)

    /**
     * The job search results of a saved search: its first keyword and its departments.
     */
    @JvmStatic
    fun jobAlertResultIntent(context: Context, alert: JobAlert): Intent =
        jobSearchResultIntent(
            context,
            JobSearch(alert.filters.firstKeyword, null, alert.filters.departmentSelections()),
            null,
            null,
            false
        )

    /**
     * Alias of jobAlertResultIntent.
     */
    @JvmStatic
    fun jobAlertIntent(context: Context, alert: JobAlert): Intent = jobAlertResultIntent(context, alert)

    /** The jobs of one job alert, from its link (job_ids, saved_job_search_alert_id and _name). */
    @JvmStatic
    fun savedJobSearchAlertIntent(context: Context, uri: Uri): Intent =
        screen(context, SAVED_JOB_SEARCH_ALERT).setAction(Intent.ACTION_VIEW).setData(uri)

    /** Suggested jobs, from their link (jobIds). */
    @JvmStatic
    fun suggestedJobsIntent(context: Context, uri: Uri): Intent =
        screen(context, SUGGESTED_JOBS).setAction(Intent.ACTION_VIEW).setData(uri)

    @JvmStatic
    fun jobSeekingPreferencesIntent(context: Context): Intent = screen(context, JOB_SEEKING_PREFERENCES)

    // Pickers

    @JvmStatic
    fun getFilterPickerIntent(context: Context, items: List<Sector>?, title: String?, type: String): Intent =
        screen(context, CHOOSE_FILTERS)
            .putParcelableArrayListExtra("filters", if (items == null) null else ArrayList(items))
            .putExtra("title", title)
            .putExtra("type", type)
            .putExtra("multiple_selection_enabled", true)

    /**
     * The location picker is started with no extras.
     */
    @JvmStatic
    fun getLocationPickerIntent(context: Context): Intent = screen(context, LOCATION_PICKER)

    /**
     * Alias of getLocationPickerIntent.
     */
    @JvmStatic
    fun getPickLocationIntent(context: Context): Intent = getLocationPickerIntent(context)
}
