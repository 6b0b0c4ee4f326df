package com.calvaria.input;

import android.app.Activity;
import android.content.Intent;

import com.calvaria.home.HomeActivity;
import com.calvaria.model.news.News;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PublishResultAction extends Lambda<Unit> implements Function1<News, Unit> {
    final InputActivity activity;

    /**
     * Called with the published News. In share mode the screen came from a share intent, so it
     * opens HomeActivity instead of returning a result. Otherwise the News goes back under "news"
     * with RESULT_OK.
     */
    public final void handle(News it) {
        if (this.activity.isShareMode()) {
            Activity current = this.activity;
            current.startActivity(HomeActivity.Navigator.createIntent(current));
            this.activity.finish();
        } else {
            Activity current = this.activity;
            Intent intent = new Intent();
            intent.putExtra("news", it);
            current.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
        }
    }

    @Override
    public Unit invoke(News it) {
        handle(it);
        return Unit.INSTANCE;
    }

    PublishResultAction(InputActivity activity) {
        super(1);
        this.activity = activity;
    }
}
