/*
 * Declares the view references and bound variables for a preferred-locations screen: a search
 * button, search input, locations list, clear icon and toolbar. It also holds a Resource used as
 * the view model and a DepartmentActionListener for user actions. A subclass fills the view fields
 * through the constructor and implements the two setters.
 */
package com.calvaria.jobsearch.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calvaria.jobsearch.deparment.DepartmentActionListener;
import com.calvaria.model.state2.Resource;

public abstract class PreferredLocationsBinding extends ViewDataBinding {
  public final MaterialButton searchButton;

  public final EditText searchInput;

  public final RecyclerView locationsList;

  public final ImageView clearIcon;

  public final Toolbar toolbar;

  protected Resource viewModel;

  protected DepartmentActionListener listener;

  /**
   * Views are stored in parameter order, so the subclass must pass searchButton, searchInput,
   * locationsList, clearIcon, toolbar in that sequence.
   */
  protected PreferredLocationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton searchButton, EditText searchInput, RecyclerView locationsList,
      ImageView clearIcon, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchButton = searchButton;
    this.searchInput = searchInput;
    this.locationsList = locationsList;
    this.clearIcon = clearIcon;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(Resource viewModel);

  public abstract void setListener(DepartmentActionListener listener);
}
