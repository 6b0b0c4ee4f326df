package com.calvaria.utils.custom.view.state;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * What a loading row shows: the spinner, the retry button and the message.
 */
public final class RetryState {
    private final ObservableBoolean canLoading = new ObservableBoolean(false);
    private final ObservableBoolean canLoadingForClipboard = new ObservableBoolean(false);
    private final ObservableBoolean canRetry = new ObservableBoolean(false);
    private final ObservableField<String> message = new ObservableField<>("");
    private final Runnable retry;

    public RetryState(Runnable retry) {
        this.retry = retry;
    }

    public final ObservableBoolean getCanLoading() {
        return canLoading;
    }

    public final ObservableBoolean getCanLoadingForClipboard() {
        return canLoadingForClipboard;
    }

    public final ObservableBoolean getCanRetry() {
        return canRetry;
    }

    public final ObservableField<String> getMessage() {
        return message;
    }

    /** The retry button's click: runs the retry this state was made with. */
    public final void retryClick(View view) {
        retry.run();
    }
}
