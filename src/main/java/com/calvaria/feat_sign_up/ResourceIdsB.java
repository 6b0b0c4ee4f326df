/*
 * Holds two int constants named as drawables, assigned once in a static initializer.
 */
package com.calvaria.feat_sign_up;

public final class ResourceIdsB
{
	public static final int firstDrawableId;
	public static final int secondDrawableId;

	static  {
		firstDrawableId = 2131230989;
		secondDrawableId = 2131231222;
	}
}
