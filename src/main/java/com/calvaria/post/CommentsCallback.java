/*
 * Adapts a typed callback for a list of news comments into the untyped one-argument function that
 * the comments request takes, checking the list for null before forwarding it and returning Unit.
 */
package com.calvaria.post;

import com.calvaria.model.news.NewsComment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class CommentsCallback extends Lambda implements Function1 {
    final Function1<List<NewsComment>, Unit> success;

    CommentsCallback(Function1<? super List<NewsComment>, Unit> success) {
        super(1);
        // The cast drops the wildcard so the stored function can be called with a
        // List<NewsComment>.
        this.success = (Function1<List<NewsComment>, Unit>) (Function1) success;
    }

    @Override
    public Object invoke(Object comments) {
        onComments((List) comments);
        return Unit.INSTANCE;
    }

    public final void onComments(List<NewsComment> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        this.success.invoke(list);
    }
}
