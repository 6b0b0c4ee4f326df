/*
 * Abstract binding for a results screen that exposes its container, header, footer, empty view,
 * list, retry button and four text views, and holds four variables in protected fields. In
 * ResultsFullBinding each setter stores its value for executeBindings to read: the Resource status
 * and count decide between the list and the empty state, the Resource and uiState go to an
 * included loading layout, and searchParams receives the button clicks.
 */
package com.calvaria.feat_job_searches.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_job_searches.savedsearches.SavedSearchesActions;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

public abstract class ResultsBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final View headerView;

  public final View footerView;

  public final View emptyView;

  public final RecyclerView resultsList;

  public final MaterialButton retryButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView countText;

  public final TextView statusText;

  /**
   * Only read by the subclass's executeBindings; assigning it directly skips the dirty bit, so use
   * setResult.
   */
  protected Resource result;

  protected Integer count;

  protected SingleActionListener uiState;

  protected SavedSearchesActions searchParams;

  protected ResultsBinding(Object bindingComponent, View root,
      int localFieldCount, FrameLayout container, View headerView, View footerView, View emptyView,
      RecyclerView resultsList, MaterialButton retryButton, TextView titleText,
      TextView subtitleText, TextView countText, TextView statusText) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.headerView = headerView;
    this.footerView = footerView;
    this.emptyView = emptyView;
    this.resultsList = resultsList;
    this.retryButton = retryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.statusText = statusText;
  }

  public abstract void setResult(Resource result);

  public abstract void setCount(Integer count);

  public abstract void setUiState(SingleActionListener uiState);

  public abstract void setSearchParams(SavedSearchesActions searchParams);
}
