/*
 * Hosts the job application form: onCreate binds the layout, fills the two attachment adapters and
 * restores draft fields from saved state or the launch intent, and onSaveInstanceState writes the
 * same keys back. An anonymous callback object set as the binding's viewModel variable handles
 * form actions by opening file choosers, the contact editor, the profile screen or confirmation
 * dialogs. On submit it gathers the selected items and the picked files and passes them to the
 * view model. Results from the pickers and the contact editor return through onActivityResult and
 * are written into binding fields. Back and up close the screen only while the submit status is
 * absent or hidden.
 */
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

public final class JobApplicationActivity extends BaseActivity {

	public static final Companion companion = new Companion(null);
	/**
	 * Filled by the component in injectDependencies; the getters return them without checks, so
	 * they must be set before onCreate reads them.
	 */
	public AnalyticsLogger analyticsModule;
	public BasePreferencesManager preferencesManager;
	public JobApplicationViewModelFactory viewModelFactory;
	/**
	 * Null until onCreate calls setContentView; the listeners and callbacks registered in onCreate
	 * rely on it being set.
	 */
	private JobApplicationFragmentBinding binding;
	/**
	 * Created on the first getValue, so the factory must already be injected; ViewModelProviders
	 * hands back the same instance across configuration changes.
	 */
	private final Lazy viewModel;
	/**
	 * Backs questionList and holds the application's attachments; its selection changes are
	 * ignored.
	 */
	private JobApplicationAttachmentAdapter tagsAdapter;
	/**
	 * Backs attachmentList and holds the application's CVs; each selection change pushes the new
	 * count into the binding.
	 */
	private JobApplicationAttachmentAdapter referencesAdapter;

	public JobApplicationActivity() {
		this.viewModel = LazyKt.lazy(() -> ViewModelProviders.of(this, getViewModelFactory()).get(JobApplicationViewModel.class));
		this.tagsAdapter = new JobApplicationAttachmentAdapter(NoOpSelectionListener.INSTANCE);
		// Keeps the selected CV count in the layout in sync with the adapter.
		this.referencesAdapter = new JobApplicationAttachmentAdapter(new Function1<Integer, Unit>() {
			@Override
			public Unit invoke(Integer count) {
				// The null check covers a count that arrives before onCreate has set binding.
				JobApplicationFragmentBinding binding = JobApplicationActivity.this.getBinding();
				if (binding != null) {
					binding.setCandidateCount(count);
				}
				return Unit.INSTANCE;
			}
		});
	}

	/**
	 * Static accessor the anonymous form callback uses to read the attachments adapter.
	 */
	public static final JobApplicationAttachmentAdapter getTagsAdapter(JobApplicationActivity activity) {
		return activity.tagsAdapter;
	}

	/**
	 * Static accessor the anonymous form callback uses to read the CV adapter.
	 */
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
		// The first call creates the view model through the injected factory.
		return (JobApplicationViewModel)this.viewModel.getValue();
	}

	public final JobApplicationViewModelFactory getViewModelFactory() {
		return this.viewModelFactory;
	}

	/**
	 * Handles request 1002: on RESULT_OK it stores the picked document URI in logoUri and its
	 * display name in jobTitle; any other result code leaves both as they were.
	 */
	private final void handleCvResult(int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			JobApplicationFragmentBinding currentBinding = this.binding;
			Uri uri = null;
			if (currentBinding != null) {
				if (data == null) {
					currentBinding.setLogoUri(null);
				} else {
					currentBinding.setLogoUri(data.getData());
				}
			}
			JobApplicationFragmentBinding binding = this.binding;
			if (binding != null) {
				FileUtils fileUtils = FileUtils.INSTANCE;
				if (data != null) {
					uri = data.getData();
				}
				// Falls back to Uri.EMPTY so the name lookup always receives a non-null URI, even
				// when the intent or its data is null.
				if (uri == null) {
					uri = Uri.EMPTY;
				}
				binding.setJobTitle(fileUtils.getFileNameFromUri(this, uri));
			}
		}
	}

	/**
	 * Handles request 1001 the same way as handleCvResult, but writes websiteUri and companyName,
	 * which the attachment clear dialog and the submit path read.
	 */
	private final void handleAttachmentResult(int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			JobApplicationFragmentBinding currentBinding = this.binding;
			Uri uri = null;
			if (currentBinding != null) {
				if (data == null) {
					currentBinding.setWebsiteUri(null);
				} else {
					currentBinding.setWebsiteUri(data.getData());
				}
			}
			JobApplicationFragmentBinding binding = this.binding;
			if (binding != null) {
				FileUtils fileUtils = FileUtils.INSTANCE;
				if (data != null) {
					uri = data.getData();
				}
				if (uri == null) {
					uri = Uri.EMPTY;
				}
				binding.setCompanyName(fileUtils.getFileNameFromUri(this, uri));
			}
		}
	}

	/**
	 * Handles request 1003 from the contact editor: it copies the returned member's contact email
	 * and phone into the current JobApplication. Nothing changes when the result is not OK, the
	 * intent lacks the member_profile extra or no application is bound.
	 */
	private final void handleContactResult(int resultCode, Intent data) {
		JobApplicationFragmentBinding binding;
		if (resultCode == RESULT_OK && data != null) {
			MemberDetails memberDetails = (MemberDetails)data.getParcelableExtra("member_profile");
			if (memberDetails != null && (binding = this.getBinding()) != null) {
				JobApplication jobApplication = binding.getJobApplication();
				if (jobApplication != null) {
					jobApplication.setEmail(memberDetails.getContactEmail());
					jobApplication.setPhone(memberDetails.getPhone());
					JobApplicationFragmentBinding currentBinding = this.getBinding();
					if (currentBinding != null) {
						// Sets the changed application on the binding again so expressions that
						// use it are re-evaluated.
						currentBinding.setJobApplication(jobApplication);
					}
				}
			}
		}
	}

	/**
	 * Any status other than HIDE, once a value exists, makes back and up presses do nothing.
	 */
	private final void finishIfHidden() {
		ViewVisibility viewVisibility = this.getViewModel().getSubmitStatus().getValue();
		if (viewVisibility == null || viewVisibility.getStatus() == ViewVisibility.ViewVisibilityStatus.HIDE) {
			this.finish();
		}
	}

	/**
	 * Toolbar up arrow, following the same rule as the back button.
	 */
	private static final void onNavigateUp(JobApplicationActivity jobApplicationActivity, View view) {
		jobApplicationActivity.finishIfHidden();
	}

	private static final boolean onCoverLetterTouch(JobApplicationActivity jobApplicationActivity, View view, MotionEvent event) {
		// While the cover letter field has focus, this stops the scroll view from intercepting the
		// touch so the field can scroll its own text; returning false lets the field still handle
		// the event.
		if (jobApplicationActivity.getBinding().coverLetterInput.hasFocus()) {
			jobApplicationActivity.getBinding().scrollView.requestDisallowInterceptTouchEvent(true);
		}
		return false;
	}

	private static final void onCoverLetterFocusChanged(JobApplicationActivity jobApplicationActivity, View view, boolean hasFocus) {
		// Only gaining focus triggers the scroll, which is posted to the scroll view after
		// runAfterDelay with 100 ms.
		if (hasFocus) {
			AndroidExtensionsKt.runAfterDelay(100L, () -> {
				jobApplicationActivity.getBinding().scrollView.post(() -> scrollToBottom(jobApplicationActivity));
				return Unit.INSTANCE;
			});
		}
	}

	// Scrolls the form to its end.
	private static final void scrollToBottom(JobApplicationActivity activity) {
		activity.getBinding().scrollView.fullScroll(View.FOCUS_DOWN);
	}

	private static final void onViewStateChanged(JobApplicationActivity jobApplicationActivity, ViewVisibility viewVisibility) {
		// Observer for the view model's submit status; the value goes into the binding's jobOffer
		// variable and is the same value finishIfHidden reads.
		JobApplicationFragmentBinding currentBinding = jobApplicationActivity.getBinding();
		currentBinding.setJobOffer(viewVisibility);
	}

	@Override
	public void injectDependencies() {
		// Builds the feature component from this activity and the app-wide core component, then
		// fills the public injected fields.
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
		// Unknown request codes are ignored.
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Does not call the default behaviour, so back only finishes through finishIfHidden.
		finishIfHidden();
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come first, because every later step in onCreate reads binding.
		this.binding = DataBindingUtil.setContentView(this, LayoutIds.activity_job_application);
		setSupportActionBar(this.binding.toolbar);
		JobApplicationActivity activity = this;
		this.binding.toolbar.setNavigationOnClickListener(view -> onNavigateUp(activity, view));
		// The job_details extra becomes the binding's status, from which the analytics calls read
		// the job id; the id is null or 0 when the extra is missing.
		this.binding.setStatus((JobDetails)getIntent().getParcelableExtra("job_details"));
		AnalyticsLogger analyticsModule = getAnalyticsModule();
		JobDetails jobDetails = (this.binding != null) ? this.binding.getStatus() : null;
		AnalyticsLogger.logScreenView$default(analyticsModule, "view_job_application", (jobDetails != null) ? jobDetails.getId() : null, null, null, 12, null);
		// The overrides act on the activity through JobApplicationActivity.this, and the private
		// helpers serve their confirmation dialogs.
		this.binding.setViewModel(new JobApplicationView() {
			@Override
			public void showLoading() {
				JobApplicationActivity activity = JobApplicationActivity.this;
				// Asks the user to confirm clearing the picked attachment; confirm runs
				// clearAttachment and cancel only dismisses.
				new AlertDialog.Builder(activity).setMessage(StringIds.clear_attachment_confirmation).setPositiveButton(StringIds.confirm, (dialog, which) -> clearAttachment(activity, dialog, which)).setNegativeButton(StringIds.cancel, (dialog, which) -> dismissAttachmentDialog(dialog, which)).create().show();
			}

			// Resets both fields set by handleAttachmentResult, the URI to null and the name to
			// empty, which also removes the fallback that requestCvReview uses at submit.
			private void clearAttachment(JobApplicationActivity activity, DialogInterface dialog, int which) {
				JobApplicationFragmentBinding binding = activity.getBinding();
				if (binding != null) {
					binding.setWebsiteUri(null);
				}
				binding = activity.getBinding();
				if (binding != null) {
					binding.setCompanyName("");
				}
				dialog.dismiss();
			}

			private void dismissAttachmentDialog(DialogInterface dialog, int which) {
				dialog.dismiss();
			}

			// Counterpart for the CV fields set by handleCvResult: logoUri becomes null and
			// jobTitle becomes empty.
			private void clearCv(JobApplicationActivity activity, DialogInterface dialog, int which) {
				JobApplicationFragmentBinding binding = activity.getBinding();
				if (binding != null) {
					binding.setLogoUri(null);
				}
				binding = activity.getBinding();
				if (binding != null) {
					binding.setJobTitle("");
				}
				dialog.dismiss();
			}

			private void dismissCvDialog(DialogInterface dialog, int which) {
				dialog.dismiss();
			}

			@Override
			public void hideLoading() {
				// Logs the navigation with this form's source tag, then opens the contact editor
				// under request 1003, the same request that PhoneRequiredContactAction uses with
				// another tag.
				JobApplicationActivity.this.getAnalyticsModule().logGoToEditContactInformation("job_application_contact_information");
				JobApplicationActivity.this.startActivityForResult(Navigator.editMemberProfileIntentWithDefaults$default(Navigator.INSTANCE, JobApplicationActivity.this, EditProfileType.CONTACT, null, 0L, 12, null), 1003);
			}

			@Override
			public void showSuccess() {
				// Logs whether the application has CVs and whether a message is present, then
				// opens a document chooser for request 1002, whose result handleCvResult stores.
				AnalyticsLogger analyticsLogger = JobApplicationActivity.this.getAnalyticsModule();
				JobDetails jobDetails = JobApplicationActivity.this.getBinding().getStatus();
				// 0 when the launch intent carried no job details.
				long jobId = (jobDetails != null) ? jobDetails.getId() : 0L;
				JobApplication jobApplication = JobApplicationActivity.this.getBinding().getJobApplication();
				boolean hasCvs = false;
				Collection cvs;
				if (jobApplication != null && (cvs = jobApplication.getCvs()) != null && !cvs.isEmpty()) {
					hasCvs = true;
				}
				JobApplicationFragmentBinding binding = JobApplicationActivity.this.getBinding();
				String message = binding.getApplicationUrl();
				// A message counts as present only when it is non-null and not all whitespace, so
				// "  " logs false.
				analyticsLogger.logAddCvToApplication(jobId, hasCvs, message != null && !StringsKt.isBlank(message));
				JobApplicationActivity.this.startActivityForResult(Intent.createChooser((new Intent("android.intent.action.OPEN_DOCUMENT")).setType("*/*")
						.putExtra("android.intent.extra.MIME_TYPES", new String[]{"application/pdf", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"}), JobApplicationActivity.this.getString(StringIds.select_file)), 1002);
			}

			@Override
			public void showError() {
				// Same flow as showSuccess for the extra attachment: logs whether attachments
				// exist and whether an attachment name is set, then opens the chooser for request
				// 1001, handled by handleAttachmentResult.
				AnalyticsLogger analyticsLogger = JobApplicationActivity.this.getAnalyticsModule();
				JobDetails jobDetails = JobApplicationActivity.this.getBinding().getStatus();
				long jobId = (jobDetails != null) ? jobDetails.getId() : 0L;
				JobApplication jobApplication = JobApplicationActivity.this.getBinding().getJobApplication();
				boolean hasAttachments = false;
				Collection attachments;
				if (jobApplication != null && (attachments = jobApplication.getAttachments()) != null && !attachments.isEmpty()) {
					hasAttachments = true;
				}
				JobApplicationFragmentBinding binding = JobApplicationActivity.this.getBinding();
				String companyName = binding.getCompanyName();
				analyticsLogger.logAddAttachmentToApplication(jobId, hasAttachments, companyName != null && !StringsKt.isBlank(companyName));
				JobApplicationActivity.this.startActivityForResult(Intent.createChooser(new Intent("android.intent.action.OPEN_DOCUMENT")
						.setType("*/*")
						.putExtra("android.intent.extra.MIME_TYPES", new String[]{"application/pdf", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"}), JobApplicationActivity.this.getString(StringIds.select_file)), 1001);
			}

			@Override
			public void showSubmitDialog(JobDetails job, JobApplication application, String message) {
				// When a phone is required and none is set, shows the info dialog instead of
				// submitting; its action opens the contact editor, whose result
				// handleContactResult copies back so that a later submit passes this check.
				if (application.getPhoneRequired()) {
					CharSequence phone = application.getPhone();
					// A null or zero-length phone counts as missing.
					if (phone == null || phone.length() == 0) {
						InfoDialogFragment.Companion.newInstance(DrawableIds.thirdDrawableId, JobApplicationActivity.this.getString(StringIds.phone_required_modal_title), JobApplicationActivity.this.getString(StringIds.phone_required_modal_message, job.getTitle()), JobApplicationActivity.this.getString(StringIds.phone_required_modal_button_text), true, new PhoneRequiredContactAction(JobApplicationActivity.this)).show(JobApplicationActivity.this.getSupportFragmentManager(), "phone_required_model");
						JobApplicationActivity.this.getAnalyticsModule().logViewPhoneRequiredModal(job.getId());
						return;
					}
				}

				JobApplicationViewModel viewModel = JobApplicationActivity.this.getViewModel();
				Intent intent = JobApplicationActivity.this.getIntent();
				JobSearchTrackingData jobSearchTrackingData = IntentExtensionsKt.getJobSearchTrackingData(intent);
				// Only items whose selected flag is set are sent; for example, three attachments
				// with only the second selected yield a one-item list.
				List tagItems = JobApplicationActivity.getTagsAdapter(JobApplicationActivity.this).getItems();
				ArrayList selectedTags = new ArrayList();
				Iterator tagIterator = tagItems.iterator();

				while(tagIterator.hasNext()) {
					Object item = tagIterator.next();
					if (((JobApplicationAttachment)item).getSelected()) {
						selectedTags.add(item);
					}
				}

				// Selected entries from the attachments adapter go out as attachments, and those
				// from the CV adapter as references.
				List attachments = selectedTags;
				List referenceItems = JobApplicationActivity.getReferencesAdapter(JobApplicationActivity.this).getItems();
				ArrayList selectedReferences = new ArrayList();

				Iterator referenceIterator = referenceItems.iterator();
				while(referenceIterator.hasNext()) {
					Object item = referenceIterator.next();
					if (((JobApplicationAttachment)item).getSelected()) {
						selectedReferences.add(item);
					}
				}

				List references = selectedReferences;
				JobApplicationFragmentBinding binding = JobApplicationActivity.this.getBinding();
				// logoUri and websiteUri hold the URIs picked for requests 1002 and 1001.
				Uri cv = (binding != null) ? binding.getLogoUri() : null;
				binding = JobApplicationActivity.this.getBinding();
				Uri attachment = (binding != null) ? binding.getWebsiteUri() : null;
				binding = JobApplicationActivity.this.getBinding();
				Boolean applied = (binding != null) ? binding.getApplied() : null;
				// A null flag counts as false.
				boolean requestCvReview = applied != null && applied;
				// A CV review needs a selected attachment or a picked CV file.
				if (requestCvReview) {
					boolean anySelected = false;
					for (Object item : JobApplicationActivity.getTagsAdapter(JobApplicationActivity.this).getItems()) {
						if (((JobApplicationAttachment)item).getSelected()) {
							anySelected = true;
							break;
						}
					}
					// Only when no attachment is selected does the flag fall back to whether an
					// attachment-picker URI is set; with the flag on, nothing selected and no
					// picked attachment, false is sent.
					if (!anySelected) {
						binding = JobApplicationActivity.this.getBinding();
						requestCvReview = ((binding != null) ? binding.getWebsiteUri() : null) != null;
					}
				}

				// The picked attachment URI comes before the CV URI in this call, and
				// FinishWithResultAction is the callback.
				viewModel.submit(job, application, jobSearchTrackingData, attachments, references, message, attachment, cv, requestCvReview, new FinishWithResultAction(JobApplicationActivity.this));
			}

			@Override
			public void navigateBack() {
				JobApplicationActivity activity = JobApplicationActivity.this;
				// Asks the user to confirm clearing the picked CV; confirm runs clearCv and cancel
				// only dismisses.
				new AlertDialog.Builder(activity).setMessage(StringIds.clear_cv_confirmation).setPositiveButton(StringIds.confirm, (dialog, which) -> clearCv(activity, dialog, which)).setNegativeButton(StringIds.cancel, (dialog, which) -> dismissCvDialog(dialog, which)).create().show();
			}

			@Override
			public void showAttachments() {
				AnalyticsLogger analyticsLogger = JobApplicationActivity.this.getAnalyticsModule();
				JobDetails jobDetails = JobApplicationActivity.this.getBinding().getStatus();
				// Logs the profile review navigation with the job id, or 0 without job details,
				// then opens the profile screen without expecting a result; onResume reloads the
				// user when the screen returns.
				AnalyticsLogger.logGoToReviewProfile$default(analyticsLogger, (jobDetails != null) ? jobDetails.getId() : 0L, null, null, null, null, 30, null);
				JobApplicationActivity.this.startActivity(Navigator.INSTANCE.myProfileIntent(JobApplicationActivity.this));
			}
		});
		// Mutates the background drawable before tinting so the color filter does not reach other
		// views that share its drawable state.
		this.binding.coverLetterInput.getBackground().mutate().setColorFilter(ContextCompat.getColor(this, ColorIds.cover_letter_tint), PorterDuff.Mode.SRC_ATOP);
		this.binding.coverLetterInput.setOnTouchListener((view, event) -> onCoverLetterTouch(activity, view, event));
		JobApplicationFragmentBinding binding = this.binding;
		binding.coverLetterInput.setOnFocusChangeListener((view, hasFocus) -> onCoverLetterFocusChanged(activity, view, hasFocus));
		binding = this.binding;
		// The stored user is set here and again in onResume.
		binding.setProfile(getPreferencesManager().getDevicePreferences().getUser());
		binding = this.binding;
		binding.questionList.setAdapter(this.tagsAdapter);
		// Turns off nested scrolling so the lists move with the outer scroll view instead of
		// scrolling on their own.
		this.binding.questionList.setNestedScrollingEnabled(false);
		this.binding.attachmentList.setAdapter(this.referencesAdapter);
		this.binding.attachmentList.setNestedScrollingEnabled(false);
		// Saved state wins over the launch extra under the same key, so edits to the application
		// survive recreation.
		JobApplication application = (savedInstanceState != null && savedInstanceState.containsKey("job_application")) ? (JobApplication)savedInstanceState.getParcelable("job_application") : (JobApplication)getIntent().getParcelableExtra("job_application");
		binding = this.getBinding();
		binding.setJobApplication(application);
		// Both adapters receive null items when there is no application.
		this.tagsAdapter.setItems(application != null ? application.getAttachments() : null);
		ArrayList<JobApplicationAttachment> cvs = application != null ? application.getCvs() : null;
		if (cvs != null) {
			// Preselect the first CV on a fresh start.
			if (savedInstanceState == null) {
				// getOrNull returns null for an empty list, so with no CVs nothing is selected; on
				// recreation the flags stay as they came back in the saved application.
				JobApplicationAttachment jobApplicationAttachment = CollectionsKt.getOrNull(cvs, 0);
				if (jobApplicationAttachment != null) {
					jobApplicationAttachment.setSelected(true);
				}
			}
		}
		// Set after the preselection, so the adapter receives the first CV already selected.
		this.referencesAdapter.setItems(cvs);
		binding = this.binding;
		// The message starts empty and is restored only from saved state, never from the intent.
		String message = "";
		if (savedInstanceState != null) {
			String savedMessage = savedInstanceState.getString("message");
			if (savedMessage != null) {
				message = savedMessage;
			}
		}
		binding.setApplicationUrl(message);
		binding = this.binding;
		// The review flag is false on a fresh start and is read from get_cv_review after
		// recreation.
		binding.setApplied(savedInstanceState == null ? Boolean.FALSE : Boolean.valueOf(savedInstanceState.getBoolean("get_cv_review")));
		// The four picked-file fields are restored key by key, and an absent key leaves its field
		// unset, which matches onSaveInstanceState writing only non-null values.
		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey("extra_cv_uri")) {
				this.getBinding().setLogoUri((Uri)savedInstanceState.getParcelable("extra_cv_uri"));
			}
			if (savedInstanceState.containsKey("extra_cv_title")) {
				this.getBinding().setJobTitle(savedInstanceState.getString("extra_cv_title"));
			}
			if (savedInstanceState.containsKey("extra_attachment_uri")) {
				this.getBinding().setWebsiteUri((Uri)savedInstanceState.getParcelable("extra_attachment_uri"));
			}
			if (savedInstanceState.containsKey("extra_attachment_title")) {
				this.getBinding().setCompanyName(savedInstanceState.getString("extra_attachment_title"));
			}
		}
		// Observed with this activity as lifecycle owner, so updates stop once it is destroyed.
		getViewModel().getSubmitStatus().observe(this, viewVisibility -> onViewStateChanged(activity, viewVisibility));
		binding = this.binding;

		// Counts the selected CVs so the count shows before any selection change, for example 1
		// after the fresh-start preselection.
		List items = this.referencesAdapter.getItems();
		ArrayList selectedItems = new ArrayList();
		Iterator itemIterator = items.iterator();

		while(itemIterator.hasNext()) {
			Object item = itemIterator.next();
			if (((JobApplicationAttachment)item).getSelected()) {
				selectedItems.add(item);
			}
		}

		binding.setCandidateCount(selectedItems.size());
	}

	@Override
	protected void onResume() {
		super.onResume();
		JobApplicationFragmentBinding binding = this.binding;
		if (binding != null) {
			// Refreshes the user each time the screen returns to the foreground, so profile edits
			// made on other screens show up.
			binding.setProfile(getPreferencesManager().getDevicePreferences().getUser());
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Writes the draft for onCreate to rebuild: the application, review flag and message
		// always, and the four picked-file fields only when non-null.
		super.onSaveInstanceState(outState);
		JobApplicationFragmentBinding binding = this.binding;
		if (binding != null) {
			// Key pairs here must match the reads in onCreate.
			outState.putParcelable("job_application", binding.getJobApplication());
			if (binding.getLogoUri() != null) {
				outState.putParcelable("extra_cv_uri", binding.getLogoUri());
			}
			if (binding.getJobTitle() != null) {
				outState.putString("extra_cv_title", binding.getJobTitle());
			}

			Boolean applied = binding.getApplied();
			// A null flag is saved as false.
			outState.putBoolean("get_cv_review", applied == null ? Boolean.FALSE : applied);
			if (binding.getWebsiteUri() != null) {
				outState.putParcelable("extra_attachment_uri", binding.getWebsiteUri());
			}

			if (binding.getCompanyName() != null) {
				outState.putString("extra_attachment_title", binding.getCompanyName());
			}

			// Stored under message, which onCreate reads back into the same binding field.
			outState.putString("message", binding.getApplicationUrl());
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
