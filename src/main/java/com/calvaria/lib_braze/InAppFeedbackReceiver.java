package com.calvaria.lib_braze;

/**
 * Implemented by activities that handle in-app feedback messages from Braze
 */
public interface InAppFeedbackReceiver
{
	/**
	 * {@code onInAppFeedback} is invoked by {@link InAppFeedbackViewFactory} when an in-app message has
	 * the extra "calvaria_message_type" set to "in_app_feedback"
	 * @param text The text of the in app message received
	 */
	void onInAppFeedback(String text);
}
