/*
 * Declares the abstract binding for the course dashboard layout. It holds final references to
 * seven views, which the subclass constructor passes in, and five bindable variables: two Resource
 * states, two SingleActionListener callbacks and one SearchBarListener. CourseDashboardBindingImpl
 * maps the inflated view tree and passes the views to this constructor. It also implements the
 * setters, each of which stores its value, marks it dirty and asks for a rebind.
 */
package com.calvaria.feat_course_dashboard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_course_dashboard.SearchBarListener;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

public abstract class CourseDashboardBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final RecyclerView summaryList;

  @NonNull
  public final TextView retryButton;

  @NonNull
  public final RecyclerView detailList;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView otherList;

  /**
   * The implementation shows detailList only when this Resource's status is SUCCESS, and it also
   * forwards the whole object to the detail loading-state include.
   */
  @Bindable
  protected Resource detailState;

  @Bindable
  protected SingleActionListener detailItem;

  @Bindable
  protected Resource summaryState;

  @Bindable
  protected SingleActionListener summaryItem;

  @Bindable
  protected SearchBarListener listener;

  /**
   * Only stores the views. The local field count goes to ViewDataBinding, and the implementation
   * passes zero because it observes no fields.
   */
  protected CourseDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerTitle, NestedScrollView contentScroll, RecyclerView summaryList,
      TextView retryButton, RecyclerView detailList, TextView emptyView, RecyclerView otherList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.contentScroll = contentScroll;
    this.summaryList = summaryList;
    this.retryButton = retryButton;
    this.detailList = detailList;
    this.emptyView = emptyView;
    this.otherList = otherList;
  }

  public abstract void setDetailState(@Nullable Resource detailState);

  public abstract void setDetailItem(@Nullable SingleActionListener detailItem);

  public abstract void setSummaryState(@Nullable Resource summaryState);

  public abstract void setSummaryItem(@Nullable SingleActionListener summaryItem);

  public abstract void setListener(@Nullable SearchBarListener listener);
}
