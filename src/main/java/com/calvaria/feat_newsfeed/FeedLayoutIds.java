package com.calvaria.feat_newsfeed;

/**
 * Layout ids of the news feed's included sections.
 */
public final class FeedLayoutIds {

    public static final int news_section_job = R.layout.news_section_job;

    private FeedLayoutIds() {
    }
}
