/*
 * Supplies an AttachmentPicker for dependency injection by delegating to
 * AttachmentOpenerManagerProvider.
 */
package com.calvaria.lib_attachment_manager.injection;

import android.content.Context;

import com.calvaria.lib_attachment_manager.AttachmentPicker;
import com.calvaria.utils.toast.ToastFactory;

import dagger.internal.Preconditions;

public final class AttachmentOpenerManagerFactory
{
	public static AttachmentPicker provideAttachmentOpenerManager(
			AttachmentOpenerManagerProvider provider, Context context, ToastFactory toaster)
	{
		// checkNotNullFromProvides throws if the provider returns null, so injected callers get a
		// non-null picker.
		return Preconditions.checkNotNullFromProvides(provider.createAttachmentOpenerManager(context, toaster));
	}
}
