/*
 * Combines an image-shrinking pipeline with small UI helpers on a stateless singleton.
 * compressUris copies each Uri into a cache file through FileUtils, then hands each path to
 * compressImage. compressImage reads the bounds, picks a target size and a decode sample size with
 * calculateSampleSize, and draws and rotates the result. It then writes a JPEG to the path from
 * buildOutputPath. The remaining methods build a progress dialog and a Custom Tabs builder, open
 * the soft keyboard and defer a RecyclerView scroll; the $default variants fill in omitted
 * arguments from a bit mask.
 */
package com.calvaria.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.browser.customtabs.CustomTabsIntent;

import com.calvaria.R;
import com.calvaria.ui.DrawableBitmaps;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ImageCompressor {
    public static final ImageCompressor instance = new ImageCompressor();

    private ImageCompressor() {
    }

    // Picks a sample size that keeps the decoded image within twice the requested pixel count.
    private final int calculateSampleSize(BitmapFactory.Options options, float width, float height) {
        // Example with a 4000x3000 source and a 1536x1152 target: both rounded ratios are
        // round(2.604) = 3, and 12,000,000 / 9 = 1,333,333 pixels is under the cap 1536*1152*2 =
        // 3,538,944, so 3 is returned.
        int outHeight = options.outHeight;
        int inSampleSize = 1;
        int outWidth = options.outWidth;
        if (outWidth > width || outHeight > height) {
            inSampleSize = Math.round(outHeight / height);
            // Keeps the smaller of the height and width ratios, so the first guess errs toward a
            // larger decode.
            if (inSampleSize >= Math.round(outWidth / width)) {
                inSampleSize = Math.round(outWidth / width);
            }
        }
        float totalPixels = outWidth * outHeight;
        float totalReqPixelsCap = (width * height) * 2;
        // The decoded pixel count falls with the square of the factor, so the loop raises it by
        // one until totalPixels / n² no longer exceeds the cap.
        while (true) {
            int squared = inSampleSize * inSampleSize;
            if (totalPixels / squared > totalReqPixelsCap) {
                inSampleSize++;
            } else {
                return inSampleSize;
            }
        }
    }

    private final String buildOutputPath() {
        // Files go to MyFolder/Images under the external storage root, created on first use, and
        // are named by the current millisecond timestamp with a .jpg suffix.
        File extStoreDir = new File(Environment.getExternalStorageDirectory().getPath(), "MyFolder/Images");
        if (!extStoreDir.exists()) {
            extStoreDir.mkdirs();
        }
        return Intrinsics.stringPlus(extStoreDir.getAbsolutePath() + '/' + System.currentTimeMillis(), ".jpg");
    }

    // Scales the image down to at most 1536x2048, applies the EXIF rotation and saves it as JPEG.
    private final String compressImage(String filePath) {
        Bitmap bmp;
        Log.d("CommonUtils", Intrinsics.stringPlus("compressing ", filePath));
        float maxHeight = 2048.0f;
        float maxWidth = 1536.0f;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode only fills outWidth and outHeight without allocating pixels, so the
        // size is known before memory is spent.
        options.inJustDecodeBounds = true;
        Bitmap bmp2 = BitmapFactory.decodeFile(filePath, options);
        float actualHeight = options.outHeight;
        float actualWidth = options.outWidth;
        float imgRatio = actualWidth / actualHeight;
        float maxRatio = maxWidth / maxHeight;
        // Small images keep their size; larger ones are fitted to the box along the tighter side.
        // For 4000x3000, 1.333 exceeds 0.75, so width stays 1536 and height becomes 3000 * 1536 /
        // 4000 = 1152. A large image with exactly the box ratio keeps 1536x2048.
        if (actualHeight <= maxHeight && actualWidth <= maxWidth) {
            maxWidth = actualWidth;
            maxHeight = actualHeight;
        } else if (imgRatio < maxRatio) {
            maxWidth = actualWidth * (maxHeight / actualHeight);
        } else if (imgRatio > maxRatio) {
            maxHeight = actualHeight * (maxWidth / actualWidth);
        }
        options.inSampleSize = calculateSampleSize(options, maxWidth, maxHeight);
        options.inJustDecodeBounds = false;
        options.inTempStorage = new byte[16384];
        try {
            bmp2 = BitmapFactory.decodeFile(filePath, options);
            bmp = bmp2;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return filePath;
        }
        Bitmap scaledBitmap = null;
        try {
            scaledBitmap = Bitmap.createBitmap(Math.round(maxWidth), Math.round(maxHeight), Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return filePath;
        }
        // The ratios map the decoded bitmap onto the target size; scaling about the centre while
        // drawing the bitmap centred there stretches it over the whole target bitmap.
        float ratioX = maxWidth / options.outWidth;
        float ratioY = maxHeight / options.outHeight;
        float middleX = maxWidth / 2.0f;
        float middleY = maxHeight / 2.0f;
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);
        Intrinsics.checkNotNull(scaledBitmap);
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(bmp2, middleX - (bmp.getWidth() / 2), middleY - (bmp.getHeight() / 2), new Paint(Paint.FILTER_BITMAP_FLAG));
        try {
            // If the EXIF data cannot be read, the failure is logged and the unrotated bitmap is
            // still saved.
            ExifInterface exif = new ExifInterface(filePath);
            // Orientations other than the three rotations leave the matrix as identity.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            Log.d("EXIF", Intrinsics.stringPlus("Exif: ", Integer.valueOf(orientation)));
            Matrix matrix = new Matrix();
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180.0f);
                Log.d("EXIF", Intrinsics.stringPlus("Exif: ", Integer.valueOf(orientation)));
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90.0f);
                Log.d("EXIF", Intrinsics.stringPlus("Exif: ", Integer.valueOf(orientation)));
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270.0f);
                Log.d("EXIF", Intrinsics.stringPlus("Exif: ", Integer.valueOf(orientation)));
            }
            int width = scaledBitmap.getWidth();
            int height = scaledBitmap.getHeight();
            // A 90 or 270 degree rotation swaps the sides, e.g. 1536x1152 becomes 1152x1536; the
            // identity matrix keeps the size.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, width, height, matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String filename = buildOutputPath();
        if (scaledBitmap != null) {
            // try-with-resources closes the stream even when compress throws; a failed write
            // returns the input path instead of the new one.
            try (FileOutputStream out = new FileOutputStream(filename)) {
                // JPEG quality 80.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } catch (IOException e) {
                e.printStackTrace();
                return filePath;
            }
        }
        return filename;
    }

    public final ProgressDialog createProgressDialog(Context context, String message, boolean cancelable) {
        Intrinsics.checkNotNullParameter(message, "message");
        // The dialog is only built here; showing it is left to the caller.
        ProgressDialog progressDialog = new ProgressDialog(context, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        return progressDialog;
    }

    public static ProgressDialog createProgressDialog$default(ImageCompressor imageCompressor, Context context, String message, boolean cancelable, int mask, Object marker) {
        // Bit 4 of mask marks cancelable as omitted, so it defaults to false; marker is not read.
        if ((mask & 4) != 0) {
            cancelable = false;
        }
        return imageCompressor.createProgressDialog(context, message, cancelable);
    }

    public final CustomTabsIntent.Builder buildCustomTabsIntent(Context context, boolean showTitle) {
        Intrinsics.checkNotNullParameter(context, "context");
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // The close button shows the left-arrow drawable converted to a bitmap; setCloseButtonIcon
        // returns the same builder, which is what gets returned.
        builder.setToolbarColor(ContextCompat.getColor(context, R.color.primary_100));
        builder.setShowTitle(showTitle);
        CustomTabsIntent.Builder configured = builder.setCloseButtonIcon(DrawableBitmaps.instance.getBitmapFromDrawable(context, R.drawable.ic_arrow_left));
        Intrinsics.checkNotNullExpressionValue(configured, "Builder().let {\n            it.setToolbarColor(ContextCompat.getColor(context, R.color.primary_100))\n            it.setShowTitle(showTitle)\n            it.setCloseButtonIcon(UIHelper.getBitmap(context, R.drawable.ic_arrow_left))\n        }");
        return configured;
    }

    public static CustomTabsIntent.Builder buildCustomTabsIntent$default(ImageCompressor imageCompressor, Context context, boolean showTitle, int mask, Object marker) {
        // Bit 2 of mask marks showTitle as omitted, so it defaults to true.
        if ((mask & 2) != 0) {
            showTitle = true;
        }
        return imageCompressor.buildCustomTabsIntent(context, showTitle);
    }

    public final ArrayList<File> compressUris(Context context, ArrayList<Uri> uris) {
        Intrinsics.checkNotNullParameter(uris, "uris");
        // Three passes keep the input order: copy each Uri into the cache under the name derived
        // from it, take the absolute paths, then compress each. An empty list gives an empty
        // result. Each entry is the new JPEG, or the cached copy when compression fell back.
        ArrayList<File> copiedFiles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(uris, 10));
        for (Uri uri : uris) {
            FileUtils fileUtils = FileUtils.INSTANCE;
            copiedFiles.add(fileUtils.copyUriToCache(context, uri, fileUtils.getFileNameFromUri(context, uri)));
        }
        ArrayList<String> paths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(copiedFiles, 10));
        for (File copiedFile : copiedFiles) {
            paths.add(copiedFile.getAbsolutePath());
        }
        ArrayList<File> compressedFiles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(paths, 10));
        for (String path : paths) {
            Intrinsics.checkNotNullExpressionValue(path, "it");
            String compressedUri = instance.compressImage(path);
            File file = new File(compressedUri);
            compressedFiles.add(file);
        }
        return compressedFiles;
    }

    public final void showKeyboard(Activity activity, View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Object service = activity == null ? null : activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null activity or a service that is not an InputMethodManager leaves the keyboard
        // untouched.
        InputMethodManager imm = service instanceof InputMethodManager ? (InputMethodManager) service : null;
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    private static final void scrollToTop(RecyclerView rv) {
        Intrinsics.checkNotNullParameter(rv, "$rv");
        rv.scrollToPosition(0);
    }

    public final void scrollToTopDeferred(final RecyclerView rv) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        // post queues the scroll on the view's UI-thread message queue, so it runs after the
        // current call returns rather than immediately.
        rv.post(() -> scrollToTop(rv));
    }
}
