/*
 * Base binding for the all-members layout. It exposes five views as public finals and keeps the
 * bound variables in protected fields, which the implementing subclass reads when it rebinds. The
 * setters are abstract so the subclass can mark its dirty bits and schedule a rebind. badgeCount
 * has a field but no setter here.
 */
package com.calvaria.feat_member_directory.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.calvaria.feat_member_directory.allmembers.MemberActionListener;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

public abstract class FragmentMemberDirectoryAllMembersBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final LinearLayout loadingContainer;

  public final RecyclerView memberList;

  public final FloatingSearchView searchView;

  public final RelativeLayout emptyContainer;

  /**
   * A raw Resource whose status decides which of the loading, empty-results and list views the
   * subclass shows.
   */
  protected Resource state;

  /**
   * The subclass reads a null count as zero.
   */
  protected Integer totalCount;

  protected SingleActionListener pagination;

  protected Integer badgeCount;

  protected MemberActionListener memberActions;

  protected FragmentMemberDirectoryAllMembersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, LinearLayout loadingContainer,
      RecyclerView memberList, FloatingSearchView searchView, RelativeLayout emptyContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.loadingContainer = loadingContainer;
    this.memberList = memberList;
    this.searchView = searchView;
    this.emptyContainer = emptyContainer;
  }

  public abstract void setState(Resource state);

  public abstract void setTotalCount(Integer totalCount);

  public abstract void setPagination(SingleActionListener pagination);

  public abstract void setMemberActions(MemberActionListener memberActions);
}
