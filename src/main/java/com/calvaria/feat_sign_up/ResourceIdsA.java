package com.calvaria.feat_sign_up;

/**
 * Holds three resource ids fixed in the static initializer.
 */
public final class ResourceIdsA
{
	public static final int firstResId;
	public static final int secondResId;
	public static final int thirdResId;

	static  {
		firstResId = 2131099838;
		secondResId = 2131099942;
		thirdResId = 2131099958;
	}
}
