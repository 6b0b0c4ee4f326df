/*
 * Moves the content behind content URIs into local files and reads names and MIME types for them.
 * Copies go either to a name-checked file in the internal cache (copyUriToCache) or to a uniquely
 * named temp file. For temp files, getCacheDirectory prefers external storage when it is mounted
 * and writable and otherwise falls back to internal storage. Name lookups read the provider's
 * display-name column and fall back to the URI's last path segment. On failure, one copy path
 * rethrows the exception unchecked, while the other logs it and returns null.
 */
package com.calvaria.utils;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.util.Log;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {
    public static final FileUtils INSTANCE = new FileUtils();

    private FileUtils() {
    }

    /**
     * Returns null in the same cases as copyUriToTempFile, since it only fixes the prefix and
     * suffix.
     */
    public final File copyUriToPdf(final Context context, final Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        return copyUriToTempFile(context, uri, "PDF_", ".pdf");
    }

    /**
     * Creates an empty, uniquely named file: IMG_, then a random part, then .jpg, in the app's
     * external pictures directory. If that directory is null, File.createTempFile uses the default
     * temp directory instead.
     */
    public final File createImageFile(final Context context) throws IOException {
        Intrinsics.checkNotNullParameter(context, "context");
        File file = File.createTempFile(
                "IMG_",
                ".jpg",
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        );
        Intrinsics.checkNotNullExpressionValue(file, "createTempFile(JPEG_FILE_PREFIX, JPEG_FILE_SUFFIX,\n" +
                "            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES))");
        return file;
    }

    public final String getDisplayName(final ContentResolver contentResolver, final Uri uri) {
        Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Only the first row is read; a null cursor, an empty result or a missing display-name
        // column all fall through to the path-segment fallback.
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        if (cursor != null) {
            String displayName = null;
            try {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (columnIndex > -1) {
                        displayName = cursor.getString(columnIndex);
                    }
                }
            } catch (Throwable e) {
                // Closes the cursor and lets the original exception propagate to the caller.
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(cursor, e);
                }
            }
            // Reached only when no exception occurred, so the cursor is closed exactly once.
            CloseableKt.closeFinally(cursor, null);
            if (displayName != null) {
                return displayName;
            }
        }
        String lastPathSegment = uri.getLastPathSegment();
        // Returns an empty string when the URI has no path segments.
        return lastPathSegment == null ? "" : lastPathSegment;
    }

    /**
     * Does the same lookup as getDisplayName but gets the resolver from a context that may be
     * null; a null context or resolver skips the query and goes straight to the path-segment
     * fallback.
     */
    public final String getFileNameFromUri(Context context, Uri uri) {
        String displayName;
        Intrinsics.checkNotNullParameter(uri, "uri");
        if (context != null) {
            ContentResolver contentResolver = context.getContentResolver();
            displayName = null;
            if (contentResolver != null) {
                Cursor query = contentResolver.query(uri, null, null, null, null);
                if (query != null) {
                    Cursor cursor = query;
                    try {
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                            if (columnIndex > -1) {
                                displayName = cursor.getString(columnIndex);
                            }
                        }
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(cursor, e);
                        }
                    }
                    CloseableKt.closeFinally(cursor, null);
                }
            }
            if (displayName != null) {
                return displayName;
            }
        }
        String lastPathSegment = uri.getLastPathSegment();
        return lastPathSegment == null ? "" : lastPathSegment;
    }

    /**
     * Returns the text after the last dot: "report.final.pdf" gives "pdf", while "name.", a title
     * with no dot and an empty title all give an empty string.
     */
    public final String getFileExtension(final String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        int index = -1;
        // Scans from the end, so the first dot found is the last one in the title.
        int i = title.length() - 1;
        if (i >= 0) {
            while (true) {
                int previousIndex = i - 1;
                if (title.charAt(i) == '.') {
                    index = i;
                    break;
                } else if (previousIndex >= 0) {
                    i = previousIndex;
                } else {
                    break;
                }
            }
        }
        if (index > -1) {
            String substring = title.substring(index + 1);
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
            return substring;
        }
        return "";
    }

    public final File copyUriToCache(final Context context, final Uri uri, final String title) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(title, "title");
        try {
            // Without a context nothing is copied; the result is only a File built from the title
            // alone.
            if (context == null) {
                return new File(title);
            }
            File cacheDir = context.getCacheDir();
            File cacheFile = new File(cacheDir, title);
            // Rejects titles whose canonical path leaves the cache directory, such as "../x".
            // Requiring the directory path plus a separator also rejects an empty or "." title,
            // which resolves to the directory itself.
            if (!cacheFile.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
                throw new IOException("Invalid file name: " + title);
            }
            cacheFile.setWritable(true);
            // The copy is scheduled for deletion when the JVM exits normally.
            cacheFile.deleteOnExit();
            try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
                 OutputStream outputStream = new FileOutputStream(cacheFile)) {
                byte[] buffer = new byte[1024];
                // A null stream reads as 0, so the loop never runs and the file is left empty.
                int read = inputStream == null ? 0 : inputStream.read(buffer);
                while (read > 0) {
                    outputStream.write(buffer, 0, read);
                    read = inputStream == null ? 0 : inputStream.read(buffer);
                }
            }
            return cacheFile;
        } catch (Throwable e) {
            // Rethrows the original exception unchanged, checked ones included, even though this
            // method declares none.
            throw FileUtils.<RuntimeException>sneakyThrow(e);
        }
    }

    public final String getMimeType(final Context context, final String name, final Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(uri, "uri");
        // The suffix checks are case-sensitive, so "a.PDF" is resolved through the content
        // resolver instead.
        if (StringsKt.endsWith(name, ".pdf", false)) {
            return "application/pdf";
        } else if (StringsKt.endsWith(name, ".txt", false)) {
            return "text/plain";
        } else {
            ContentResolver contentResolver = context.getContentResolver();
            String type = contentResolver == null ? null : contentResolver.getType(uri);
            // Returns an empty string when the resolver is missing or knows no type for the URI.
            return type != null ? type : "";
        }
    }

    public final String getUriMimeType(final ContentResolver contentResolver, final Uri uri) {
        Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        Intrinsics.checkNotNullParameter(uri, "uri");
        String type = contentResolver.getType(uri);
        return type == null ? "" : type;
    }

    public final File copyUriToTempFile(final Context context, final Uri uri, final String prefix,
                                        final String suffix) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        try {
            File file = createTempFile(context, prefix, suffix);
            try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
                // A provider that returns no stream gives a null result, just as any exception
                // below does.
                if (inputStream == null) {
                    return null;
                }
                file.setWritable(true);
                try (OutputStream outputStream = new FileOutputStream(file)) {
                    byte[] buffer = new byte[1024];
                    int read = inputStream.read(buffer);
                    // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                    while (read > 0) {
                        outputStream.write(buffer, 0, read);
                        read = inputStream.read(buffer);
                    }
                }
            }
            return file;
        } catch (Exception e) {
            Log.e("FileUtils", Intrinsics.stringPlus("Can't get temp file : ", e.getMessage()));
            return null;
        }
    }

    private final File createTempFile(final Context context, final String prefix, final String suffix)
            throws IOException {
        // File.createTempFile inserts a random part between prefix and suffix, so each call gets a
        // new file.
        return File.createTempFile(prefix, suffix, getCacheDirectory(context, true));
    }

    private final File getCacheDirectory(final Context context, final boolean preferExternal) {
        String state = "";
        // If reading the storage state throws, state stays empty and the external directory is
        // skipped.
        try {
            state = Environment.getExternalStorageState();
        } catch (NullPointerException | IncompatibleClassChangeError ignored) {
        }
        File appCacheDir = null;
        // Tries external storage only when asked to, when storage is mounted and when write
        // permission is held; each later step runs only if the one before gave null.
        if (preferExternal && Intrinsics.areEqual("mounted", state) && hasWritePermission(context)) {
            appCacheDir = getExternalCacheDirectory(context);
        }
        if (appCacheDir == null) {
            appCacheDir = context == null ? null : context.getCacheDir();
        }
        if (appCacheDir == null) {
            // Last resort is a hard-coded internal path; with a null context, the package part
            // becomes the text null.
            appCacheDir = new File("/data/data/" + (context == null ? null : context.getPackageName()) + "/cache/");
        }
        return appCacheDir;
    }

    private final File getExternalCacheDirectory(final Context context) {
        // Builds the path <external storage>/Android/data/<package>/cache.
        File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
        File appCacheDir = new File(new File(dataDir, context == null ? null : context.getPackageName()), "cache");
        if (!appCacheDir.exists()) {
            // If the directory cannot be created, returning null sends getCacheDirectory on to the
            // internal cache.
            if (!appCacheDir.mkdirs()) {
                return null;
            }
            try {
                // A .nomedia marker, which keeps media scanners out of the folder, is added only
                // when the directory is first created; a failure to write it is ignored.
                new File(appCacheDir, ".nomedia").createNewFile();
            } catch (IOException ignored) {
            }
        }
        return appCacheDir;
    }

    private final boolean hasWritePermission(final Context context) {
        // A null context counts as not having the permission.
        Integer permissionCheck = context == null ?
                null :
                context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return  permissionCheck != null && permissionCheck == PackageManager.PERMISSION_GRANTED;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(e) to end a code path.
        throw (T) thrown;
    }
}
