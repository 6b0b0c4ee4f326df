package com.calvaria.lib_image_picker;

public final class ImagePickerTheme {
  // style resource applied to the picker screens
  public static final int themeResId = 2131952088;
}
