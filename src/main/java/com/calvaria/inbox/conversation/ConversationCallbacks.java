package com.calvaria.inbox.conversation;

/**
 * Click actions of the conversation screen, each invoked once per user action.
 */
public interface ConversationCallbacks {
	/**
	 * Called when user sends a message
	 */
	void onSendClicked();

	/**
	 * Called when user clicks on back button
	 */
	void onBackClicked();

	/**
	 * Called when user wants to add attachments to message
	 */
	void onAttachClicked();
}
