package com.calvaria.feat_member_profile_completion_flow;

/**
 * A collection of steps the user can be asked to go through.
 */
public enum CompletionStep {
	/**
	 * FULL is never added to the step list; the navigator only posts it after the last step.
	 */
	PICTURE,
	INTRODUCTION,
	EXPERIENCE,
	EDUCATION,
	PERSONAL_INFORMATION,
	LANGUAGES,
	SKILLS,
	ATTACHMENTS,
	CONTACT,
	FULL,
}
