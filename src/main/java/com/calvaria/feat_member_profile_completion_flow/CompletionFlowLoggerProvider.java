/*
 * Supplies, through one shared INSTANCE, a Kotlin no-argument function that builds a new TagLogger
 * tagged "CompletionFlow" on each call.
 */
package com.calvaria.feat_member_profile_completion_flow;

import com.calvaria.utils.logging.TagLogger;

import kotlin.jvm.functions.Function0;

/**
 * Creates the logger tagged for the completion flow.
 */
final class CompletionFlowLoggerProvider extends kotlin.jvm.internal.Lambda<TagLogger> implements Function0<TagLogger> {
	public static final CompletionFlowLoggerProvider INSTANCE = new CompletionFlowLoggerProvider();

	@Override
	public final TagLogger invoke() {
		return new TagLogger("CompletionFlow");
	}

	CompletionFlowLoggerProvider() {
		// The 0 passed up is the function's arity, matching Function0.
		super(0);
	}
}
