/*
 * Success callback of a like request. It first hands the returned news to the caller's updateLike.
 * It then logs a successful like or unlike according to the returned item's like flag, using the
 * id of the news captured when the request was made.
 */
package com.calvaria.feat_events.feed;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.model.news.News;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EventsViewModel_likeNewsCallback extends Lambda implements Function1 {
    final Function1<News, Unit> updateLike;
    final EventsViewModel viewModel;
    final News news;

    @Override
    public Object invoke(Object p1) {
        run((News) p1);
        return Unit.INSTANCE;
    }

    public final void run(News it) {
        this.updateLike.invoke(it);
        if (it.isLiked()) {
            // Mask 4 leaves the third parameter, the error text, to its default.
            AnalyticsLogger.logLikeNews$default(EventsViewModel.getAnalyticsModule(viewModel), this.news.getId(), true, null, 4, null);
        } else {
            AnalyticsLogger.logUnlikeNews$default(EventsViewModel.getAnalyticsModule(viewModel), this.news.getId(), true, null, 4, null);
        }
    }

    EventsViewModel_likeNewsCallback(Function1<? super News, Unit> updateLike, EventsViewModel viewModel, News news) {
        super(1);
        // Unchecked cast from a consumer of News or any supertype; passing a News to it stays
        // within that contract.
        this.updateLike = (Function1<News, Unit>) updateLike;
        this.viewModel = viewModel;
        this.news = news;
    }
}
