/*
 * Function object that lazily creates the FCM service's logger: each invoke returns a new
 * TagLogger tagged "FcmService".
 */
package com.calvaria.lib_fcm;

import com.calvaria.utils.logging.TagLogger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
final class FcmLoggerInitializer extends Lambda<TagLogger> implements Function0<TagLogger>
{
	public static final FcmLoggerInitializer INSTANCE = new FcmLoggerInitializer();

	@Override
	public final TagLogger invoke()
	{
		return new TagLogger("FcmService");
	}

	FcmLoggerInitializer()
	{
		// Arity 0, matching Function0.
		super(0);
	}
}
