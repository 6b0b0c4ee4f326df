/*
 * Declares the search screen's binding: final references to the search input, results list, clear
 * button and toolbar, plus three variables whose abstract setters a subclass implements, as
 * CourseSearchBindingImpl does.
 */
package com.calvaria.feat_course_search.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

public abstract class CourseSearchBinding extends ViewDataBinding {
  public final EditText searchInput;

  public final RecyclerView resultsList;

  public final ImageView clearButton;

  public final Toolbar toolbar;

  /**
   * These fields start null and are written only through the setters; CourseSearchBindingImpl
   * reads them when rebinding and when the clear button is clicked.
   */
  protected Resource mSearchState;

  protected SingleActionListener mFilter;

  protected com.calvaria.feat_course_search.course_type.CourseTypeCloseListener mCourseType;

  protected CourseSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, RecyclerView resultsList, ImageView clearButton, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.resultsList = resultsList;
    this.clearButton = clearButton;
    this.toolbar = toolbar;
  }

  public abstract void setSearchState(Resource searchState);

  public abstract void setFilter(SingleActionListener filter);

  public abstract void setCourseType(
      com.calvaria.feat_course_search.course_type.CourseTypeCloseListener courseType);
}
