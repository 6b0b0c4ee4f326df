/*
 * Handles a failed like or unlike request started by MainFeedViewModel.likeNews. It logs the
 * error, reports it through ErrorReporter with the view model's application, and records a failed
 * like or unlike in analytics. Last, it runs the caller's no-argument failure callback, so the
 * caller is told only after logging and reporting are done.
 */
package com.calvaria.mainfeed;

import android.util.Log;

import com.calvaria.model.news.News;
import com.calvaria.utils.ErrorReporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

final class LikeFailureCallback extends Lambda implements Function1 {
    final News news;
    final MainFeedViewModel viewModel;

    final Function0<Unit> callback;

    public final void onLikeFailed(@Nullable Throwable error) {
        Log.e("MainFeedVM", "Can't like news " + this.news.getId() + " : " + (error == null ? null : error.getMessage()));
        ErrorReporter.INSTANCE.report(viewModel.getApplication());

        // Chooses between like and unlike from the liked flag of the news object the caller passed
        // in, because no server result exists on failure.
        if (this.news.isLiked())
            viewModel.getAnalytics().logLikeNews(this.news.getId(), false, error != null ? error.getMessage() : null);
        else
            viewModel.getAnalytics().logUnlikeNews(this.news.getId(), false, error != null ? error.getMessage() : null);

        this.callback.invoke();
    }

    @Override
    public Object invoke(Object error) {
        onLikeFailed((Throwable) error);
        return Unit.INSTANCE;
    }

    LikeFailureCallback(News news, MainFeedViewModel viewModel, Function0<Unit> callback) {
        // The argument 1 gives the Kotlin lambda its arity of one parameter, the error.
        super(1);
        this.news = news;
        this.viewModel = viewModel;
        this.callback = callback;
    }
}
