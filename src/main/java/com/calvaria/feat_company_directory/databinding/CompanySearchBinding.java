/*
 * Abstract binding for a company search screen. It exposes the results RecyclerView, a
 * FloatingSearchView and a container. It holds six nullable variables: a category Resource, a
 * result count, a SingleActionListener adapter, the search query, placeholderRes and a
 * CompanyDirectoryEvents presenter. Each variable has a getter that returns the stored field, and
 * each setter is abstract, left for a concrete binding to implement.
 */
package com.calvaria.feat_company_directory.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.calvaria.feat_company_directory.CompanyDirectoryEvents;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

public abstract class CompanySearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final FloatingSearchView searchView;

  @Nullable
  protected Resource category;

  @Nullable
  protected Integer resultCount;

  @Nullable
  protected SingleActionListener adapter;

  @Nullable
  protected String searchQuery;

  /**
   * Boxed Integer, so null is possible alongside any int value.
   */
  @Nullable
  protected Integer placeholderRes;

  @Nullable
  protected CompanyDirectoryEvents presenter;

  /**
   * Views arrive in the order results list, search view, container; _localFieldCount is forwarded
   * to ViewDataBinding unchanged.
   */
  protected CompanySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView resultsList, FloatingSearchView searchView, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultsList = resultsList;
    this.searchView = searchView;
    this.container = container;
  }

  /**
   * Returns the field as it is stored, or null if nothing has assigned it; it does not read
   * anything back from the views.
   */
  @Nullable
  public Resource getCategory() {
    return category;
  }

  @Nullable
  public Integer getResultCount() {
    return resultCount;
  }

  @Nullable
  public SingleActionListener getAdapter() {
    return adapter;
  }

  @Nullable
  public String getSearchQuery() {
    return searchQuery;
  }

  @Nullable
  public Integer getPlaceholderRes() {
    return placeholderRes;
  }

  @Nullable
  public CompanyDirectoryEvents getPresenter() {
    return presenter;
  }

  public abstract void setResultCount(@Nullable Integer resultCount);

  public abstract void setSearchQuery(@Nullable String searchQuery);

  public abstract void setCategory(@Nullable Resource category);

  public abstract void setAdapter(@Nullable SingleActionListener adapter);

  public abstract void setPresenter(@Nullable CompanyDirectoryEvents presenter);

  public abstract void setPlaceholderRes(@Nullable Integer placeholderRes);
}
