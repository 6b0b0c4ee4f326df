/*
 * Defines the view-reference and variable contract for a job-search filters layout bound with
 * Android data binding. The constructor stores each view passed in, in parameter order, in a
 * public final field, so callers reach the toolbar, filter list, option texts and labels directly.
 * Five bound variables are kept in protected fields of types Resource, JobSearchFilters, Profile,
 * SingleActionListener and FilterActionListener. Writing them and refreshing the views is left to
 * a subclass through abstract setters. Only filterRange can be read back.
 */
package com.calvaria.jobsearch.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.jobsearch.filters.FilterActionListener;
import com.calvaria.model.jobsearch.JobSearchFilters;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.custom.texts.SelectableTextView;
import com.calvaria.ui.custom.texts.SelectableTextViewIcon;
import com.calvaria.ui.image.SingleActionListener;

public abstract class JobSearchFiltersBinding extends ViewDataBinding {
  public final SelectableTextView titleText;

  public final FrameLayout container;

  public final ImageView backIcon;

  public final ImageView closeIcon;

  public final ImageView searchIcon;

  public final ImageView filterIcon;

  public final ImageView sortIcon;

  public final ImageView resetIcon;

  public final ImageView expandIcon;

  public final ImageView dividerIcon;

  public final Barrier barrier;

  public final RecyclerView filtersList;

  public final ImageView arrowIcon;

  public final ImageView chevronIcon;

  public final ImageView checkIcon;

  public final TextView resultCount;

  public final SelectableTextView optionOne;

  public final SelectableTextView optionTwo;

  public final SelectableTextView optionThree;

  public final SelectableTextView optionFour;

  public final SelectableTextView optionFive;

  public final SelectableTextView optionSix;

  public final SelectableTextView optionSeven;

  public final TextView minLabel;

  public final SelectableTextViewIcon iconOption;

  public final SelectableTextView optionEight;

  public final SelectableTextView optionNine;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  public final Toolbar toolbar;

  /**
   * Each of the five variable fields is written only by the subclass's implementation of the
   * matching abstract setter; this base class never assigns them, so they stay null until the
   * first call.
   */
  protected Resource viewModel;

  protected JobSearchFilters filterRange;

  protected Profile filterOptions;

  protected SingleActionListener uiState;

  protected FilterActionListener filter;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding, and each view
   * argument is stored unchanged in the field of the same name, so a subclass must pass its views
   * in exactly this order.
   */
  protected JobSearchFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SelectableTextView titleText, FrameLayout container, ImageView backIcon, ImageView closeIcon,
      ImageView searchIcon, ImageView filterIcon, ImageView sortIcon, ImageView resetIcon,
      ImageView expandIcon, ImageView dividerIcon, Barrier barrier, RecyclerView filtersList,
      ImageView arrowIcon, ImageView chevronIcon, ImageView checkIcon, TextView resultCount,
      SelectableTextView optionOne, SelectableTextView optionTwo, SelectableTextView optionThree,
      SelectableTextView optionFour, SelectableTextView optionFive, SelectableTextView optionSix,
      SelectableTextView optionSeven, TextView minLabel, SelectableTextViewIcon iconOption,
      SelectableTextView optionEight, SelectableTextView optionNine, TextView labelOne,
      TextView labelTwo, TextView labelThree, TextView labelFour, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
    this.backIcon = backIcon;
    this.closeIcon = closeIcon;
    this.searchIcon = searchIcon;
    this.filterIcon = filterIcon;
    this.sortIcon = sortIcon;
    this.resetIcon = resetIcon;
    this.expandIcon = expandIcon;
    this.dividerIcon = dividerIcon;
    this.barrier = barrier;
    this.filtersList = filtersList;
    this.arrowIcon = arrowIcon;
    this.chevronIcon = chevronIcon;
    this.checkIcon = checkIcon;
    this.resultCount = resultCount;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
    this.optionFive = optionFive;
    this.optionSix = optionSix;
    this.optionSeven = optionSeven;
    this.minLabel = minLabel;
    this.iconOption = iconOption;
    this.optionEight = optionEight;
    this.optionNine = optionNine;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.toolbar = toolbar;
  }

  /**
   * Each setter is abstract: the subclass both stores the value in the protected field and decides
   * how the views respond, since this class does neither.
   */
  public abstract void setViewModel(Resource viewModel);

  public abstract void setFilterRange(JobSearchFilters filterRange);

  /**
   * Returns whatever the last setFilterRange call stored, or null if nothing has set it yet.
   */
  public JobSearchFilters getFilterRange() {
    return filterRange;
  }

  public abstract void setFilterOptions(Profile filterOptions);

  public abstract void setUiState(SingleActionListener uiState);

  public abstract void setFilter(FilterActionListener filter);
}
