/*
 * Callbacks that NewsFeedAdapter passes to each NewsViewHolder it creates. Row actions on a post,
 * its author, mentions, attachments, comments, jobs and links reach the screen that owns the feed
 * through them. Liking and unliking are separate calls rather than one toggle.
 */
package com.calvaria.feat_newsfeed;

import com.calvaria.model.album.Album;
import com.calvaria.model.album.AlbumItem;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.news.News;
import com.calvaria.model.news.NewsMention;
import com.calvaria.model.profile.Profile;

public interface NewsInteractions {

    void onLikeNews(News news);

    void onUnlikeNews(News news);

    void onBookmarkNews(News news);

    void onCommentNews(News news);

    void onReportNews(News news);

    void onDeleteNews(News news);

    void onEditNews(News news);

    void onSaveNews(News news);

    void onShareNews(News news);

    void onOpenSource(NewsMention mention);

    void onOpenProfile(Profile profile);

    void onOpenNews(News news);

    void onHideNews(News news);

    void onFollowAuthor(News news);

    void onOpenAttachment(Album attachment);

    void onReactToComment(int reaction, AlbumItem comment);

    void onOpenJob(JobPreview job);

    void onOpenUrl(String sourceUrl);
}
