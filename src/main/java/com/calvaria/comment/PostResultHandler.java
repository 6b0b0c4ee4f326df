/*
 * Success callback for a posted comment. It puts the new comment at the front of the News comment
 * list, raises the comment count by one, returns that News to the caller as an OK result, and
 * finishes CommentActivity. It implements Kotlin's one-argument function type, so
 * CommentViewModel.postComment can invoke it directly.
 */
package com.calvaria.comment;

import android.app.Activity;
import android.content.Intent;

import com.calvaria.model.news.News;
import com.calvaria.model.news.NewsComment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PostResultHandler extends Lambda<Unit> implements Function1<NewsComment, Unit> {
    final CommentActivity activity;

    PostResultHandler(CommentActivity commentActivity) {
        super(1);
        this.activity = commentActivity;
    }

    public final void handleResult(NewsComment newsComment) {
        Intrinsics.checkNotNullParameter(newsComment, "it");
        Activity commentActivity = this.activity;
        Intent intent = new Intent();
        News news = this.activity.getNews();
        // Index 0 puts the newest comment first, and a count of 7 becomes 8 in the returned News.
        news.getComments().add(0, newsComment);
        news.setCommentCount(news.getCommentCount() + 1);
        intent.putExtra("news", news);
        // The intent carries the updated News under "news".
        commentActivity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }

    @Override
    public Unit invoke(NewsComment newsComment) {
        handleResult(newsComment);
        return Unit.INSTANCE;
    }
}
