/*
 * Two click callbacks, primary and secondary, that the all-members binding invokes.
 */
package com.calvaria.feat_member_directory.allmembers;

public interface MemberActionListener {
	void onPrimaryAction();

	void onSecondaryAction();
}
