/*
 * Receives the news item returned by a like request, compares its like state with the item that
 * was sent and, only when they differ, posts the returned item as a success to the view model's
 * news state.
 */
package com.calvaria.post;

import com.calvaria.model.state2.Resource;
import com.calvaria.model.news.News;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LikeCallback extends Lambda implements Function1 {
    /**
     * The item as it was when the like was sent; its like state is the baseline for the
     * comparison.
     */
    final News news;
    final PostViewModel viewModel;

    LikeCallback(News news, PostViewModel viewModel) {
        super(1);
        this.news = news;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object news) {
        onLikeChanged((News) news);
        return Unit.INSTANCE;
    }

    /**
     * For example, a sent item with isLiked false and a returned one with isLiked true posts the
     * new item, while true and true posts nothing.
     */
    public final void onLikeChanged(News news) {
        Intrinsics.checkNotNullParameter(news, "it");
        // Publish the returned news only when its like state differs from the one shown
        if (this.news.isLiked() != news.isLiked()) {
            this.viewModel.getNewsState().postValue(Resource.factory.success(news));
        }
    }
}
