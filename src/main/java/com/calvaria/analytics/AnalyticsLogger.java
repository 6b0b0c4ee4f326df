/*
 * Turns named app actions into analytics events: a log method checks its required arguments,
 * builds a new HashMap of snake_case properties, usually adds optional keys only when their inputs
 * are present, and hands the event name and map to an abstract sink that a subclass supplies. Most
 * methods end in trackEvent; some feedback-screen and invite methods use trackBrazeEvent,
 * logResetPassword uses trackEventWithFlag, and the concrete set methods call setUserProperty. The
 * static $default methods let callers omit arguments through a bit mask and forward to the
 * instance method with defaults filled in. No instance state is kept, so calls need no particular
 * order.
 */
package com.calvaria.analytics;

import com.calvaria.model.course.LearningFilter;
import com.calvaria.model.course.search.CourseSearch;
import com.calvaria.model.cvparsing.CvParsingDifferences;
import com.calvaria.model.job.JobApplicationMatches;
import com.calvaria.model.jobsearch.PublicationDate;
import com.calvaria.model.jobalert.JobAlert;
import com.calvaria.model.notification.NotificationSettings;
import com.calvaria.model.quiz.GroupResult;
import com.calvaria.model.utm.UtmParams;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Only the five abstract methods at the end can be overridden; every other method is final,
 * private or static. Event names and property keys are therefore fixed in this class, and a
 * subclass decides only where the finished event goes.
 */
public abstract class AnalyticsLogger {
	/**
	 * The single Companion instance, built through the marker-taking constructor with a null
	 * marker; Companion defines nothing but its constructors, so it carries no behaviour.
	 */
	public static final Companion Companion = new Companion(null);

	// Default-argument bridges: each set bit in mask replaces the matching argument with its default value.
	public static void logGoToDashboard$default(AnalyticsLogger logger, String source, Long jobId, int mask, Object marker) {
		// The trailing marker must be null; any other value stops the call with
		// UnsupportedOperationException before the logger is used, and each bridge below repeats
		// this guard.
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logGoToDashboard");
		}
		logger.logGoToDashboard(source, (mask & 2) != 0 ? null : jobId);
	}

	/**
	 * error is the third argument, so its default is selected by bit 2 (value 4). With mask 4 the
	 * passed error is discarded even if non-null, and unlike_news goes out with news_id and
	 * success only.
	 */
	public static void logUnlikeNews$default(AnalyticsLogger logger, long newsId, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logUnlikeNews");
		}
		logger.logUnlikeNews(newsId, success, (mask & 4) != 0 ? null : error);
	}

	/**
	 * Three arguments have defaults here: inEvent at bit 2 (4) becomes false, eventId at bit 3 (8)
	 * becomes null and error at bit 5 (0x20) becomes null. Mask 0x2C therefore sends post_news
	 * with in_event false and neither event_id nor error, whatever was passed for them; type,
	 * visibility and success always pass through.
	 */
	public static void logPostNews$default(AnalyticsLogger logger, String type, String visibility, boolean inEvent, Long eventId, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logPostNews");
		}
		logger.logPostNews(type, visibility, (mask & 4) != 0 ? false : inEvent, (mask & 8) != 0 ? null : eventId, success, (mask & 0x20) != 0 ? null : error);
	}

	/**
	 * Only error has a default, at bit 2 (value 4); numberOfSkills and success are forwarded
	 * exactly as given.
	 */
	public static void logSaveSkills$default(AnalyticsLogger logger, int numberOfSkills, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logSaveSkills");
		}
		logger.logSaveSkills(numberOfSkills, success, (mask & 4) != 0 ? null : error);
	}

	/**
	 * error is the fourth argument, so bit 3 (value 8) replaces it with null; memberId, source and
	 * success are always forwarded.
	 */
	public static void logDisconnectFromMember$default(AnalyticsLogger logger, long memberId, String source, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logDisconnectFromMember");
		}
		logger.logDisconnectFromMember(memberId, source, success, (mask & 8) != 0 ? null : error);
	}

	/**
	 * Same layout as the disconnect bridge: jobId, source and success pass through, and bit 3
	 * (value 8) turns error into null so unsave_job omits it.
	 */
	public static void logUnsaveJob$default(AnalyticsLogger logger, long jobId, String source, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logUnsaveJob");
		}
		logger.logUnsaveJob(jobId, source, success, (mask & 8) != 0 ? null : error);
	}

	/**
	 * With a single leading success flag, error is argument index 1, so its bit is 2; success
	 * itself has no default.
	 */
	public static void logReactivateAccount$default(AnalyticsLogger logger, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logReactivateAccount");
		}
		logger.logReactivateAccount(success, (mask & 2) != 0 ? null : error);
	}

	/**
	 * id, slug and step sit at bits 1, 2 and 3 (2, 4, 8). With mask 0xE only screen survives, so
	 * logScreenView records an event named after that screen with an empty property map.
	 */
	public static void logScreenView$default(AnalyticsLogger logger, String screen, Long id, String slug, String step, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logScreenView");
		}
		logger.logScreenView(screen, (mask & 2) != 0 ? null : id, (mask & 4) != 0 ? null : slug, (mask & 8) != 0 ? null : step);
	}

	/**
	 * hasPassword and success have no defaults; mask 4 drops the error, leaving has_password and
	 * success in update_account_settings.
	 */
	public static void logUpdateAccountSettings$default(AnalyticsLogger logger, boolean hasPassword, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logUpdateAccountSettings");
		}
		logger.logUpdateAccountSettings(hasPassword, success, (mask & 4) != 0 ? null : error);
	}

	/**
	 * securityKey defaults to null through bit 1 (value 2), in which case
	 * logFailedToOpenUrlInWebView sends only the url key.
	 */
	public static void logFailedToOpenUrlInWebView$default(AnalyticsLogger logger, String url, String securityKey, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logFailedToOpenUrlInWebView");
		}
		logger.logFailedToOpenUrlInWebView(url, (mask & 2) != 0 ? null : securityKey);
	}

	/**
	 * Mask 2 nulls error, the second argument; recover_password then carries only success.
	 */
	public static void logRecoverPassword$default(AnalyticsLogger logger, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logRecoverPassword");
		}
		logger.logRecoverPassword(success, (mask & 2) != 0 ? null : error);
	}

	/**
	 * Only error, the eighth argument, has a default, selected by bit 7 (0x80); the other seven
	 * values are forwarded unchanged whatever their bits say.
	 */
	public static void logSearchCompanies$default(AnalyticsLogger logger, String keyword, String location, List sectors, boolean withOpenJobsOnly, boolean myFollowedCompaniesOnly, int page, boolean success, String error,
			int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logSearchCompanies");
		}
		logger.logSearchCompanies(keyword, location, sectors, withOpenJobsOnly, myFollowedCompaniesOnly, page, success, (mask & 0x80) != 0 ? null : error);
	}

	/**
	 * Bit 1 (value 2) selects the default for properties, a new empty HashMap, so a caller can log
	 * a bare event name by passing null properties with mask 2 and trackEvent still receives a
	 * map.
	 */
	public static void trackEvent$default(AnalyticsLogger logger, String event, HashMap<String, Object> properties, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logEvent");
		}
		logger.trackEvent(event, (mask & 2) != 0 ? new HashMap<>() : properties);
	}

	/**
	 * eventId, eventSlug, status and success fill bits 0 to 3, so error's default bit is 4 (0x10).
	 */
	public static void logUpdateEventAttendeeStatus$default(AnalyticsLogger logger, long eventId, String eventSlug, String status, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logUpdateEventAttendeeStatus");
		}
		logger.logUpdateEventAttendeeStatus(eventId, eventSlug, status, success, (mask & 0x10) != 0 ? null : error);
	}

	/**
	 * Only properties, the fourth argument, has a default, at bit 3 (value 8). success and error
	 * go through unchanged, so error may still be null when it reaches trackEventWithFlag.
	 */
	public static void trackEventWithFlag$default(AnalyticsLogger logger, String event, boolean success, String error, HashMap<String, Object> properties, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logEvent");
		}
		logger.trackEventWithFlag(event, success, error, (mask & 8) != 0 ? new HashMap<>() : properties);
	}

	/**
	 * placeId has no default and must still be non-null for the instance method; bit 2 (value 4)
	 * nulls error.
	 */
	public static void logJobSearchCurrentLocationRetrieved$default(AnalyticsLogger logger, String placeId, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logJobSearchCurrentLocationRetrieved");
		}
		logger.logJobSearchCurrentLocationRetrieved(placeId, success, (mask & 4) != 0 ? null : error);
	}

	/**
	 * search, offset and success have no defaults; bit 3 (value 8) nulls error before
	 * logSearchCourses flattens the search.
	 */
	public static void logSearchCourses$default(AnalyticsLogger logger, CourseSearch search, int offset, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logSearchCourses");
		}
		logger.logSearchCourses(search, offset, success, (mask & 8) != 0 ? null : error);
	}

	/**
	 * The five counts, the start date and success fill bits 0 to 6, leaving bit 7 (0x80) for
	 * error; a blank startDate is still rewritten by the instance method, not here.
	 */
	public static void logUpdateJobSeekingPreferences$default(AnalyticsLogger logger, boolean jobSeeking, int numberOfJobTypes, int numberOfDestinations, int numberOfDepartments, int numberOfDurations, String startDate, boolean success, String error, int mask,
			Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logUpdateJobSeekingPreferences");
		}
		logger.logUpdateJobSeekingPreferences(jobSeeking, numberOfJobTypes, numberOfDestinations, numberOfDepartments, numberOfDurations, startDate, success, (mask & 0x80) != 0 ? null : error);
	}

	/**
	 * Eighteen arguments precede the mask and only the last, error, has a default; it is argument
	 * 17, so its bit is 2^17 = 0x20000. Every other value, including the nullable publicationDate,
	 * companyId and matchingJobAlertId, is forwarded as passed even if the caller sets lower bits.
	 */
	public static void logSearchJobs$default(AnalyticsLogger logger, String keyword, String sortBy, String location, List departments, boolean easyApplyOnly, List jobTypes, boolean mySchoolJobsOnly,
			boolean myFollowedCompaniesJobsOnly, PublicationDate publicationDate, Long companyId, boolean hasMatchingJobAlert, Long matchingJobAlertId, boolean myApplicationsOnly, boolean mySavedJobsOnly, UtmParams utm, int page,
			boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logSearchJobs");
		}
		logger.logSearchJobs(keyword, sortBy, location, departments, easyApplyOnly, jobTypes, mySchoolJobsOnly, myFollowedCompaniesJobsOnly, publicationDate, companyId, hasMatchingJobAlert, matchingJobAlertId, myApplicationsOnly, mySavedJobsOnly, utm, page, success, (mask & 0x20000) != 0 ? null : error);
	}

	/**
	 * Profile-location twin of the current-location bridge: bit 2 (value 4) nulls error while
	 * placeId and success pass through.
	 */
	public static void logJobSearchProfileLocationRetrieved$default(AnalyticsLogger logger, String placeId, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logJobSearchProfileLocationRetrieved");
		}
		logger.logJobSearchProfileLocationRetrieved(placeId, success, (mask & 4) != 0 ? null : error);
	}

	/**
	 * With mask 2 the error argument is ignored and validate_email carries success alone.
	 */
	public static void logValidateEmail$default(AnalyticsLogger logger, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logValidateEmail");
		}
		logger.logValidateEmail(success, (mask & 2) != 0 ? null : error);
	}

	public static void logRefuseIndexation$default(AnalyticsLogger logger, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logRefuseIndexation");
		}
		logger.logRefuseIndexation(success, (mask & 2) != 0 ? null : error);
	}

	/**
	 * Unlike most bridges here, error (bit 4, 0x10) defaults to an empty string instead of null.
	 * logChangeJobAlertEmailSetting only skips a null error, so a defaulted call still writes an
	 * error key whose value is the empty string.
	 */
	public static void logChangeJobAlertEmailSetting$default(AnalyticsLogger logger, long jobAlertId, String source, boolean emailEnabled, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logEventChangeJobAlertEmailSetting");
		}
		logger.logChangeJobAlertEmailSetting(jobAlertId, source, emailEnabled, success, (mask & 0x10) != 0 ? "" : error);
	}

	/**
	 * newsId is argument 0 and success argument 1, so error's default bit is 2 (value 4).
	 */
	public static void logLikeNews$default(AnalyticsLogger logger, long newsId, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logLikeNews");
		}
		logger.logLikeNews(newsId, success, (mask & 4) != 0 ? null : error);
	}

	/**
	 * message must still be non-null for logFeedbackScreenSubmitFeedback even when error is
	 * defaulted through bit 2 (value 4).
	 */
	public static void logFeedbackScreenSubmitFeedback$default(AnalyticsLogger logger, String message, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logFeedbackScreenSubmitFeedback");
		}
		logger.logFeedbackScreenSubmitFeedback(message, success, (mask & 4) != 0 ? null : error);
	}

	public static void logSendComment$default(AnalyticsLogger logger, long newsId, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logSendComment");
		}
		logger.logSendComment(newsId, success, (mask & 4) != 0 ? null : error);
	}

	/**
	 * Same layout as the email-setting bridge above: bit 4 (0x10) supplies an empty-string error,
	 * which then appears as an error key on change_job_alert_push_notification_setting.
	 */
	public static void logChangeJobAlertPushNotificationSetting$default(AnalyticsLogger logger, long jobAlertId, String source, boolean pushEnabled, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logEventChangeJobAlertPushSetting");
		}
		logger.logChangeJobAlertPushNotificationSetting(jobAlertId, source, pushEnabled, success, (mask & 0x10) != 0 ? "" : error);
	}

	public static void logLoadJobAlerts$default(AnalyticsLogger logger, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logLoadJobAlerts");
		}
		logger.logLoadJobAlerts(success, (mask & 2) != 0 ? null : error);
	}

	/**
	 * The four flags, the section count and success take bits 0 to 5; error's default sits at bit
	 * 6 (0x40).
	 */
	public static void logSaveAdditionalInformation$default(AnalyticsLogger logger, boolean isNew, boolean hasLink, boolean hasFile, boolean hasComment, int numberOfSections, boolean success, String error, int mask,
			Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logSaveAdditionalInformation");
		}
		logger.logSaveAdditionalInformation(isNew, hasLink, hasFile, hasComment, numberOfSections, success, (mask & 0x40) != 0 ? null : error);
	}

	/**
	 * memberId, source and success fill bits 0 to 2; bit 3 (value 8) supplies a null error.
	 */
	public static void logSendConnectionRequest$default(AnalyticsLogger logger, long memberId, String source, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logSendConnectionRequest");
		}
		logger.logSendConnectionRequest(memberId, source, success, (mask & 8) != 0 ? null : error);
	}

	/**
	 * error is argument 3, so bit 3 (value 8) supplies its default, which is an empty string here;
	 * delete_job_alert therefore carries an error key even on the defaulted path.
	 */
	public static void logDeleteJobAlert$default(AnalyticsLogger logger, long jobAlertId, String source, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logEventDeleteJobAlert");
		}
		logger.logDeleteJobAlert(jobAlertId, source, success, (mask & 8) != 0 ? "" : error);
	}

	public static void logLoadMyProfile$default(AnalyticsLogger logger, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logLoadMyProfile");
		}
		logger.logLoadMyProfile(success, (mask & 2) != 0 ? null : error);
	}

	/**
	 * numberOfAttachments and success pass through; bit 2 (value 4) nulls error.
	 */
	public static void logSaveAttachments$default(AnalyticsLogger logger, int numberOfAttachments, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logSaveAttachments");
		}
		logger.logSaveAttachments(numberOfAttachments, success, (mask & 4) != 0 ? null : error);
	}

	public static void logSendEmailValidation$default(AnalyticsLogger logger, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logSendEmailValidation");
		}
		logger.logSendEmailValidation(success, (mask & 2) != 0 ? null : error);
	}

	/**
	 * jobId, companyId, source and success fill bits 0 to 3, so error's default is bit 4 (0x10),
	 * one higher than in logFollowCompany$default, which has no jobId.
	 */
	public static void logFollowCompanyFromJob$default(AnalyticsLogger logger, long jobId, long companyId, String source, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logFollowCompany");
		}
		logger.logFollowCompanyFromJob(jobId, companyId, source, success, (mask & 0x10) != 0 ? null : error);
	}

	/**
	 * companyId, source and success fill bits 0 to 2, so bit 3 (value 8) nulls error here.
	 */
	public static void logFollowCompany$default(AnalyticsLogger logger, long companyId, String source, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logFollowCompany");
		}
		logger.logFollowCompany(companyId, source, success, (mask & 8) != 0 ? null : error);
	}

	/**
	 * companyId, the second argument, defaults to null under bit 1 (value 2), and logGoToJobSearch
	 * then leaves company_id out.
	 */
	public static void logGoToJobSearch$default(AnalyticsLogger logger, String source, Long companyId, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logGoToJobSearch");
		}
		logger.logGoToJobSearch(source, (mask & 2) != 0 ? null : companyId);
	}

	/**
	 * isNew, numberOfAwards and success fill bits 0 to 2; bit 3 (value 8) nulls error.
	 */
	public static void logSaveAward$default(AnalyticsLogger logger, boolean isNew, int numberOfAwards, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logSaveAward");
		}
		logger.logSaveAward(isNew, numberOfAwards, success, (mask & 8) != 0 ? null : error);
	}

	/**
	 * Defaults exist for isVip, isExternal, isSavedJob and matches (bits 8 to 11, all null),
	 * jobApplicationId (bit 12, 0x1000) and error (bit 15, 0x8000). jobApplicationId defaults to 0
	 * rather than null, so a defaulted call still writes job_application_id as 0 because
	 * logSendJobApplication only skips null. utm and success at bits 13 and 14 have no default.
	 */
	public static void logSendJobApplication$default(AnalyticsLogger logger, long jobId, int numberOfCvs, boolean askCvReview, int numberOfAttachments, boolean extraCv, boolean extraAttachment, boolean hasMessage, int messageLength,
			Boolean isVip, Boolean isExternal, Boolean isSavedJob, JobApplicationMatches matches, Long jobApplicationId, UtmParams utm, boolean success, String error, int mask,
			Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logSendJobApplication");
		}
		logger.logSendJobApplication(jobId, numberOfCvs, askCvReview, numberOfAttachments, extraCv, extraAttachment, hasMessage, messageLength, (mask & 0x100) != 0 ? null : isVip, (mask & 0x200) != 0 ? null : isExternal,
				(mask & 0x400) != 0 ? null : isSavedJob, (mask & 0x800) != 0 ? null : matches,
				(mask & 0x1000) != 0 ? Long.valueOf(0L) : jobApplicationId, utm, success, (mask & 0x8000) != 0 ? null : error);
	}

	/**
	 * Here the defaults start at bit 0: eventId uses bit 0 (value 1) and eventSlug bit 1 (value
	 * 2). link and utm have no default, so mask 3 yields an event with link and the non-blank UTM
	 * keys only.
	 */
	public static void logViewEventFromDeeplink$default(AnalyticsLogger logger, Long eventId, String eventSlug, String link, UtmParams utm, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logViewEventFromDeeplink");
		}
		logger.logViewEventFromDeeplink((mask & 1) != 0 ? null : eventId, (mask & 2) != 0 ? null : eventSlug, link, utm);
	}

	/**
	 * Only error, argument 7, is defaulted, via bit 7 (0x80); jobId is forwarded as passed even
	 * though it is nullable.
	 */
	public static void logLogin$default(AnalyticsLogger logger, String channel, String source, Long jobId, boolean fromInvite, long inviter, UtmParams utm, boolean success,
			String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logLogin");
		}
		logger.logLogin(channel, source, jobId, fromInvite, inviter, utm, success, (mask & 0x80) != 0 ? null : error);
	}

	/**
	 * error defaults to an empty string under bit 2 (value 4), so save_completion_flow_step gets
	 * an error key holding the empty string when the default is used.
	 */
	public static void logSaveCompletionFlowStep$default(AnalyticsLogger logger, String step, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logSaveCompletionFlowStep");
		}
		logger.logSaveCompletionFlowStep(step, success, (mask & 4) != 0 ? "" : error);
	}

	/**
	 * storyLength and success pass through; bit 2 (value 4) nulls error.
	 */
	public static void logSendReviewRequest$default(AnalyticsLogger logger, int storyLength, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logSendReviewRequest");
		}
		logger.logSendReviewRequest(storyLength, success, (mask & 4) != 0 ? null : error);
	}

	/**
	 * The by-id and by-slug bridges share one mask layout: the identifier at bit 0, success at bit
	 * 1 and error defaulted by bit 2 (value 4).
	 */
	public static void logGetCompanyProfileById$default(AnalyticsLogger logger, long companyId, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logGetCompanyProfile");
		}
		logger.logGetCompanyProfileById(companyId, success, (mask & 4) != 0 ? null : error);
	}

	/**
	 * hasEmail, hasPhone, hasSkype and success fill bits 0 to 3, so error's default bit is 4
	 * (0x10).
	 */
	public static void logSaveContactInformation$default(AnalyticsLogger logger, boolean hasEmail, boolean hasPhone, boolean hasSkype, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logSaveContactInformation");
		}
		logger.logSaveContactInformation(hasEmail, hasPhone, hasSkype, success, (mask & 0x10) != 0 ? null : error);
	}

	public static void logGetCompanyProfileBySlug$default(AnalyticsLogger logger, String slug, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logGetCompanyProfile");
		}
		logger.logGetCompanyProfileBySlug(slug, success, (mask & 4) != 0 ? null : error);
	}

	/**
	 * The place id has no default and is still checked for null downstream; bit 2 (value 4) nulls
	 * error.
	 */
	public static void logSaveCurrentLocation$default(AnalyticsLogger logger, String currentLocationPlaceId, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logSaveCurrentLocation");
		}
		logger.logSaveCurrentLocation(currentLocationPlaceId, success, (mask & 4) != 0 ? null : error);
	}

	/**
	 * jobId, source, channel and success take bits 0 to 3, so bit 4 (0x10) nulls error.
	 */
	public static void logShareJob$default(AnalyticsLogger logger, long jobId, String source, String channel, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logShareJob");
		}
		logger.logShareJob(jobId, source, channel, success, (mask & 0x10) != 0 ? null : error);
	}

	/**
	 * id, slug, courseFormat and success fill bits 0 to 3, so bit 4 (0x10) nulls error; slug and
	 * courseFormat must still be non-null.
	 */
	public static void logGetCourse$default(AnalyticsLogger logger, long id, String slug, String courseFormat, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logGetCourse");
		}
		logger.logGetCourse(id, slug, courseFormat, success, (mask & 0x10) != 0 ? null : error);
	}

	/**
	 * The two request flags and success fill bits 0 to 2; bit 3 (value 8) nulls error.
	 */
	public static void logSaveCv$default(AnalyticsLogger logger, boolean requestCvParsing, boolean requestCvReview, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logSaveCv");
		}
		logger.logSaveCv(requestCvParsing, requestCvReview, success, (mask & 8) != 0 ? null : error);
	}

	/**
	 * onboardingOption defaults to null under bit 1 (value 2), which makes logViewOnboarding send
	 * only step.
	 */
	public static void logViewOnboarding$default(AnalyticsLogger logger, String step, String onboardingOption, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logViewOnboarding");
		}
		logger.logViewOnboarding(step, (mask & 2) != 0 ? null : onboardingOption);
	}

	public static void logCourseEnquirySendMessage$default(AnalyticsLogger logger, long id, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logCourseEnquirySendMessage");
		}
		logger.logCourseEnquirySendMessage(id, success, (mask & 4) != 0 ? null : error);
	}

	/**
	 * error is the fourth argument (bit 3, value 8); eventId, eventSlug and success are forwarded
	 * as passed.
	 */
	public static void logGetEvent$default(AnalyticsLogger logger, long eventId, String eventSlug, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logGetEvent");
		}
		logger.logGetEvent(eventId, eventSlug, success, (mask & 8) != 0 ? null : error);
	}

	/**
	 * isNew, numberOfEducations and success take bits 0 to 2; bit 3 (value 8) nulls error.
	 */
	public static void logSaveEducation$default(AnalyticsLogger logger, boolean isNew, int numberOfEducations, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logSaveEducation");
		}
		logger.logSaveEducation(isNew, numberOfEducations, success, (mask & 8) != 0 ? null : error);
	}

	/**
	 * Every nullable descriptor has a null default: jobId bit 0, slug bit 1, jobName bit 2,
	 * jobApplicationMethod bit 3, isVip bit 4, isExternal bit 5, isSavedJob bit 6, status bit 7,
	 * and error bit 10 (0x400). utm and success, at bits 8 and 9, have none. Mask 0x401 passes
	 * null for jobId and error, so get_job may go out without a job_id key.
	 */
	public static void logGetJob$default(AnalyticsLogger logger, Long jobId, String slug, String jobName, String jobApplicationMethod, Boolean isVip, Boolean isExternal, Boolean isSavedJob, String status,
			UtmParams utm, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logGetJob");
		}
		logger.logGetJob((mask & 1) != 0 ? null : jobId, (mask & 2) != 0 ? null : slug, (mask & 4) != 0 ? null : jobName, (mask & 8) != 0 ? null : jobApplicationMethod,
				(mask & 0x10) != 0 ? null : isVip, (mask & 0x20) != 0 ? null : isExternal, (mask & 0x40) != 0 ? null : isSavedJob,
				(mask & 0x80) != 0 ? null : status, utm, success, (mask & 0x400) != 0 ? null : error);
	}

	/**
	 * isNew, the count, both dates and success fill bits 0 to 4, so error's default sits at bit 5
	 * (0x20).
	 */
	public static void logSaveExperience$default(AnalyticsLogger logger, boolean isNew, int numberOfExperiences, String startDate, String endDate, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logSaveExperience");
		}
		logger.logSaveExperience(isNew, numberOfExperiences, startDate, endDate, success, (mask & 0x20) != 0 ? null : error);
	}

	public static void logCurrentLocationConfirmed$default(AnalyticsLogger logger, String location, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logCurrentLocationConfirmed");
		}
		logger.logCurrentLocationConfirmed(location, success, (mask & 4) != 0 ? null : error);
	}

	/**
	 * jobId at bit 0 has no default; the twelve nullable descriptors from isFull (bit 1, value 2)
	 * through phoneRequired (bit 12, 0x1000) default to null, utm and success at bits 13 and 14
	 * pass through, and error defaults to null at bit 15 (0x8000). Mask 0xFFFE leaves only job_id,
	 * the non-blank UTM keys and success in get_job_eligibility.
	 */
	public static void logGetJobEligibility$default(AnalyticsLogger logger, long jobId, Boolean isFull, Boolean canRequestReview, Boolean hasPendingRequest, Boolean isCompleteProfile, String jobApplicationMethod, Boolean canApply,
			Boolean isVip, Boolean isExternal, Boolean isSavedJob, JobApplicationMatches matches, Boolean hasPhoneNumber, Boolean phoneRequired, UtmParams utm, boolean success,
			String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logGetJobEligibility");
		}
		logger.logGetJobEligibility(jobId, (mask & 2) != 0 ? null : isFull, (mask & 4) != 0 ? null : canRequestReview, (mask & 8) != 0 ? null : hasPendingRequest,
				(mask & 0x10) != 0 ? null : isCompleteProfile, (mask & 0x20) != 0 ? null : jobApplicationMethod, (mask & 0x40) != 0 ? null : canApply,
				(mask & 0x80) != 0 ? null : isVip, (mask & 0x100) != 0 ? null : isExternal, (mask & 0x200) != 0 ? null : isSavedJob,
				(mask & 0x400) != 0 ? null : matches, (mask & 0x800) != 0 ? null : hasPhoneNumber, (mask & 0x1000) != 0 ? null : phoneRequired, utm, success,
				(mask & 0x8000) != 0 ? null : error);
	}

	public static void logAcceptIndexation$default(AnalyticsLogger logger, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logAcceptIndexation");
		}
		logger.logAcceptIndexation(success, (mask & 2) != 0 ? null : error);
	}

	/**
	 * numberOfExperiences, numberOfEducations and success fill bits 0 to 2; bit 3 (value 8) nulls
	 * error.
	 */
	public static void logSaveExperiencesEducationsStep$default(AnalyticsLogger logger, int numberOfExperiences, int numberOfEducations, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logSaveExperiencesEducationsStep");
		}
		logger.logSaveExperiencesEducationsStep(numberOfExperiences, numberOfEducations, success, (mask & 8) != 0 ? null : error);
	}

	public static void logDeactivateAccount$default(AnalyticsLogger logger, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logDeactivateAccount");
		}
		logger.logDeactivateAccount(success, (mask & 2) != 0 ? null : error);
	}

	public static void logGetMemberProfile$default(AnalyticsLogger logger, String slug, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logGetMemberProfile");
		}
		logger.logGetMemberProfile(slug, success, (mask & 4) != 0 ? null : error);
	}

	/**
	 * Same argument layout as logLogin$default: only error at bit 7 (0x80) is defaulted, and
	 * sign_up otherwise receives exactly what was passed.
	 */
	public static void logSignUp$default(AnalyticsLogger logger, String channel, String source, Long jobId, boolean fromInvite, long inviter, UtmParams utm, boolean success,
			String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logSignUp");
		}
		logger.logSignUp(channel, source, jobId, fromInvite, inviter, utm, success, (mask & 0x80) != 0 ? null : error);
	}

	public static void logAcceptNewTCEvent$default(AnalyticsLogger logger, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logAcceptNewTCEvent");
		}
		logger.logAcceptNewTCEvent(success, (mask & 2) != 0 ? null : error);
	}

	/**
	 * As with trackEvent$default, bit 1 (value 2) replaces properties with a new empty HashMap
	 * before trackBrazeEvent is called.
	 */
	public static void trackBrazeEvent$default(AnalyticsLogger logger, String event, HashMap<String, Object> properties, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logEventIncludingBraze");
		}
		logger.trackBrazeEvent(event, (mask & 2) != 0 ? new HashMap<>() : properties);
	}

	public static void logSaveIntroduction$default(AnalyticsLogger logger, int length, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logSaveIntroduction");
		}
		logger.logSaveIntroduction(length, success, (mask & 4) != 0 ? null : error);
	}

	/**
	 * numberOfSections and success pass through; bit 2 (value 4) nulls error.
	 */
	public static void logDeleteAdditionalInformation$default(AnalyticsLogger logger, int numberOfSections, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logDeleteAdditionalInformation");
		}
		logger.logDeleteAdditionalInformation(numberOfSections, success, (mask & 4) != 0 ? null : error);
	}

	public static void logSaveJob$default(AnalyticsLogger logger, long jobId, String source, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logSaveJob");
		}
		logger.logSaveJob(jobId, source, success, (mask & 8) != 0 ? null : error);
	}

	/**
	 * keyword, category, page and success take bits 0 to 3; only error, at bit 4 (0x10), is
	 * defaulted, so category stays whatever was passed even though it is nullable.
	 */
	public static void logAdviceSearch$default(AnalyticsLogger logger, String keyword, String category, int page, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logAdviceSearch");
		}
		logger.logAdviceSearch(keyword, category, page, success, (mask & 0x10) != 0 ? null : error);
	}

	public static void logSaveLanguages$default(AnalyticsLogger logger, int numberOfLanguages, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logSaveLanguages");
		}
		logger.logSaveLanguages(numberOfLanguages, success, (mask & 4) != 0 ? null : error);
	}

	/**
	 * step has no default and must be non-null downstream; bit 2 (value 4) nulls error.
	 */
	public static void logSkipRegistration$default(AnalyticsLogger logger, String step, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logSkipRegistration");
		}
		logger.logSkipRegistration(step, success, (mask & 4) != 0 ? null : error);
	}

	public static void logDeleteAward$default(AnalyticsLogger logger, int numberOfAwards, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logDeleteAward");
		}
		logger.logDeleteAward(numberOfAwards, success, (mask & 4) != 0 ? null : error);
	}

	/**
	 * The four nullable profile figures default to null under bits 1 to 4 (2, 4, 8, 0x10); jobId
	 * has no default. Mask 0x1E therefore sends go_to_review_profile with job_id only.
	 */
	public static void logGoToReviewProfile$default(AnalyticsLogger logger, long jobId, Integer numberOfExperiences, Integer numberOfEducations, Integer numberOfLanguages, Boolean hasNationalityOrWorkPermits, int mask,
			Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logGoToReviewProfile");
		}
		logger.logGoToReviewProfile(jobId, (mask & 2) != 0 ? null : numberOfExperiences, (mask & 4) != 0 ? null : numberOfEducations, (mask & 8) != 0 ? null : numberOfLanguages,
				(mask & 0x10) != 0 ? null : hasNationalityOrWorkPermits);
	}

	/**
	 * count and success pass through; bit 2 (value 4) nulls error for save_languages_step.
	 */
	public static void logSaveLanguagesStep$default(AnalyticsLogger logger, int count, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logSaveLanguagesStep");
		}
		logger.logSaveLanguagesStep(count, success, (mask & 4) != 0 ? null : error);
	}

	/**
	 * attemptId is nullable but has no default here; only error at bit 5 (0x20) does.
	 */
	public static void logStartAbilityTest$default(AnalyticsLogger logger, Long attemptId, boolean hasPreviousCompleteTest, boolean previousTestSuccess, int previousTestScore, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logStartAbilityTest");
		}
		logger.logStartAbilityTest(attemptId, hasPreviousCompleteTest, previousTestSuccess, previousTestScore, success, (mask & 0x20) != 0 ? null : error);
	}

	public static void logDeleteCv$default(AnalyticsLogger logger, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logDeleteCv");
		}
		logger.logDeleteCv(success, (mask & 2) != 0 ? null : error);
	}

	public static void logResetPassword$default(AnalyticsLogger logger, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logEventResetPassword");
		}
		logger.logResetPassword(success, (mask & 2) != 0 ? null : error);
	}

	public static void logSaveName$default(AnalyticsLogger logger, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logSaveName");
		}
		logger.logSaveName(success, (mask & 2) != 0 ? null : error);
	}

	public static void logDeleteEducation$default(AnalyticsLogger logger, int numberOfEducations, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logDeleteEducation");
		}
		logger.logDeleteEducation(numberOfEducations, success, (mask & 4) != 0 ? null : error);
	}

	/**
	 * The default for error, chosen by bit 2 (value 4), is an empty string, so
	 * save_notification_settings still gains an error key when it is used.
	 */
	public static void logSaveNotificationSettings$default(AnalyticsLogger logger, NotificationSettings notificationSettings, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logSaveNotificationSettings");
		}
		logger.logSaveNotificationSettings(notificationSettings, success, (mask & 4) != 0 ? "" : error);
	}

	/**
	 * attemptId, questionId, orderInTest and success occupy bits 0 to 3, so error's default is at
	 * bit 4 (0x10).
	 */
	public static void logSubmitAbilityTestAnswer$default(AnalyticsLogger logger, long attemptId, long questionId, int orderInTest, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logSubmitAbilityTestAnswer");
		}
		logger.logSubmitAbilityTestAnswer(attemptId, questionId, orderInTest, success, (mask & 0x10) != 0 ? null : error);
	}

	/**
	 * Same mask layout as the update-attendee bridge: bit 4 (0x10) nulls error, the other four
	 * values pass through.
	 */
	public static void logDeleteEventAttendeeStatus$default(AnalyticsLogger logger, long eventId, String eventSlug, String status, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logDeleteEventAttendeeStatus");
		}
		logger.logDeleteEventAttendeeStatus(eventId, eventSlug, status, success, (mask & 0x10) != 0 ? null : error);
	}

	/**
	 * Counts, birth date, licence flag and success fill bits 0 to 4; error defaults to null at bit
	 * 5 (0x20).
	 */
	public static void logSavePersonalInformation$default(AnalyticsLogger logger, int numberOfNationalities, int numberOfWorkPermits, String birthDate, boolean hasDrivingLicence, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logSavePersonalInformation");
		}
		logger.logSavePersonalInformation(numberOfNationalities, numberOfWorkPermits, birthDate, hasDrivingLicence, success, (mask & 0x20) != 0 ? null : error);
	}

	/**
	 * conversationId, memberId and organizationId default to null at bits 1, 2 and 3. Mask 0xC
	 * keeps conversationId and nulls the other two, so go_to_conversation carries source and, when
	 * given, conversation_id only.
	 */
	public static void logGoToConversation$default(AnalyticsLogger logger, String source, Long conversationId, Long memberId, Long organizationId, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logGoToConversation");
		}
		logger.logGoToConversation(source, (mask & 2) != 0 ? null : conversationId, (mask & 4) != 0 ? null : memberId, (mask & 8) != 0 ? null : organizationId);
	}

	public static void logDeleteExperience$default(AnalyticsLogger logger, int numberOfExperiences, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logDeleteExperience");
		}
		logger.logDeleteExperience(numberOfExperiences, success, (mask & 4) != 0 ? null : error);
	}

	/**
	 * differences is nullable yet has no default; only error at bit 3 (value 8) is replaced, so
	 * logParseCv still decides from the passed value whether to add the difference keys.
	 */
	public static void logParseCv$default(AnalyticsLogger logger, boolean newCv, CvParsingDifferences differences, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logParseCv");
		}
		logger.logParseCv(newCv, differences, success, (mask & 8) != 0 ? null : error);
	}

	public static void logSavePersonalInfoStep$default(AnalyticsLogger logger, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logSavePersonalInformationStep");
		}
		logger.logSavePersonalInfoStep(success, (mask & 2) != 0 ? null : error);
	}

	/**
	 * companyId, source and success fill bits 0 to 2; bit 3 (value 8) nulls error for
	 * unfollow_company.
	 */
	public static void logUnfollowCompany$default(AnalyticsLogger logger, long companyId, String source, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logUnfollowCompany");
		}
		logger.logUnfollowCompany(companyId, source, success, (mask & 8) != 0 ? null : error);
	}

	public static void logDeleteNews$default(AnalyticsLogger logger, long newsId, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logDeleteNews");
		}
		logger.logDeleteNews(newsId, success, (mask & 4) != 0 ? null : error);
	}

	/**
	 * error at bit 1 (value 2) is the only default; save_picture then carries success alone.
	 */
	public static void logSavePicture$default(AnalyticsLogger logger, boolean success, String error, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logSavePicture");
		}
		logger.logSavePicture(success, (mask & 2) != 0 ? null : error);
	}

	/**
	 * Property-free events still hand trackEvent a new empty map rather than null, and the other
	 * no-argument log methods here do the same.
	 */
	public final void logCancelEditCvs() {
		trackEvent("cancel_edit_cvs", new HashMap<String, Object>());
	}

	public final void logDeleteRecentSearch(String source) {
		// checkNotNullParameter throws before the map is built, so a null source from Java code
		// produces an exception and no delete_recent_search event.
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		trackEvent("delete_recent_search", hashMap);
	}

	public final void logExpandCompanyDescription() {
		trackEvent("expand_company_description", new HashMap<String, Object>());
	}

	public final void logInstallReferrerReceived(String referrer) {
		Intrinsics.checkNotNullParameter(referrer, "referrer");
		HashMap hashMap = new HashMap();
		hashMap.put("referrer", referrer);
		trackEvent("install_referrer_received", hashMap);
	}

	/**
	 * type and visibility are required; in_event and success are always written, while event_id
	 * and error appear only when non-null.
	 */
	public final void logPostNews(String type, String visibility, boolean inEvent, Long eventId, boolean success, String error) {
		Intrinsics.checkNotNullParameter(type, "type");
		Intrinsics.checkNotNullParameter(visibility, "visibility");
		HashMap hashMap = new HashMap();
		hashMap.put("type", type);
		hashMap.put("visibility", visibility);
		hashMap.put("in_event", Boolean.valueOf(inEvent));
		// event_id is omitted rather than stored as null for posts outside an event, so consumers
		// should test in_event, which is always present, to tell the two apart.
		if (eventId != null) {
			hashMap.put("event_id", eventId);
		}
		hashMap.put("success", Boolean.valueOf(success));
		// error is added only when non-null, so a successful call normally sends no error key;
		// passing an empty string would still add one.
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("post_news", hashMap);
	}

	/**
	 * The number of skills saved is always written next to success, whatever the outcome.
	 */
	public final void logSaveSkills(int numberOfSkills, boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("number_of_skills", Integer.valueOf(numberOfSkills));
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("save_skills", hashMap);
	}

	public final void logCancelEditContactInformation() {
		trackEvent("cancel_edit_contact_information", new HashMap<String, Object>());
	}

	/**
	 * memberId is a primitive long, so member_id is always present; only error is optional.
	 */
	public final void logDisconnectFromMember(long memberId, String source, boolean success, String error) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("member_id", Long.valueOf(memberId));
		hashMap.put("source", source);
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("disconnect_from_member", hashMap);
	}

	/**
	 * jobId is boxed with Long.valueOf because the map holds objects; the same boxing appears
	 * wherever a primitive id or count is stored.
	 */
	public final void logExpandJobDescription(long jobId) {
		HashMap hashMap = new HashMap();
		hashMap.put("job_id", Long.valueOf(jobId));
		trackEvent("expand_job_description", hashMap);
	}

	/**
	 * news_id is the only key and, coming from a primitive, is always present.
	 */
	public final void logGoToDeleteNews(long newsId) {
		HashMap hashMap = new HashMap();
		hashMap.put("news_id", Long.valueOf(newsId));
		trackEvent("go_to_delete_news", hashMap);
	}

	public final void logJobSearchClickOnCurrentLocation() {
		trackEvent("job_search_click_on_current_location", new HashMap<String, Object>());
	}

	public final void logUnsaveJob(long jobId, String source, boolean success, String error) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("job_id", Long.valueOf(jobId));
		hashMap.put("source", source);
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("unsave_job", hashMap);
	}

	public final void logCancelEditCurrentLocation() {
		trackEvent("cancel_edit_current_location", new HashMap<String, Object>());
	}

	public final void logExpandJobDetails(long jobId) {
		HashMap hashMap = new HashMap();
		hashMap.put("job_id", Long.valueOf(jobId));
		trackEvent("expand_job_details", hashMap);
	}

	/**
	 * The generic key id is used rather than a section-specific name, as in the other go_to_edit
	 * methods that take an id.
	 */
	public final void logGoToEditAdditionalInformation(long id) {
		HashMap hashMap = new HashMap();
		hashMap.put("id", Long.valueOf(id));
		trackEvent("go_to_edit_additional_information", hashMap);
	}

	/**
	 * Both the typed text and the chosen suggestion are required and stored verbatim, so the pair
	 * shows what had been typed when the suggestion was picked.
	 */
	public final void logJobSearchClickOnKeywordSuggestion(String keywordTyped, String suggestion) {
		Intrinsics.checkNotNullParameter(keywordTyped, "keywordTyped");
		Intrinsics.checkNotNullParameter(suggestion, "suggestion");
		HashMap hashMap = new HashMap();
		hashMap.put("keyword_typed", keywordTyped);
		hashMap.put("suggestion", suggestion);
		trackEvent("job_search_click_on_keyword_suggestion", hashMap);
	}

	/**
	 * Bare outcome event: success plus an optional error, the same shape as logRecoverPassword and
	 * logValidateEmail.
	 */
	public final void logReactivateAccount(boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("reactivate_account", hashMap);
	}

	/**
	 * Records a screen view whose event name is the screen argument itself, with the id filed
	 * under a key chosen from the screen name and with slug and step added when present.
	 */
	public final void logScreenView(String screen, Long id, String slug, String step) {
		Intrinsics.checkNotNullParameter(screen, "screen");
		HashMap hashMap = new HashMap();
		// The id is used only when non-null and only for the screen names in the switch below;
		// otherwise it is dropped.
		if (id != null) {
			id.longValue();
			// The switch maps each known screen to the id key its consumers expect. Example:
			// screen view_member_profile with id 12 puts member_id 12, while view_job and
			// view_job_application both use job_id.
			switch (screen) {
				case "view_job_application":
					hashMap.put("job_id", id);
					break;
				case "view_news_details":
					hashMap.put("news_id", id);
					break;
				case "view_school_profile":
					hashMap.put("school_id", id);
					break;
				case "view_member_profile":
					hashMap.put("member_id", id);
					break;
				case "view_job":
					hashMap.put("job_id", id);
					break;
				case "view_company_profile":
					hashMap.put("company_id", id);
					break;
				// Any other screen drops the id: screen view_settings with id 7 and no slug or
				// step sends view_settings with an empty map.
				default:
					break;
			}
		}
		// slug and step do not depend on the switch and are added for any screen when non-null.
		if (slug != null) {
			hashMap.put("slug", slug);
		}
		if (step != null) {
			hashMap.put("step", step);
		}
		// Because the screen string doubles as the event name, a caller passing an unexpected
		// value creates a new event name rather than an error.
		trackEvent(screen, hashMap);
	}

	public final void logCancelEditEducation() {
		trackEvent("cancel_edit_education", new HashMap<String, Object>());
	}

	public final void logEnrollInCourse(long id) {
		HashMap hashMap = new HashMap();
		hashMap.put("id", Long.valueOf(id));
		trackEvent("enroll_in_course", hashMap);
	}

	public final void logExpandJobRequirements(long jobId) {
		HashMap hashMap = new HashMap();
		hashMap.put("job_id", Long.valueOf(jobId));
		trackEvent("expand_job_requirements", hashMap);
	}

	public final void logGoToEditAttachments() {
		trackEvent("go_to_edit_attachments", new HashMap<String, Object>());
	}

	/**
	 * Both strings are required; location_typed keeps the raw input and location_name the
	 * suggestion chosen.
	 */
	public final void logJobSearchClickOnLocationSuggestion(String locationTyped, String locationName) {
		Intrinsics.checkNotNullParameter(locationTyped, "locationTyped");
		Intrinsics.checkNotNullParameter(locationName, "locationName");
		HashMap hashMap = new HashMap();
		hashMap.put("location_typed", locationTyped);
		hashMap.put("location_name", locationName);
		trackEvent("job_search_click_on_location_suggestion", hashMap);
	}

	/**
	 * has_password and success are always present; error appears only when one is passed.
	 */
	public final void logUpdateAccountSettings(boolean hasPassword, boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("has_password", Boolean.valueOf(hasPassword));
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("update_account_settings", hashMap);
	}

	public final void logCancelEditExperience() {
		trackEvent("cancel_edit_experience", new HashMap<String, Object>());
	}

	/**
	 * url is required; security_key is added only when non-null, so failed_to_open_url_in_web_view
	 * may carry url alone.
	 */
	public final void logFailedToOpenUrlInWebView(String url, String securityKey) {
		Intrinsics.checkNotNullParameter(url, "url");
		HashMap hashMap = new HashMap();
		hashMap.put("url", url);
		if (securityKey != null) {
			hashMap.put("security_key", securityKey);
		}
		trackEvent("failed_to_open_url_in_web_view", hashMap);
	}

	public final void logGoToEditAward(long id) {
		HashMap hashMap = new HashMap();
		hashMap.put("id", Long.valueOf(id));
		trackEvent("go_to_edit_award", hashMap);
	}

	public final void logJobSearchClickOnPreferredLocation() {
		trackEvent("job_search_click_on_preferred_location", new HashMap<String, Object>());
	}

	public final void logRecoverPassword(boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("recover_password", hashMap);
	}

	/**
	 * keyword, location and sectors are required; the two filter flags, page and success are
	 * always written, and error is optional.
	 */
	public final void logSearchCompanies(String keyword, String location, List<String> sectors, boolean withOpenJobsOnly, boolean myFollowedCompaniesOnly, int page, boolean success, String error) {
		Intrinsics.checkNotNullParameter(keyword, "keyword");
		Intrinsics.checkNotNullParameter(location, "location");
		Intrinsics.checkNotNullParameter(sectors, "sectors");
		HashMap hashMap = new HashMap();
		hashMap.put("keyword", keyword);
		hashMap.put("location", location);
		// sectors is flattened with List.toString, so a list of IT and Finance arrives as the
		// single string '[IT, Finance]' rather than as a list value.
		hashMap.put("sectors", sectors.toString());
		hashMap.put("with_open_jobs_only", Boolean.valueOf(withOpenJobsOnly));
		hashMap.put("my_followed_companies_only", Boolean.valueOf(myFollowedCompaniesOnly));
		hashMap.put("page", Integer.valueOf(page));
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("search_companies", hashMap);
	}

	public final void logCancelEditIntroduction() {
		trackEvent("cancel_edit_introduction", new HashMap<String, Object>());
	}

	public final void logGoToEditCvs() {
		trackEvent("go_to_edit_cvs", new HashMap<String, Object>());
	}

	public final void logJobSearchClickOnProfileLocation() {
		trackEvent("job_search_click_on_profile_location", new HashMap<String, Object>());
	}

	/**
	 * eventSlug and status are required and stored alongside the numeric event_id, so
	 * update_event_attendee_status identifies the event both ways.
	 */
	public final void logUpdateEventAttendeeStatus(long eventId, String eventSlug, String status, boolean success, String error) {
		Intrinsics.checkNotNullParameter(eventSlug, "eventSlug");
		Intrinsics.checkNotNullParameter(status, "status");
		HashMap hashMap = new HashMap();
		hashMap.put("event_id", Long.valueOf(eventId));
		hashMap.put("event_slug", eventSlug);
		hashMap.put("status", status);
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("update_event_attendee_status", hashMap);
	}

	public final void logCancelEditJobSeekingPreferences() {
		trackEvent("cancel_edit_job_seeking_preferences", new HashMap<String, Object>());
	}

	public final void logFeedbackScreenClosed() {
		trackEvent("feedback_screen_closed", new HashMap<String, Object>());
	}

	/**
	 * source is the only property and is required.
	 */
	public final void logGoToEditContactInformation(String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		trackEvent("go_to_edit_contact_information", hashMap);
	}

	/**
	 * The place id is stored under location_place_id, the same key
	 * logJobSearchProfileLocationRetrieved uses, so the two events can be compared by location.
	 */
	public final void logJobSearchCurrentLocationRetrieved(String placeId, boolean success, String error) {
		Intrinsics.checkNotNullParameter(placeId, "placeId");
		HashMap hashMap = new HashMap();
		hashMap.put("location_place_id", placeId);
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("job_search_current_location_retrieved", hashMap);
	}

	public final void logRefreshToken() {
		trackEvent("refresh_token", new HashMap<String, Object>());
	}

	/**
	 * Flattens a CourseSearch into search_courses: keyword and course type fall back to empty
	 * strings, sort is taken by name, and the category, learning-type and language filters become
	 * lists of filter names.
	 */
	public final void logSearchCourses(CourseSearch courseSearch, int offset, boolean success, String error) {
		Intrinsics.checkNotNullParameter(courseSearch, "search");
		HashMap hashMap = new HashMap();
		String keyword = courseSearch.getKeyword();
		// courseTypeName starts as the empty string and first serves as the keyword fallback; it
		// is only overwritten afterwards, so a null keyword is always recorded as an empty string
		// whatever the course type.
		String courseTypeName = "";
		if (keyword == null) {
			keyword = courseTypeName;
		}
		hashMap.put("keyword", keyword);
		LearningFilter courseType = courseSearch.getCourseType();
		// A missing course type or a null filter name both leave course_type as the empty string,
		// so the key is always present.
		if (courseType != null) {
			String name = courseType.getFilterName();
			if (name != null) {
				courseTypeName = name;
			}
		}
		hashMap.put("course_type", courseTypeName);
		// sort has no fallback: a null from getSortBy() would throw NullPointerException here and
		// no event would be sent.
		hashMap.put("sort", courseSearch.getSortBy().name());
		Iterable<LearningFilter> categories = courseSearch.getCategories();
		// collectionSizeOrDefault returns the size of a Collection and 10 for other iterables; it
		// only sizes the ArrayList up front and does not limit how many names are added.
		ArrayList categoryNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(categories, 10));
		for (LearningFilter category : categories) {
			// getFilterName() is added as returned, so a filter with a null name contributes a
			// null element rather than being skipped.
			categoryNames.add(category.getFilterName());
		}
		// Unlike the job-search events, which store their lists via toString, these filter lists
		// are put as List objects, so the sink receives the structure rather than a string.
		hashMap.put("categories", categoryNames);
		Iterable<LearningFilter> learningTypes = courseSearch.getLearningTypes();
		ArrayList learningTypeNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(learningTypes, 10));
		for (LearningFilter learningType : learningTypes) {
			learningTypeNames.add(learningType.getFilterName());
		}
		hashMap.put("learning_types", learningTypeNames);
		Iterable<LearningFilter> languages = courseSearch.getLanguages();
		ArrayList languageNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(languages, 10));
		for (LearningFilter language : languages) {
			languageNames.add(language.getFilterName());
		}
		hashMap.put("languages", languageNames);
		hashMap.put("offset", Integer.valueOf(offset));
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("search_courses", hashMap);
	}

	public final void logCancelEditLanguages() {
		trackEvent("cancel_edit_languages", new HashMap<String, Object>());
	}

	public final void logFeedbackScreenDismissed() {
		trackEvent("feedback_screen_dismissed", new HashMap<String, Object>());
	}

	public final void logGoToEditCurrentExperience() {
		trackEvent("go_to_edit_current_experience", new HashMap<String, Object>());
	}

	/**
	 * The error text is filed under error_description, not the error key the outcome events use.
	 */
	public final void logRefreshTokenFailed(String refreshToken, String error) {
		Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
		Intrinsics.checkNotNullParameter(error, "error");
		HashMap hashMap = new HashMap();
		hashMap.put("error_description", error);
		trackEvent("refresh_token_failed", hashMap);
	}

	/**
	 * jobSeeking and the four counts are always written; startDate is normalised before use and
	 * error is optional.
	 */
	public final void logUpdateJobSeekingPreferences(boolean jobSeeking, int numberOfJobTypes, int numberOfDestinations, int numberOfDepartments, int numberOfDurations, String startDate, boolean success, String error) {
		boolean isBlank;
		Intrinsics.checkNotNullParameter(startDate, "startDate");
		HashMap hashMap = new HashMap();
		hashMap.put("job_seeking", Boolean.valueOf(jobSeeking));
		hashMap.put("number_of_job_types", Integer.valueOf(numberOfJobTypes));
		hashMap.put("number_of_destinations", Integer.valueOf(numberOfDestinations));
		hashMap.put("number_of_departments", Integer.valueOf(numberOfDepartments));
		hashMap.put("number_of_durations", Integer.valueOf(numberOfDurations));
		// A blank start date, empty or whitespace only, is recorded as the word now, so start_date
		// is never blank: '' and '   ' both become now, while any other text is kept verbatim.
		isBlank = StringsKt.isBlank(startDate);
		if (isBlank) {
			startDate = "now";
		}
		hashMap.put("start_date", startDate);
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("update_job_seeking_preferences", hashMap);
	}

	public final void logCancelEditPersonalInformation() {
		trackEvent("cancel_edit_personal_information", new HashMap<String, Object>());
	}

	public final void logApplicationUnsuccessfulDialogClickGoSuggestedJobs() {
		trackEvent("application_unsuccessful_dialog_click_go_suggested_jobs", new HashMap<String, Object>());
	}

	/**
	 * Routed through trackBrazeEvent instead of trackEvent, as logFeedbackScreenNotNowClicked,
	 * PositiveFeedbackClicked and RateTheApp are too.
	 */
	public final void logFeedbackScreenNegativeFeedbackClicked() {
		trackBrazeEvent("feedback_screen_negative_feedback_clicked", new HashMap<String, Object>());
	}

	public final void logGoToEditCurrentLocation(String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		trackEvent("go_to_edit_current_location", hashMap);
	}

	/**
	 * Only the number of departments is sent, not their names.
	 */
	public final void logJobSearchDepartmentsSelected(int numberOfDepartments) {
		HashMap hashMap = new HashMap();
		hashMap.put("number_of_departments", Integer.valueOf(numberOfDepartments));
		trackEvent("job_search_departments_selected", hashMap);
	}

	public final void logRefuseCvParsingConfirmationModal() {
		trackEvent("refuse_cv_parsing_confirmation_modal", new HashMap<String, Object>());
	}

	/**
	 * Builds search_jobs from the full filter state: scalar filters and flags are always written,
	 * the two lists are stored as strings, the nullable ids and publication date only when set,
	 * and each UTM field only when non-blank.
	 */
	public final void logSearchJobs(String keyword, String sortBy, String location, List<String> departments, boolean easyApplyOnly, List<String> jobTypes, boolean mySchoolJobsOnly, boolean myFollowedCompaniesJobsOnly, PublicationDate publicationDate, Long companyId, boolean hasMatchingJobAlert, Long matchingJobAlertId, boolean myApplicationsOnly, boolean mySavedJobsOnly, UtmParams utmParams, int page, boolean success, String error) {
		Intrinsics.checkNotNullParameter(keyword, "keyword");
		Intrinsics.checkNotNullParameter(sortBy, "sortBy");
		Intrinsics.checkNotNullParameter(location, "location");
		Intrinsics.checkNotNullParameter(departments, "departments");
		Intrinsics.checkNotNullParameter(jobTypes, "jobTypes");
		Intrinsics.checkNotNullParameter(utmParams, "utm");
		HashMap hashMap = new HashMap();
		hashMap.put("keyword", keyword);
		hashMap.put("sort_by", sortBy);
		hashMap.put("location", location);
		// The departments list goes under the singular key department, flattened with toString:
		// departments A and B become '[A, B]', and an empty list becomes '[]'.
		hashMap.put("department", departments.toString());
		hashMap.put("easy_apply_only", Boolean.valueOf(easyApplyOnly));
		hashMap.put("job_types", jobTypes.toString());
		hashMap.put("my_school_jobs_only", Boolean.valueOf(mySchoolJobsOnly));
		hashMap.put("my_followed_companies_jobs_only", Boolean.valueOf(myFollowedCompaniesJobsOnly));
		// company_id is present only for company-scoped searches where an id is passed.
		if (companyId != null) {
			hashMap.put("company_id", companyId);
		}
		hashMap.put("has_matching_job_alert", Boolean.valueOf(hasMatchingJobAlert));
		// publication_date is left out when either the PublicationDate or its value is null,
		// whereas logApplyJobSearchFilters and logClearAllJobSearchFilters write 0 in that case.
		if (!(publicationDate == null || publicationDate.getValue() == null)) {
			hashMap.put("publication_date", publicationDate.getValue());
		}
		if (matchingJobAlertId != null) {
			hashMap.put("matching_job_alert_id", matchingJobAlertId);
		}
		hashMap.put("my_applications_only", Boolean.valueOf(myApplicationsOnly));
		hashMap.put("my_saved_jobs_only", Boolean.valueOf(mySavedJobsOnly));
		hashMap.put("page", Integer.valueOf(page));
		// Each UTM field is copied only if isBlank is false, so an empty or whitespace-only source
		// is skipped rather than sent as an empty utm_source; the same six checks recur in each
		// method here that takes UtmParams.
		if (!StringsKt.isBlank(utmParams.getSource())) {
			hashMap.put("utm_source", utmParams.getSource());
		}
		if (!StringsKt.isBlank(utmParams.getMedium())) {
			hashMap.put("utm_medium", utmParams.getMedium());
		}
		if (!StringsKt.isBlank(utmParams.getCampaign())) {
			hashMap.put("utm_campaign", utmParams.getCampaign());
		}
		if (!StringsKt.isBlank(utmParams.getTerm())) {
			hashMap.put("utm_term", utmParams.getTerm());
		}
		if (!StringsKt.isBlank(utmParams.getContent())) {
			hashMap.put("utm_content", utmParams.getContent());
		}
		// gclid keeps its own key name, without the utm_ prefix the other five fields get.
		if (!StringsKt.isBlank(utmParams.getGclid())) {
			hashMap.put("gclid", utmParams.getGclid());
		}
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("search_jobs", hashMap);
	}

	public final void logCancelEditPictureName() {
		trackEvent("cancel_edit_picture_name", new HashMap<String, Object>());
	}

	public final void logApplicationUnsuccessfulDialogClickNotNow() {
		trackEvent("application_unsuccessful_dialog_click_not_now", new HashMap<String, Object>());
	}

	public final void logFeedbackScreenNotNowClicked() {
		trackBrazeEvent("feedback_screen_not_now_clicked", new HashMap<String, Object>());
	}

	public final void logGoToEditEducation(long id) {
		HashMap hashMap = new HashMap();
		hashMap.put("id", Long.valueOf(id));
		trackEvent("go_to_edit_education", hashMap);
	}

	/**
	 * Same keys as logJobSearchCurrentLocationRetrieved under a different event name, so the two
	 * retrieval paths share location_place_id.
	 */
	public final void logJobSearchProfileLocationRetrieved(String placeId, boolean success, String error) {
		Intrinsics.checkNotNullParameter(placeId, "placeId");
		HashMap hashMap = new HashMap();
		hashMap.put("location_place_id", placeId);
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("job_search_profile_location_retrieved", hashMap);
	}

	/**
	 * manual is the only property, as in the other in-app update events.
	 */
	public final void logRefuseInAppUpdateFlow(boolean manual) {
		HashMap hashMap = new HashMap();
		hashMap.put("manual", Boolean.valueOf(manual));
		trackEvent("refuse_in_app_update_flow", hashMap);
	}

	public final void logValidateEmail(boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("validate_email", hashMap);
	}

	public final void logCancelEditSkills() {
		trackEvent("cancel_edit_skills", new HashMap<String, Object>());
	}

	/**
	 * job_id only; the two application_unsuccessful_dialog_click methods log what follows without
	 * it.
	 */
	public final void logApplicationUnsuccessfulDialogShown(long jobId) {
		HashMap hashMap = new HashMap();
		hashMap.put("job_id", Long.valueOf(jobId));
		trackEvent("application_unsuccessful_dialog_shown", hashMap);
	}

	public final void logFeedbackScreenPositiveFeedbackClicked() {
		trackBrazeEvent("feedback_screen_positive_feedback_clicked", new HashMap<String, Object>());
	}

	public final void logGoToEditExperience(long id) {
		HashMap hashMap = new HashMap();
		hashMap.put("id", Long.valueOf(id));
		trackEvent("go_to_edit_experience", hashMap);
	}

	public final void logRefuseIndexation(boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("refuse_indexation", hashMap);
	}

	/**
	 * category is required and sent as the only property.
	 */
	public final void logSeeAllCategory(String category) {
		Intrinsics.checkNotNullParameter(category, "category");
		HashMap hashMap = new HashMap();
		hashMap.put("category", category);
		trackEvent("see_all_category", hashMap);
	}

	/**
	 * Describes an onboarding option change: the old and new option, one key per action carrying
	 * its Boolean flag, the total number of actions, and how many of them have a false flag.
	 */
	public final void logChangeOnboardingOption(String option, String newOption, List<Pair<String, Boolean>> actions) {
		Intrinsics.checkNotNullParameter(option, "option");
		Intrinsics.checkNotNullParameter(newOption, "newOption");
		Intrinsics.checkNotNullParameter(actions, "actions");
		HashMap hashMap = new HashMap();
		hashMap.put("onboarding_option", option);
		hashMap.put("new_onboarding_option", newOption);
		// Each action's first element becomes a property key with its Boolean as the value. Keys
		// are put after the fixed option keys, so an action named onboarding_option would replace
		// it, and two actions with the same name leave only the later value.
		for (Pair pair : actions) {
			hashMap.put((String) pair.getFirst(), pair.getSecond());
		}
		// actions_count and pending_actions_count are put last, so they win over any action
		// sharing those names; actions_count is the list size, duplicates included.
		hashMap.put("actions_count", Integer.valueOf(actions.size()));
		Iterator<Pair<String, Boolean>> it = actions.iterator();
		int pendingCount = 0;
		while (it.hasNext()) {
			// Counts actions whose flag is false. Example: flags true, false, false give
			// actions_count 3 and pending_actions_count 2. If the count ever wrapped negative,
			// throwCountOverflow throws instead of reporting a negative number; a null flag would
			// throw NullPointerException at booleanValue.
			if (!it.next().getSecond().booleanValue() && (pendingCount = pendingCount + 1) < 0) {
				CollectionsKt.throwCountOverflow();
			}
		}
		hashMap.put("pending_actions_count", Integer.valueOf(pendingCount));
		trackEvent("change_onboarding_option", hashMap);
	}

	/**
	 * emailEnabled is stored as email_enabled next to the alert id and source; job_alert_id is a
	 * primitive and always present.
	 */
	public final void logChangeJobAlertEmailSetting(long jobAlertId, String source, boolean emailEnabled, boolean success, String error) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("job_alert_id", Long.valueOf(jobAlertId));
		hashMap.put("source", source);
		hashMap.put("email_enabled", Boolean.valueOf(emailEnabled));
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("change_job_alert_email_setting", hashMap);
	}

	public final void logFeedbackScreenRateTheApp() {
		trackBrazeEvent("feedback_screen_rate_the_app", new HashMap<String, Object>());
	}

	public final void logGoToEditLanguages() {
		trackEvent("go_to_edit_languages", new HashMap<String, Object>());
	}

	/**
	 * news_id and success are always sent; error only when one is given.
	 */
	public final void logLikeNews(long newsId, boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("news_id", Long.valueOf(newsId));
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("like_news", hashMap);
	}

	/**
	 * variant is optional and added only when non-null; campaign_id, a primitive int, is always
	 * present.
	 */
	public final void logSelectFeatureFeedbackAnswer(String source, int campaignId, String answer, Integer variant) {
		Intrinsics.checkNotNullParameter(source, "source");
		Intrinsics.checkNotNullParameter(answer, "answer");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		hashMap.put("campaign_id", Integer.valueOf(campaignId));
		hashMap.put("answer", answer);
		if (variant != null) {
			hashMap.put("variant", variant);
		}
		trackEvent("select_feature_feedback_answer", hashMap);
	}

	/**
	 * All four values are primitives, so view_ability_test_landing_page always carries every key,
	 * even when no previous test exists.
	 */
	public final void logViewAbilityTestLandingPage(boolean hasPreviousCompleteTest, boolean previousTestSuccess, boolean isBlocked, int timeLeftToTryAgain) {
		HashMap hashMap = new HashMap();
		hashMap.put("has_previous_complete_test", Boolean.valueOf(hasPreviousCompleteTest));
		hashMap.put("previous_test_success", Boolean.valueOf(previousTestSuccess));
		hashMap.put("is_blocked", Boolean.valueOf(isBlocked));
		hashMap.put("time_left_to_try_again", Integer.valueOf(timeLeftToTryAgain));
		trackEvent("view_ability_test_landing_page", hashMap);
	}

	/**
	 * The chosen option is stored under onboarding_option, the same key the action-list methods
	 * use.
	 */
	public final void logChooseOnboardingOption(String option) {
		Intrinsics.checkNotNullParameter(option, "option");
		HashMap hashMap = new HashMap();
		hashMap.put("onboarding_option", option);
		trackEvent("choose_onboarding_option", hashMap);
	}

	/**
	 * The feedback message text is sent with the outcome through trackBrazeEvent rather than
	 * trackEvent.
	 */
	public final void logFeedbackScreenSubmitFeedback(String message, boolean success, String error) {
		Intrinsics.checkNotNullParameter(message, "message");
		HashMap hashMap = new HashMap();
		hashMap.put("message", message);
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackBrazeEvent("feedback_screen_submit_feedback", hashMap);
	}

	public final void logGoToEditNews(long newsId) {
		HashMap hashMap = new HashMap();
		hashMap.put("news_id", Long.valueOf(newsId));
		trackEvent("go_to_edit_news", hashMap);
	}

	public final void logRequestCvReview(String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		trackEvent("request_cv_review", hashMap);
	}

	public final void logSendComment(long newsId, boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("news_id", Long.valueOf(newsId));
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("send_comment", hashMap);
	}

	/**
	 * attempt_id, question_id and order_in_test are all primitives, the same triple sent by the
	 * stop-modal, resumed and stopped events.
	 */
	public final void logViewAbilityTestQuestion(long attemptId, long questionId, int orderInTest) {
		HashMap hashMap = new HashMap();
		hashMap.put("attempt_id", Long.valueOf(attemptId));
		hashMap.put("question_id", Long.valueOf(questionId));
		hashMap.put("order_in_test", Integer.valueOf(orderInTest));
		trackEvent("view_ability_test_question", hashMap);
	}

	/**
	 * Records the filter state at the moment of clearing; unlike search_jobs, jobTypes is already
	 * a string here and publicationDate must be non-null.
	 */
	public final void logClearAllJobSearchFilters(String sortBy, boolean easyApplyOnly, boolean mySchoolJobsOnly, boolean myFollowedCompaniesJobsOnly, String jobTypes, PublicationDate publicationDate) {
		Intrinsics.checkNotNullParameter(sortBy, "sortBy");
		Intrinsics.checkNotNullParameter(jobTypes, "jobTypes");
		Intrinsics.checkNotNullParameter(publicationDate, "publicationDate");
		HashMap hashMap = new HashMap();
		hashMap.put("sort_by", sortBy);
		hashMap.put("easy_apply_only", Boolean.valueOf(easyApplyOnly));
		hashMap.put("my_school_jobs_only", Boolean.valueOf(mySchoolJobsOnly));
		hashMap.put("my_followed_companies_jobs_only", Boolean.valueOf(myFollowedCompaniesJobsOnly));
		hashMap.put("job_types", jobTypes);
		// A PublicationDate without a value is reported as 0, so publication_date is always
		// present: a value of 7 stays 7, a null value becomes 0.
		Integer value = publicationDate.getValue();
		if (value == null) {
			value = 0;
		}
		hashMap.put("publication_date", value);
		trackEvent("clear_all_job_search_filters", hashMap);
	}

	/**
	 * Mirror of logChangeJobAlertEmailSetting for the push switch, with push_enabled instead of
	 * email_enabled.
	 */
	public final void logChangeJobAlertPushNotificationSetting(long jobAlertId, String source, boolean pushEnabled, boolean success, String error) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("job_alert_id", Long.valueOf(jobAlertId));
		hashMap.put("source", source);
		hashMap.put("push_enabled", Boolean.valueOf(pushEnabled));
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("change_job_alert_push_notification_setting", hashMap);
	}

	public final void logGoToEditPersonalInformation() {
		trackEvent("go_to_edit_personal_information", new HashMap<String, Object>());
	}

	public final void logLoadJobAlerts(boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("load_job_alerts", hashMap);
	}

	/**
	 * step is required and is the only property.
	 */
	public final void logResumeRegistration(String step) {
		Intrinsics.checkNotNullParameter(step, "step");
		HashMap hashMap = new HashMap();
		hashMap.put("step", step);
		trackEvent("resume_registration", hashMap);
	}

	public final void logViewAccountDeactivatedDialog() {
		trackEvent("view_account_deactivated_dialog", new HashMap<String, Object>());
	}

	public final void logClickManualCheckForUpdate() {
		trackEvent("click_manual_check_for_udpate", new HashMap<String, Object>());
	}

	/**
	 * completion is stored as given; this method does not clamp or check its range.
	 */
	public final void logFinishCompletionFlow(String step, int completion) {
		Intrinsics.checkNotNullParameter(step, "step");
		HashMap hashMap = new HashMap();
		hashMap.put("step", step);
		hashMap.put("completion", Integer.valueOf(completion));
		trackEvent("finish_completion_flow", hashMap);
	}

	public final void logGoToEditSkills() {
		trackEvent("go_to_edit_skills", new HashMap<String, Object>());
	}

	/**
	 * Every flag, the section count and success are always written; error is optional.
	 */
	public final void logSaveAdditionalInformation(boolean isNew, boolean hasLink, boolean hasFile, boolean hasComment, int numberOfSections, boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("is_new", Boolean.valueOf(isNew));
		hashMap.put("has_link", Boolean.valueOf(hasLink));
		hashMap.put("has_file", Boolean.valueOf(hasFile));
		hashMap.put("has_comment", Boolean.valueOf(hasComment));
		hashMap.put("number_of_sections", Integer.valueOf(numberOfSections));
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("save_additional_information", hashMap);
	}

	/**
	 * Same keys as disconnect_from_member, under send_connection_request.
	 */
	public final void logSendConnectionRequest(long memberId, String source, boolean success, String error) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("member_id", Long.valueOf(memberId));
		hashMap.put("source", source);
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("send_connection_request", hashMap);
	}

	public final void logViewAccountDeactivationDialog() {
		trackEvent("view_account_deactivation_dialog", new HashMap<String, Object>());
	}

	/**
	 * albumItemId is always present; type is required and stored verbatim.
	 */
	public final void logClickOnAlbumItem(long albumItemId, String type) {
		Intrinsics.checkNotNullParameter(type, "type");
		HashMap hashMap = new HashMap();
		hashMap.put("album_item_id", Long.valueOf(albumItemId));
		hashMap.put("type", type);
		trackEvent("click_on_album_item", hashMap);
	}

	/**
	 * job_alert_id, source and success are always written; error follows the same null rule as the
	 * other outcome events.
	 */
	public final void logDeleteJobAlert(long jobAlertId, String source, boolean success, String error) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("job_alert_id", Long.valueOf(jobAlertId));
		hashMap.put("source", source);
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("delete_job_alert", hashMap);
	}

	public final void logFinishInAppUpdateFlow(boolean manual) {
		HashMap hashMap = new HashMap();
		hashMap.put("manual", Boolean.valueOf(manual));
		trackEvent("finish_in_app_update_flow", hashMap);
	}

	/**
	 * event_id and source are both always present.
	 */
	public final void logGoToEvent(long eventId, String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("event_id", Long.valueOf(eventId));
		hashMap.put("source", source);
		trackEvent("go_to_event", hashMap);
	}

	public final void logLoadMyProfile(boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("load_my_profile", hashMap);
	}

	public final void logViewAccountSettings() {
		trackEvent("view_account_settings", new HashMap<String, Object>());
	}

	public final void logClickOnEasyApplyButton() {
		trackEvent("click_on_easy_apply_button", new HashMap<String, Object>());
	}

	/**
	 * Sends follow_company, the same event name as logFollowCompany; the extra job_id key is what
	 * distinguishes a follow tied to a job.
	 */
	public final void logFollowCompanyFromJob(long jobId, long companyId, String source, boolean success, String error) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("job_id", Long.valueOf(jobId));
		hashMap.put("company_id", Long.valueOf(companyId));
		hashMap.put("source", source);
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("follow_company", hashMap);
	}

	/**
	 * eventSlug, type and source are all required, so go_to_event_attendees always carries four
	 * keys.
	 */
	public final void logGoToEventAttendees(long eventId, String eventSlug, String type, String source) {
		Intrinsics.checkNotNullParameter(eventSlug, "eventSlug");
		Intrinsics.checkNotNullParameter(type, "type");
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("event_id", Long.valueOf(eventId));
		hashMap.put("event_slug", eventSlug);
		hashMap.put("type", type);
		hashMap.put("source", source);
		trackEvent("go_to_event_attendees", hashMap);
	}

	/**
	 * number_of_attachments and success are always present; error is optional.
	 */
	public final void logSaveAttachments(int numberOfAttachments, boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("number_of_attachments", Integer.valueOf(numberOfAttachments));
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("save_attachments", hashMap);
	}

	public final void logSendEmailValidation(boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("send_email_validation", hashMap);
	}

	public final void logViewCompletionFlowStep(String step) {
		Intrinsics.checkNotNullParameter(step, "step");
		HashMap hashMap = new HashMap();
		hashMap.put("step", step);
		trackEvent("view_completion_flow_step", hashMap);
	}

	public final void logClickOnLoggedOutApply(long jobId) {
		HashMap hashMap = new HashMap();
		hashMap.put("job_id", Long.valueOf(jobId));
		trackEvent("click_on_logged_out_apply", hashMap);
	}

	/**
	 * Paired with logShowRestrictedConnectionRequestDialog, which uses the same member_id and
	 * source keys.
	 */
	public final void logDismissRestrictedConnectionRequestDialog(long memberId, String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("member_id", Long.valueOf(memberId));
		hashMap.put("source", source);
		trackEvent("dismiss_restricted_connection_request_dialog", hashMap);
	}

	public final void logFollowCompany(long companyId, String source, boolean success, String error) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("company_id", Long.valueOf(companyId));
		hashMap.put("source", source);
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("follow_company", hashMap);
	}

	/**
	 * campaignId is a primitive int, so campaign_id is always present, unlike variant in the
	 * feature-feedback events.
	 */
	public final void logGoToInAppFeedback(String source, int campaignId) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		hashMap.put("campaign_id", Integer.valueOf(campaignId));
		trackEvent("go_to_in_app_feedback", hashMap);
	}

	public final void logLogOut() {
		trackEvent("log_out", new HashMap<String, Object>());
	}

	/**
	 * banner is required and stored verbatim.
	 */
	public final void logViewDashboardBanner(String banner) {
		Intrinsics.checkNotNullParameter(banner, "banner");
		HashMap hashMap = new HashMap();
		hashMap.put("banner", banner);
		trackEvent("view_dashboard_banner", hashMap);
	}

	public final void logClickOnLoggedOutSaveJob(long jobId, String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("job_id", Long.valueOf(jobId));
		hashMap.put("source", source);
		trackEvent("click_on_logged_out_save_job", hashMap);
	}

	public final void logEditHeader() {
		trackEvent("edit_header", new HashMap<String, Object>());
	}

	/**
	 * company_id is added only when a company id is given; source is always sent.
	 */
	public final void logGoToJobSearch(String source, Long companyId) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		if (companyId != null) {
			hashMap.put("company_id", companyId);
		}
		trackEvent("go_to_job_search", hashMap);
	}

	public final void logLogOutAfterNewTcAndPp() {
		trackEvent("log_out_after_new_tc_and_pp", new HashMap<String, Object>());
	}

	/**
	 * is_new and number_of_awards are always written with the outcome.
	 */
	public final void logSaveAward(boolean isNew, int numberOfAwards, boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("is_new", Boolean.valueOf(isNew));
		hashMap.put("number_of_awards", Integer.valueOf(numberOfAwards));
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("save_award", hashMap);
	}

	/**
	 * Builds send_job_application: application composition fields always, job descriptors and
	 * matches only when non-null, the application id when present, non-blank UTM fields, then the
	 * outcome.
	 */
	public final void logSendJobApplication(long jobId, int numberOfCvs, boolean askCvReview, int numberOfAttachments, boolean extraCv, boolean extraAttachment, boolean hasMessage, int messageLength, Boolean isVip, Boolean isExternal, Boolean isSavedJob, JobApplicationMatches jobApplicationMatches, Long jobApplicationId, UtmParams utmParams, boolean success, String error) {
		Intrinsics.checkNotNullParameter(utmParams, "utm");
		HashMap hashMap = new HashMap();
		hashMap.put("job_id", Long.valueOf(jobId));
		hashMap.put("number_of_cvs", Integer.valueOf(numberOfCvs));
		hashMap.put("ask_cv_review", Boolean.valueOf(askCvReview));
		hashMap.put("number_of_attachments", Integer.valueOf(numberOfAttachments));
		hashMap.put("extra_cv", Boolean.valueOf(extraCv));
		hashMap.put("extra_attachment", Boolean.valueOf(extraAttachment));
		hashMap.put("has_message", Boolean.valueOf(hasMessage));
		hashMap.put("message_length", Integer.valueOf(messageLength));
		// Each nullable Boolean is stored as given or omitted, so the map never holds a null value
		// for these keys and an absent key is distinct from false.
		if (isVip != null) {
			hashMap.put("is_vip", isVip);
		}
		if (isExternal != null) {
			hashMap.put("is_external", isExternal);
		}
		if (isSavedJob != null) {
			hashMap.put("is_saved_job", isSavedJob);
		}
		// When matches are known they expand into is_matching_* keys, each read from its own
		// getter on JobApplicationMatches; when null, none of those keys appear.
		if (jobApplicationMatches != null) {
			hashMap.put("is_matching_job", Boolean.valueOf(jobApplicationMatches.getJob()));
			hashMap.put("is_matching_department", Boolean.valueOf(jobApplicationMatches.getDepartment()));
			hashMap.put("is_matching_experience", Boolean.valueOf(jobApplicationMatches.getExperience()));
			hashMap.put("is_matching_department", Boolean.valueOf(jobApplicationMatches.getDepartment()));
			hashMap.put("is_matching_language", Boolean.valueOf(jobApplicationMatches.getLanguage()));
			hashMap.put("is_matching_member_type", Boolean.valueOf(jobApplicationMatches.getMemberType()));
			hashMap.put("is_matching_nationality", Boolean.valueOf(jobApplicationMatches.getNationality()));
			hashMap.put("is_matching_swiss_school", Boolean.valueOf(jobApplicationMatches.getSwissSchool()));
			hashMap.put("is_matching_territory", Boolean.valueOf(jobApplicationMatches.getTerritory()));
		}
		// When the default from logSendJobApplication$default is used this is 0, not null, so
		// job_application_id is then written as 0.
		if (jobApplicationId != null) {
			hashMap.put("job_application_id", jobApplicationId);
		}
		if (!StringsKt.isBlank(utmParams.getSource())) {
			hashMap.put("utm_source", utmParams.getSource());
		}
		if (!StringsKt.isBlank(utmParams.getMedium())) {
			hashMap.put("utm_medium", utmParams.getMedium());
		}
		if (!StringsKt.isBlank(utmParams.getCampaign())) {
			hashMap.put("utm_campaign", utmParams.getCampaign());
		}
		if (!StringsKt.isBlank(utmParams.getTerm())) {
			hashMap.put("utm_term", utmParams.getTerm());
		}
		if (!StringsKt.isBlank(utmParams.getContent())) {
			hashMap.put("utm_content", utmParams.getContent());
		}
		if (!StringsKt.isBlank(utmParams.getGclid())) {
			hashMap.put("gclid", utmParams.getGclid());
		}
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("send_job_application", hashMap);
	}

	/**
	 * eventId and eventSlug are each optional, link and utm are required, and there are no success
	 * or error keys.
	 */
	public final void logViewEventFromDeeplink(Long eventId, String eventSlug, String link, UtmParams utmParams) {
		Intrinsics.checkNotNullParameter(link, "link");
		Intrinsics.checkNotNullParameter(utmParams, "utm");
		HashMap hashMap = new HashMap();
		if (eventId != null) {
			hashMap.put("event_id", eventId);
		}
		if (eventSlug != null) {
			hashMap.put("event_slug", eventSlug);
		}
		hashMap.put("link", link);
		if (!StringsKt.isBlank(utmParams.getSource())) {
			hashMap.put("utm_source", utmParams.getSource());
		}
		if (!StringsKt.isBlank(utmParams.getMedium())) {
			hashMap.put("utm_medium", utmParams.getMedium());
		}
		if (!StringsKt.isBlank(utmParams.getCampaign())) {
			hashMap.put("utm_campaign", utmParams.getCampaign());
		}
		if (!StringsKt.isBlank(utmParams.getTerm())) {
			hashMap.put("utm_term", utmParams.getTerm());
		}
		if (!StringsKt.isBlank(utmParams.getContent())) {
			hashMap.put("utm_content", utmParams.getContent());
		}
		if (!StringsKt.isBlank(utmParams.getGclid())) {
			hashMap.put("gclid", utmParams.getGclid());
		}
		trackEvent("view_event_from_deeplink", hashMap);
	}

	public final void logClickOnSignUpButton() {
		trackEvent("click_on_sign_up_button", new HashMap<String, Object>());
	}

	/**
	 * error is nullable; when null the event is sent with an empty map.
	 */
	public final void logFdlShortlinkFailed(String error) {
		HashMap hashMap = new HashMap();
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("fdl_shortlink_failed", hashMap);
	}

	/**
	 * channel, source and utm are required. success, from_invite, inviter and source are always
	 * written, job_id and error only when non-null, plus the non-blank UTM fields.
	 */
	public final void logLogin(String channel, String source, Long jobId, boolean fromInvite, long inviter, UtmParams utmParams, boolean success, String error) {
		Intrinsics.checkNotNullParameter(channel, "channel");
		Intrinsics.checkNotNullParameter(source, "source");
		Intrinsics.checkNotNullParameter(utmParams, "utm");
		HashMap hashMap = new HashMap();
		hashMap.put("channel", channel);
		hashMap.put("success", Boolean.valueOf(success));
		if (!StringsKt.isBlank(utmParams.getSource())) {
			hashMap.put("utm_source", utmParams.getSource());
		}
		if (!StringsKt.isBlank(utmParams.getMedium())) {
			hashMap.put("utm_medium", utmParams.getMedium());
		}
		if (!StringsKt.isBlank(utmParams.getCampaign())) {
			hashMap.put("utm_campaign", utmParams.getCampaign());
		}
		if (!StringsKt.isBlank(utmParams.getTerm())) {
			hashMap.put("utm_term", utmParams.getTerm());
		}
		if (!StringsKt.isBlank(utmParams.getContent())) {
			hashMap.put("utm_content", utmParams.getContent());
		}
		if (!StringsKt.isBlank(utmParams.getGclid())) {
			hashMap.put("gclid", utmParams.getGclid());
		}
		if (error != null) {
			hashMap.put("error", error);
		}
		hashMap.put("from_invite", Boolean.valueOf(fromInvite));
		// inviter is a primitive long, so it is always written even when fromInvite is false;
		// whatever the caller passed, for example 0, is recorded as is.
		hashMap.put("inviter", Long.valueOf(inviter));
		hashMap.put("source", source);
		if (jobId != null) {
			hashMap.put("job_id", jobId);
		}
		trackEvent("login", hashMap);
	}

	/**
	 * Same action-list encoding as logChangeOnboardingOption, with the clicked action name under
	 * action instead of a new option.
	 */
	public final void logClickOnboardingAction(String action, String option, List<Pair<String, Boolean>> actions) {
		Intrinsics.checkNotNullParameter(action, "action");
		Intrinsics.checkNotNullParameter(option, "option");
		Intrinsics.checkNotNullParameter(actions, "actions");
		HashMap hashMap = new HashMap();
		hashMap.put("action", action);
		hashMap.put("onboarding_option", option);
		// Action keys are written after action and onboarding_option, so an action literally named
		// action would overwrite the clicked action's name.
		for (Pair pair : actions) {
			hashMap.put((String) pair.getFirst(), pair.getSecond());
		}
		hashMap.put("actions_count", Integer.valueOf(actions.size()));
		Iterator<Pair<String, Boolean>> it = actions.iterator();
		int pendingCount = 0;
		while (it.hasNext()) {
			if (!it.next().getSecond().booleanValue() && (pendingCount = pendingCount + 1) < 0) {
				CollectionsKt.throwCountOverflow();
			}
		}
		hashMap.put("pending_actions_count", Integer.valueOf(pendingCount));
		trackEvent("click_onboarding_action", hashMap);
	}

	public final void logGoToAddAttachments() {
		trackEvent("go_to_add_attachments", new HashMap<String, Object>());
	}

	public final void logForcedLogOut() {
		trackEvent("forced_log_out", new HashMap<String, Object>());
	}

	/**
	 * job_result_count is stored as given, so a zero-result search still records 0.
	 */
	public final void logGoToJobSearchFilters(String source, int jobResultCount) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		hashMap.put("job_result_count", Integer.valueOf(jobResultCount));
		trackEvent("go_to_job_search_filters", hashMap);
	}

	public final void logSaveCompletionFlowStep(String step, boolean success, String error) {
		Intrinsics.checkNotNullParameter(step, "step");
		HashMap hashMap = new HashMap();
		hashMap.put("step", step);
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("save_completion_flow_step", hashMap);
	}

	/**
	 * conversation_id is the only key; the message text is not included.
	 */
	public final void logSendMessage(long conversationId) {
		HashMap hashMap = new HashMap();
		hashMap.put("conversation_id", Long.valueOf(conversationId));
		trackEvent("send_message", hashMap);
	}

	/**
	 * variant is optional; campaign_id is always present.
	 */
	public final void logViewFeatureFeedbackCard(String source, int campaignId, Integer variant) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		hashMap.put("campaign_id", Integer.valueOf(campaignId));
		if (variant != null) {
			hashMap.put("variant", variant);
		}
		trackEvent("view_feature_feedback_card", hashMap);
	}

	public final void logClosePostJobApplicationScreen(long jobId, String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("job_id", Long.valueOf(jobId));
		hashMap.put("source", source);
		trackEvent("close_post_job_application_screen", hashMap);
	}

	public final void logGoToAddCv() {
		trackEvent("go_to_add_cv", new HashMap<String, Object>());
	}

	/**
	 * Shares get_company_profile with logGetCompanyProfileBySlug; this variant identifies the
	 * company by company_id, the other by slug, and neither adds both.
	 */
	public final void logGetCompanyProfileById(long companyId, boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("company_id", Long.valueOf(companyId));
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("get_company_profile", hashMap);
	}

	public final void logGoToJobSeekingPreferencesAvailabilityDuration() {
		trackEvent("go_to_job_seeking_preferences_availability_duration", new HashMap<String, Object>());
	}

	public final void logMemberGetMemberInvite(String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		trackBrazeEvent("member_get_member_invite", hashMap);
	}

	/**
	 * story_length is stored as the int given, next to the outcome.
	 */
	public final void logSendReviewRequest(int storyLength, boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("story_length", Integer.valueOf(storyLength));
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("send_review_request", hashMap);
	}

	public final void logViewFeatureFeedbackCta(String source, int campaignId) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		hashMap.put("campaign_id", Integer.valueOf(campaignId));
		trackEvent("view_feature_feedback_cta", hashMap);
	}

	public final void logCompleteOnboarding(String option) {
		Intrinsics.checkNotNullParameter(option, "option");
		HashMap hashMap = new HashMap();
		hashMap.put("onboarding_option", option);
		trackEvent("complete_onboarding", hashMap);
	}

	public final void logGoToAddContactInformation() {
		trackEvent("go_to_add_contact_information", new HashMap<String, Object>());
	}

	public final void logGetCompanyProfileBySlug(String slug, boolean success, String error) {
		Intrinsics.checkNotNullParameter(slug, "slug");
		HashMap hashMap = new HashMap();
		hashMap.put("slug", slug);
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("get_company_profile", hashMap);
	}

	public final void logGoToJobSeekingPreferencesDepartments() {
		trackEvent("go_to_job_seeking_preferences_departments", new HashMap<String, Object>());
	}

	/**
	 * type and id are stored under notification_type and notification_id; source and campaign go
	 * under utm_source and utm_campaign without the blank check used with UtmParams, so empty
	 * strings are sent as is.
	 */
	public final void logNotificationOpened(String type, String id, String variant, String category, boolean fromBraze, String source, String campaign) {
		Intrinsics.checkNotNullParameter(type, "type");
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(source, "source");
		Intrinsics.checkNotNullParameter(campaign, "campaign");
		HashMap hashMap = new HashMap();
		hashMap.put("notification_type", type);
		hashMap.put("notification_id", id);
		if (variant != null) {
			hashMap.put("variant", variant);
		}
		if (category != null) {
			hashMap.put("category", category);
		}
		hashMap.put("from_braze", Boolean.valueOf(fromBraze));
		hashMap.put("utm_source", source);
		hashMap.put("utm_campaign", campaign);
		trackEvent("notification_opened", hashMap);
	}

	/**
	 * Reports which contact fields are filled as three flags rather than the values themselves.
	 */
	public final void logSaveContactInformation(boolean hasEmail, boolean hasPhone, boolean hasSkype, boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("has_email", Boolean.valueOf(hasEmail));
		hashMap.put("has_phone", Boolean.valueOf(hasPhone));
		hashMap.put("has_skype", Boolean.valueOf(hasSkype));
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("save_contact_information", hashMap);
	}

	/**
	 * Routed through trackBrazeEvent with source as the only property.
	 */
	public final void logViewFeedbackScreen(String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		trackBrazeEvent("view_feedback_screen", hashMap);
	}

	public final void logCompleteOnboardingAction(String action, String option, List<Pair<String, Boolean>> actions) {
		Intrinsics.checkNotNullParameter(action, "action");
		Intrinsics.checkNotNullParameter(option, "option");
		Intrinsics.checkNotNullParameter(actions, "actions");
		HashMap hashMap = new HashMap();
		hashMap.put("action", action);
		hashMap.put("onboarding_option", option);
		for (Pair pair : actions) {
			hashMap.put((String) pair.getFirst(), pair.getSecond());
		}
		hashMap.put("actions_count", Integer.valueOf(actions.size()));
		Iterator<Pair<String, Boolean>> it = actions.iterator();
		int pendingCount = 0;
		while (it.hasNext()) {
			if (!it.next().getSecond().booleanValue() && (pendingCount = pendingCount + 1) < 0) {
				CollectionsKt.throwCountOverflow();
			}
		}
		hashMap.put("pending_actions_count", Integer.valueOf(pendingCount));
		trackEvent("complete_onboarding_action", hashMap);
	}

	public final void logGoToAddEducation() {
		trackEvent("go_to_add_education", new HashMap<String, Object>());
	}

	public final void logGoToJobSeekingPreferencesDestinations() {
		trackEvent("go_to_job_seeking_preferences_destinations", new HashMap<String, Object>());
	}

	/**
	 * Same layout as logNotificationOpened plus notification_data, which is required and stored
	 * verbatim.
	 */
	public final void logNotificationReceived(String type, String data, String id, String variant, String category, boolean fromBraze, String source, String campaign) {
		Intrinsics.checkNotNullParameter(type, "type");
		Intrinsics.checkNotNullParameter(data, "data");
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(source, "source");
		Intrinsics.checkNotNullParameter(campaign, "campaign");
		HashMap hashMap = new HashMap();
		hashMap.put("notification_type", type);
		hashMap.put("notification_data", data);
		hashMap.put("notification_id", id);
		if (variant != null) {
			hashMap.put("variant", variant);
		}
		if (category != null) {
			hashMap.put("category", category);
		}
		hashMap.put("from_braze", Boolean.valueOf(fromBraze));
		hashMap.put("utm_source", source);
		hashMap.put("utm_campaign", campaign);
		trackEvent("notification_received", hashMap);
	}

	/**
	 * time_left_to_try_again is stored as given, with no unit conversion here.
	 */
	public final void logSetReminderAbilityTest(int timeLeftToTryAgain) {
		HashMap hashMap = new HashMap();
		hashMap.put("time_left_to_try_again", Integer.valueOf(timeLeftToTryAgain));
		trackEvent("set_reminder_ability_test", hashMap);
	}

	public final void logViewInAppFeedbackLink(String source, int campaignId) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		hashMap.put("campaign_id", Integer.valueOf(campaignId));
		trackEvent("view_in_app_feedback_link", hashMap);
	}

	public final void logConfirmLocationMismatch() {
		trackEvent("confirm_location_mismatch", new HashMap<String, Object>());
	}

	public final void logGoToAddExperience() {
		trackEvent("go_to_add_experience", new HashMap<String, Object>());
	}

	public final void logGoToJobSeekingPreferencesJobTypes() {
		trackEvent("go_to_job_seeking_preferences_job_types", new HashMap<String, Object>());
	}

	public final void logOpenAccountSettings(String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		trackEvent("open_account_settings", hashMap);
	}

	/**
	 * The place id is required and stored under current_location_place_id.
	 */
	public final void logSaveCurrentLocation(String currentLocationPlaceId, boolean success, String error) {
		Intrinsics.checkNotNullParameter(currentLocationPlaceId, "currentLocationPlaceId");
		HashMap hashMap = new HashMap();
		hashMap.put("current_location_place_id", currentLocationPlaceId);
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("save_current_location", hashMap);
	}

	/**
	 * source and channel are both required and stored next to job_id and the outcome.
	 */
	public final void logShareJob(long jobId, String source, String channel, boolean success, String error) {
		Intrinsics.checkNotNullParameter(source, "source");
		Intrinsics.checkNotNullParameter(channel, "channel");
		HashMap hashMap = new HashMap();
		hashMap.put("job_id", Long.valueOf(jobId));
		hashMap.put("source", source);
		hashMap.put("channel", channel);
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("share_job", hashMap);
	}

	/**
	 * Six primitives, so every key is always present even when the counts are 0.
	 */
	public final void logViewJobSearchSuggestions(boolean hasCurrentTitleFilter, boolean hasMySchoolJobsFilter, boolean hasInternshipsFilter, boolean hasCurrentLocationFilter, int preferredLocationCount, int recentSearchesCount) {
		HashMap hashMap = new HashMap();
		hashMap.put("has_current_title_filter", Boolean.valueOf(hasCurrentTitleFilter));
		hashMap.put("has_my_school_jobs_filter", Boolean.valueOf(hasMySchoolJobsFilter));
		hashMap.put("has_internships_filter", Boolean.valueOf(hasInternshipsFilter));
		hashMap.put("has_current_location_filter", Boolean.valueOf(hasCurrentLocationFilter));
		hashMap.put("preferred_location_count", Integer.valueOf(preferredLocationCount));
		hashMap.put("recent_searches_count", Integer.valueOf(recentSearchesCount));
		trackEvent("view_job_search_suggestions", hashMap);
	}

	public final void logContactSupport(String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		trackEvent("contact_support", hashMap);
	}

	public final void logGoToAddIntroduction() {
		trackEvent("go_to_add_introduction", new HashMap<String, Object>());
	}

	/**
	 * slug and courseFormat are required; id, slug and course_format are always written.
	 */
	public final void logGetCourse(long id, String slug, String courseFormat, boolean success, String error) {
		Intrinsics.checkNotNullParameter(slug, "slug");
		Intrinsics.checkNotNullParameter(courseFormat, "courseFormat");
		HashMap hashMap = new HashMap();
		hashMap.put("id", Long.valueOf(id));
		hashMap.put("slug", slug);
		hashMap.put("course_format", courseFormat);
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("get_course", hashMap);
	}

	public final void logGoToLogInSignUp() {
		trackEvent("go_to_log_in_sign_up", new HashMap<String, Object>());
	}

	public final void logOpenAdvice(String slug, String source) {
		Intrinsics.checkNotNullParameter(slug, "slug");
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("slug", slug);
		hashMap.put("source", source);
		trackEvent("open_advice", hashMap);
	}

	public final void logViewMemberProfileBanner(String banner) {
		Intrinsics.checkNotNullParameter(banner, "banner");
		HashMap hashMap = new HashMap();
		hashMap.put("banner", banner);
		trackEvent("view_member_profile_banner", hashMap);
	}

	/**
	 * Sends the overall attempt id, score and pass flag, then two keys per group result named from
	 * its group title.
	 */
	public final void logAbilityTestCompleted(long attemptId, int score, boolean testSuccess, List<GroupResult> groupResults) {
		Intrinsics.checkNotNullParameter(groupResults, "groupResults");
		HashMap hashMap = new HashMap();
		hashMap.put("attempt_id", Long.valueOf(attemptId));
		hashMap.put("score", Integer.valueOf(score));
		hashMap.put("test_success", Boolean.valueOf(testSuccess));
		for (GroupResult groupResult : groupResults) {
			// Key names embed the group title: a group titled logic with score 4 and success true
			// adds category_logic_score 4 and category_logic_success true. Two groups with the
			// same title leave only the later group's values.
			StringBuilder scoreKey = new StringBuilder();
			scoreKey.append("category_");
			scoreKey.append(groupResult.getGroup().getTitle());
			scoreKey.append("_score");
			hashMap.put(scoreKey.toString(), Integer.valueOf(groupResult.getScore()));
			StringBuilder successKey = new StringBuilder();
			successKey.append("category_");
			successKey.append(groupResult.getGroup().getTitle());
			successKey.append("_success");
			hashMap.put(successKey.toString(), Boolean.valueOf(groupResult.getSuccess()));
		}
		trackEvent("ability_test_completed", hashMap);
	}

	public final void logContinueApplication(long jobId) {
		HashMap hashMap = new HashMap();
		hashMap.put("job_id", Long.valueOf(jobId));
		trackEvent("continue_application", hashMap);
	}

	public final void logGoToAddLanguages() {
		trackEvent("go_to_add_languages", new HashMap<String, Object>());
	}

	public final void logGoToLogin() {
		trackEvent("go_to_login", new HashMap<String, Object>());
	}

	/**
	 * Same action-list encoding as logChangeOnboardingOption, with only the current option and no
	 * action or new option.
	 */
	public final void logOpenChangeOnboardingOptionModal(String option, List<Pair<String, Boolean>> actions) {
		Intrinsics.checkNotNullParameter(option, "option");
		Intrinsics.checkNotNullParameter(actions, "actions");
		HashMap hashMap = new HashMap();
		hashMap.put("onboarding_option", option);
		for (Pair pair : actions) {
			hashMap.put((String) pair.getFirst(), pair.getSecond());
		}
		hashMap.put("actions_count", Integer.valueOf(actions.size()));
		Iterator<Pair<String, Boolean>> it = actions.iterator();
		int pendingCount = 0;
		while (it.hasNext()) {
			if (!it.next().getSecond().booleanValue() && (pendingCount = pendingCount + 1) < 0) {
				CollectionsKt.throwCountOverflow();
			}
		}
		hashMap.put("pending_actions_count", Integer.valueOf(pendingCount));
		trackEvent("open_change_onboarding_option_modal", hashMap);
	}

	public final void logSaveCv(boolean requestCvParsing, boolean requestCvReview, boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("request_cv_parsing", Boolean.valueOf(requestCvParsing));
		hashMap.put("request_cv_review", Boolean.valueOf(requestCvReview));
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("save_cv", hashMap);
	}

	public final void logShareTheApp(String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		trackEvent("share_the_app", hashMap);
	}

	public final void logViewOnboarding(String step, String onboardingOption) {
		Intrinsics.checkNotNullParameter(step, "step");
		HashMap hashMap = new HashMap();
		hashMap.put("step", step);
		if (onboardingOption != null) {
			hashMap.put("onboarding_option", onboardingOption);
		}
		trackEvent("view_onboarding", hashMap);
	}

	/**
	 * Same attempt, question and order triple as the question-view event, under a modal-opening
	 * event name.
	 */
	public final void logAbilityTestOpenStopTestModal(long attemptId, long questionId, int orderInTest) {
		HashMap hashMap = new HashMap();
		hashMap.put("attempt_id", Long.valueOf(attemptId));
		hashMap.put("question_id", Long.valueOf(questionId));
		hashMap.put("order_in_test", Integer.valueOf(orderInTest));
		trackEvent("ability_test_open_stop_test_modal", hashMap);
	}

	public final void logCourseEnquirySendMessage(long id, boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("id", Long.valueOf(id));
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("course_enquiry_send_message", hashMap);
	}

	public final void logGoToAddPersonalInformation() {
		trackEvent("go_to_add_personal_information", new HashMap<String, Object>());
	}

	/**
	 * event_slug is required here, so get_event always carries both the numeric id and the slug.
	 */
	public final void logGetEvent(long eventId, String eventSlug, boolean success, String error) {
		Intrinsics.checkNotNullParameter(eventSlug, "eventSlug");
		HashMap hashMap = new HashMap();
		hashMap.put("event_id", Long.valueOf(eventId));
		hashMap.put("event_slug", eventSlug);
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("get_event", hashMap);
	}

	/**
	 * blockId is always present as block_id along with the required source.
	 */
	public final void logGoToMeetTheTeamMember(long blockId, String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("block_id", Long.valueOf(blockId));
		hashMap.put("source", source);
		trackEvent("go_to_meet_the_team_member", hashMap);
	}

	public final void logOpenComment(long newsId, String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("news_id", Long.valueOf(newsId));
		hashMap.put("source", source);
		trackEvent("open_comment", hashMap);
	}

	public final void logShowCurrentLocationMismatchDialog(String currentLocation, String experienceLocation) {
		Intrinsics.checkNotNullParameter(currentLocation, "currentLocation");
		Intrinsics.checkNotNullParameter(experienceLocation, "experienceLocation");
		HashMap hashMap = new HashMap();
		hashMap.put("current_location", currentLocation);
		hashMap.put("experience_location", experienceLocation);
		trackEvent("show_current_location_mismatch_dialog", hashMap);
	}

	/**
	 * category_id, category_score and category_success are primitives and always present.
	 */
	public final void logAbilityTestResultExpandCategory(long categoryId, int categoryScore, boolean categorySuccess) {
		HashMap hashMap = new HashMap();
		hashMap.put("category_id", Long.valueOf(categoryId));
		hashMap.put("category_score", Integer.valueOf(categoryScore));
		hashMap.put("category_success", Boolean.valueOf(categorySuccess));
		trackEvent("ability_test_result_expand_category", hashMap);
	}

	public final void logGoToAddSkills() {
		trackEvent("go_to_add_skills", new HashMap<String, Object>());
	}

	public final void logGoToMemberDirectory(String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		trackEvent("go_to_member_directory", hashMap);
	}

	/**
	 * Companies-modal variant of the action-list encoding; with an empty actions list only
	 * onboarding_option, actions_count 0 and pending_actions_count 0 are sent.
	 */
	public final void logOpenCompaniesOnboardingModal(String option, List<Pair<String, Boolean>> actions) {
		Intrinsics.checkNotNullParameter(option, "option");
		Intrinsics.checkNotNullParameter(actions, "actions");
		HashMap hashMap = new HashMap();
		hashMap.put("onboarding_option", option);
		for (Pair pair : actions) {
			hashMap.put((String) pair.getFirst(), pair.getSecond());
		}
		hashMap.put("actions_count", Integer.valueOf(actions.size()));
		Iterator<Pair<String, Boolean>> it = actions.iterator();
		int pendingCount = 0;
		while (it.hasNext()) {
			if (!it.next().getSecond().booleanValue() && (pendingCount = pendingCount + 1) < 0) {
				CollectionsKt.throwCountOverflow();
			}
		}
		hashMap.put("pending_actions_count", Integer.valueOf(pendingCount));
		trackEvent("open_companies_onboarding_modal", hashMap);
	}

	public final void logSaveEducation(boolean isNew, int numberOfEducations, boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("is_new", Boolean.valueOf(isNew));
		hashMap.put("number_of_educations", Integer.valueOf(numberOfEducations));
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("save_education", hashMap);
	}

	/**
	 * All three locations are required strings and sent verbatim.
	 */
	public final void logShowCurrentLocationUpdateDialog(String currentLocation, String experienceLocation, String educationLocation) {
		Intrinsics.checkNotNullParameter(currentLocation, "currentLocation");
		Intrinsics.checkNotNullParameter(experienceLocation, "experienceLocation");
		Intrinsics.checkNotNullParameter(educationLocation, "educationLocation");
		HashMap hashMap = new HashMap();
		hashMap.put("current_location", currentLocation);
		hashMap.put("experience_location", experienceLocation);
		hashMap.put("education_location", educationLocation);
		trackEvent("show_current_location_update_dialog", hashMap);
	}

	public final void logViewPhoneRequiredModal(long jobId) {
		HashMap hashMap = new HashMap();
		hashMap.put("job_id", Long.valueOf(jobId));
		trackEvent("view_phone_required_modal", hashMap);
	}

	public final void logAbilityTestResumedAfterModal(long attemptId, long questionId, int orderInTest) {
		HashMap hashMap = new HashMap();
		hashMap.put("attempt_id", Long.valueOf(attemptId));
		hashMap.put("question_id", Long.valueOf(questionId));
		hashMap.put("order_in_test", Integer.valueOf(orderInTest));
		trackEvent("ability_test_resumed_after_modal", hashMap);
	}

	public final void logCoursePageSuggestedCoursesClickCta(long id) {
		HashMap hashMap = new HashMap();
		hashMap.put("id", Long.valueOf(id));
		trackEvent("course_page_suggested_courses_click_cta", hashMap);
	}

	public final void logGoToCompletionFlow() {
		trackEvent("go_to_completion_flow", new HashMap<String, Object>());
	}

	/**
	 * Every descriptor is optional here, including jobId and slug, so get_job can carry neither
	 * identifier; only success is always present, followed by the non-blank UTM fields.
	 */
	public final void logGetJob(Long jobId, String slug, String jobName, String jobApplicationMethod, Boolean isVip, Boolean isExternal, Boolean isSavedJob, String status, UtmParams utmParams, boolean success, String error) {
		Intrinsics.checkNotNullParameter(utmParams, "utm");
		HashMap hashMap = new HashMap();
		// A call with both jobId and slug null still sends the event, identified only by whatever
		// other keys are set.
		if (jobId != null) {
			hashMap.put("job_id", jobId);
		}
		if (slug != null) {
			hashMap.put("slug", slug);
		}
		if (jobName != null) {
			hashMap.put("job_name", jobName);
		}
		if (jobApplicationMethod != null) {
			hashMap.put("job_application_method", jobApplicationMethod);
		}
		if (isVip != null) {
			hashMap.put("is_vip", isVip);
		}
		if (isExternal != null) {
			hashMap.put("is_external", isExternal);
		}
		if (isSavedJob != null) {
			hashMap.put("is_saved_job", isSavedJob);
		}
		if (status != null) {
			hashMap.put("status", status);
		}
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		if (!StringsKt.isBlank(utmParams.getSource())) {
			hashMap.put("utm_source", utmParams.getSource());
		}
		if (!StringsKt.isBlank(utmParams.getMedium())) {
			hashMap.put("utm_medium", utmParams.getMedium());
		}
		if (!StringsKt.isBlank(utmParams.getCampaign())) {
			hashMap.put("utm_campaign", utmParams.getCampaign());
		}
		if (!StringsKt.isBlank(utmParams.getTerm())) {
			hashMap.put("utm_term", utmParams.getTerm());
		}
		if (!StringsKt.isBlank(utmParams.getContent())) {
			hashMap.put("utm_content", utmParams.getContent());
		}
		if (!StringsKt.isBlank(utmParams.getGclid())) {
			hashMap.put("gclid", utmParams.getGclid());
		}
		trackEvent("get_job", hashMap);
	}

	/**
	 * member_id and source are both always present.
	 */
	public final void logGoToMemberProfile(long memberId, String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("member_id", Long.valueOf(memberId));
		hashMap.put("source", source);
		trackEvent("go_to_member_profile", hashMap);
	}

	public final void logOpenCompanyBanner(long companyId, String type) {
		Intrinsics.checkNotNullParameter(type, "type");
		HashMap hashMap = new HashMap();
		hashMap.put("company_id", Long.valueOf(companyId));
		hashMap.put("type", type);
		trackEvent("open_company_banner", hashMap);
	}

	public final void logShowCurrentLocationUpdatedDialog() {
		trackEvent("show_current_location_updated_dialog", new HashMap<String, Object>());
	}

	/**
	 * applicationType is required and stored under application_type next to job_id.
	 */
	public final void logViewPostJobApplicationScreen(long jobId, String applicationType) {
		Intrinsics.checkNotNullParameter(applicationType, "applicationType");
		HashMap hashMap = new HashMap();
		hashMap.put("job_id", Long.valueOf(jobId));
		hashMap.put("application_type", applicationType);
		trackEvent("view_post_job_application_screen", hashMap);
	}

	public final void logAbilityTestStoppedAfterModal(long attemptId, long questionId, int orderInTest) {
		HashMap hashMap = new HashMap();
		hashMap.put("attempt_id", Long.valueOf(attemptId));
		hashMap.put("question_id", Long.valueOf(questionId));
		hashMap.put("order_in_test", Integer.valueOf(orderInTest));
		trackEvent("ability_test_stopped_after_modal", hashMap);
	}

	public final void logCoursePageSuggestedJobsClickCta(long id) {
		HashMap hashMap = new HashMap();
		hashMap.put("id", Long.valueOf(id));
		trackEvent("course_page_suggested_jobs_click_cta", hashMap);
	}

	public final void logGoToEditIntroduction() {
		trackEvent("go_to_edit_introduction", new HashMap<String, Object>());
	}

	public final void logGoToMySchool(String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		trackEvent("go_to_my_school", hashMap);
	}

	public final void logOpenCorporateBlock(long companyId, String type) {
		Intrinsics.checkNotNullParameter(type, "type");
		HashMap hashMap = new HashMap();
		hashMap.put("company_id", Long.valueOf(companyId));
		hashMap.put("type", type);
		trackEvent("open_corporate_block", hashMap);
	}

	/**
	 * Both dates are required strings stored verbatim; unlike logUpdateJobSeekingPreferences there
	 * is no blank substitution.
	 */
	public final void logSaveExperience(boolean isNew, int numberOfExperiences, String startDate, String endDate, boolean success, String error) {
		Intrinsics.checkNotNullParameter(startDate, "startDate");
		Intrinsics.checkNotNullParameter(endDate, "endDate");
		HashMap hashMap = new HashMap();
		hashMap.put("is_new", Boolean.valueOf(isNew));
		hashMap.put("number_of_experiences", Integer.valueOf(numberOfExperiences));
		hashMap.put("start_date", startDate);
		hashMap.put("end_date", endDate);
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("save_experience", hashMap);
	}

	public final void logShowCvParsingConfirmationModal() {
		trackEvent("show_cv_parsing_confirmation_modal", new HashMap<String, Object>());
	}

	/**
	 * jobApplicationMethod is required; the same key is used by the post-logged-out resume and
	 * save events.
	 */
	public final void logViewPostLoggedOutJobApplicationDialog(long jobId, String jobApplicationMethod) {
		Intrinsics.checkNotNullParameter(jobApplicationMethod, "jobApplicationMethod");
		HashMap hashMap = new HashMap();
		hashMap.put("job_id", Long.valueOf(jobId));
		hashMap.put("job_application_method", jobApplicationMethod);
		trackEvent("view_post_logged_out_job_application_dialog", hashMap);
	}

	public final void logAcceptCvParsingConfirmationModal() {
		trackEvent("accept_cv_parsing_confirmation_modal", new HashMap<String, Object>());
	}

	/**
	 * location is required and stored verbatim with the outcome.
	 */
	public final void logCurrentLocationConfirmed(String location, boolean success, String error) {
		Intrinsics.checkNotNullParameter(location, "location");
		HashMap hashMap = new HashMap();
		hashMap.put("location", location);
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("current_location_confirmed", hashMap);
	}

	public final void logGoToEditStatus(String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		trackEvent("go_to_edit_status", hashMap);
	}

	/**
	 * Only job_id and success are guaranteed; each eligibility flag, the method, the matches block
	 * and the two phone flags are added when non-null, then the non-blank UTM fields, then error
	 * if any.
	 */
	public final void logGetJobEligibility(long jobId, Boolean isFull, Boolean canRequestReview, Boolean hasPendingRequest, Boolean isCompleteProfile, String jobApplicationMethod, Boolean canApply, Boolean isVip, Boolean isExternal, Boolean isSavedJob, JobApplicationMatches jobApplicationMatches, Boolean hasPhoneNumber, Boolean phoneRequired, UtmParams utmParams, boolean success, String error) {
		Intrinsics.checkNotNullParameter(utmParams, "utm");
		HashMap hashMap = new HashMap();
		hashMap.put("job_id", Long.valueOf(jobId));
		if (isFull != null) {
			hashMap.put("is_full", isFull);
		}
		if (canRequestReview != null) {
			hashMap.put("can_request_review", canRequestReview);
		}
		if (hasPendingRequest != null) {
			hashMap.put("has_pending_request", hasPendingRequest);
		}
		if (isCompleteProfile != null) {
			hashMap.put("is_complete_profile", isCompleteProfile);
		}
		if (jobApplicationMethod != null) {
			hashMap.put("job_application_method", jobApplicationMethod);
		}
		if (canApply != null) {
			hashMap.put("can_apply", canApply);
		}
		if (isVip != null) {
			hashMap.put("is_vip", isVip);
		}
		if (isExternal != null) {
			hashMap.put("is_external", isExternal);
		}
		if (isSavedJob != null) {
			hashMap.put("is_saved_job", isSavedJob);
		}
		// The matches block uses the same keys as send_job_application and apply_via_web, so the
		// three events can be joined on them.
		if (jobApplicationMatches != null) {
			hashMap.put("is_matching_job", Boolean.valueOf(jobApplicationMatches.getJob()));
			hashMap.put("is_matching_department", Boolean.valueOf(jobApplicationMatches.getDepartment()));
			hashMap.put("is_matching_experience", Boolean.valueOf(jobApplicationMatches.getExperience()));
			hashMap.put("is_matching_department", Boolean.valueOf(jobApplicationMatches.getDepartment()));
			hashMap.put("is_matching_language", Boolean.valueOf(jobApplicationMatches.getLanguage()));
			hashMap.put("is_matching_member_type", Boolean.valueOf(jobApplicationMatches.getMemberType()));
			hashMap.put("is_matching_nationality", Boolean.valueOf(jobApplicationMatches.getNationality()));
			hashMap.put("is_matching_swiss_school", Boolean.valueOf(jobApplicationMatches.getSwissSchool()));
			hashMap.put("is_matching_territory", Boolean.valueOf(jobApplicationMatches.getTerritory()));
		}
		if (hasPhoneNumber != null) {
			hashMap.put("has_phone_number", hasPhoneNumber);
		}
		if (phoneRequired != null) {
			hashMap.put("phone_required", phoneRequired);
		}
		if (!StringsKt.isBlank(utmParams.getSource())) {
			hashMap.put("utm_source", utmParams.getSource());
		}
		if (!StringsKt.isBlank(utmParams.getMedium())) {
			hashMap.put("utm_medium", utmParams.getMedium());
		}
		if (!StringsKt.isBlank(utmParams.getCampaign())) {
			hashMap.put("utm_campaign", utmParams.getCampaign());
		}
		if (!StringsKt.isBlank(utmParams.getTerm())) {
			hashMap.put("utm_term", utmParams.getTerm());
		}
		if (!StringsKt.isBlank(utmParams.getContent())) {
			hashMap.put("utm_content", utmParams.getContent());
		}
		if (!StringsKt.isBlank(utmParams.getGclid())) {
			hashMap.put("gclid", utmParams.getGclid());
		}
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("get_job_eligibility", hashMap);
	}

	public final void logGoToNewConversation(String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		trackEvent("go_to_new_conversation", hashMap);
	}

	public final void logOpenCourse(long id, String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("id", Long.valueOf(id));
		hashMap.put("source", source);
		trackEvent("open_course", hashMap);
	}

	/**
	 * Both flags are primitives and always written.
	 */
	public final void logShowTcAndPpPage(boolean schoolPreregistered, boolean isSocialSignUp) {
		HashMap hashMap = new HashMap();
		hashMap.put("school_preregistered", Boolean.valueOf(schoolPreregistered));
		hashMap.put("is_social_sign_up", Boolean.valueOf(isSocialSignUp));
		trackEvent("show_tc_and_pp_page", hashMap);
	}

	/**
	 * A null attribution is replaced by the fixed text adjust attribution is null, so
	 * adjust_attribution is always set and a missing attribution can be told apart from a property
	 * never set.
	 */
	public final void setAdjustAttribution(String attribution) {
		String key = "adjust_attribution";
		if (attribution == null) {
			attribution = "adjust attribution is null";
		}
		setUserProperty(key, attribution);
	}

	/**
	 * Reached only through setSchool, which supplies an empty string when there is no school.
	 */
	private final void setPremiumSchool(String school) {
		setUserProperty("premium_school", school);
	}

	/**
	 * Booleans are written as the strings true or false, since setUserProperty takes String
	 * values.
	 */
	private final void setSchoolMember(boolean schoolMember) {
		setUserProperty("school_member", String.valueOf(schoolMember));
	}

	public final void logAcceptIndexation(boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("accept_indexation", hashMap);
	}

	public final void logGoToMyJobAlerts(String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		trackEvent("go_to_my_job_alerts", hashMap);
	}

	public final void logGoToNewsfeed(String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		trackEvent("go_to_newsfeed", hashMap);
	}

	public final void logOpenCourseEnquiry(long id) {
		HashMap hashMap = new HashMap();
		hashMap.put("id", Long.valueOf(id));
		trackEvent("open_course_enquiry", hashMap);
	}

	/**
	 * Both counts are primitives and always written with the outcome.
	 */
	public final void logSaveExperiencesEducationsStep(int numberOfExperiences, int numberOfEducations, boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("number_of_experiences", Integer.valueOf(numberOfExperiences));
		hashMap.put("number_of_educations", Integer.valueOf(numberOfEducations));
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("save_experiences_educations_step", hashMap);
	}

	public final void logShowUpdateAvailableInterface(boolean manual) {
		HashMap hashMap = new HashMap();
		hashMap.put("manual", Boolean.valueOf(manual));
		trackEvent("show_update_available_interface", hashMap);
	}

	/**
	 * String.valueOf turns the flag into true or false, the same encoding each boolean user
	 * property here uses.
	 */
	public final void setAllowIndexation(boolean allowIndexation) {
		setUserProperty("allow_indexation", String.valueOf(allowIndexation));
	}

	public final void logDeactivateAccount(boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("deactivate_account", hashMap);
	}

	public final void logGoToMyProfile(String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		trackEvent("go_to_my_profile", hashMap);
	}

	/**
	 * slug is required and is the only identifier sent in get_member_profile.
	 */
	public final void logGetMemberProfile(String slug, boolean success, String error) {
		Intrinsics.checkNotNullParameter(slug, "slug");
		HashMap hashMap = new HashMap();
		hashMap.put("slug", slug);
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("get_member_profile", hashMap);
	}

	public final void logGoToNotificationSettings(String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		trackEvent("go_to_notification_settings", hashMap);
	}

	/**
	 * variant is optional; source and campaign_id are always written.
	 */
	public final void logOpenFeatureFeedbackModal(String source, int campaignId, Integer variant) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		hashMap.put("campaign_id", Integer.valueOf(campaignId));
		if (variant != null) {
			hashMap.put("variant", variant);
		}
		trackEvent("open_feature_feedback_modal", hashMap);
	}

	/**
	 * Same property layout as logLogin under the event name sign_up: required channel, source and
	 * utm, always success, from_invite, inviter and source, and optional job_id and error.
	 */
	public final void logSignUp(String channel, String source, Long jobId, boolean fromInvite, long inviter, UtmParams utmParams, boolean success, String error) {
		Intrinsics.checkNotNullParameter(channel, "channel");
		Intrinsics.checkNotNullParameter(source, "source");
		Intrinsics.checkNotNullParameter(utmParams, "utm");
		HashMap hashMap = new HashMap();
		hashMap.put("channel", channel);
		hashMap.put("success", Boolean.valueOf(success));
		if (!StringsKt.isBlank(utmParams.getSource())) {
			hashMap.put("utm_source", utmParams.getSource());
		}
		if (!StringsKt.isBlank(utmParams.getMedium())) {
			hashMap.put("utm_medium", utmParams.getMedium());
		}
		if (!StringsKt.isBlank(utmParams.getCampaign())) {
			hashMap.put("utm_campaign", utmParams.getCampaign());
		}
		if (!StringsKt.isBlank(utmParams.getTerm())) {
			hashMap.put("utm_term", utmParams.getTerm());
		}
		if (!StringsKt.isBlank(utmParams.getContent())) {
			hashMap.put("utm_content", utmParams.getContent());
		}
		if (!StringsKt.isBlank(utmParams.getGclid())) {
			hashMap.put("gclid", utmParams.getGclid());
		}
		if (error != null) {
			hashMap.put("error", error);
		}
		// from_invite and inviter are always written, so a sign-up not made from an invite still
		// records whatever inviter value was passed.
		hashMap.put("from_invite", Boolean.valueOf(fromInvite));
		hashMap.put("inviter", Long.valueOf(inviter));
		hashMap.put("source", source);
		if (jobId != null) {
			hashMap.put("job_id", jobId);
		}
		trackEvent("sign_up", hashMap);
	}

	public final void setHasJobStatusOn(boolean hasJobStatusOn) {
		setUserProperty("has_job_status_on", String.valueOf(hasJobStatusOn));
	}

	public final void logAcceptNewTCEvent(boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("accept_new_tc_and_pp", hashMap);
	}

	/**
	 * has_unread_notification is always present with the required source.
	 */
	public final void logGoToNotifications(boolean hasUnreadNotification, String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("has_unread_notification", Boolean.valueOf(hasUnreadNotification));
		hashMap.put("source", source);
		trackEvent("go_to_notifications", hashMap);
	}

	public final void logOpenHomeDrawer() {
		trackEvent("open_home_drawer", new HashMap<String, Object>());
	}

	public final void logSaveIntroduction(int length, boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("length", Integer.valueOf(length));
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("save_introduction", hashMap);
	}

	public final void setIsFull(boolean isFull) {
		setUserProperty("is_full", String.valueOf(isFull));
	}

	public final void logDeactivateEmails() {
		trackEvent("deactivate_emails", new HashMap<String, Object>());
	}

	public final void logGoToAbilityTestLandingPage(String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		trackEvent("go_to_ability_test_landing_page", hashMap);
	}

	/**
	 * source is always sent; event_id and event_slug only when given, independently of each other.
	 */
	public final void logGoToPostNews(String source, Long eventId, String eventSlug) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		if (eventId != null) {
			hashMap.put("event_id", eventId);
		}
		if (eventSlug != null) {
			hashMap.put("event_slug", eventSlug);
		}
		trackEvent("go_to_post_news", hashMap);
	}

	public final void logOpenJob(long jobId, String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("job_id", Long.valueOf(jobId));
		hashMap.put("source", source);
		trackEvent("open_job", hashMap);
	}

	public final void logSimilarJobClick(long jobId, long similarJobId) {
		HashMap hashMap = new HashMap();
		hashMap.put("job_id", Long.valueOf(jobId));
		hashMap.put("similar_job_id", Long.valueOf(similarJobId));
		trackEvent("similar_job_click", hashMap);
	}

	public final void setIsLoggedIn(boolean isLoggedIn) {
		setUserProperty("is_logged_in", String.valueOf(isLoggedIn));
	}

	/**
	 * Both flags are primitives, so a call where neither source supplied an attachment still
	 * records two false values.
	 */
	public final void logAddAttachmentToApplication(long jobId, boolean hasAttachmentsFromProfile, boolean hasAttachmentsFromFiles) {
		HashMap hashMap = new HashMap();
		hashMap.put("job_id", Long.valueOf(jobId));
		hashMap.put("has_attachments_from_profile", Boolean.valueOf(hasAttachmentsFromProfile));
		hashMap.put("has_attachments_from_files", Boolean.valueOf(hasAttachmentsFromFiles));
		trackEvent("add_attachment_to_application", hashMap);
	}

	public final void logDeleteAdditionalInformation(int numberOfSections, boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("number_of_sections", Integer.valueOf(numberOfSections));
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("delete_additional_information", hashMap);
	}

	public final void logOpenAppFromInvite(long inviter) {
		HashMap hashMap = new HashMap();
		hashMap.put("inviter", Long.valueOf(inviter));
		trackEvent("open_app_from_invite", hashMap);
	}

	public final void logGoToAbilityTestResultPage(String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		trackEvent("go_to_ability_test_result_page", hashMap);
	}

	public final void logGoToPreviousCompletionFlowStep(String step) {
		Intrinsics.checkNotNullParameter(step, "step");
		HashMap hashMap = new HashMap();
		hashMap.put("step", step);
		trackEvent("go_to_previous_completion_flow_step", hashMap);
	}

	/**
	 * Members-modal variant of the action-list encoding, with the same key rules for duplicates
	 * and counts.
	 */
	public final void logOpenMembersOnboardingModal(String option, List<Pair<String, Boolean>> actions) {
		Intrinsics.checkNotNullParameter(option, "option");
		Intrinsics.checkNotNullParameter(actions, "actions");
		HashMap hashMap = new HashMap();
		hashMap.put("onboarding_option", option);
		for (Pair pair : actions) {
			hashMap.put((String) pair.getFirst(), pair.getSecond());
		}
		hashMap.put("actions_count", Integer.valueOf(actions.size()));
		Iterator<Pair<String, Boolean>> it = actions.iterator();
		int pendingCount = 0;
		while (it.hasNext()) {
			if (!it.next().getSecond().booleanValue() && (pendingCount = pendingCount + 1) < 0) {
				CollectionsKt.throwCountOverflow();
			}
		}
		hashMap.put("pending_actions_count", Integer.valueOf(pendingCount));
		trackEvent("open_members_onboarding_modal", hashMap);
	}

	/**
	 * job_id, source and success are always written; error is optional.
	 */
	public final void logSaveJob(long jobId, String source, boolean success, String error) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("job_id", Long.valueOf(jobId));
		hashMap.put("source", source);
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("save_job", hashMap);
	}

	public final void logSkipCompletionFlowStep(String step) {
		Intrinsics.checkNotNullParameter(step, "step");
		HashMap hashMap = new HashMap();
		hashMap.put("step", step);
		trackEvent("skip_completion_flow_step", hashMap);
	}

	/**
	 * The CV counterpart of logAddAttachmentToApplication, with has_cvs_from_profile and
	 * has_cvs_from_files.
	 */
	public final void logAddCvToApplication(long jobId, boolean hasCvsFromProfile, boolean hasCvsFromFiles) {
		HashMap hashMap = new HashMap();
		hashMap.put("job_id", Long.valueOf(jobId));
		hashMap.put("has_cvs_from_profile", Boolean.valueOf(hasCvsFromProfile));
		hashMap.put("has_cvs_from_files", Boolean.valueOf(hasCvsFromFiles));
		trackEvent("add_cv_to_application", hashMap);
	}

	public final void logOpenCustomTabs(String source, String link) {
		Intrinsics.checkNotNullParameter(source, "source");
		Intrinsics.checkNotNullParameter(link, "link");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		hashMap.put("link", link);
		trackEvent("open_custom_tabs", hashMap);
	}

	public final void logGoToAddAdditionalInformation() {
		trackEvent("go_to_add_additional_information", new HashMap<String, Object>());
	}

	/**
	 * All six arguments are required; departments and jobTypes are flattened with toString under
	 * department and job_types.
	 */
	public final void logGoToRecentSearch(String source, String keyword, String locationName, String locationPlaceId, List<String> departments, List<String> jobTypes) {
		Intrinsics.checkNotNullParameter(source, "source");
		Intrinsics.checkNotNullParameter(keyword, "keyword");
		Intrinsics.checkNotNullParameter(locationName, "locationName");
		Intrinsics.checkNotNullParameter(locationPlaceId, "locationPlaceId");
		Intrinsics.checkNotNullParameter(departments, "departments");
		Intrinsics.checkNotNullParameter(jobTypes, "jobTypes");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		hashMap.put("keyword", keyword);
		hashMap.put("location_name", locationName);
		hashMap.put("location_place_id", locationPlaceId);
		hashMap.put("department", departments.toString());
		hashMap.put("job_types", jobTypes.toString());
		trackEvent("go_to_recent_search", hashMap);
	}

	public final void logOpenNewsDetails(long newsId, String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("news_id", Long.valueOf(newsId));
		hashMap.put("source", source);
		trackEvent("open_news_details", hashMap);
	}

	/**
	 * Skip variant of the action-list encoding; pending_actions_count here counts the actions
	 * still flagged false at the moment of skipping.
	 */
	public final void logSkipOnboarding(String option, List<Pair<String, Boolean>> actions) {
		Intrinsics.checkNotNullParameter(option, "option");
		Intrinsics.checkNotNullParameter(actions, "actions");
		HashMap hashMap = new HashMap();
		hashMap.put("onboarding_option", option);
		for (Pair pair : actions) {
			hashMap.put((String) pair.getFirst(), pair.getSecond());
		}
		hashMap.put("actions_count", Integer.valueOf(actions.size()));
		Iterator<Pair<String, Boolean>> it = actions.iterator();
		int pendingCount = 0;
		while (it.hasNext()) {
			if (!it.next().getSecond().booleanValue() && (pendingCount = pendingCount + 1) < 0) {
				CollectionsKt.throwCountOverflow();
			}
		}
		hashMap.put("pending_actions_count", Integer.valueOf(pendingCount));
		trackEvent("skip_onboarding", hashMap);
	}

	/**
	 * The completion number is stored as its decimal string, so 80 is written as the text 80.
	 */
	public final void setProfileCompletion(int profileCompletion) {
		setUserProperty("profile_completion", String.valueOf(profileCompletion));
	}

	/**
	 * category is optional; keyword, page and success are always written.
	 */
	public final void logAdviceSearch(String keyword, String category, int page, boolean success, String error) {
		Intrinsics.checkNotNullParameter(keyword, "keyword");
		HashMap hashMap = new HashMap();
		hashMap.put("keyword", keyword);
		if (category != null) {
			hashMap.put("category", category);
		}
		hashMap.put("page", Integer.valueOf(page));
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("advice_search", hashMap);
	}

	/**
	 * The count is stored as given; the searches themselves are not listed.
	 */
	public final void logDeleteAllRecentSearches(int recentSearchesCount) {
		HashMap hashMap = new HashMap();
		hashMap.put("recent_searches_count", Integer.valueOf(recentSearchesCount));
		trackEvent("delete_all_recent_searches", hashMap);
	}

	public final void logOpenIndexationHelp() {
		trackEvent("open_indexation_help", new HashMap<String, Object>());
	}

	public final void logGoToAddAward() {
		trackEvent("go_to_add_award", new HashMap<String, Object>());
	}

	public final void logGoToRecoverPassword() {
		trackEvent("go_to_recover_password", new HashMap<String, Object>());
	}

	public final void logOpenNewsOptions(long newsId) {
		HashMap hashMap = new HashMap();
		hashMap.put("news_id", Long.valueOf(newsId));
		trackEvent("open_news_options", hashMap);
	}

	public final void logSaveLanguages(int numberOfLanguages, boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("number_of_languages", Integer.valueOf(numberOfLanguages));
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("save_languages", hashMap);
	}

	public final void logSkipRegistration(String step, boolean success, String error) {
		Intrinsics.checkNotNullParameter(step, "step");
		HashMap hashMap = new HashMap();
		hashMap.put("step", step);
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("skip_registration", hashMap);
	}

	public final void setReferrer(String referrer) {
		Intrinsics.checkNotNullParameter(referrer, "referrer");
		setUserProperty("referrer", referrer);
	}

	/**
	 * number_of_awards is always present with the outcome.
	 */
	public final void logDeleteAward(int numberOfAwards, boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("number_of_awards", Integer.valueOf(numberOfAwards));
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("delete_award", hashMap);
	}

	public final void logOpenJobOptionsMenu(long jobId, String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("job_id", Long.valueOf(jobId));
		hashMap.put("source", source);
		trackEvent("open_job_options_menu", hashMap);
	}

	public final void logGoToAdviceSearch() {
		trackEvent("go_to_advice_search", new HashMap<String, Object>());
	}

	public final void logGoToRelatedEmployees(String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		trackEvent("go_to_related_employees", hashMap);
	}

	public final void logOpenPopularSearch(String search) {
		Intrinsics.checkNotNullParameter(search, "search");
		HashMap hashMap = new HashMap();
		hashMap.put("search", search);
		trackEvent("open_popular_search", hashMap);
	}

	/**
	 * Derives two user properties from one nullable school: school_member is true exactly when
	 * school is non-null, and premium_school gets the name or an empty string.
	 */
	public final void setSchool(String school) {
		// The membership flag is computed before school is replaced, because after the null check
		// below school is never null and the flag would always be true. Example: null gives
		// school_member false and premium_school empty; a name gives true and that name.
		setSchoolMember(school != null);
		if (school == null) {
			school = "";
		}
		setPremiumSchool(school);
	}

	public final void logAppStart() {
		trackEvent("app_start", new HashMap<String, Object>());
	}

	public final void logOpenMyConnections() {
		trackEvent("open_my_connections", new HashMap<String, Object>());
	}

	public final void logGoToAdviceSection(String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		trackEvent("go_to_advice_section", hashMap);
	}

	/**
	 * Each nullable figure is unboxed and reboxed only when present; absent figures leave their
	 * keys out, so job_id is the only guaranteed key.
	 */
	public final void logGoToReviewProfile(long jobId, Integer numberOfExperiences, Integer numberOfEducations, Integer numberOfLanguages, Boolean hasNationalityOrWorkPermits) {
		HashMap hashMap = new HashMap();
		hashMap.put("job_id", Long.valueOf(jobId));
		if (numberOfExperiences != null) {
			hashMap.put("number_of_experiences", Integer.valueOf(numberOfExperiences.intValue()));
		}
		if (numberOfEducations != null) {
			hashMap.put("number_of_educations", Integer.valueOf(numberOfEducations.intValue()));
		}
		if (numberOfLanguages != null) {
			hashMap.put("number_of_languages", Integer.valueOf(numberOfLanguages.intValue()));
		}
		if (hasNationalityOrWorkPermits != null) {
			hashMap.put("has_nationality_or_work_permits", Boolean.valueOf(hasNationalityOrWorkPermits.booleanValue()));
		}
		trackEvent("go_to_review_profile", hashMap);
	}

	public final void logOpenPrivacyPolicy(String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		trackEvent("open_privacy_policy", hashMap);
	}

	/**
	 * The language count goes under the plain key count, not number_of_languages as in
	 * save_languages.
	 */
	public final void logSaveLanguagesStep(int count, boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("count", Integer.valueOf(count));
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("save_languages_step", hashMap);
	}

	/**
	 * attempt_id is present only when an attempt id exists; the previous-test fields are
	 * primitives and always written, even with no previous test.
	 */
	public final void logStartAbilityTest(Long attemptId, boolean hasPreviousCompleteTest, boolean previousTestSuccess, int previousTestScore, boolean success, String error) {
		HashMap hashMap = new HashMap();
		if (attemptId != null) {
			hashMap.put("attempt_id", Long.valueOf(attemptId.longValue()));
		}
		hashMap.put("has_previous_complete_test", Boolean.valueOf(hasPreviousCompleteTest));
		hashMap.put("previous_test_success", Boolean.valueOf(previousTestSuccess));
		hashMap.put("previous_test_score", Integer.valueOf(previousTestScore));
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("start_ability_test", hashMap);
	}

	/**
	 * Same payload as logClearAllJobSearchFilters under apply_job_search_filters, including 0 for
	 * a missing publication date.
	 */
	public final void logApplyJobSearchFilters(String sortBy, boolean easyApplyOnly, boolean mySchoolJobsOnly, boolean myFollowedCompaniesJobsOnly, String jobTypes, PublicationDate publicationDate) {
		Intrinsics.checkNotNullParameter(sortBy, "sortBy");
		Intrinsics.checkNotNullParameter(jobTypes, "jobTypes");
		Intrinsics.checkNotNullParameter(publicationDate, "publicationDate");
		HashMap hashMap = new HashMap();
		hashMap.put("sort_by", sortBy);
		hashMap.put("easy_apply_only", Boolean.valueOf(easyApplyOnly));
		hashMap.put("my_school_jobs_only", Boolean.valueOf(mySchoolJobsOnly));
		hashMap.put("my_followed_companies_jobs_only", Boolean.valueOf(myFollowedCompaniesJobsOnly));
		hashMap.put("job_types", jobTypes);
		Integer value = publicationDate.getValue();
		if (value == null) {
			value = 0;
		}
		hashMap.put("publication_date", value);
		trackEvent("apply_job_search_filters", hashMap);
	}

	public final void logDeleteConversation() {
		trackEvent("delete_conversation", new HashMap<String, Object>());
	}

	public final void logOpenProfileViews() {
		trackEvent("open_profile_views", new HashMap<String, Object>());
	}

	public final void logGoToAlbum(long albumId, String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("album_id", Long.valueOf(albumId));
		hashMap.put("source", source);
		trackEvent("go_to_album", hashMap);
	}

	/**
	 * Profile-modal variant of the action-list encoding; the option is stored before the action
	 * keys and the counts after them.
	 */
	public final void logOpenProfileOnboardingModal(String option, List<Pair<String, Boolean>> actions) {
		Intrinsics.checkNotNullParameter(option, "option");
		Intrinsics.checkNotNullParameter(actions, "actions");
		HashMap hashMap = new HashMap();
		hashMap.put("onboarding_option", option);
		for (Pair pair : actions) {
			hashMap.put((String) pair.getFirst(), pair.getSecond());
		}
		hashMap.put("actions_count", Integer.valueOf(actions.size()));
		Iterator<Pair<String, Boolean>> it = actions.iterator();
		int pendingCount = 0;
		while (it.hasNext()) {
			if (!it.next().getSecond().booleanValue() && (pendingCount = pendingCount + 1) < 0) {
				CollectionsKt.throwCountOverflow();
			}
		}
		hashMap.put("pending_actions_count", Integer.valueOf(pendingCount));
		trackEvent("open_profile_onboarding_modal", hashMap);
	}

	public final void setProfileType(String profileType) {
		Intrinsics.checkNotNullParameter(profileType, "profileType");
		setUserProperty("profile_type", profileType);
	}

	/**
	 * Unlike logGoToRecentSearch, which flattens departments and jobTypes with toString under
	 * department and job_types, this stores both lists as List values under departments and
	 * job_types.
	 */
	public final void logApplyJobSearchRecentSearch(String keyword, String locationName, String locationPlaceId, List<String> departments, List<String> jobTypes) {
		Intrinsics.checkNotNullParameter(keyword, "keyword");
		Intrinsics.checkNotNullParameter(locationName, "locationName");
		Intrinsics.checkNotNullParameter(locationPlaceId, "locationPlaceId");
		Intrinsics.checkNotNullParameter(departments, "departments");
		Intrinsics.checkNotNullParameter(jobTypes, "jobTypes");
		HashMap hashMap = new HashMap();
		hashMap.put("keyword", keyword);
		hashMap.put("location_name", locationName);
		hashMap.put("location_place_id", locationPlaceId);
		hashMap.put("departments", departments);
		hashMap.put("job_types", jobTypes);
		trackEvent("apply_job_search_recent_search", hashMap);
	}

	public final void logDeleteCv(boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("delete_cv", hashMap);
	}

	/**
	 * Sends reset_password through trackEventWithFlag, passing success and error as arguments
	 * instead of map entries; the map starts empty.
	 */
	public final void logResetPassword(boolean success, String error) {
		trackEventWithFlag("reset_password", success, error, new HashMap());
	}

	public final void logGoToAlbumList(long organizationId, String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("organization_id", Long.valueOf(organizationId));
		hashMap.put("source", source);
		trackEvent("go_to_album_list", hashMap);
	}

	/**
	 * saved_job_search_id and source are both always present.
	 */
	public final void logGoToSavedJobSearch(long savedJobSearchId, String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("saved_job_search_id", Long.valueOf(savedJobSearchId));
		hashMap.put("source", source);
		trackEvent("go_to_saved_job_search", hashMap);
	}

	public final void logOpenShareJob(long jobId, String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("job_id", Long.valueOf(jobId));
		hashMap.put("source", source);
		trackEvent("open_share_job", hashMap);
	}

	public final void logSaveName(boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("save_name", hashMap);
	}

	public final void logStartInAppUpdateFlow(boolean manual) {
		HashMap hashMap = new HashMap();
		hashMap.put("manual", Boolean.valueOf(manual));
		trackEvent("start_in_app_update_flow", hashMap);
	}

	/**
	 * uuid is required and stored under the uuid user property without change.
	 */
	public final void setUuid(String uuid) {
		Intrinsics.checkNotNullParameter(uuid, "uuid");
		setUserProperty("uuid", uuid);
	}

	/**
	 * value is optional; type alone is sent when it is null.
	 */
	public final void logApplyJobSearchSuggestedFilter(String type, String value) {
		Intrinsics.checkNotNullParameter(type, "type");
		HashMap hashMap = new HashMap();
		hashMap.put("type", type);
		if (value != null) {
			hashMap.put("value", value);
		}
		trackEvent("apply_job_search_suggested_filter", hashMap);
	}

	public final void logGoToAllJobSearches() {
		trackEvent("go_to_all_job_searches", new HashMap<String, Object>());
	}

	/**
	 * The count is stored as given, including 0.
	 */
	public final void logGoToSavedJobs(int savedJobsCount) {
		HashMap hashMap = new HashMap();
		hashMap.put("saved_jobs_count", Integer.valueOf(savedJobsCount));
		trackEvent("go_to_saved_jobs", hashMap);
	}

	public final void logOpenShareNews(long newsId) {
		HashMap hashMap = new HashMap();
		hashMap.put("news_id", Long.valueOf(newsId));
		trackEvent("open_share_news", hashMap);
	}

	public final void logStartLogOut(String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		trackEvent("start_log_out", hashMap);
	}

	/**
	 * Uses the same job descriptors, matches keys and UTM handling as send_job_application but has
	 * no success or error keys.
	 */
	public final void logApplyViaWeb(long jobId, Boolean isVip, Boolean isExternal, Boolean isSavedJob, JobApplicationMatches jobApplicationMatches, UtmParams utmParams) {
		Intrinsics.checkNotNullParameter(utmParams, "utm");
		HashMap hashMap = new HashMap();
		hashMap.put("job_id", Long.valueOf(jobId));
		if (isVip != null) {
			hashMap.put("is_vip", isVip);
		}
		if (isExternal != null) {
			hashMap.put("is_external", isExternal);
		}
		if (isSavedJob != null) {
			hashMap.put("is_saved_job", isSavedJob);
		}
		if (jobApplicationMatches != null) {
			hashMap.put("is_matching_job", Boolean.valueOf(jobApplicationMatches.getJob()));
			hashMap.put("is_matching_department", Boolean.valueOf(jobApplicationMatches.getDepartment()));
			hashMap.put("is_matching_experience", Boolean.valueOf(jobApplicationMatches.getExperience()));
			hashMap.put("is_matching_department", Boolean.valueOf(jobApplicationMatches.getDepartment()));
			hashMap.put("is_matching_language", Boolean.valueOf(jobApplicationMatches.getLanguage()));
			hashMap.put("is_matching_member_type", Boolean.valueOf(jobApplicationMatches.getMemberType()));
			hashMap.put("is_matching_nationality", Boolean.valueOf(jobApplicationMatches.getNationality()));
			hashMap.put("is_matching_swiss_school", Boolean.valueOf(jobApplicationMatches.getSwissSchool()));
			hashMap.put("is_matching_territory", Boolean.valueOf(jobApplicationMatches.getTerritory()));
		}
		if (!StringsKt.isBlank(utmParams.getSource())) {
			hashMap.put("utm_source", utmParams.getSource());
		}
		if (!StringsKt.isBlank(utmParams.getMedium())) {
			hashMap.put("utm_medium", utmParams.getMedium());
		}
		if (!StringsKt.isBlank(utmParams.getCampaign())) {
			hashMap.put("utm_campaign", utmParams.getCampaign());
		}
		if (!StringsKt.isBlank(utmParams.getTerm())) {
			hashMap.put("utm_term", utmParams.getTerm());
		}
		if (!StringsKt.isBlank(utmParams.getContent())) {
			hashMap.put("utm_content", utmParams.getContent());
		}
		if (!StringsKt.isBlank(utmParams.getGclid())) {
			hashMap.put("gclid", utmParams.getGclid());
		}
		trackEvent("apply_via_web", hashMap);
	}

	public final void logDeleteEducation(int numberOfEducations, boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("number_of_educations", Integer.valueOf(numberOfEducations));
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("delete_education", hashMap);
	}

	/**
	 * Counterpart of logDismissRestrictedConnectionRequestDialog with the same member_id and
	 * source keys.
	 */
	public final void logShowRestrictedConnectionRequestDialog(long memberId, String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("member_id", Long.valueOf(memberId));
		hashMap.put("source", source);
		trackEvent("show_restricted_connection_request_dialog", hashMap);
	}

	public final void logGoToAppliedJobs(int appliedJobsCount) {
		HashMap hashMap = new HashMap();
		hashMap.put("applied_jobs_count", Integer.valueOf(appliedJobsCount));
		trackEvent("go_to_applied_jobs", hashMap);
	}

	public final void logGoToSchoolProfile(long schoolId, String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("school_id", Long.valueOf(schoolId));
		hashMap.put("source", source);
		trackEvent("go_to_school_profile", hashMap);
	}

	/**
	 * Skip-modal variant of the action-list encoding, sent when the skip modal opens rather than
	 * when skipping completes.
	 */
	public final void logOpenSkipOnboardingModal(String option, List<Pair<String, Boolean>> actions) {
		Intrinsics.checkNotNullParameter(option, "option");
		Intrinsics.checkNotNullParameter(actions, "actions");
		HashMap hashMap = new HashMap();
		hashMap.put("onboarding_option", option);
		for (Pair pair : actions) {
			hashMap.put((String) pair.getFirst(), pair.getSecond());
		}
		hashMap.put("actions_count", Integer.valueOf(actions.size()));
		Iterator<Pair<String, Boolean>> it = actions.iterator();
		int pendingCount = 0;
		while (it.hasNext()) {
			if (!it.next().getSecond().booleanValue() && (pendingCount = pendingCount + 1) < 0) {
				CollectionsKt.throwCountOverflow();
			}
		}
		hashMap.put("pending_actions_count", Integer.valueOf(pendingCount));
		trackEvent("open_skip_onboarding_modal", hashMap);
	}

	/**
	 * Snapshots the whole notification configuration: one key per push and mail switch,
	 * use_secondary_email, two lists of per-alert flags, then the outcome.
	 */
	public final void logSaveNotificationSettings(NotificationSettings notificationSettings, boolean success, String error) {
		Intrinsics.checkNotNullParameter(notificationSettings, "notificationSettings");
		HashMap hashMap = new HashMap();
		// Push keys read getPush() and mail keys read getMail(); a null from either getter would
		// throw NullPointerException before any event is sent.
		hashMap.put("notification_push_job_application_update", Boolean.valueOf(notificationSettings.getPush().getJobApplicationUpdate()));
		hashMap.put("notification_push_message", Boolean.valueOf(notificationSettings.getPush().getMessage()));
		hashMap.put("notification_push_connection_request", Boolean.valueOf(notificationSettings.getPush().getConnectionRequest()));
		hashMap.put("notification_push_newstag", Boolean.valueOf(notificationSettings.getPush().getNewstag()));
		hashMap.put("notification_push_comment", Boolean.valueOf(notificationSettings.getPush().getComment()));
		hashMap.put("notification_push_event_invitation", Boolean.valueOf(notificationSettings.getPush().getEventInvitation()));
		hashMap.put("notification_mail_job_application_submitted", Boolean.valueOf(notificationSettings.getMail().isJobApplicationSubmitted()));
		hashMap.put("notification_mail_job_application_update", Boolean.valueOf(notificationSettings.getMail().isJobApplicationUpdate()));
		hashMap.put("notification_mail_job_application_expiration", Boolean.valueOf(notificationSettings.getMail().isJobApplicationExpiration()));
		hashMap.put("notification_mail_weekly_newsletter", Boolean.valueOf(notificationSettings.getMail().isWeeklyNewsletter()));
		hashMap.put("notification_mail_message", Boolean.valueOf(notificationSettings.getMail().isMessage()));
		hashMap.put("notification_mail_connection_accepted", Boolean.valueOf(notificationSettings.getMail().isConnectionAccepted()));
		hashMap.put("notification_mail_connection_request", Boolean.valueOf(notificationSettings.getMail().isConnectionRequest()));
		hashMap.put("notification_mail_newstag", Boolean.valueOf(notificationSettings.getMail().isNewstag()));
		hashMap.put("notification_mail_share", Boolean.valueOf(notificationSettings.getMail().isShare()));
		hashMap.put("notification_mail_comment", Boolean.valueOf(notificationSettings.getMail().isComment()));
		hashMap.put("notification_mail_event_invitation", Boolean.valueOf(notificationSettings.getMail().isEventInvitation()));
		hashMap.put("notification_mail_event_update", Boolean.valueOf(notificationSettings.getMail().isEventUpdate()));
		hashMap.put("notification_mail_event_cancel", Boolean.valueOf(notificationSettings.getMail().isEventCancel()));
		hashMap.put("notification_mail_event_reminder", Boolean.valueOf(notificationSettings.getMail().isEventReminder()));
		hashMap.put("use_secondary_email", Boolean.valueOf(notificationSettings.isUseSecondaryEmail()));
		// job_alerts_push and job_alerts_email come from two separate passes over getJobAlerts,
		// one flag per alert in iteration order, so position i in each list describes the i-th
		// alert of that pass. No alert id is included.
		Iterable<JobAlert> pushJobAlerts = notificationSettings.getJobAlerts();
		ArrayList pushEnabledFlags = new ArrayList(CollectionsKt.collectionSizeOrDefault(pushJobAlerts, 10));
		for (JobAlert jobAlert : pushJobAlerts) {
			pushEnabledFlags.add(Boolean.valueOf(jobAlert.hasPushEnabled()));
		}
		hashMap.put("job_alerts_push", pushEnabledFlags);
		Iterable<JobAlert> emailJobAlerts = notificationSettings.getJobAlerts();
		ArrayList emailEnabledFlags = new ArrayList(CollectionsKt.collectionSizeOrDefault(emailJobAlerts, 10));
		for (JobAlert jobAlert : emailJobAlerts) {
			emailEnabledFlags.add(Boolean.valueOf(jobAlert.getEmailEnabled()));
		}
		hashMap.put("job_alerts_email", emailEnabledFlags);
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("save_notification_settings", hashMap);
	}

	/**
	 * Same attempt, question and order triple as the question-view event, plus the outcome of
	 * submitting the answer.
	 */
	public final void logSubmitAbilityTestAnswer(long attemptId, long questionId, int orderInTest, boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("attempt_id", Long.valueOf(attemptId));
		hashMap.put("question_id", Long.valueOf(questionId));
		hashMap.put("order_in_test", Integer.valueOf(orderInTest));
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("submit_ability_test_answer", hashMap);
	}

	public final void logCancelAddAdditionalInformation() {
		trackEvent("cancel_add_additional_information", new HashMap<String, Object>());
	}

	/**
	 * registrationType is required; is_full_profile and inviter are primitives and always present.
	 */
	public final void logViewMainFeedAfterInvite(String registrationType, boolean isFullProfile, long inviter) {
		Intrinsics.checkNotNullParameter(registrationType, "registrationType");
		HashMap hashMap = new HashMap();
		hashMap.put("registration_type", registrationType);
		hashMap.put("is_full_profile", Boolean.valueOf(isFullProfile));
		hashMap.put("inviter", Long.valueOf(inviter));
		trackEvent("view_main_feed_after_invite", hashMap);
	}

	public final void logGoToCompanyDirectory(String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		trackEvent("go_to_company_directory", hashMap);
	}

	/**
	 * channel is required and stored next to job_id.
	 */
	public final void logGoToShareJob(long jobId, String channel) {
		Intrinsics.checkNotNullParameter(channel, "channel");
		HashMap hashMap = new HashMap();
		hashMap.put("job_id", Long.valueOf(jobId));
		hashMap.put("channel", channel);
		trackEvent("go_to_share_job", hashMap);
	}

	public final void logOpenSkipRegistration(String step) {
		Intrinsics.checkNotNullParameter(step, "step");
		HashMap hashMap = new HashMap();
		hashMap.put("step", step);
		trackEvent("open_skip_registration", hashMap);
	}

	public final void logCancelAddAward() {
		trackEvent("cancel_add_award", new HashMap<String, Object>());
	}

	/**
	 * Counterpart of logUpdateEventAttendeeStatus with the same keys under
	 * delete_event_attendee_status.
	 */
	public final void logDeleteEventAttendeeStatus(long eventId, String eventSlug, String status, boolean success, String error) {
		Intrinsics.checkNotNullParameter(eventSlug, "eventSlug");
		Intrinsics.checkNotNullParameter(status, "status");
		HashMap hashMap = new HashMap();
		hashMap.put("event_id", Long.valueOf(eventId));
		hashMap.put("event_slug", eventSlug);
		hashMap.put("status", status);
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("delete_event_attendee_status", hashMap);
	}

	public final void logViewMyProfile() {
		trackEvent("view_my_profile", new HashMap<String, Object>());
	}

	public final void logGoToCompanyProfile(long companyId, String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("company_id", Long.valueOf(companyId));
		hashMap.put("source", source);
		trackEvent("go_to_company_profile", hashMap);
	}

	public final void logGoToShareNews(long newsId, String channel) {
		Intrinsics.checkNotNullParameter(channel, "channel");
		HashMap hashMap = new HashMap();
		hashMap.put("news_id", Long.valueOf(newsId));
		hashMap.put("channel", channel);
		trackEvent("go_to_share_news", hashMap);
	}

	public final void logOpenTermsConditions(String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		trackEvent("open_terms_conditions", hashMap);
	}

	/**
	 * birthDate is required and stored under birthdate as given; counts and the licence flag are
	 * always written.
	 */
	public final void logSavePersonalInformation(int numberOfNationalities, int numberOfWorkPermits, String birthDate, boolean hasDrivingLicence, boolean success, String error) {
		Intrinsics.checkNotNullParameter(birthDate, "birthDate");
		HashMap hashMap = new HashMap();
		hashMap.put("number_of_nationalities", Integer.valueOf(numberOfNationalities));
		hashMap.put("number_of_work_permits", Integer.valueOf(numberOfWorkPermits));
		hashMap.put("birthdate", birthDate);
		hashMap.put("has_driving_licence", Boolean.valueOf(hasDrivingLicence));
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("save_personal_information", hashMap);
	}

	/**
	 * Both answers are required; variant is added only when non-null.
	 */
	public final void logSubmitFeatureFeedback(int campaignId, String firstAnswer, String secondAnswer, Integer variant) {
		Intrinsics.checkNotNullParameter(firstAnswer, "firstAnswer");
		Intrinsics.checkNotNullParameter(secondAnswer, "secondAnswer");
		HashMap hashMap = new HashMap();
		hashMap.put("campaign_id", Integer.valueOf(campaignId));
		hashMap.put("first_answer", firstAnswer);
		hashMap.put("second_answer", secondAnswer);
		if (variant != null) {
			hashMap.put("variant", variant);
		}
		trackEvent("submit_feature_feedback", hashMap);
	}

	public final void logCancelAddEducation() {
		trackEvent("cancel_add_education", new HashMap<String, Object>());
	}

	public final void logViewPasswordResetScreen() {
		trackEvent("view_password_reset_screen", new HashMap<String, Object>());
	}

	/**
	 * source is required; each of the three ids is added only when non-null, so a conversation
	 * opened by member id alone carries source and member_id.
	 */
	public final void logGoToConversation(String source, Long conversationId, Long memberId, Long organizationId) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		if (conversationId != null) {
			hashMap.put("conversation_id", conversationId);
		}
		if (memberId != null) {
			hashMap.put("member_id", memberId);
		}
		if (organizationId != null) {
			hashMap.put("organization_id", organizationId);
		}
		trackEvent("go_to_conversation", hashMap);
	}

	public final void logGoToUpdateProfileBeforeApplying() {
		trackEvent("go_to_update_profile_before_applying", new HashMap<String, Object>());
	}

	public final void logOpenUrlInWebView(String url) {
		Intrinsics.checkNotNullParameter(url, "url");
		HashMap hashMap = new HashMap();
		hashMap.put("url", url);
		trackEvent("open_url_in_web_view", hashMap);
	}

	public final void logToggleDeactivateEmails(boolean enabled) {
		HashMap hashMap = new HashMap();
		hashMap.put("enabled", Boolean.valueOf(enabled));
		trackEvent("toggle_deactivate_emails", hashMap);
	}

	public final void logCancelAddExperience() {
		trackEvent("cancel_add_experience", new HashMap<String, Object>());
	}

	public final void logDeleteExperience(int numberOfExperiences, boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("number_of_experiences", Integer.valueOf(numberOfExperiences));
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("delete_experience", hashMap);
	}

	public final void logViewSavedJobSearchAlertScreen() {
		trackEvent("view_saved_job_search_alert_screen", new HashMap<String, Object>());
	}

	/**
	 * campaign_id, question_type and answer are always written; the question type is required
	 * text, not a number.
	 */
	public final void logInAppFeedbackAnswerSelected(int campaignId, String questionType, String answer) {
		Intrinsics.checkNotNullParameter(questionType, "questionType");
		Intrinsics.checkNotNullParameter(answer, "answer");
		HashMap hashMap = new HashMap();
		hashMap.put("campaign_id", Integer.valueOf(campaignId));
		hashMap.put("question_type", questionType);
		hashMap.put("answer", answer);
		trackEvent("in_app_feedback_answer_selected", hashMap);
	}

	/**
	 * new_cv and success are always sent; when differences are supplied, four flags and four
	 * counts are added from its getters, and with null differences none of them appear.
	 */
	public final void logParseCv(boolean newCv, CvParsingDifferences cvParsingDifferences, boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("new_cv", Boolean.valueOf(newCv));
		if (cvParsingDifferences != null) {
			hashMap.put("has_new_introduction", Boolean.valueOf(cvParsingDifferences.getHasIntroduction()));
			hashMap.put("has_new_birthdate", Boolean.valueOf(cvParsingDifferences.getHasBirthDate()));
			hashMap.put("has_new_phone", Boolean.valueOf(cvParsingDifferences.getHasPhone()));
			hashMap.put("has_nw_driving_licence", Boolean.valueOf(cvParsingDifferences.getHasDrivingLicence()));
			hashMap.put("new_nationalities_count", Integer.valueOf(cvParsingDifferences.getNationalitiesCount()));
			hashMap.put("new_languages_count", Integer.valueOf(cvParsingDifferences.getLanguagesCount()));
			hashMap.put("new_educations_count", Integer.valueOf(cvParsingDifferences.getEducationsCount()));
			hashMap.put("new_experiences_count", Integer.valueOf(cvParsingDifferences.getExperiencesCount()));
		}
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("parse_cv", hashMap);
	}

	public final void logSavePersonalInfoStep(boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("save_personal_info_step", hashMap);
	}

	public final void logToggleSleepMode(boolean enabled) {
		HashMap hashMap = new HashMap();
		hashMap.put("enabled", Boolean.valueOf(enabled));
		trackEvent("toggle_sleep_mode", hashMap);
	}

	public final void logCancelEditAdditionalInformation() {
		trackEvent("cancel_edit_additional_information", new HashMap<String, Object>());
	}

	public final void logViewStatusJobAlertScreen() {
		trackEvent("view_status_job_alert_screen", new HashMap<String, Object>());
	}

	public final void logGoToCoursesDashboard(String source) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		trackEvent("go_to_courses_dashboard", hashMap);
	}

	/**
	 * Both answers are required and stored under the template_1 keys next to campaign_id.
	 */
	public final void logInAppFeedbackSubmitted(int campaignId, String template1FirstAnswer, String template1SecondAnswer) {
		Intrinsics.checkNotNullParameter(template1FirstAnswer, "template1FirstAnswer");
		Intrinsics.checkNotNullParameter(template1SecondAnswer, "template1SecondAnswer");
		HashMap hashMap = new HashMap();
		hashMap.put("campaign_id", Integer.valueOf(campaignId));
		hashMap.put("template_1_first_answer", template1FirstAnswer);
		hashMap.put("template_1_second_answer", template1SecondAnswer);
		trackEvent("in_app_feedback_submitted", hashMap);
	}

	public final void logUnfollowCompany(long companyId, String source, boolean success, String error) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("company_id", Long.valueOf(companyId));
		hashMap.put("source", source);
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("unfollow_company", hashMap);
	}

	public final void logCancelEditAttachments() {
		trackEvent("cancel_edit_attachments", new HashMap<String, Object>());
	}

	public final void logDeleteNews(long newsId, boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("news_id", Long.valueOf(newsId));
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("delete_news", hashMap);
	}

	/**
	 * Same step and completion keys as logFinishCompletionFlow, under exit_completion_flow.
	 */
	public final void logExitCompletionFlow(String step, int completion) {
		Intrinsics.checkNotNullParameter(step, "step");
		HashMap hashMap = new HashMap();
		hashMap.put("step", step);
		hashMap.put("completion", Integer.valueOf(completion));
		trackEvent("exit_completion_flow", hashMap);
	}

	/**
	 * has_cv is added only when hasCv is non-null, so an unknown CV state is distinct from false.
	 */
	public final void logGoToCvParsing(String source, Boolean hasCv) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		if (hasCv != null) {
			hashMap.put("has_cv", Boolean.valueOf(hasCv.booleanValue()));
		}
		trackEvent("go_to_cv_parsing", hashMap);
	}

	/**
	 * Here error is required and always written, unlike the outcome events where it is optional.
	 */
	public final void logInAppUpdateCheckFailure(boolean manual, String error) {
		Intrinsics.checkNotNullParameter(error, "error");
		HashMap hashMap = new HashMap();
		hashMap.put("manual", Boolean.valueOf(manual));
		hashMap.put("error", error);
		trackEvent("in_app_update_check_failure", hashMap);
	}

	/**
	 * job_id and the required job_application_method are both always present.
	 */
	public final void logPostLoggedOutResumeApplication(long jobId, String jobApplicationMethod) {
		Intrinsics.checkNotNullParameter(jobApplicationMethod, "jobApplicationMethod");
		HashMap hashMap = new HashMap();
		hashMap.put("job_id", Long.valueOf(jobId));
		hashMap.put("job_application_method", jobApplicationMethod);
		trackEvent("post_logged_out_resume_application", hashMap);
	}

	public final void logSavePicture(boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("save_picture", hashMap);
	}

	public final void logCancelEditAward() {
		trackEvent("cancel_edit_award", new HashMap<String, Object>());
	}

	/**
	 * Both values are primitives; profile_completion is stored as the int given.
	 */
	public final void logExitRegistrationFunnel(int profileCompletion, boolean skipped) {
		HashMap hashMap = new HashMap();
		hashMap.put("profile_completion", Integer.valueOf(profileCompletion));
		hashMap.put("skipped", Boolean.valueOf(skipped));
		trackEvent("exit_registration_funnel", hashMap);
	}

	/**
	 * job_id is added only when present; source is always sent.
	 */
	public final void logGoToDashboard(String source, Long jobId) {
		Intrinsics.checkNotNullParameter(source, "source");
		HashMap hashMap = new HashMap();
		hashMap.put("source", source);
		if (jobId != null) {
			hashMap.put("job_id", jobId);
		}
		trackEvent("go_to_dashboard", hashMap);
	}

	/**
	 * Same rules as logInAppUpdateCheckFailure: error is required and always written next to
	 * manual.
	 */
	public final void logInAppUpdateFlowFailure(boolean manual, String error) {
		Intrinsics.checkNotNullParameter(error, "error");
		HashMap hashMap = new HashMap();
		hashMap.put("manual", Boolean.valueOf(manual));
		hashMap.put("error", error);
		trackEvent("in_app_update_flow_failure", hashMap);
	}

	public final void logPostLoggedOutSaveJob(long jobId, String jobApplicationMethod) {
		Intrinsics.checkNotNullParameter(jobApplicationMethod, "jobApplicationMethod");
		HashMap hashMap = new HashMap();
		hashMap.put("job_id", Long.valueOf(jobId));
		hashMap.put("job_application_method", jobApplicationMethod);
		trackEvent("post_logged_out_save_job", hashMap);
	}

	/**
	 * Counterpart of logLikeNews with the same keys under unlike_news.
	 */
	public final void logUnlikeNews(long newsId, boolean success, String error) {
		HashMap hashMap = new HashMap();
		hashMap.put("news_id", Long.valueOf(newsId));
		hashMap.put("success", Boolean.valueOf(success));
		if (error != null) {
			hashMap.put("error", error);
		}
		trackEvent("unlike_news", hashMap);
	}

	/**
	 * Sink for most events in this class: receives the event name and the map built by the calling
	 * method, which keeps no reference to the map afterwards.
	 */
	public abstract void trackEvent(String event, HashMap<String, Object> properties);

	/**
	 * Sink used by logResetPassword, which passes the outcome as arguments rather than inside
	 * properties.
	 */
	public abstract void trackEventWithFlag(String event, boolean success, String error, HashMap<String, Object> properties);

	/**
	 * Sink used by logFeedbackScreenNegativeFeedbackClicked, NotNowClicked,
	 * PositiveFeedbackClicked, RateTheApp, SubmitFeedback, logViewFeedbackScreen and
	 * logMemberGetMemberInvite; logFeedbackScreenClosed and logFeedbackScreenDismissed go to
	 * trackEvent instead.
	 */
	public abstract void trackBrazeEvent(String event, HashMap<String, Object> properties);

	public abstract void setUserId(long userId);

	/**
	 * Target of each concrete set method here; values are always strings, so booleans and numbers
	 * are converted with String.valueOf before they arrive.
	 */
	public abstract void setUserProperty(String name, String value);

	/**
	 * Holds nothing but its constructors; the static Companion field is its only use here.
	 */
	public static final class Companion {

		private Companion() {}

		/**
		 * Public constructor taking a DefaultConstructorMarker that it ignores and delegating to
		 * the private one; the static field above calls it with null.
		 */
		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}

	}
}
