/*
 * Base binding for the connection-requests layout. It exposes five views as public finals and
 * keeps the state, badge count, pagination and click listener as protected fields set through
 * abstract setters. The implementing subclass reads those fields during its rebind to choose
 * between the list and the empty view. It reads the listener only when the invite card is clicked.
 */
package com.calvaria.feat_member_directory.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvaria.feat_member_directory.requests.ClickListener;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

public abstract class FragmentMemberDirectoryConnectionRequestsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyLabel;

  protected Resource state;

  /**
   * The subclass reads a null count as zero.
   */
  protected Integer badgeCount;

  protected SingleActionListener pagination;

  protected ClickListener listener;

  protected FragmentMemberDirectoryConnectionRequestsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView memberList, SwipeRefreshLayout refreshLayout,
      FrameLayout emptyContainer, ImageView emptyIcon, TextView emptyLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memberList = memberList;
    this.refreshLayout = refreshLayout;
    this.emptyContainer = emptyContainer;
    this.emptyIcon = emptyIcon;
    this.emptyLabel = emptyLabel;
  }

  public abstract void setListener(ClickListener listener);

  public abstract void setState(Resource state);

  public abstract void setBadgeCount(Integer badgeCount);

  public abstract void setPagination(SingleActionListener pagination);
}
