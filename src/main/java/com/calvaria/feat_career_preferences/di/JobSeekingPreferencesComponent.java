/*
 * Declares the injector for the job seeking preference screens. A Factory takes a Context and the
 * core component and builds it, and one inject method per screen fills that screen's dependencies.
 */
package com.calvaria.feat_career_preferences.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_career_preferences.JobSeekingPreferencesActivity;
import com.calvaria.feat_career_preferences.availability_durations.JobSeekingPreferencesAvailabilityDurationsActivity;
import com.calvaria.feat_career_preferences.departments.JobSeekingPreferencesDepartmentsActivity;
import com.calvaria.feat_career_preferences.job_types.JobSeekingPreferencesJobTypesActivity;
import com.calvaria.feat_career_preferences.locations.JobSeekingPreferencesLocationsActivity;

public interface JobSeekingPreferencesComponent {

	/**
	 * Each setter returns the factory, so the calls can be chained before build.
	 */
	public interface Factory {

		Factory setContext(Context context);

		Factory setAppComponent(CoreComponent appComponent);

		JobSeekingPreferencesComponent build();
	}

	/**
	 * Each inject method fills fields on a screen that already exists; it does not create the
	 * screen.
	 */
	void injectPreferences(JobSeekingPreferencesActivity jobSeekingPreferencesActivity);

	void injectLocations(JobSeekingPreferencesLocationsActivity fragment);

	void injectAvailabilityDurations(JobSeekingPreferencesAvailabilityDurationsActivity activity);

	void injectJobTypes(JobSeekingPreferencesJobTypesActivity fragment);

	void injectDepartments(JobSeekingPreferencesDepartmentsActivity activity);
}
