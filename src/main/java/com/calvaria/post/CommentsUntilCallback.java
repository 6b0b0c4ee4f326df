/*
 * Wraps the success callback of a comments-until request as a one-argument function: the untyped
 * argument is cast to a list, checked for null, handed to the wrapped function, and Unit is
 * returned.
 */
package com.calvaria.post;

import com.calvaria.model.news.NewsComment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class CommentsUntilCallback extends Lambda implements Function1 {
    final Function1<List<NewsComment>, Unit> success;

    CommentsUntilCallback(Function1<? super List<NewsComment>, Unit> success) {
        super(1);
        this.success = (Function1<List<NewsComment>, Unit>) (Function1) success;
    }

    @Override
    public Object invoke(Object comments) {
        // The raw cast is unchecked here, so an argument that is not a List fails with
        // ClassCastException.
        onComments((List) comments);
        return Unit.INSTANCE;
    }

    public final void onComments(List<NewsComment> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        this.success.invoke(list);
    }
}
