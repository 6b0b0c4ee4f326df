/*
 * Supplies the ImagePicker binding as a new ImagePickerImpl built from the given Context.
 */
package com.calvaria.core.di.module;

import android.content.Context;

import com.calvaria.lib_image_picker.ImagePicker;
import com.calvaria.lib_image_picker.ImagePickerImpl;

public final class ImagePickerModule {
    public final ImagePicker provideImagePicker(Context context) {
        return new ImagePickerImpl(context);
    }
}
