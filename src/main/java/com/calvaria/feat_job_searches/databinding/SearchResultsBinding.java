/*
 * Abstract binding for the search results layout that exposes its empty, header and footer views,
 * results list, retry button and four text views, with uiState, result, count and searchItem
 * variables in protected fields. In SearchResultsFullBinding the result status and count choose
 * between the list and the empty state, and searchItem receives the button tap as onViewAllClick.
 */
package com.calvaria.feat_job_searches.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_job_searches.view.OnViewAllListener;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

public abstract class SearchResultsBinding extends ViewDataBinding {
  public final View emptyView;

  public final View headerView;

  public final View footerView;

  public final RecyclerView resultsList;

  public final MaterialButton retryButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView countText;

  public final TextView statusText;

  protected SingleActionListener uiState;

  protected Resource result;

  protected Integer count;

  /**
   * Read at click time by the subclass's onItemClick, so it may be null until setSearchItem runs.
   */
  protected OnViewAllListener searchItem;

  /**
   * Unlike ResultsBinding it takes no container view.
   */
  protected SearchResultsBinding(Object bindingComponent, View root,
      int localFieldCount, View emptyView, View headerView, View footerView,
      RecyclerView resultsList, MaterialButton retryButton, TextView titleText,
      TextView subtitleText, TextView countText, TextView statusText) {
    super(bindingComponent, root, localFieldCount);
    this.emptyView = emptyView;
    this.headerView = headerView;
    this.footerView = footerView;
    this.resultsList = resultsList;
    this.retryButton = retryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.statusText = statusText;
  }

  public abstract void setUiState(SingleActionListener uiState);

  public abstract void setResult(Resource result);

  public abstract void setCount(Integer count);

  public abstract void setSearchItem(OnViewAllListener searchItem);
}
