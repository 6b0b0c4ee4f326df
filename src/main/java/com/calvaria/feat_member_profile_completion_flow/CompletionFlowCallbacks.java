package com.calvaria.feat_member_profile_completion_flow;

/**
 * Callbacks of the profile completion flow.
 */
public interface CompletionFlowCallbacks {
	/**
	 * Invoked to end the completion flow.
	 */
	void onFinish();
	
	void onNext();
	
	void onBack();
	
	void onSkip();
	
	/**
	 * Invoked to retry a failed action.
	 */
	void onRetry();
}
