/*
 * Declares the inbox screen's binding contract: seven non-null views that callers can reach
 * directly and nine nullable variables, each with an abstract setter that a subclass implements to
 * store the value and refresh the views. The constructor hands the root, component and local field
 * count to ViewDataBinding and keeps the view references it receives.
 */
package com.calvaria.feat_inbox.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_inbox.inbox.InboxActionListener;
import com.calvaria.model.state2.ListState;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

public abstract class InboxBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final TextView emptySubtitle;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * The protected variable fields hold the last value given to each setter; the subclass reads
   * them when it rebinds views and when a click is dispatched to a listener or handler.
   */
  protected Resource mResource;

  protected ListState mConversation;

  protected String mQuery;

  protected SingleActionListener mRetryListener;

  protected SingleActionListener mLoadMoreListener;

  protected Integer mUnreadCount;

  protected String mTitle;

  protected Boolean mIsEmpty;

  protected InboxActionListener mHandler;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable variables are tracked and only
   * explicit setter calls trigger rebinding.
   */
  protected InboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, LinearLayout loadingContainer,
      FrameLayout emptyContainer, TextView emptyTitle, TextView emptySubtitle,
      MaterialButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.loadingContainer = loadingContainer;
    this.emptyContainer = emptyContainer;
    this.emptyTitle = emptyTitle;
    this.emptySubtitle = emptySubtitle;
    this.actionButton = actionButton;
  }

  /**
   * Every setter accepts null; the subclass stores the value, marks its own dirty bit, notifies
   * the property change and requests a rebind.
   */
  public abstract void setResource(@Nullable Resource resource);

  public abstract void setConversation(@Nullable ListState conversation);

  public abstract void setQuery(@Nullable String query);

  public abstract void setOnRetryListener(@Nullable SingleActionListener retryListener);

  public abstract void setOnLoadMoreListener(@Nullable SingleActionListener loadMoreListener);

  public abstract void setUnreadCount(@Nullable Integer unreadCount);

  public abstract void setTitle(@Nullable String title);

  public abstract void setIsEmpty(@Nullable Boolean isEmpty);

  public abstract void setHandler(@Nullable InboxActionListener handler);
}
