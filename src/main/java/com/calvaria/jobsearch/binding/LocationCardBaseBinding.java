/*
 * Holds the four views of a location card (icon, checkmark, badge, label) and the values a
 * subclass binds to them: a LocationChosenListener, a nullable selected flag and a Place item.
 * Views are final and set once in the constructor, and the values change only through the abstract
 * setters.
 */
package com.calvaria.jobsearch.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.jobsearch.location.LocationChosenListener;
import com.calvaria.model.location.Place;

public abstract class LocationCardBaseBinding extends ViewDataBinding {
  public final ImageView icon;

  public final ImageView checkmark;

  public final ImageView badge;

  public final TextView label;

  protected LocationChosenListener listener;

  protected Boolean selected;

  protected Place item;

  protected LocationCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ImageView checkmark, ImageView badge, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.checkmark = checkmark;
    this.badge = badge;
    this.label = label;
  }

  public abstract void setListener(LocationChosenListener listener);

  public abstract void setSelected(Boolean selected);

  public abstract void setItem(Place item);
}
