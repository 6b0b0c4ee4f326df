/*
 * Abstract data binding for the member directory screen. It keeps final references to eleven views
 * of the layout and protected fields for the values that decide what the screen shows: hasMore,
 * resource, totalCount, pendingCount, the image callback and the click listener. The concrete
 * subclass passes views from its mapped array to the constructor and implements the abstract
 * setters; each of those setters stores a value, and all but setListener also mark it for the next
 * rebind.
 */
package com.calvaria.feat_member_directory.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.calvaria.feat_member_directory.contacts.ContactActions;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

public abstract class MemberDirectoryBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final FrameLayout headerContainer;

  public final LinearLayout emptyContainer;

  public final FrameLayout filterContainer;

  public final ImageView avatarImage2;

  public final RecyclerView memberList;

  public final FloatingSearchView searchView;

  public final RelativeLayout footerContainer;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  protected Boolean hasMore;

  /**
   * Its status decides in the subclass whether the list, the search view and the empty-state and
   * refresh views are shown.
   */
  protected Resource resource;

  protected Integer totalCount;

  /**
   * Affects only one small image in the subclass: a non-zero value shows it, while null or zero
   * hides it.
   */
  protected Integer pendingCount;

  protected SingleActionListener imageSource;

  protected ContactActions listener;

  protected MemberDirectoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FrameLayout headerContainer, LinearLayout emptyContainer,
      FrameLayout filterContainer, ImageView avatarImage2, RecyclerView memberList,
      FloatingSearchView searchView, RelativeLayout footerContainer,
      SwipeRefreshLayout refreshLayout, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerContainer = headerContainer;
    this.emptyContainer = emptyContainer;
    this.filterContainer = filterContainer;
    this.avatarImage2 = avatarImage2;
    this.memberList = memberList;
    this.searchView = searchView;
    this.footerContainer = footerContainer;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * In the subclass each setter here except setListener sets its own dirty bit and requests a
   * rebind.
   */
  public abstract void setResource(Resource resource);

  public abstract void setTotalCount(Integer totalCount);

  public abstract void setImageSource(SingleActionListener imageSource);

  public abstract void setHasMore(Boolean hasMore);

  /**
   * The value is only stored; it is read at click time, so changing it needs no rebind.
   */
  public abstract void setListener(ContactActions listener);
}
