/*
 * Supplies the JobApplicationNavigator for the feature by returning a
 * DefaultJobApplicationNavigator.
 */
package com.calvaria.feat_job_application.di;

import com.calvaria.feat_job_application.dialogs.DefaultJobApplicationNavigator;
import com.calvaria.feat_job_application.dialogs.JobApplicationNavigator;

/**
 * JobApplicationModule
 * Represents Dagger module for Job Application.
 */
public final class JobApplicationModule {

	/**
	 * A new navigator is created on every call; nothing is cached.
	 */
	public final JobApplicationNavigator provideApplicationRepository() {
		return new DefaultJobApplicationNavigator();
	}
}
