/*
 * Contract for opening a gallery picker from an Activity and turning its result Intent into
 * content Uris, either for the whole selection or for just the first image.
 */
package com.calvaria.lib_image_picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

public interface ImagePicker {
  Companion Companion = ImagePicker.Companion.instance;

  List<Uri> getImages(Intent intent);

  Uri getImageUri(Intent intent);

  void openGallery(
      Activity activity,
      int limit
  );

  final class Companion {
    static final Companion instance;

    static  {
      instance = new Companion();
    }

    private Companion() {
    }
  }

  final class DefaultImpls {
    public static void openGallery(ImagePicker picker, Activity activity, int limit,
                                   int mask, Object superCall) {
      // A non-null superCall is rejected before any defaults are applied.
      if (superCall != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openGallery");
      }
      // bit 2 marks an omitted limit, which defaults to a single image
      if((mask & 2) != 0) {
        // For example, mask 2 with limit 5 opens the gallery for one image, while mask 0 keeps the
        // limit at 5.
        limit = 1;
      }
      picker.openGallery(activity, limit);
    }
  }
}
