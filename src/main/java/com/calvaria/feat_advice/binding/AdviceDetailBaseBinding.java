/*
 * Declares the shared shape of an advice detail screen binding: the header, title, list and scroll
 * views resolved from the layout, plus five bound variables. Two resources are kept so that a
 * subclass can derive one screen state from a primary load and a secondary load together, as
 * AdviceDetailBinding does. Subclasses pass the resolved views to the constructor, and each setter
 * stores its value in the matching protected field and schedules a rebind.
 */
package com.calvaria.feat_advice.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_advice.list.AdviceActionListener;
import com.calvaria.model.advice.AdvicePreview;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

public abstract class AdviceDetailBaseBinding extends ViewDataBinding {
  public final LinearLayout content;

  public final NestedScrollView scrollView;

  public final LinearLayout headerContainer;

  public final TextView subtitleDetail;

  public final TextView titleDetail;

  public final RecyclerView recyclerView;

  protected Resource mResource;

  /**
   * This is the second load, whose status AdviceDetailBinding.executeBindings combines with that
   * of mResource to choose which areas are visible.
   */
  protected Resource mSecondaryResource;

  protected AdvicePreview mItem;

  protected AdviceActionListener mListener;

  protected SingleActionListener mRetryHandler;

  protected AdviceDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, NestedScrollView scrollView, LinearLayout headerContainer,
      TextView subtitleDetail, TextView titleDetail, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.scrollView = scrollView;
    this.headerContainer = headerContainer;
    this.subtitleDetail = subtitleDetail;
    this.titleDetail = titleDetail;
    this.recyclerView = recyclerView;
  }

  public abstract void setResource(Resource resource);

  public abstract void setSecondaryResource(Resource secondaryResource);

  public abstract void setItem(AdvicePreview item);

  public abstract void setListener(AdviceActionListener listener);

  public abstract void setRetryHandler(SingleActionListener retryHandler);
}
