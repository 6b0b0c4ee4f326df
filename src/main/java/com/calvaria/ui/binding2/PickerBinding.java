/*
 * Abstract data-binding base for a layout with hour and minute NumberPickers. It holds the
 * DatePickerListener that PickerButtonsBindingImpl calls when its buttons are tapped.
 */
package com.calvaria.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calvaria.ui.dialog.DatePickerListener;

public abstract class PickerBinding extends ViewDataBinding {
  public final android.widget.NumberPicker hourPicker;

  public final android.widget.NumberPicker minutePicker;

  protected DatePickerListener mPickerListener;

  protected PickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.NumberPicker hourPicker, android.widget.NumberPicker minutePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
  }

  public abstract void setPickerListener(DatePickerListener pickerListener);
}
