/*
 * Specializes the shared news-feed adapter for the organization profile. The constructor hands
 * every dependency to NewsFeedAdapter unchanged, including the load-next-page callback and the
 * interaction handler. getHeaderCount is the only member it overrides, and it returns a private
 * int field.
 */
package com.calvaria.feat_organization_profile.news;

import android.content.Context;

import com.calvaria.feat_newsfeed.NewsFeedAdapter;
import com.calvaria.feat_newsfeed.NewsInteractions;
import com.calvaria.lib_attachment_manager.AttachmentPicker;
import com.calvaria.preferences.BasePreferencesManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OrganizationNewsFeed extends NewsFeedAdapter {

    private int layoutResId;

    public OrganizationNewsFeed(Context context, BasePreferencesManager preferencesManager, AttachmentPicker attachmentManager, Function0<Unit> loadNextNews, NewsInteractions newsInteractions) {
        super(context, preferencesManager, attachmentManager, loadNextNews, newsInteractions);
    }

    @Override
    public int getHeaderCount() {
        return layoutResId;
    }
}
