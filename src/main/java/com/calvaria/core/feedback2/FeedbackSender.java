/*
 * Sends feedback text and reports the outcome through success and failure callbacks.
 */
package com.calvaria.core.feedback2;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface FeedbackSender {
    Disposable sendFeedback(String feedback, Function0<Unit> success, Function1<? super Throwable, Unit> failure);
}
