/*
 * Declares the attachment operations that AttachmentHandler implements: opening a local file,
 * opening attachments from three model types with a progress callback, and starting and reading a
 * document pick. The nested helper fills in attachDocument's default arguments from a bitmask and
 * then makes the real call.
 */
package com.calvaria.lib_attachment_manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.calvaria.lib_attachment_manager.model.AttachmentFromFiles;
import com.calvaria.model.file.FileInfo;
import com.calvaria.model.news.NewsFile;
import com.calvaria.model.profile3.Attachment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public interface AttachmentPicker {
    void openFile(File file, String name);
    void openAttachment(Attachment attachment, Function1<? super Boolean, Unit> showProgress);
    void openFileItem(NewsFile file, Function1<? super Boolean, Unit> showProgress);
    Uri getUriFromIntent(Intent data);
    AttachmentFromFiles getAttachmentFromIntent(Context context, Intent data);
    void attachDocument(Fragment fragment, int requestCode, String title);
    void openModelFile(FileInfo file, Function1<? super Boolean, Unit> showProgress);

    final class AttachmentPickerKt {
        /**
         * Bit 2 of mask sets requestCode to 1001, and bit 4 sets the title to the string behind
         * AttachmentStringIds.addPdfTitle. For example, mask 6 calls attachDocument(fragment,
         * 1001, thatTitle) whatever values were passed. The fragment is never replaced, and a
         * non-null object throws instead.
         */
        public static void attachDocument(AttachmentPicker self, Fragment fragment, int requestCode, String title, int mask, Object object) {
            if (object != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: attachDocument");
            }
            if ((mask & 2) != 0) {
                requestCode = 1001;
            }
            if ((mask & 4) != 0) {
                title = fragment.getString(AttachmentStringIds.addPdfTitle);
                Intrinsics.checkNotNullExpressionValue(title, "fun attachDocument(\n        fragment: Fragment,\n        requestCode: Int = 1001,\n        title: String = fragment.getString(R.string.add_a_pdf_file)\n    )");
            }
            self.attachDocument(fragment, requestCode, title);
        }
    }
}
