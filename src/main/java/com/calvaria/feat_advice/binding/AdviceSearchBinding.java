/*
 * Base for the advice search screen binding. It holds five view references fixed by the
 * constructor and seven protected variables written through abstract setters. The subclass in this
 * package reads these variables when it binds. It also writes searchText back when the user edits
 * the input, so searchText can change without any outside caller.
 */
package com.calvaria.feat_advice.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_advice.search.AdviceSearchCallback;
import com.calvaria.model.advice.AdviceCategory;
import com.calvaria.model.advice.AdviceListType;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

public abstract class AdviceSearchBinding extends ViewDataBinding {
  public final ConstraintLayout searchContainer;

  public final RecyclerView searchResults;

  public final ImageView searchIcon;

  public final EditText searchInput;

  public final Toolbar searchToolbar;

  protected AdviceCategory searchState;

  /**
   * In the subclass, only the SEARCH value passes true to the input's visibility and replaces the
   * title with a fixed search string.
   */
  protected AdviceListType searchFilter;

  protected String searchText;

  protected Resource searchLoadState;

  /**
   * Boxed page index. The subclass unboxes null to 0, so after a successful load a null page gives
   * the empty view true and the results false.
   */
  protected Integer searchPage;

  protected SingleActionListener searchViewModel;

  protected AdviceSearchCallback searchHandler;

  protected AdviceSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout searchContainer, RecyclerView searchResults, ImageView searchIcon,
      EditText searchInput, Toolbar searchToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchContainer = searchContainer;
    this.searchResults = searchResults;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.searchToolbar = searchToolbar;
  }

  public abstract void setSearchState(AdviceCategory searchState);

  /**
   * The only getter here; the other variables can be set but cannot be read back through this
   * type.
   */
  public AdviceCategory getSearchState() {
    return searchState;
  }

  public abstract void setSearchFilter(AdviceListType searchFilter);

  public abstract void setSearchText(String searchText);

  public abstract void setSearchLoadState(Resource searchLoadState);

  public abstract void setSearchPage(Integer searchPage);

  public abstract void setSearchViewModel(SingleActionListener searchViewModel);

  public abstract void setSearchHandler(AdviceSearchCallback searchHandler);
}
