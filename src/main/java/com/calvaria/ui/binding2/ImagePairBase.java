/*
 * Holds the four views of an image-pair row: two icons and two texts. It also holds a job search
 * bundle, a position and a toggle callback, which a concrete subclass sets through the three
 * abstract setters and binds into those views.
 */
package com.calvaria.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.model.jobsearch.JobSearchBundle;
import com.calvaria.ui.callbacks.toggle.ToggleCallbacks;

public abstract class ImagePairBase extends ViewDataBinding {
  protected JobSearchBundle model;

  /**
   * Boxed Integer, so the position can be null until a setter assigns it.
   */
  protected Integer position;

  protected ToggleCallbacks listener;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final TextView firstText;

  public final TextView secondText;

  protected ImagePairBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstIcon, ImageView secondIcon, TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public abstract void setListener(ToggleCallbacks listener);

  public abstract void setPosition(Integer position);

  public abstract void setModel(JobSearchBundle model);

}
