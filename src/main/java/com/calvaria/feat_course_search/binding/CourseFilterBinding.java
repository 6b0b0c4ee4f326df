/*
 * Holds direct references to the views of the course filter screen and declares the six variables
 * its layout binds: the current search filters, two Resource states, two SingleActionListener
 * callbacks and a CourseSearchFiltersListener. The constructor passes the root view and local
 * field count to ViewDataBinding, then stores each view it is handed. The setters have no body
 * here. The protected m-fields are where a subclass can keep the values passed to them.
 */
package com.calvaria.feat_course_search.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_course_search.filters.CourseSearchFiltersListener;
import com.calvaria.model.course.search.CourseSearch;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

/**
 * The public view fields are final and assigned once in the constructor, so callers reach views
 * through them instead of looking them up by id; none is checked for null here.
 */
public abstract class CourseFilterBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier positions the views constrained to it against the farthest edge of
   * the views it references, not against one fixed view.
   */
  public final Barrier filterBarrier;

  public final ImageView closeButton;

  public final TextView clearAllText;

  public final FrameLayout sortContainer;

  public final RecyclerView sortList;

  public final ImageView sortIcon;

  public final NestedScrollView scrollContainer;

  public final ImageView applyIcon;

  public final ImageView resetIcon;

  public final ImageView filterIcon;

  public final ImageView dismissIcon;

  public final TextView filterTitle;

  public final FrameLayout filterContainer;

  public final RecyclerView filterList;

  public final ImageView expandIcon;

  public final TextView applyText;

  public final RecyclerView courseTypeList;

  public final ImageView collapseIcon;

  public final RecyclerView sortOptionList;

  public final TextView sortTitle;

  public final TextView courseTypeTitle;

  public final Toolbar filterToolbar;

  /**
   * The m-fields are not set by this class's own code, so anything reading them must handle null
   * until the matching setter has run.
   */
  protected CourseSearch mSearchFilters;

  protected Resource mResultState;

  protected SingleActionListener mFilterOption;

  /**
   * mResultState and mSearchState share the Resource type, so passing one to the other's setter is
   * not caught by the compiler.
   */
  protected Resource mSearchState;

  protected SingleActionListener mSortOption;

  protected CourseSearchFiltersListener mFilters;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
   * superclass tracks for this binding.
   */
  protected CourseFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier filterBarrier, ImageView closeButton, TextView clearAllText,
      FrameLayout sortContainer, RecyclerView sortList, ImageView sortIcon,
      NestedScrollView scrollContainer, ImageView applyIcon, ImageView resetIcon,
      ImageView filterIcon, ImageView dismissIcon, TextView filterTitle, FrameLayout filterContainer,
      RecyclerView filterList, ImageView expandIcon, TextView applyText,
      RecyclerView courseTypeList, ImageView collapseIcon, RecyclerView sortOptionList,
      TextView sortTitle, TextView courseTypeTitle, Toolbar filterToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterBarrier = filterBarrier;
    this.closeButton = closeButton;
    this.clearAllText = clearAllText;
    this.sortContainer = sortContainer;
    this.sortList = sortList;
    this.sortIcon = sortIcon;
    this.scrollContainer = scrollContainer;
    this.applyIcon = applyIcon;
    this.resetIcon = resetIcon;
    this.filterIcon = filterIcon;
    this.dismissIcon = dismissIcon;
    this.filterTitle = filterTitle;
    this.filterContainer = filterContainer;
    this.filterList = filterList;
    this.expandIcon = expandIcon;
    this.applyText = applyText;
    this.courseTypeList = courseTypeList;
    this.collapseIcon = collapseIcon;
    this.sortOptionList = sortOptionList;
    this.sortTitle = sortTitle;
    this.courseTypeTitle = courseTypeTitle;
    this.filterToolbar = filterToolbar;
  }

  /**
   * Each variable has its own setter; what a change does to the views depends entirely on the
   * implementing subclass.
   */
  public abstract void setSearchFilters(CourseSearch searchFilters);

  public abstract void setResultState(Resource resultState);

  public abstract void setFilterOption(SingleActionListener filterOption);

  public abstract void setSearchState(Resource searchState);

  public abstract void setSortOption(SingleActionListener sortOption);

  public abstract void setFilters(CourseSearchFiltersListener filters);
}
