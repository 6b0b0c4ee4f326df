/*
 * Opens a third-party image picker from an Activity and converts the picked files to content Uris
 * through FileProvider, using the app's fileprovider authority. openGallery starts the picker.
 * Once the picker returns its result Intent, getImages or getImageUri read that Intent, using the
 * stored context to build the Uris.
 */
package com.calvaria.lib_image_picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.esafirm.imagepicker.model.Image;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ImagePickerImpl implements ImagePicker {
  private final Context context;

  public ImagePickerImpl(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
  }

  /**
   * Any limit other than 1, such as 3, leaves the picker in multi-selection with that limit.
   */
  private final void launchPicker(Activity activity, int limit) {
    // The camera entry and folder browsing are turned off, and the theme comes from
    // ImagePickerTheme.
    final com.esafirm.imagepicker.features.ImagePicker picker =
        com.esafirm.imagepicker.features.ImagePicker.create(activity).limit(limit).showCamera(false).folderMode(false).theme(ImagePickerTheme.themeResId);

    // a limit of one switches the picker to single selection
    com.esafirm.imagepicker.features.ImagePicker modePicker = limit == 1 ? picker.single() : picker.multi();

    modePicker.start(901);
  }

  @Override
  public List<Uri> getImages(Intent intent) {
    Intrinsics.checkNotNullParameter(intent, "intent");
    Iterable images = com.esafirm.imagepicker.features.ImagePicker.getImages(intent);
    Intrinsics.checkNotNullExpressionValue(images, "getImages(intent)");
    // collectionSizeOrDefault uses the real size when the result is a Collection and 10 otherwise;
    // the value is only the list's starting capacity.
    ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(images, 10));
    Iterator iterator = images.iterator();
    while (iterator.hasNext()) {
      Image image = (Image) iterator.next();
      // Each picked path becomes a content Uri, in pick order. getUriForFile throws
      // IllegalArgumentException if the file lies outside the paths configured for that authority.
      destination.add(FileProvider.getUriForFile(getContext(), "com.talentapp.fileprovider", new File(image.getPath())));
    }

    return (List) destination;
  }

  @Override
  public void openGallery(Activity activity, int limit) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    launchPicker(activity, limit);
  }

  @Override
  public Uri getImageUri(Intent intent) {
    // A null intent skips the lookup and returns null.
    Uri uri = null;
    if (intent != null) {
      // getFirstImageOrNull can return null on a non-null intent with no image, and then no uri is
      // returned.
      Image image = com.esafirm.imagepicker.features.ImagePicker.getFirstImageOrNull(intent);
      if (image == null) {
        return null;
      }
      String path = image.getPath();

      uri = FileProvider.getUriForFile(getContext(), "com.talentapp.fileprovider", new File(path));
    }
    return uri;
  }
  public final Context getContext() {
    return this.context;
  }

}
