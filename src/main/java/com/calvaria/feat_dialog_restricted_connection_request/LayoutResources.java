/*
 * Holds the layout resource ID that the dialog inflates and the binder mapper looks up.
 */
package com.calvaria.feat_dialog_restricted_connection_request;

public final class LayoutResources {
	public static final int dialogRestrictedConnectionRequest = 2131558628;
}
