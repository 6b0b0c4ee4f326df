/*
 * Defines the exit dialog's two choices; the fragment dismisses on both and runs its stop action
 * only on stop.
 */
package com.calvaria.feat_member_profile_completion_flow;

public interface ExitDialogListener {
	void stop();
	
	void cancel();
}
