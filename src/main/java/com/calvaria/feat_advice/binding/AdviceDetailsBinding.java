/*
 * Declares the base for the advice details screen. It holds ten final view references, which the
 * constructor sets once, and nine protected variables that are written through abstract setters.
 * Callers push state in through those setters, and the subclass in this package reads the fields
 * into locals during each bind pass to decide which views to refresh.
 */
package com.calvaria.feat_advice.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.calvaria.feat_advice.details.ShareListener;
import com.calvaria.model.advice.Advice;
import com.calvaria.model.advice.AdvicePreview;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

public abstract class AdviceDetailsBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final CoordinatorLayout coordinator;

  public final Toolbar toolbar;

  public final FrameLayout contentContainer;

  public final RecyclerView recyclerView;

  public final FrameLayout actionContainer;

  public final TextView titleView;

  public final Toolbar backToolbar;

  public final WebView webView;

  /**
   * Its status decides, in the subclass, which views are shown: a SUCCESS status passes true to
   * the app bar and scroll content, and any other status, or null, passes true to the plain
   * toolbar.
   */
  protected Resource adviceLoadState;

  protected Advice advice;

  protected AdvicePreview adviceCategory;

  /**
   * Boxed so it can be null; the subclass unboxes null to 0f, which gives the header an alpha of
   * zero.
   */
  protected Float headerAlpha;

  protected Float footerAlpha;

  protected SingleActionListener adviceViewModel;

  protected Resource detailsLoadState;

  protected SingleActionListener detailsViewModel;

  /**
   * This handler is not read during binding. The subclass reads it only when the action container
   * is clicked, and then hands it the current advice.
   */
  protected ShareListener detailsHandler;

  /**
   * _localFieldCount is the number of observable fields this binding watches; the subclass passes
   * 0.
   */
  protected AdviceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator,
      Toolbar toolbar, FrameLayout contentContainer, RecyclerView recyclerView,
      FrameLayout actionContainer, TextView titleView, Toolbar backToolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.toolbar = toolbar;
    this.contentContainer = contentContainer;
    this.recyclerView = recyclerView;
    this.actionContainer = actionContainer;
    this.titleView = titleView;
    this.backToolbar = backToolbar;
    this.webView = webView;
  }

  public abstract void setAdviceLoadState(Resource adviceLoadState);

  public abstract void setAdvice(Advice advice);

  public abstract void setAdviceCategory(AdvicePreview adviceCategory);

  public abstract void setHeaderAlpha(Float headerAlpha);

  public abstract void setFooterAlpha(Float footerAlpha);

  public abstract void setAdviceViewModel(SingleActionListener adviceViewModel);

  public abstract void setDetailsLoadState(Resource detailsLoadState);

  public abstract void setDetailsViewModel(SingleActionListener detailsViewModel);

  public abstract void setDetailsHandler(ShareListener detailsHandler);
}
