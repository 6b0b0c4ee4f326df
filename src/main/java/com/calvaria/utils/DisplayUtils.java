/*
 * Converts sp and dp lengths to pixels from a context's display metrics and reports the default
 * display's width. That width is kept in a static field shared by every caller. A null context
 * makes each method return 0.
 */
package com.calvaria.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

public final class DisplayUtils {
    /**
     * Zero means not yet measured, so a lookup that leaves 0 is retried on the next call.
     */
    private static int cachedScreenWidth;

    public static final DisplayUtils INSTANCE = new DisplayUtils();

    private DisplayUtils() {
    }

    public final int spToPx(final Context context, final float sp) {
        if (context == null) {
            return 0;
        }
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                sp,
                context.getResources().getDisplayMetrics()
        );
    }

    public final int dpToPx(final Context context, final float dp) {
        if (context == null) {
            return 0;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int px;
        try {
            // Scales by densityDpi over the 160 dpi baseline and truncates: 10 dp at 480 dpi gives
            // 10 * 3.0 = 30 px.
            px = (int) (dp * (metrics.densityDpi / 160.0F));
        } catch (Throwable e) {
            px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
        }
        return px;
    }

    public final int getScreenWidth(final Context context) {
        // Once a nonzero width is stored, it is returned for every later call, whatever context is
        // passed.
        if (cachedScreenWidth == 0) {
            Point size = new Point();
            Object service = context == null ? null : context.getSystemService(Context.WINDOW_SERVICE);
            WindowManager manager = service instanceof WindowManager ? (WindowManager) service : null;
            if (manager != null) {
                Display display = manager.getDefaultDisplay();
                if (display != null) {
                    display.getSize(size);
                }
            }
            // Stays 0 when the context, window manager or display is missing, because the Point
            // starts at 0,0.
            cachedScreenWidth = size.x;
        }
        return cachedScreenWidth;
    }
}
