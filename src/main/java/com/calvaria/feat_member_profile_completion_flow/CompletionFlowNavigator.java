/*
 * Tracks the ordered list of profile completion steps and the position in it, and publishes each
 * move as a NewStep through LiveData for observers. initSteps must run first and builds the list
 * from what the held profile lacks, so setProfile belongs before it. Until then currentIndex is
 * -1, which makes getProgress and previousStep throw. nextStep moves forward and, once past the
 * last step, emits FULL. previousStep stops at index zero.
 */
package com.calvaria.feat_member_profile_completion_flow;

import androidx.lifecycle.MutableLiveData;

import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.utils.AppUtils;

import java.util.ArrayList;

/**
 * A helper which knows which step is to be shown in order to know which screen to
 * jump to when jumping between steps.
 */
public final class CompletionFlowNavigator {
	private MutableLiveData<NewStep> stepState = new MutableLiveData<>();
	/**
	 * -1 means no step is chosen yet; initSteps replaces it with its argument.
	 */
	private int currentIndex = -1;

	private final ArrayList<CompletionStep> steps = new ArrayList<>();
	private MemberDetails profile;

	public CompletionFlowNavigator() {
		profile = new MemberDetails();
	}

	/**
	 * Returns the current step's weight: 0 for ATTACHMENTS and CONTACT, 20 for
	 * PERSONAL_INFORMATION when the location name is blank and both nationalities and work permits
	 * are empty, otherwise 10. For example, a blank location with one nationality gives 10.
	 */
	public final int getProgress() {
		CompletionStep step = this.steps.get(this.currentIndex);
		byte progress;
		switch(step) {
			case ATTACHMENTS:
			case CONTACT:
				progress = 0;
				break;
			case PERSONAL_INFORMATION:
				if (kotlin.text.StringsKt.isBlank(profile.getLocation().getName()) & profile.getNationalities().isEmpty() & profile.getWorkPermits().isEmpty()) {
					progress = 20;
				} else {
					progress = 10;
				}
				break;
			default:
				progress = 10;
		}

		return progress;
	}	
	public final int getCurrentIndex() {
		return currentIndex;
	}

	public final MutableLiveData<NewStep> getStepState() {
		return stepState;
	}

	public final MemberDetails getProfile() {
		return profile;
	}

	public final ArrayList<CompletionStep> getSteps() {
		return steps;
	}

	/**
	 * Uses postValue, so it may be called off the main thread and observers are notified later. At
	 * the last index it emits FULL without moving currentIndex, so repeated calls keep emitting
	 * FULL.
	 */
	public final void nextStep() {
		if (currentIndex == kotlin.collections.CollectionsKt.getLastIndex(steps)) {
			stepState.postValue(new NewStep(CompletionStep.FULL, true));
		} else {
			++currentIndex;
			stepState.postValue(new NewStep(steps.get(currentIndex), true));
		}

	}	

	/**
	 * Uses setValue, so it must run on the main thread and notifies at once. At index 0 it
	 * re-emits the first step instead of moving.
	 */
	public final void previousStep() {
		if (currentIndex > 0) {
			--currentIndex;
		}
		stepState.setValue(new NewStep(steps.get(currentIndex), true));
	}

	public final void setProfile(MemberDetails profile) {
		this.profile = profile;
	}

	/**
	 * Builds the flow of steps from the details that are missing in the profile
	 * and moves to the given step.
	 */
	public final void initSteps(int initialStep) {
		// Each check appends a step only for missing data, in a fixed order. ATTACHMENTS and
		// CONTACT are always appended, so the list holds 2 to 9 entries.
		if (profile.getAvatar().length() == 0 || AppUtils.INSTANCE.isDefaultAvatar(profile.getAvatar())) {
			steps.add(CompletionStep.PICTURE);
		}
		if (profile.getIntroduction().length() == 0) {
			steps.add(CompletionStep.INTRODUCTION);
		}
		if (profile.getExperiences().isEmpty()) {
			steps.add(CompletionStep.EXPERIENCE);
		}
		if (profile.getEducations().isEmpty()) {
			steps.add(CompletionStep.EDUCATION);
		}
		// && binds tighter than ||, so this reads as: empty location name OR (no nationalities AND
		// no work permits). A named location with one work permit and no nationalities adds no
		// step. This test uses an empty name, while getProgress tests a blank one.
		if (profile.getLocation().getName().length() == 0 || profile.getNationalities().isEmpty() && profile.getWorkPermits().isEmpty()) {
			steps.add(CompletionStep.PERSONAL_INFORMATION);
		}
		if (profile.getLanguages().isEmpty()) {
			steps.add(CompletionStep.LANGUAGES);
		}
		if (profile.getSkills().isEmpty()) {
			steps.add(CompletionStep.SKILLS);
		}
		steps.add(CompletionStep.ATTACHMENTS);
		steps.add(CompletionStep.CONTACT);
		// initialStep is not checked, and get throws unless it lies in 0..steps.size()-1. This
		// first emission carries false, while nextStep and previousStep pass true.
		currentIndex = initialStep;
		stepState.setValue(new NewStep(steps.get(currentIndex), false));
	}

	/**
	 * Value pairing the step to show with a flag. equals compares both fields, so equal step and
	 * flag mean equal objects.
	 */
	public static final class NewStep {
		private final CompletionStep step;

		private final boolean skipSavedStep;

		public NewStep(CompletionStep step, boolean skipSavedStep) {
			this.step = step;
			this.skipSavedStep = skipSavedStep;
		}	
		public final boolean isSkipSavedStep() {
			return this.skipSavedStep;
		}	

		public final CompletionStep getStep() {
			return this.step;
		}	

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			} else if (!(other instanceof NewStep)) {
				return false;
			} else {
				NewStep otherStep = (NewStep)other;
				if (this.step != otherStep.step) {
					return false;
				} else {
					return this.skipSavedStep == otherStep.skipSavedStep;
				}
			}
		}	
		@Override
		public int hashCode() {
			// Gives 31 times the step's hash, plus 1 when the flag is set.
			return this.step.hashCode() * 31 + (this.skipSavedStep ? 1 : 0);
		}	
		@Override
		public String toString() {
			return "NewStep(step=" + this.step + ", skipSavedStep=" + this.skipSavedStep + ")";
		}
	}
}
