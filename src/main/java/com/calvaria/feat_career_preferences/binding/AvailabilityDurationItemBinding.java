/*
 * Declares the binding contract for a list row that shows a duration range. It exposes the row's
 * icon, checkmark and title views, and a subclass stores the selected flag, the range and its
 * listener through the three abstract setters.
 */
package com.calvaria.feat_career_preferences.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_career_preferences.availability_durations.DurationListener;
import com.calvaria.model.eligibility.DurationRange;

public abstract class AvailabilityDurationItemBinding extends ViewDataBinding {
  public final ImageView leadingIcon;

  public final ImageView checkmark;

  public final TextView titleText;

  protected Boolean mSelected;

  protected DurationRange mItem;

  protected DurationListener mAvailabilityDuration;

  /**
   * Receives the row views already located by a subclass and keeps them as final fields; the
   * binding component, root and observed-field count go on to ViewDataBinding unchanged.
   */
  protected AvailabilityDurationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView leadingIcon, ImageView checkmark, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leadingIcon = leadingIcon;
    this.checkmark = checkmark;
    this.titleText = titleText;
  }

  public abstract void setSelected(Boolean selected);

  public abstract void setItem(DurationRange item);

  public abstract void setAvailabilityDuration(DurationListener availabilityDuration);
}
