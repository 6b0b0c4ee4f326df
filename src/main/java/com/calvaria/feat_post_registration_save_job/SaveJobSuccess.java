/*
 * Handles a successful repository save: it logs a successful save event to analytics, hides the
 * loading state, then runs the caller's success callback.
 */
package com.calvaria.feat_post_registration_save_job;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.model.state2.ViewVisibility;

final class SaveJobSuccess extends Lambda<Unit> implements Function0<Unit> {

    final SaveJobViewModel viewModel;

    final long jobId;

    final Function0<Unit> successCallback;

    public final void onSuccess() {
        // Kotlin default-argument bridge: mask 8 leaves that parameter at its default value
        AnalyticsLogger.logSaveJob$default(SaveJobViewModel.getAnalytics(viewModel), jobId, "post_logged_out_save_job", true, null, 8, null);
        // Hidden before the callback, so observers see the save as finished before the listener is
        // notified.
        viewModel.getSaveState().setValue(ViewVisibility.factory.hide());
        successCallback.invoke();
    }

    SaveJobSuccess(SaveJobViewModel viewModel, long jobId, Function0<Unit> successCallback) {
        super(0);
        this.viewModel = viewModel;
        this.jobId = jobId;
        this.successCallback = successCallback;
    }

    @Override
    public Unit invoke() {
        onSuccess();
        return Unit.INSTANCE;
    }
}
