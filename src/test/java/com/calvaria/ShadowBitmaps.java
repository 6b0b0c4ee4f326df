// Stands in for the native half of Fresco's Bitmaps (libimagepipeline.so, built for Android only: a JVM
// can't load it), which copies a decoded picture into the bitmap a postprocessor (the blurred member
// photo) draws on: the same copy, drawn with the platform's Canvas.
package com.calvaria;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Set in robolectric.properties: the bitmap copies of Fresco's postprocessed pictures. */
@Implements(className = "com.facebook.imagepipeline.nativecode.Bitmaps")
public class ShadowBitmaps {
    /** The library's loading of libimagepipeline.so. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static void nativeCopyBitmap(Bitmap dest, int destStride, Bitmap src, int srcStride, int rows) {
        new Canvas(dest).drawBitmap(src, 0, 0, null);
    }
}
