/*
 * Handles a failed repository save for SaveJobViewModel. It records the failure in analytics
 * together with the error text, then hides the loading state. After that it logs the error, shows
 * a toast and finally runs the caller's error callback.
 */
package com.calvaria.feat_post_registration_save_job;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.calvaria.model.error.ApiError;
import com.calvaria.model.state2.ViewVisibility;

final class SaveJobFailure extends Lambda<Unit> implements Function1<ApiError, Unit> {

    final SaveJobViewModel viewModel;

    final long jobId;

    final Function0<Unit> errorCallback;

    public final void onFailure(ApiError it) {
        SaveJobViewModel.getAnalytics(viewModel).logSaveJob(jobId, "post_logged_out_save_job", false, it.toString());
        viewModel.getSaveState().setValue(ViewVisibility.factory.hide());
        SaveJobViewModel.getLogger(viewModel).error("Can't save job: " + it);
        SaveJobViewModel.getToaster(viewModel).createEmptyToast();
        // Runs last, after the state is hidden; from the dialog this is DismissCallback, which
        // closes it.
        errorCallback.invoke();
    }

    SaveJobFailure(SaveJobViewModel viewModel, long jobId, Function0<Unit> errorCallback) {
        super(1);
        this.viewModel = viewModel;
        this.jobId = jobId;
        this.errorCallback = errorCallback;
    }

    @Override
    public Unit invoke(ApiError error) {
        onFailure(error);
        return Unit.INSTANCE;
    }
}
