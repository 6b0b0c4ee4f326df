/*
 * Base for an advice list item binding. It holds the item's image and title views, set once by the
 * constructor, plus a category preview and an open listener that are written through the two
 * abstract setters.
 */
package com.calvaria.feat_advice.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_advice.list.AdviceOpenListener;
import com.calvaria.model.advice.AdvicePreview;

public abstract class AdviceItemBinding extends ViewDataBinding {
  public final SimpleDraweeView itemImage;

  public final TextView itemTitle;

  protected AdvicePreview itemCategory;

  protected AdviceOpenListener itemHandler;

  protected AdviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView itemImage, TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
  }

  public abstract void setItemCategory(AdvicePreview itemCategory);

  public abstract void setItemHandler(AdviceOpenListener itemHandler);
}
