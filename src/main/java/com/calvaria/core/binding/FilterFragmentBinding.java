/*
 * Declares the data-binding contract for a filter screen. It holds public final references to a
 * floating action button, a list, a search field, a container, an image and a toolbar, plus
 * protected fields for six bound values. FilterFragmentBindingImpl implements each setter: it
 * stores the value in the matching field, marks it dirty and schedules a rebind, then writes all
 * changed values to the views in one pass.
 */
package com.calvaria.core.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calvaria.core.filter.FilterItemActions;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

public abstract class FilterFragmentBinding extends ViewDataBinding {
  /**
   * The subclass only checks whether this resource's status equals SUCCESS, and a null resource
   * counts as not loaded.
   */
  protected Resource mState;

  protected String mText;

  /**
   * The subclass unboxes null as zero when it decides the visibility of the count and the fab.
   */
  protected Integer mCount;

  protected Boolean mEnabled;

  protected SingleActionListener mSortOrder;

  protected FilterItemActions mFilter;

  public final FloatingActionButton fab;

  public final RecyclerView recyclerView;

  public final EditText searchInput;

  public final LinearLayout container;

  public final ImageView image;

  public final Toolbar toolbar;

  /**
   * Views arrive already resolved, because the subclass passes them in from its bindings array.
   */
  protected FilterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, RecyclerView recyclerView, EditText searchInput,
      LinearLayout container, ImageView image, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
    this.container = container;
    this.image = image;
    this.toolbar = toolbar;
  }

  public abstract void setSortOrder(SingleActionListener sortOrder);

  public abstract void setState(Resource state);

  public abstract void setFilter(FilterItemActions filter);

  public abstract void setEnabled(Boolean enabled);

  public abstract void setCount(Integer count);

  public abstract void setText(String text);
}
