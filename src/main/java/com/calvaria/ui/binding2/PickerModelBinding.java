/*
 * Abstract data-binding base with no exposed views. It holds a SaveChoiceListener as the picker
 * model and declares its setter for subclasses.
 */
package com.calvaria.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calvaria.ui.dialog.SaveChoiceListener;

public abstract class PickerModelBinding extends ViewDataBinding {
  protected SaveChoiceListener mPickerModel;

  protected PickerModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPickerModel(SaveChoiceListener pickerModel);
}
