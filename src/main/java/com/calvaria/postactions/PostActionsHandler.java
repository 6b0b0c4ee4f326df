/*
 * Backs the post actions sheet. setNews stores the post and shows edit and delete when
 * news.isMine() is true, and follow otherwise. Each click handler posts a NewsTypeEvent pairing
 * the current News with one PostAction on the shared RxBus, and whatever subscribes there carries
 * out the edit, delete or share. setNews must run before the sheet is used, or clicks carry the
 * default News built at field initialization.
 */
package com.calvaria.postactions;

import android.view.View;

import androidx.databinding.ObservableInt;

import com.calvaria.model.news.News;
import com.calvaria.rxbus.RxBus;
import com.calvaria.rxbus.event.feed.NewsTypeEvent;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PostActionsHandler {

  /**
   * All three start as GONE, so no action shows until setNews runs.
   */
  private final ObservableInt editVisibility = new ObservableInt(View.GONE);
  private final ObservableInt deleteVisibility = new ObservableInt(View.GONE);
  private final ObservableInt followVisibility = new ObservableInt(View.GONE);
  @NotNull
  private News news = new News(null, 0, 0, 0L, null, null, null, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, null, false, null, 33554431, null);

  @NotNull
  public final ObservableInt getFollowVisibility() {
    return deleteVisibility;
  }

  @NotNull
  public final ObservableInt getEditVisibility() {
    return editVisibility;
  }

  @NotNull
  public final ObservableInt getShareVisibility() {
    return followVisibility;
  }

  public final void setNews(@NotNull News news) {
    Intrinsics.checkNotNullParameter(news, "news");
    this.news = news;
    this.editVisibility.set(this.news.isMine() ? View.VISIBLE : View.GONE);
    this.deleteVisibility.set(this.news.isMine() ? View.VISIBLE : View.GONE);
    // Follow is set to the inverse of edit and delete, so for any News exactly one of the two
    // groups is visible.
    this.followVisibility.set(this.news.isMine() ? View.GONE : View.VISIBLE);
  }

  public final void onEditClick(@NotNull View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    RxBus.instance.getBus().post(new NewsTypeEvent(news, PostAction.EDIT));
  }

  public final void onDeleteClick(@NotNull View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    RxBus.instance.getBus().post(new NewsTypeEvent(news, PostAction.DELETE));
  }

  public final void onShareClick(@NotNull View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    RxBus.instance.getBus().post(new NewsTypeEvent(news, PostAction.SHARE_ON_CALVARIA));
  }
}
