/*
 * Builds the AttachmentPicker used by the injection factory: an AttachmentHandler wired with the
 * given context, toaster and its own tagged logger.
 */
package com.calvaria.lib_attachment_manager.injection;

import android.content.Context;

import com.calvaria.lib_attachment_manager.AttachmentHandler;
import com.calvaria.lib_attachment_manager.AttachmentPicker;
import com.calvaria.utils.logging.TagLogger;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.jvm.internal.Intrinsics;
public final class AttachmentOpenerManagerProvider
{
	public final AttachmentPicker createAttachmentOpenerManager(Context context, ToastFactory toaster)
	{
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(toaster, "toaster");
		// Each call creates a new handler and a new TagLogger tagged "AttachmentOpenerManager".
		return new AttachmentHandler(context, toaster, new TagLogger("AttachmentOpenerManager"));
	}
}
