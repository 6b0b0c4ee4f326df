package com.calvaria.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

/**
 * Drawing helpers of the UI kit: bitmaps made from drawable resources, and the colour that shows a
 * completion percentage.
 */
public final class DrawableBitmaps {

    public static final DrawableBitmaps INSTANCE = new DrawableBitmaps();

    public static final DrawableBitmaps instance = INSTANCE;

    private DrawableBitmaps() {
    }

    /**
     * Draws the drawable at its intrinsic size (1x1 when it has none) into a new bitmap; null when
     * the resource can't be loaded.
     */
    public final Bitmap getBitmapFromDrawable(Context context, int drawableId) {
        Drawable drawable = AppCompatResources.getDrawable(context, drawableId);
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Colour of a completion percentage, from the low colour below a third, through the middle
     * colours, to the full colour at 100.
     */
    public final int getStatusColor(Context context, int completion) {
        int colorId;
        if (completion < 34) {
            colorId = ColorIds.c;
        } else if (completion < 67) {
            colorId = ColorIds.e;
        } else if (completion < 100) {
            colorId = ColorIds.i;
        } else {
            colorId = ColorIds.b;
        }
        return ContextCompat.getColor(context, colorId);
    }
}
