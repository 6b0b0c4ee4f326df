/*
 * Lists the actions a profile row can trigger: open, contact, connect and cancel.
 */
package com.calvaria.feat_profile_views;

public interface ProfileViewCallbacks {

	void onOpenProfile();
	void onContactMember();

	void onConnect();
	void onCancelConnection();
}
