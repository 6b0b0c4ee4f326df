/*
 * Action handed to the phone-required info dialog: when onItemsLoaded is called, it logs the
 * contact navigation with the phone modal as source and opens the contact editor under request
 * 1003, whose result the activity's handleContactResult copies into the application.
 */
package com.calvaria.feat_job_application;

import com.calvaria.core.deeplink.Navigator;
import com.calvaria.model.profile3.EditProfileType;
import com.calvaria.ui.callbacks.list.ListLoadCallback;

public final class PhoneRequiredContactAction implements ListLoadCallback {
	final JobApplicationActivity jobApplicationActivity;

	PhoneRequiredContactAction(JobApplicationActivity jobApplicationActivity) {
		this.jobApplicationActivity = jobApplicationActivity;
	}

	@Override
	public void onItemsLoaded() {
		this.jobApplicationActivity.getAnalyticsModule().logGoToEditContactInformation("job_application_phone_required_modal");
		this.jobApplicationActivity.startActivityForResult(Navigator.editMemberProfileIntentWithDefaults$default(Navigator.INSTANCE, this.jobApplicationActivity, EditProfileType.CONTACT, null, 0L, 12, null), 1003);
	}
}
