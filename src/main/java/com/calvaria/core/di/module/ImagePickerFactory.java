/*
 * Dagger Factory for ImagePicker: on each get() it resolves a Context and calls
 * ImagePickerModule.provideImagePicker, which constructs a new ImagePickerImpl around it.
 */
package com.calvaria.core.di.module;

import android.content.Context;

import com.calvaria.lib_image_picker.ImagePicker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImagePickerFactory implements Factory<ImagePicker> {
  private final Provider<Context> contextProvider;

  private final ImagePickerModule module;

  public ImagePickerFactory(ImagePickerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImagePicker get() {
    return provideImagePicker(module, contextProvider.get());
  }

  public static ImagePicker provideImagePicker(ImagePickerModule instance, Context context) {
    // A null picker is rejected with NullPointerException rather than injected.
    return Preconditions.checkNotNullFromProvides(instance.provideImagePicker(context));
  }
}
