/*
 * Holds the job application screen's submit logic and status. submit checks its arguments, sets
 * submitStatus to showEmpty and hands off to submitApplication, which drops the request while an
 * earlier one is still running and otherwise calls the repository with a success callback and an
 * error callback. The error callback logs a failed-send analytics event, resets submitStatus to
 * hide, shows a toast and writes a log line, while SubmitSuccessCallback handles success through
 * the static accessors. onCleared disposes any pending request when the view model is cleared.
 */
package com.calvaria.feat_job_application;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.job.JobApplication;
import com.calvaria.model.job.JobApplicationAttachment;
import com.calvaria.model.job.JobDetails;
import com.calvaria.model.jobsearch.JobSearchTrackingData;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.tracking.adjust.TrackingEvents;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class JobApplicationViewModel extends ViewModel {
	
	/**
	 * Member-less companion; its public constructor takes a null marker only to reach the private
	 * one.
	 */
	public static final JobApplicationViewModel.Companion Companion = new JobApplicationViewModel.Companion(null);
	private final AnalyticsLogger analyticsModule;
	private final Logger logger;
	private final ToastFactory toaster;
	private final UtmParametersProvider utmParamsManager;
	private final TrackingEvents adjustEventsManager;
	private final BasePreferencesManager preferencesManager;
	private final JobsRepository jobsRepository;
	private final MutableLiveData<ViewVisibility> submitStatus;
	/**
	 * Handle of the request in flight: a non-null handle that is not disposed means a submission
	 * is running, and that blocks new ones.
	 */
	private Disposable submitDisposable;
	private Disposable loadDisposable;
	private JobSearchTrackingData jobSearchTrackingData;
	
	public JobApplicationViewModel(AnalyticsLogger analyticsModule, Logger logger,
		ToastFactory toaster, UtmParametersProvider utmParamsManager,
		TrackingEvents adjustEventsManager, BasePreferencesManager preferencesManager,
		JobsRepository jobsRepository) {
		
		Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
		Intrinsics.checkNotNullParameter(logger, "logger");
		Intrinsics.checkNotNullParameter(toaster, "toaster");
		Intrinsics.checkNotNullParameter(utmParamsManager, "utmParamsManager");
		Intrinsics.checkNotNullParameter(adjustEventsManager, "adjustEventsManager");
		Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
		Intrinsics.checkNotNullParameter(jobsRepository, "jobsRepository");
		this.analyticsModule = analyticsModule;
		this.logger = logger;
		this.toaster = toaster;
		this.utmParamsManager = utmParamsManager;
		this.adjustEventsManager = adjustEventsManager;
		this.preferencesManager = preferencesManager;
		this.jobsRepository = jobsRepository;
		// Starts at hide, so observers get a value before any submit.
		MutableLiveData status = new MutableLiveData();
		status.setValue(ViewVisibility.factory.hide());
		submitStatus = status;
		// The mask 3 sets bits 0 and 1, so both null arguments take their declared defaults.
		jobSearchTrackingData = new JobSearchTrackingData(null, null, 3, null);
	}

	/**
	 * These static accessors let SubmitSuccessCallback and the local error callback read private
	 * fields of a given instance.
	 */
	public static final AnalyticsLogger getAnalyticsModule(JobApplicationViewModel viewModel) {
		return viewModel.analyticsModule;
	}

	public static final ToastFactory getToaster(JobApplicationViewModel viewModel) {
		return viewModel.toaster;
	}

	public static final UtmParametersProvider getUtmParamsManager(JobApplicationViewModel viewModel) {
		return viewModel.utmParamsManager;
	}

	public static final TrackingEvents getAdjustEventsManager(JobApplicationViewModel viewModel) {
		return viewModel.adjustEventsManager;
	}

	public static final BasePreferencesManager getPreferencesManager(JobApplicationViewModel viewModel) {
		return viewModel.preferencesManager;
	}

	public static final Logger getLogger(JobApplicationViewModel viewModel) {
		return viewModel.logger;
	}
	
	/**
	 * Sends the application through the repository, unless a previous submission is still running.
	 */
	private void submitApplication(JobDetails job, JobApplication jobApplication,
		JobSearchTrackingData jobSearchTrackingData, List<JobApplicationAttachment> cvs,
		Uri extraCvUri, List<JobApplicationAttachment> attachments, Uri extraAttachmentUri, boolean requestCvReview,
		String message, Function1<? super Long, Unit> success) {
		// Example: a second submit while the first request is pending finds a live disposable and
		// returns, so only one request goes out. Once the handle is disposed, a new request may
		// start.
		if(submitDisposable != null) {
			Disposable disposable = submitDisposable;
			Intrinsics.checkNotNull(disposable);
			
			if(!disposable.isDisposed()) {
				return;
			}
		}
		
		
		// A local class, so it can read this method's effectively final parameters and the
		// enclosing view model.
		final class SubmitErrorCallback extends Lambda implements Function1 {
			SubmitErrorCallback() {
				super(1);
			}
			
			public final void onError(CalvariaError it) {
				Intrinsics.checkNotNullParameter(it, "it");
				
				// The same analytics call as on success, but with no application id, false as the
				// success flag and the error text after it. Mask 4096 is bit 12, the null
				// application id slot, so that argument takes its default.
				AnalyticsLogger.logSendJobApplication$default(getAnalyticsModule(JobApplicationViewModel.this),
					job.getId(),
					cvs.size(),
					requestCvReview,
					attachments.size(),
					extraCvUri != null,
					extraAttachmentUri != null,
					!StringsKt.isBlank(message),
					message.length(),
					job.isVip(),
					job.isExternal(),
					job.isSavedJob(),
					jobApplication.getMatches(),
					null,
					UtmParametersProvider.DefaultImpls.getUtmParameters(getUtmParamsManager(JobApplicationViewModel.this), false, 1, null),
					false,
					it.toString(),
					4096, null);
				
				// Returns submitStatus to its initial hide value after a failure.
				JobApplicationViewModel.this.getSubmitStatus().setValue(ViewVisibility.factory.hide());
				getToaster(JobApplicationViewModel.this).createEmptyToast();
				getLogger(JobApplicationViewModel.this).e(
					Intrinsics.stringPlus("Can't submit application: ", it));
			}
			
			@Override
			public Object invoke(Object o) {
				// The error arrives as Object; the cast expects a CalvariaError, and Unit is
				// returned as Function1 requires.
				onError((CalvariaError) o);
				return Unit.INSTANCE;
			}
			
			
		}
		
		
		// Attachments and CVs are passed as new copies, while both callbacks keep the original
		// lists for their counts. The repository takes attachments before CVs and the extra
		// attachment URI before the extra CV URI.
		submitDisposable = jobsRepository.applyForJob(job.getId(),
			jobApplication,
			new ArrayList(attachments),
			new ArrayList(cvs),
			message,
			extraAttachmentUri,
			extraCvUri,
			requestCvReview,
			jobSearchTrackingData,
			new SubmitSuccessCallback(requestCvReview, this, job, cvs, attachments,
				extraCvUri, extraAttachmentUri, message, jobApplication,
				success), new SubmitErrorCallback());
	}
	
	/**
	 * Disposes of the submit and load requests if they exist
	 */
	@Override
	protected void onCleared() {
		super.onCleared();
		
		// Either handle may be null, and each is disposed on its own so that callbacks of a
		// pending request stop arriving after the view model is cleared.
		Disposable disposable = submitDisposable;
		
		if(disposable != null) {
			disposable.dispose();
		}
		
		disposable = loadDisposable;
		if (disposable != null) {
			disposable.dispose();
		}
	}
	
	/**
	 * A property that allows to read the submit status.
	 */
	public final MutableLiveData<ViewVisibility> getSubmitStatus() {
		return submitStatus;
	}
	
	/**
	 * Invoked when the UI request a submission.
	 */
	public final void submit(JobDetails job, JobApplication jobApplication,
		JobSearchTrackingData jobSearchTrackingData, List<JobApplicationAttachment> attachments,
		List<JobApplicationAttachment> cvs, String message,
		Uri extraAttachmentUri, Uri extraCvUri, boolean requestCvReview,
		Function1<? super Long, Unit> success) {
		Intrinsics.checkNotNullParameter(job, "job");
		Intrinsics.checkNotNullParameter(jobApplication, "jobApplication");
		Intrinsics.checkNotNullParameter(jobSearchTrackingData, "jobSearchTrackingData");
		Intrinsics.checkNotNullParameter(attachments, "attachments");
		Intrinsics.checkNotNullParameter(cvs, "cvs");
		Intrinsics.checkNotNullParameter(message, "message");
		Intrinsics.checkNotNullParameter(success, "success");
		// Set before the duplicate check in submitApplication, so a dropped repeat call still
		// leaves the status at showEmpty.
		submitStatus.setValue(ViewVisibility.factory.showEmpty());
		// The argument order changes here: cvs and extraCvUri come before attachments and
		// extraAttachmentUri.
		submitApplication(job, jobApplication, jobSearchTrackingData, cvs,
			extraCvUri, attachments, extraAttachmentUri, requestCvReview, message, success);
	}
	
	public static final class Companion {
		private Companion() {}
		
		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
	
	
}
