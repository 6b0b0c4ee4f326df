/*
 * Bridges the view model's one-argument submit callback to the activity: invoke unboxes the
 * numeric argument to a long, and finishWithResult then sets RESULT_OK on the held activity and
 * finishes it.
 */
package com.calvaria.feat_job_application;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Called after a successful submit. It sets RESULT_OK and closes the screen.
 */
final class FinishWithResultAction extends Lambda implements Function1 {
	final JobApplicationActivity jobApplicationActivity;

	public final void finishWithResult(long applicationId) {
		this.jobApplicationActivity.setResult(Activity.RESULT_OK);
		this.jobApplicationActivity.finish();
	}

	@Override
	public Object invoke(Object o) {
		finishWithResult(((Number) o).longValue());
		return Unit.INSTANCE;
	}

	FinishWithResultAction(JobApplicationActivity jobApplicationActivity) {
		// Arity 1 matches the single argument that invoke expects.
		super(1);
		this.jobApplicationActivity = jobApplicationActivity;
	}
}
