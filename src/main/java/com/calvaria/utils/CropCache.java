/*
 * Hands out cache-file locations for cropped images and removes them again. cropFile joins the
 * fixed prefix with a counter kept in the default shared preferences, so names keep growing across
 * app restarts. clearCache deletes every cache-directory entry whose name starts with that prefix.
 * The singleton holds no mutable state of its own; the counter lives only in preferences.
 */
package com.calvaria.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CropCache {
    private static final String filePrefix = "SampleCropImage";
    public static final CropCache instance = new CropCache();
    private static final String logTag = "CacheUtils";
    private static String cropIdKey = "crop_id";

    private CropCache() {
    }

    // Increments the counter kept in the default preferences, starting over at 0 after Long.MAX_VALUE.
    private final long nextCropId(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        long previousId = -1;
        // A missing key reads as -1, so the very first id is 0; a stored 41 gives 42.
        long lastCounter = prefs.getLong(cropIdKey, -1L);
        if (lastCounter != Long.MAX_VALUE) {
            previousId = lastCounter;
        }
        long counter = previousId + 1;
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong(cropIdKey, counter);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later call in the same process already sees the new value.
        edit.apply();
        return counter;
    }

    public final String getFilePrefix() {
        return filePrefix;
    }

    public final String getLogTag() {
        return logTag;
    }

    public final void clearCache(Context context) {
        File cacheDir = context == null ? null : context.getCacheDir();
        if (cacheDir != null && cacheDir.isDirectory()) {
            String[] names = cacheDir.list();
            Intrinsics.checkNotNullExpressionValue(names, "cacheDir.list()");
            for (String name : names) {
                File fileToDelete = new File(cacheDir, name);
                String fileName = fileToDelete.getName();
                Intrinsics.checkNotNullExpressionValue(fileName, "name");
                CropCache cropCache = instance;
                // The third argument makes the prefix match ignore case, so a name such as
                // samplecropimage7 is deleted too.
                if (StringsKt.startsWith(fileName, cropCache.getFilePrefix(), true)) {
                    Log.d(cropCache.getLogTag(), Intrinsics.stringPlus("deleting ", fileToDelete.getName()));
                    fileToDelete.delete();
                }
            }
        }
    }

    public final File cropFile(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Each call advances the counter even if the file is never written; with a counter of 5
        // the result is SampleCropImage5 in the cache directory, with no extension.
        return new File(context.getCacheDir(), Intrinsics.stringPlus(filePrefix, Long.valueOf(nextCropId(context))));
    }
}
