/*
 * Abstract data-binding base for a whole newsfeed card. It keeps the post, a visibility state, a
 * profile, a Boolean flag and a NewsInteractions listener in protected fields, which a subclass's
 * implementations of the declared setters fill. It exposes nine included child bindings as public
 * final fields. The subclass constructor finds those children in the inflated layout and hands
 * them to this constructor, which stores them after the ViewDataBinding setup.
 */
package com.calvaria.feat_newsfeed.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_newsfeed.NewsInteractions;
import com.calvaria.model.news.News;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.state2.ViewVisibility;

public abstract class NewsItemBinding extends ViewDataBinding {
  protected News section;

  protected ViewVisibility feed;

  protected Profile item;

  protected Boolean showComments;

  protected NewsInteractions sectionHeader;

  public final BaseSliderBinding header;

  public final SliderItemBinding body;

  public final UserRowBinding footer;

  public final NewsSectionHeaderBinding comments;

  public final NewsfeedPreviewBinding attachment;

  public final NewsfeedCompactBinding job;

  public final NewsSectionTextBinding text;

  public final NewsSectionShareBinding event;

  public final NewsfeedVideoBinding share;

  /**
   * _localFieldCount is the number of observed local fields the subclass tracks;
   * NewsItemBindingImpl passes 9, one per child stored here.
   */
  protected NewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseSliderBinding header, SliderItemBinding body, UserRowBinding footer,
      NewsSectionHeaderBinding comments, NewsfeedPreviewBinding attachment,
      NewsfeedCompactBinding job, NewsSectionTextBinding text, NewsSectionShareBinding event,
      NewsfeedVideoBinding share) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.body = body;
    this.footer = footer;
    this.comments = comments;
    this.attachment = attachment;
    this.job = job;
    this.text = text;
    this.event = event;
    this.share = share;
  }

  public abstract void setEvent(ViewVisibility event);

  public abstract void setFeedItem(Profile feedItem);

  public abstract void setPost(News post);

  public abstract void setAuthor(NewsInteractions author);

  public abstract void setEnabled(Boolean enabled);
}
