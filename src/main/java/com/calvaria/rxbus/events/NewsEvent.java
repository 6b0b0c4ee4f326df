/*
 * Immutable event that carries a single News item, fixed when it is built.
 */
package com.calvaria.rxbus.events;

import com.calvaria.model.news.News;

public final class NewsEvent {
    private final News news;

    public NewsEvent(News news) {
        this.news = news;
    }

    public final News getNews() {
        return news;
    }
}
