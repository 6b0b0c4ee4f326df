package com.calvaria.lib_attachment_manager.injection;

import android.content.Context;

import com.calvaria.lib_attachment_manager.AttachmentPicker;
import com.calvaria.utils.toast.ToastFactory;

import f.a.Factory;
import f.a.Preconditions;

/**
 * Factory for injecting the AttachmentPicker built by the provider.
 */
public final class AttachmentOpenerManagerFactory implements Factory<AttachmentPicker>
{
	/**
	 * Preconditions rejects a null result from the provider, so callers never receive null.
	 */
	public static AttachmentPicker provideAttachmentOpenerManager(
			AttachmentOpenerManagerProvider provider, Context context, ToastFactory toaster)
	{
		return Preconditions.e(provider.createAttachmentOpenerManager(context, toaster));
	}
}
