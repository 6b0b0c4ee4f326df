/*
 * Declares the binding contract for a location list screen. It holds public final references to a
 * container, a search field, a filter group, a list, clear and search icons and a toolbar, plus
 * protected fields for six bound values. LocationListBindingImpl implements each setter by storing
 * the value here, marking it dirty and scheduling a rebind. It then derives the visibility of the
 * list and filter views from the two ViewVisibility values and the resource status.
 */
package com.calvaria.core.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.core.location.LocationRequestListener;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.image.SingleActionListener;

public abstract class LocationListBinding extends ViewDataBinding {
  /**
   * The subclass tests only for the SHOW and HIDE statuses; a null value or any other status
   * counts as neither.
   */
  protected ViewVisibility mStartVisibility;

  protected ViewVisibility mEndVisibility;

  protected SingleActionListener mSortOrder;

  protected String mText;

  /**
   * Only a SUCCESS status lets the subclass show the list, and null counts as not loaded.
   */
  protected Resource mState;

  /**
   * This listener is not read during binding; the clear icon's click calls it when the click
   * happens.
   */
  protected LocationRequestListener mLocation;

  public final RelativeLayout container;

  public final EditText searchInput;

  public final LinearLayout filterGroup;

  public final RecyclerView recyclerView;

  public final ImageView clearIcon;

  public final ImageView searchIcon;

  public final Toolbar toolbar;

  protected LocationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, EditText searchInput, LinearLayout filterGroup,
      RecyclerView recyclerView, ImageView clearIcon, ImageView searchIcon, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.searchInput = searchInput;
    this.filterGroup = filterGroup;
    this.recyclerView = recyclerView;
    this.clearIcon = clearIcon;
    this.searchIcon = searchIcon;
    this.toolbar = toolbar;
  }

  public abstract void setStartVisibility(ViewVisibility startVisibility);

  public abstract void setEndVisibility(ViewVisibility endVisibility);

  public abstract void setLocation(LocationRequestListener location);

  public abstract void setText(String text);

  public abstract void setState(Resource state);

  public abstract void setSortOrder(SingleActionListener Sortorder);
}
