package com.calvaria.feat_job_application;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.IntentExtensionsKt;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.feat_job_application.databinding.JobApplicationFragmentBinding;
import com.calvaria.feat_job_application.di.JobApplicationComponentImpl;
import com.calvaria.model.job.JobApplication;
import com.calvaria.model.job.JobApplicationAttachment;
import com.calvaria.model.job.JobDetails;
import com.calvaria.model.jobsearch.JobSearchTrackingData;
import com.calvaria.model.profile3.EditProfileType;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.ui.dialog.InfoDialogFragment;
import com.calvaria.utils.AndroidExtensionsKt;
import com.calvaria.utils.FileUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Screen for filling in and submitting a job application: cover message, selectable attachments
 * and CVs, an optional picked CV file and attachment file, and contact details.
 */
public final class JobApplicationActivity extends BaseActivity {

	public static final Companion companion = new Companion(null);
	public AnalyticsLogger analyticsModule;
	public BasePreferencesManager preferencesManager;
	public JobApplicationViewModelFactory viewModelFactory;
	private JobApplicationFragmentBinding binding;
	private final Lazy viewModel;
	private JobApplicationAttachmentAdapter tagsAdapter;
	private JobApplicationAttachmentAdapter referencesAdapter;

	public JobApplicationActivity() {
		// Created on first use, so the view model is only requested after injection has set the
		// factory.
		this.viewModel = LazyKt.lazy(() -> ViewModelProviders.of(this, getViewModelFactory()).get(JobApplicationViewModel.class));
		// Selection changes in this list are ignored; only the second list reports a count.
		this.tagsAdapter = new JobApplicationAttachmentAdapter(NoOpSelectionListener.INSTANCE);
		// Keeps the selected CV count in the layout in sync with the adapter.
		this.referencesAdapter = new JobApplicationAttachmentAdapter(new Function1<Integer, Unit>() {
			@Override
			public Unit invoke(Integer count) {
				JobApplicationFragmentBinding binding_ = JobApplicationActivity.this.getBinding();
				if (binding_ != null) {
					binding_.setCandidateCount(count);
				}
				return Unit.INSTANCE;
			}
		});
	}

	public static final JobApplicationAttachmentAdapter getTagsAdapter(JobApplicationActivity activity) {
		return activity.tagsAdapter;
	}

	public static final JobApplicationAttachmentAdapter getReferencesAdapter(JobApplicationActivity activity) {
		return activity.referencesAdapter;
	}

	public final AnalyticsLogger getAnalyticsModule() {
		return this.analyticsModule;
	}

	public final JobApplicationFragmentBinding getBinding() {
		return this.binding;
	}

	public final BasePreferencesManager getPreferencesManager() {
		return this.preferencesManager;
	}

	public final JobApplicationViewModel getViewModel() {
		return (JobApplicationViewModel)this.viewModel.getValue();
	}

	public final JobApplicationViewModelFactory getViewModelFactory() {
		return this.viewModelFactory;
	}

	/**
	 * Result of the 1002 picker: stores the picked URI and its file name, or clears the URI when
	 * no intent came back. A non-OK result changes nothing.
	 */
	private final void handleCvResult(int i_20, Intent intent_2) {
		if (i_20 == -1) {
			JobApplicationFragmentBinding joobApplicationFragmentBinding_ = this.binding;
			Uri uri = null;
			if (joobApplicationFragmentBinding_ != null) {
				if (intent_2 == null) {
					joobApplicationFragmentBinding_.setLogoUri(null);
				} else {
					joobApplicationFragmentBinding_.setLogoUri(intent_2.getData());
				}
			}
			JobApplicationFragmentBinding binding_ = this.binding;
			if (binding_ != null) {
				FileUtils fileUtils_ = FileUtils.INSTANCE;
				if (intent_2 != null) {
					uri = intent_2.getData();
				}
				// A missing URI falls back to Uri.EMPTY, so the file name lookup never receives
				// null.
				if (uri == null) {
					uri = Uri.EMPTY;
				}
				binding_.setJobTitle(fileUtils_.getFileNameFromUri(this, uri));
			}
		}
	}

	/**
	 * Result of the 1001 picker: the same flow as the CV result, but it writes the website URI and
	 * company name fields.
	 */
	private final void handleAttachmentResult(int i_20, Intent intent_2) {
		if (i_20 == -1) {
			JobApplicationFragmentBinding joobApplicationFragmentBinding_ = this.binding;
			Uri uri = null;
			if (joobApplicationFragmentBinding_ != null) {
				if (intent_2 == null) {
					joobApplicationFragmentBinding_.setWebsiteUri(null);
				} else {
					joobApplicationFragmentBinding_.setWebsiteUri(intent_2.getData());
				}
			}
			JobApplicationFragmentBinding binding_ = this.binding;
			if (binding_ != null) {
				FileUtils fileUtils_ = FileUtils.INSTANCE;
				if (intent_2 != null) {
					uri = intent_2.getData();
				}
				if (uri == null) {
					uri = Uri.EMPTY;
				}
				binding_.setCompanyName(fileUtils_.getFileNameFromUri(this, uri));
			}
		}
	}

	/**
	 * Copies the edited email and phone into the current application, then sets the application
	 * again so the binding refreshes. Nothing happens if any of the result, the profile extra or
	 * the application is missing.
	 */
	private final void handleContactResult(int i_20, Intent intent_2) {
		JobApplicationFragmentBinding joobApplicationFragmentBinding_2;
		if (i_20 == -1 && intent_2 != null) {
			MemberDetails memberDetails_ = (MemberDetails)intent_2.getParcelableExtra("member_profile");
			if (memberDetails_ != null && (joobApplicationFragmentBinding_2 = this.getBinding()) != null) {
				JobApplication jobApplication_ = joobApplicationFragmentBinding_2.getJobApplication();
				if (jobApplication_ != null) {
					jobApplication_.setEmail(memberDetails_.getContactEmail());
					jobApplication_.setPhone(memberDetails_.getPhone());
					JobApplicationFragmentBinding joobApplicationFragmentBinding_ = this.getBinding();
					if (joobApplicationFragmentBinding_ != null) {
						joobApplicationFragmentBinding_.setJobApplication(jobApplication_);
					}
				}
			}
		}
	}

	/**
	 * Leaves the screen only while no submit is showing, or when the status is HIDE or unset. This
	 * stops back navigation in the middle of a submit.
	 */
	private final void finishIfHidden() {
		ViewVisibility viewVisibility_ = (ViewVisibility)this.getViewModel().getSubmitStatus().getValue();
		if (viewVisibility_ == null || viewVisibility_.getStatus() == ViewVisibility.ViewVisibilityStatus.HIDE) {
			this.finish();
		}
	}

	private static final void onNavigateUp(JobApplicationActivity jobApplicationActivity, View view_) {
		jobApplicationActivity.finishIfHidden();
	}

	/**
	 * While the cover letter field has focus, the scroll view must not take its touches, so the
	 * text inside the field can scroll. Returning false still lets the field handle the event.
	 */
	private static final boolean onAttachTouch(JobApplicationActivity jobApplicationActivity, View view_, MotionEvent motionEvent_) {
		if (jobApplicationActivity.getBinding().coverLetterInput.hasFocus()) {
			jobApplicationActivity.getBinding().scrollView.requestDisallowInterceptTouchEvent(true);
		}
		return false;
	}

	/**
	 * The 100 ms delay plus post() lets the keyboard open and layout settle before scrolling.
	 * Scrolling at once would not reach the real bottom.
	 */
	private static final void onAttachFocusChanged(JobApplicationActivity jobApplicationActivity, View view_, boolean hasFocus) {
		if (hasFocus) {
			AndroidExtensionsKt.runAfterDelay(100L, () -> {
				jobApplicationActivity.getBinding().scrollView.post(() -> scrollToBottom(jobApplicationActivity));
				return Unit.INSTANCE;
			});
		}
	}

	// 130 is View.FOCUS_DOWN: scrolls the form to its end.
	private static final void scrollToBottom(JobApplicationActivity activity_) {
		activity_.getBinding().scrollView.fullScroll(130);
	}

	/**
	 * Mirrors the view model's submit status into the layout.
	 */
	private static final void onViewStateChanged(JobApplicationActivity jobApplicationActivity, ViewVisibility viewVisibility_) {
		JobApplicationFragmentBinding joobApplicationFragmentBinding_ = jobApplicationActivity.getBinding();
		joobApplicationFragmentBinding_.setJobOffer(viewVisibility_);
	}

	@Override
	public void injectDependencies() {
		JobApplicationComponentImpl.builder()
				.context(this)
				.appComponent(CoreComponentLocator.INSTANCE.locate(getApplicationContext()))
				.build().injectActivity(this);
	}

	// 1001: attachment picker, 1002: CV picker, 1003: contact information editor.
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		switch(requestCode) {
		case 1001:
			handleAttachmentResult(resultCode, intent);
			break;
		case 1002:
			handleCvResult(resultCode, intent);
			break;
		case 1003:
			handleContactResult(resultCode, intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		finishIfHidden();
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void onCreate(Bundle savedInstanceState_) {
		super.onCreate(savedInstanceState_);
		// The binding is set here and nowhere else. Callbacks that run before this point see null,
		// which is why most accesses check for it.
		this.binding = DataBindingUtil.setContentView(this, LayoutIds.activity_job_application);
		setSupportActionBar(this.binding.toolbar);
		JobApplicationActivity activity = this;
		this.binding.toolbar.setNavigationOnClickListener(view -> onNavigateUp(activity, view));
		this.binding.setStatus((JobDetails)getIntent().getParcelableExtra("job_details"));
		AnalyticsLogger analyticsModule_ = getAnalyticsModule();
		JobDetails jobDetails_ = (this.binding != null) ? this.binding.getStatus() : null;
		// The job id is null when the intent carried no job details.
		AnalyticsLogger.logScreenView$default(analyticsModule_, "view_job_application", (jobDetails_ != null) ? jobDetails_.getId() : null, null, null, 12, null);
		this.binding.setViewModel(new JobApplicationView() {
			@Override
			public void showLoading() {
				JobApplicationActivity activity_ = JobApplicationActivity.this;
				// Asks for confirmation before clearing the attachment file.
				new AlertDialog.Builder(activity_).setMessage(StringIds.clear_attachment_confirmation).setPositiveButton(StringIds.confirm, (dialog_, i_20) -> clearAttachment(activity_, dialog_, i_20)).setNegativeButton(StringIds.cancel, (dialog_, i_20) -> dismissAttachmentDialog(dialog_, i_20)).create().show();
			}

			// Clears both the URI and the displayed name, so the two never disagree.
			private void clearAttachment(JobApplicationActivity activity_, DialogInterface dialog_, int i_20) {
				JobApplicationFragmentBinding binding_ = activity_.getBinding();
				if (binding_ != null) {
					binding_.setWebsiteUri(null);
				}
				binding_ = activity_.getBinding();
				if (binding_ != null) {
					binding_.setCompanyName("");
				}
				dialog_.dismiss();
			}

			private void dismissAttachmentDialog(DialogInterface dialog_, int i_20) {
				dialog_.dismiss();
			}

			// Clears both the CV URI and its displayed name.
			private void clearCv(JobApplicationActivity activity_, DialogInterface dialog_, int i_20) {
				JobApplicationFragmentBinding binding_ = activity_.getBinding();
				if (binding_ != null) {
					binding_.setLogoUri(null);
				}
				binding_ = activity_.getBinding();
				if (binding_ != null) {
					binding_.setJobTitle("");
				}
				dialog_.dismiss();
			}

			private void dismissCvDialog(DialogInterface dialog_, int i_20) {
				dialog_.dismiss();
			}

			@Override
			public void hideLoading() {
				JobApplicationActivity.this.getAnalyticsModule().logGoToEditContactInformation("job_application_contact_information");
				// The result comes back to handleContactResult under 1003.
				JobApplicationActivity.this.startActivityForResult(Navigator.editMemberProfileIntentWithDefaults$default(Navigator.INSTANCE, JobApplicationActivity.this, EditProfileType.CONTACT, null, 0L, 12, null), 1003);
			}

			// Logs whether CVs exist and whether a message is entered, then opens a document
			// picker for PDF or Word files. The result arrives under 1002.
			@Override
			public void showSuccess() {
				AnalyticsLogger analyticsLogger_ = JobApplicationActivity.this.getAnalyticsModule();
				JobDetails jobDetails_ = JobApplicationActivity.this.getBinding().getStatus();
				long jobId_ = (jobDetails_ != null) ? jobDetails_.getId() : 0L;
				JobApplication jobApplication_ = JobApplicationActivity.this.getBinding().getJobApplication();
				boolean hasCvs_ = false;
				Collection cvs_;
				if (jobApplication_ != null && (cvs_ = jobApplication_.getCvs()) != null && !cvs_.isEmpty()) {
					hasCvs_ = true;
				}
				JobApplicationFragmentBinding binding_ = JobApplicationActivity.this.getBinding();
				String string_ = binding_.getApplicationUrl();
				analyticsLogger_.logAddCvToApplication(jobId_, hasCvs_, string_ != null && !StringsKt.isBlank(string_));
				JobApplicationActivity.this.startActivityForResult(Intent.createChooser((new Intent("android.intent.action.OPEN_DOCUMENT")).setType("*/*")
						.putExtra("android.intent.extra.MIME_TYPES", new String[]{"application/pdf", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"}), JobApplicationActivity.this.getString(StringIds.select_file)), 1002);
			}

			// Logs whether attachments exist and whether an attachment name is set, then opens the
			// same picker. The result arrives under 1001.
			@Override
			public void showError() {
				AnalyticsLogger analyticsLogger_ = JobApplicationActivity.this.getAnalyticsModule();
				JobDetails jobDetails_ = JobApplicationActivity.this.getBinding().getStatus();
				long job_ = (jobDetails_ != null) ? jobDetails_.getId() : 0L;
				JobApplication jobApplication_ = JobApplicationActivity.this.getBinding().getJobApplication();
				boolean boolean_ = false;
				Collection attachments_;
				if (jobApplication_ != null && (attachments_ = jobApplication_.getAttachments()) != null && !attachments_.isEmpty()) {
					boolean_ = true;
				}
				JobApplicationFragmentBinding binding_ = JobApplicationActivity.this.getBinding();
				String companyName_ = binding_.getCompanyName();
				analyticsLogger_.logAddAttachmentToApplication(job_, boolean_, companyName_ != null && !StringsKt.isBlank(companyName_));
				JobApplicationActivity.this.startActivityForResult(Intent.createChooser(new Intent("android.intent.action.OPEN_DOCUMENT")
						.setType("*/*")
						.putExtra("android.intent.extra.MIME_TYPES", new String[]{"application/pdf", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"}), JobApplicationActivity.this.getString(StringIds.select_file)), 1001);
			}

			@Override
			public void showSubmitDialog(JobDetails job, JobApplication application, String message) {
				// When a phone number is required but empty, submission stops and a dialog leads
				// to the contact editor instead.
				if (application.getPhoneRequired()) {
					CharSequence phone_ = application.getPhone();
					if (phone_ == null || phone_.length() == 0) {
						InfoDialogFragment.Companion.newInstance(DrawableIds.thirdDrawableId, JobApplicationActivity.this.getString(StringIds.phone_required_modal_title), JobApplicationActivity.this.getString(StringIds.phone_required_modal_message, job.getTitle()), JobApplicationActivity.this.getString(StringIds.phone_required_modal_button_text), true, new PhoneRequiredContactAction(JobApplicationActivity.this)).show(JobApplicationActivity.this.getSupportFragmentManager(), "phone_required_model");
						JobApplicationActivity.this.getAnalyticsModule().logViewPhoneRequiredModal(job.getId());
						return;
					}
				}

				JobApplicationViewModel viewModel_ = JobApplicationActivity.this.getViewModel();
				Intent intent_ = JobApplicationActivity.this.getIntent();
				JobSearchTrackingData jobSearchTrackingData_ = IntentExtensionsKt.getJobSearchTrackingData(intent_);
				// Only selected items from each list go to submit.
				List tagItems_ = JobApplicationActivity.getTagsAdapter(JobApplicationActivity.this).getItems();
				ArrayList selectedTags_ = new ArrayList();
				Iterator tagIterator_ = tagItems_.iterator();

				while(tagIterator_.hasNext()) {
					Object item_ = tagIterator_.next();
					if (((JobApplicationAttachment)item_).getSelected()) {
						selectedTags_.add(item_);
					}
				}

				List attachments_ = (List)selectedTags_;
				List referenceItems_ = JobApplicationActivity.getReferencesAdapter(JobApplicationActivity.this).getItems();
				ArrayList selectedReferences_ = new ArrayList();

				Iterator referenceIterator_ = referenceItems_.iterator();
				while(referenceIterator_.hasNext()) {
					Object item_ = referenceIterator_.next();
					if (((JobApplicationAttachment)item_).getSelected()) {
						selectedReferences_.add(item_);
					}
				}

				List references_ = (List)selectedReferences_;
				JobApplicationFragmentBinding binding_ = JobApplicationActivity.this.getBinding();
				Uri cv_ = (binding_ != null) ? binding_.getLogoUri() : null;
				binding_ = JobApplicationActivity.this.getBinding();
				Uri attachment_ = (binding_ != null) ? binding_.getWebsiteUri() : null;
				binding_ = JobApplicationActivity.this.getBinding();
				Boolean applied_ = (binding_ != null) ? binding_.getApplied() : null;
				// Unset counts as false.
				boolean hastToSendAttachment = applied_ != null && applied_;
				// A CV review needs a selected attachment or a picked CV file.
				if (hastToSendAttachment) {
					boolean anySelected_ = false;
					for (Object item_ : JobApplicationActivity.getTagsAdapter(JobApplicationActivity.this).getItems()) {
						if (((JobApplicationAttachment)item_).getSelected()) {
							anySelected_ = true;
							break;
						}
					}
					if (!anySelected_) {
						binding_ = JobApplicationActivity.this.getBinding();
						hastToSendAttachment = ((binding_ != null) ? binding_.getWebsiteUri() : null) != null;
					}
				}

				viewModel_.submit(job, application, jobSearchTrackingData_, attachments_, references_, message, attachment_, cv_, hastToSendAttachment, new FinishWithResultAction(JobApplicationActivity.this));
			}

			@Override
			public void navigateBack() {
				JobApplicationActivity activity_ = JobApplicationActivity.this;
				new AlertDialog.Builder(activity_).setMessage(StringIds.clear_cv_confirmation).setPositiveButton(StringIds.confirm, (dialog_, i_20) -> clearCv(activity_, dialog_, i_20)).setNegativeButton(StringIds.cancel, (dialog_, i_20) -> dismissCvDialog(dialog_, i_20)).create().show();
			}

			@Override
			public void showAttachments() {
				AnalyticsLogger analyticsLogger_ = JobApplicationActivity.this.getAnalyticsModule();
				JobDetails jobDetails_ = JobApplicationActivity.this.getBinding().getStatus();
				AnalyticsLogger.logGoToReviewProfile$default(analyticsLogger_, (jobDetails_ != null) ? jobDetails_.getId() : 0L, null, null, null, null, 30, null);
				JobApplicationActivity.this.startActivity(Navigator.INSTANCE.myProfileIntent(JobApplicationActivity.this));
			}
		});
		this.binding.coverLetterInput.getBackground().mutate().setColorFilter(ContextCompat.getColor(this, ColorIds.cover_letter_tint), PorterDuff.Mode.SRC_ATOP);
		this.binding.coverLetterInput.setOnTouchListener((view, event) -> onAttachTouch(activity, view, event));
		JobApplicationFragmentBinding binding_ = this.binding;
		binding_.coverLetterInput.setOnFocusChangeListener((view, hasFocus) -> onAttachFocusChanged(activity, view, hasFocus));
		binding_ = this.binding;
		binding_.setProfile(getPreferencesManager().getDevicePreferences().getUser());
		binding_ = this.binding;
		binding_.questionList.setAdapter(this.tagsAdapter);
		this.binding.questionList.setNestedScrollingEnabled(false);
		this.binding.attachmentList.setAdapter(this.referencesAdapter);
		this.binding.attachmentList.setNestedScrollingEnabled(false);
		// A saved bundle takes priority over the launch intent, so edits survive recreation.
		JobApplication application_ = (savedInstanceState_ != null && savedInstanceState_.containsKey("job_application")) ? (JobApplication)savedInstanceState_.getParcelable("job_application") : (JobApplication)getIntent().getParcelableExtra("job_application");
		binding_ = this.getBinding();
		binding_.setJobApplication(application_);
		JobApplicationAttachmentAdapter jobApplicationAttachmentAdapter_ = this.tagsAdapter;
		jobApplicationAttachmentAdapter_.setItems(application_ != null ? application_.getAttachments() : null);
		JobApplicationAttachmentAdapter jobApplicationAttachmentAdapter2_ = this.referencesAdapter;
		ArrayList<JobApplicationAttachment> cvs_ = application_ != null ? application_.getCvs() : null;
		// Preselects the first CV only on a fresh start. After recreation, the restored
		// application already holds the user's selection.
		if (cvs_ != null) {
			// Preselect the first CV on a fresh start.
			if (savedInstanceState_ == null) {
				JobApplicationAttachment jobApplicationAttachment_ = CollectionsKt.getOrNull(cvs_, 0);
				if (jobApplicationAttachment_ != null) {
					jobApplicationAttachment_.setSelected(true);
				}
			}
		}
		jobApplicationAttachmentAdapter2_.setItems(cvs_);
		binding_ = this.binding;
		String string_ = "";
		if (savedInstanceState_ != null) {
			String savedMessage_ = savedInstanceState_.getString("message");
			if (savedMessage_ != null) {
				string_ = savedMessage_;
			}
		}
		binding_.setApplicationUrl(string_);
		binding_ = this.binding;
		// Without saved state the CV review flag starts false.
		binding_.setApplied(savedInstanceState_ == null ? Boolean.FALSE : Boolean.valueOf(savedInstanceState_.getBoolean("get_cv_review")));
		// Each optional field is restored only if its key was saved. An absent key leaves the
		// binding value untouched.
		if (savedInstanceState_ != null) {
			if (savedInstanceState_.containsKey("extra_cv_uri")) {
				this.getBinding().setLogoUri((Uri)savedInstanceState_.getParcelable("extra_cv_uri"));
			}
			if (savedInstanceState_.containsKey("extra_cv_title")) {
				this.getBinding().setJobTitle(savedInstanceState_.getString("extra_cv_title"));
			}
			if (savedInstanceState_.containsKey("extra_attachment_uri")) {
				this.getBinding().setWebsiteUri((Uri)savedInstanceState_.getParcelable("extra_attachment_uri"));
			}
			if (savedInstanceState_.containsKey("extra_attachment_title")) {
				this.getBinding().setCompanyName(savedInstanceState_.getString("extra_attachment_title"));
			}
		}
		// Observes with this activity as the lifecycle owner.
		getViewModel().getSubmitStatus().observe(this, viewVisibility_ -> onViewStateChanged(activity, viewVisibility_));
		binding_ = this.binding;

		// Sets the initial count. The adapter callback only fires on later selection changes.
		List items_ = (List)this.referencesAdapter.getItems();
		ArrayList selectedItems_ = new ArrayList();
		Iterator itemIterator_ = items_.iterator();

		while(itemIterator_.hasNext()) {
			Object item_ = itemIterator_.next();
			if (((JobApplicationAttachment)item_).getSelected()) {
				selectedItems_.add(item_);
			}
		}

		binding_.setCandidateCount(selectedItems_.size());
	}

	@Override
	protected void onResume() {
		super.onResume();
		JobApplicationFragmentBinding binding_ = this.binding;
		if (binding_ != null) {
			// Reloads the profile, since it may have changed on the profile screen.
			binding_.setProfile(getPreferencesManager().getDevicePreferences().getUser());
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		JobApplicationFragmentBinding binding_ = this.binding;
		if (binding_ != null) {
			// Key pairs here must match the reads in onCreate.
			outState.putParcelable("job_application", binding_.getJobApplication());
			if (binding_.getLogoUri() != null) {
				outState.putParcelable("extra_cv_uri", binding_.getLogoUri());
			}
			if (binding_.getJobTitle() != null) {
				outState.putString("extra_cv_title", binding_.getJobTitle());
			}

			Boolean applied_ = binding_.getApplied();
			// Unset counts as false.
			outState.putBoolean("get_cv_review", applied_ == null ? Boolean.FALSE : applied_);
			if (binding_.getWebsiteUri() != null) {
				outState.putParcelable("extra_attachment_uri", binding_.getWebsiteUri());
			}

			if (binding_.getCompanyName() != null) {
				outState.putString("extra_attachment_title", binding_.getCompanyName());
			}

			outState.putString("message", binding_.getApplicationUrl());
		}
	}

	@Override
	public String getScreenName() {
		return "JobApplicationActivity";
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
