/*
 * Opens attachments by downloading them into the app's external files directory when they are
 * absent and handing the local file to a viewer activity, and it lets the user pick documents
 * through the system chooser. openAttachment, openFileItem and openModelFile all pass a title and
 * a server path to openOrDownload. That method checks that the target stays inside the directory,
 * then either reuses an existing file or enqueues a Retrofit download, writes the body with
 * writeBodyToFile and finally calls openFile. showProgress is set to true at the start and back to
 * false before each open, error toast or early return. Picked documents come back through
 * getAttachmentFromIntent, which reads the display name and maps the MIME type to an extension.
 */
package com.calvaria.lib_attachment_manager;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.calvaria.lib_attachment_manager.model.AttachmentFromFiles;
import com.calvaria.model.file.FileInfo;
import com.calvaria.model.news.NewsFile;
import com.calvaria.model.profile3.Attachment;
import com.calvaria.networking.NetworkErrorConverter;
import com.calvaria.networking.service.FileDownloadService;
import com.calvaria.preferences.ContextPreferences;
import com.calvaria.utils.AppResources;
import com.calvaria.utils.FileUtils;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class AttachmentHandler implements AttachmentPicker {
  public static final Companion Companion = new Companion(null);
  private final Context context;
  private final ToastFactory toaster;
  private final Logger logger;

  public AttachmentHandler(Context context, ToastFactory toaster, Logger logger) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(toaster, "toaster");
    Intrinsics.checkNotNullParameter(logger, "logger");
    this.context = context;
    this.toaster = toaster;
    this.logger = logger;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }

  /**
   * Returns the provider's _display_name from the first row. It falls back to the URI's last path
   * segment, and to an empty string if that is null too, whenever the resolver or cursor is null,
   * the cursor is empty, the column is missing or its value is null.
   */
  private final String queryDisplayName(Context context, Uri uri) {
    ContentResolver contentResolver = context.getContentResolver();
    if (contentResolver != null) {
      Cursor cursor = contentResolver.query(uri, null, null, null, null);
      if (cursor != null) {
        Throwable thrown = null;
        try {
          if (cursor.moveToFirst()) {
            int idx = cursor.getColumnIndex("_display_name");
            if (idx > -1) {
              String name = cursor.getString(idx);
              if (name != null) {
                return name;
              }
            }
          }
        } catch (Throwable e) {
          // Recording the throwable lets closeFinally close the cursor without hiding the original
          // exception; the cursor is closed on the early return as well.
          thrown = e;
          throw e;
        } finally {
          CloseableKt.closeFinally(cursor, thrown);
        }
      }
    }
    String lastPathSegment = uri.getLastPathSegment();
    return lastPathSegment != null ? lastPathSegment : "";
  }

  /**
   * Maps the resolver's MIME type to one of the three extensions that attachDocument offers; a
   * null or any other type gives an empty string.
   */
  private final String getFileExtension(Context context, Uri uri) {
    String type = context.getContentResolver().getType(uri);
    if (type != null) {
      // The hash only narrows the choice and equals confirms the exact type, so a different string
      // with the same hash falls through to the empty result.
      switch (type.hashCode()) {
        case -1248334925:
          if (type.equals("application/pdf")) {
            return "pdf";
          }
          break;
        case -1050893613:
          if (type.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
            return "docx";
          }
          break;
        case 904647503:
          if (type.equals("application/msword")) {
            return "doc";
          }
          break;
      }
    }
    return "";
  }

  /**
   * The name becomes the local file name under the external files directory, while path is both
   * the download path and the name openFile uses for the MIME lookup.
   */
  private final void openOrDownload(String name, final String path, final Function1<? super Boolean, Unit> showProgress) {
    logger.d(Intrinsics.stringPlus("opening ", path) + ", title : " + name);
    showProgress.invoke(Boolean.TRUE);
    // a missing external files dir yields a "null" path prefix
    String externalFilePath = null;
    File file = context.getExternalFilesDir(null);
    if (file != null) {
      externalFilePath = file.toString();
    }
    // The title is joined straight into the path, so a name like "../x.pdf" would resolve into the
    // parent directory; the canonical check below rejects it before anything is written.
    final File attachmentFile = new File(externalFilePath + File.separator + name);
    if (!isInsideDirectory(new File(String.valueOf(externalFilePath)), attachmentFile)) {
      showProgress.invoke(Boolean.FALSE);
      logger.e(Intrinsics.stringPlus("Can't save file outside files dir : ", name));
      toaster.createEmptyToast();
      return;
    }
    // A file already saved under the same title is opened without downloading again.
    if (attachmentFile.exists()) {
      showProgress.invoke(Boolean.FALSE);
      openFile(attachmentFile, path);
    } else {
      // A Retrofit client is built for each download from the base URL stored in preferences. The
      // call is asynchronous, so the progress indicator stays on until onResponse or onFailure
      // runs.
      new Retrofit.Builder().baseUrl(NetworkErrorConverter.INSTANCE.buildBaseUrl(new ContextPreferences(context))).build().create(FileDownloadService.class)
        .downloadFile(path).enqueue(new Callback<ResponseBody>() {
          @Override
          public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // A null or unsuccessful response takes the else branch and logs the response message.
            if ((response != null && response.isSuccessful()) ? true : false) {
              if (writeBodyToFile(response.body(), attachmentFile)) {
                showProgress.invoke(Boolean.FALSE);
                openFile(attachmentFile, path);
              } else {
                // Removing the partial file matters because an existing file is opened as-is on
                // the next call instead of being downloaded again.
                attachmentFile.delete();
                showProgress.invoke(Boolean.FALSE);
                logger.e("Can't save file to disk");
                toaster.createEmptyToast();
              }
            } else {
              showProgress.invoke(Boolean.FALSE);
              logger.e(Intrinsics.stringPlus("Can't load att : ", response == null ? null : response.message()));
              toaster.createEmptyToast();
            }
          }
          @Override
          public void onFailure(Call<ResponseBody> call, Throwable throwable) {
            showProgress.invoke(Boolean.FALSE);
            logger.e(Intrinsics.stringPlus("Can't load file : ", throwable == null ? null : throwable.getMessage()));
            toaster.createEmptyToast();
          }
        });
    }
  }

  /**
   * Compares canonical paths, which resolve ".." segments, and adds a trailing separator so that a
   * sibling is not taken as inside. For example, /a/files2/x does not start with "/a/files/". Any
   * IOException counts as outside.
   */
  private static boolean isInsideDirectory(File directory, File file) {
    try {
      String directoryPath = directory.getCanonicalPath();
      String filePath = file.getCanonicalPath();
      return filePath.startsWith(directoryPath.endsWith(File.separator) ? directoryPath : directoryPath + File.separator);
    } catch (IOException e) {
      return false;
    }
  }

  /**
   * Copies the body stream to the file in 4096-byte chunks and returns true only when the copy and
   * both closes succeed; a null body returns false and the file is never created.
   */
  private final boolean writeBodyToFile(ResponseBody body, File file) {
    if (body == null) {
      return false;
    }
    InputStream inputStream = null;
    FileOutputStream outputStream = null;
    try {
      byte[] fileReader = new byte[4096];
      long fileSize = body.contentLength();
      long fileSizeDownloaded = 0;
      inputStream = body.byteStream();
      outputStream = new FileOutputStream(file);
      while (true) {
        Intrinsics.checkNotNull(inputStream);
        int read = inputStream.read(fileReader);
        if (read == -1)
          break;
        outputStream.write(fileReader, 0, read);
        fileSizeDownloaded += read;
        // fileSize is only logged and may be -1 when the length is unknown; the loop stops on end
        // of stream either way.
        logger.d("file download: " + fileSizeDownloaded + " of " + fileSize);
      }
      outputStream.flush();
      return true;
    } catch (IOException e) {
      logger.e(Intrinsics.stringPlus("Can't save file : ", e.getMessage()));
      return false;
    } finally {
      // A failure while closing returns false from finally, which replaces the earlier true, so
      // the caller deletes the file.
      try {
        if (inputStream != null) {
          inputStream.close();
        }
        if (outputStream != null) {
          outputStream.close();
        }
      } catch (IOException e) {
        logger.e(Intrinsics.stringPlus("Can't save file : ", e.getMessage()));
        return false;
      }
    }
  }

  @Override
  public void openFile(File file, final String name) {
    Intrinsics.checkNotNullParameter(file, "file");
    Intrinsics.checkNotNullParameter(name, "name");
    Intent intent = new Intent(Intent.ACTION_VIEW);
    Uri uri = FileProvider.getUriForFile(this.context, "com.calvaria.fileprovider", file);
    FileUtils fileUtils = FileUtils.INSTANCE;
    Intrinsics.checkNotNullExpressionValue(uri, "uri");
    intent.setDataAndType(uri, fileUtils.getMimeType(this.context, name, uri));
    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    try {
      this.context.startActivity(intent);
    } catch (Exception e) {
      logger.e(Intrinsics.stringPlus("Can't open attachment : ", e.getMessage()));
      ToastFactory toastFactory = this.toaster;
      String string = this.context.getString(AppResources.cannot_open_file);
      Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.cannot_open_file)");
      toastFactory.createToast(string);
    }
  }

  @Override
  public void openAttachment(Attachment attachment, Function1<? super Boolean, Unit> showProgress) {
    Intrinsics.checkNotNullParameter(attachment, "attachment");
    Intrinsics.checkNotNullParameter(showProgress, "showProgress");
    openOrDownload(attachment.getTitle(), attachment.getPath(), showProgress);
  }

  @Override
  public void openFileItem(NewsFile file, Function1<? super Boolean, Unit> showProgress) {
    Intrinsics.checkNotNullParameter(file, "file");
    Intrinsics.checkNotNullParameter(showProgress, "showProgress");
    openOrDownload(file.getTitle(), file.getPath(), showProgress);
  }

  @Override
  public Uri getUriFromIntent(Intent data) {
    return data == null ? null : data.getData();
  }

  @Override
  public AttachmentFromFiles getAttachmentFromIntent(Context context, Intent data) {
    Intrinsics.checkNotNullParameter(context, "context");
    AttachmentFromFiles attachment = null;
    if (data != null) {
      Uri uri = data.getData();
      if (uri != null) {
        attachment = new AttachmentFromFiles(queryDisplayName(context, uri), uri, getFileExtension(context, uri), false, 8, (DefaultConstructorMarker) null);
      }
    }
    return attachment != null ? attachment : new AttachmentFromFiles(null, null, null, false, 15, (DefaultConstructorMarker) null);
  }

  @Override
  public void attachDocument(Fragment fragment, int requestCode, final String title) {
    Intrinsics.checkNotNullParameter(fragment, "fragment");
    Intrinsics.checkNotNullParameter(title, "title");
    fragment.startActivityForResult(Intent.createChooser(new Intent("android.intent.action.OPEN_DOCUMENT").addCategory("android.intent.category.OPENABLE").setType("*/*").putExtra("android.intent.extra.MIME_TYPES", new String[] {
    "application/pdf", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"}), title
    ), requestCode);
  }

  @Override
  public void openModelFile(FileInfo file, Function1<? super Boolean, Unit> showProgress) {
    Intrinsics.checkNotNullParameter(file, "file");
    Intrinsics.checkNotNullParameter(showProgress, "showProgress");
    openOrDownload(file.getTitle(), file.getPath(), showProgress);
  }
}
