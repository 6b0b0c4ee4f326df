/*
 * Abstract binding for the saved search alert screen. The subclass constructor passes in five
 * views from the inflated layout, which are kept in public final fields. The protected fields hold
 * the seven bound variables. The abstract setters store those variables, and the implementation
 * reads them when it rebinds views or handles clicks.
 */
package com.calvaria.feat_saved_job_search_alert.databinding;

import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_saved_job_search_alert.SearchAlertListener;
import com.calvaria.model.jobalert.JobAlert;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

public abstract class SavedJobSearchAlertBinding extends ViewDataBinding {
  public final RecyclerView alertList;

  public final RecyclerView resultList;

  public final NestedScrollView scrollView;

  public final ImageView closeButton;

  public final Toolbar toolbar;

  /**
   * Only the status of each Resource is read, and it drives which views are visible.
   */
  protected Resource searchAlertResource;

  protected Resource jobsResource;

  protected JobAlert searchAlert;

  protected SpannableString titleText;

  protected String subtitle;

  protected SingleActionListener retryListener;

  protected SearchAlertListener actionHandler;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the implementation passes 0 because it
   * tracks no observable fields.
   */
  protected SavedJobSearchAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView alertList, RecyclerView resultList, NestedScrollView scrollView,
      ImageView closeButton, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertList = alertList;
    this.resultList = resultList;
    this.scrollView = scrollView;
    this.closeButton = closeButton;
    this.toolbar = toolbar;
  }

  public abstract void setSearchAlertResource(Resource searchAlertResource);

  public abstract void setJobsResource(Resource jobsResource);

  public abstract void setSearchAlert(JobAlert searchAlert);

  public abstract void setTitleText(SpannableString titleText);

  public abstract void setSubtitle(String subtitle);

  public abstract void setRetryListener(SingleActionListener retryListener);

  public abstract void setActionHandler(SearchAlertListener actionHandler);
}
