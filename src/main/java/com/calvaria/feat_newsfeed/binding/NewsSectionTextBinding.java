/*
 * Abstract data-binding base for a post's text section. It holds a News post, a Boolean flag and a
 * NewsInteractions listener in protected fields that subclass setters fill. It exposes the
 * layout's titleView, which the subclass constructor passes in.
 */
package com.calvaria.feat_newsfeed.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_newsfeed.NewsInteractions;
import com.calvaria.model.news.News;

public abstract class NewsSectionTextBinding extends ViewDataBinding {
  protected News section;

  protected Boolean showText;

  protected NewsInteractions sectionHeader;

  public final TextView titleView;

  protected NewsSectionTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setAuthor(NewsInteractions author);

  public abstract void setPost(News post);

  public abstract void setEnabled(Boolean enabled);
}
