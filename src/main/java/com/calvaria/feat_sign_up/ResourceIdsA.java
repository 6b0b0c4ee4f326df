/*
 * Holds three int constants named as colors, assigned once in a static initializer for other code
 * to read.
 */
package com.calvaria.feat_sign_up;

public final class ResourceIdsA
{
	public static final int checkBoxColor;
	public static final int highlightColor;
	public static final int subtitleColor;

	static  {
		checkBoxColor = 2131099838;
		highlightColor = 2131099942;
		subtitleColor = 2131099958;
	}
}
