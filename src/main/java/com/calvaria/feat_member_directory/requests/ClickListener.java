/*
 * A single callback that the connection-requests binding calls when its invite card is clicked.
 */
package com.calvaria.feat_member_directory.requests;

public interface ClickListener {
	void onAction();
}
