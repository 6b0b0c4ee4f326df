/*
 * Abstract data-binding base for a news section that stores a News item and a NewsSheetListener in
 * protected fields and declares setCallbacks and setItem for a subclass to implement; it exposes
 * no views.
 */
package com.calvaria.feat_newsfeed.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_newsfeed.bottomsheet.NewsSheetListener;
import com.calvaria.model.news.News;

public abstract class NewsSectionBinding extends ViewDataBinding {
  protected News item;

  protected NewsSheetListener section;

  protected NewsSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCallbacks(NewsSheetListener callbacks);

  public abstract void setItem(News item);
}
