/*
 * Static setters that each store one dependency into a field of a given ConversationActivity. The
 * fields are written directly, so they must be visible from this package, and a field whose setter
 * is never called keeps its previous value.
 */
package com.calvaria.inbox.conversation;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.base.ViewModelFactory;
import com.calvaria.lib_attachment_manager.AttachmentPicker;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.permissions.PermissionsManager;
import com.calvaria.utils.toast.ToastFactory;

/**
 * Holds no state of its own, and each method overwrites only the field it targets, so calling the
 * same setter twice keeps only the last value passed, null included.
 */
public final class ConversationActivityInjector {

	public static void injectAnalyticsModule(
			ConversationActivity instance,
			AnalyticsLogger analyticsModule) {

		instance.analyticsModule = analyticsModule;
	}

	public static void injectAttachmentManager(
			ConversationActivity instance,
			AttachmentPicker attachmentManager) {

			instance.attachmentManager = attachmentManager;
	}

	public static void injectPermissionsManager(
			ConversationActivity instance,
			PermissionsManager permissionsManager) {

		instance.permissionsManager = permissionsManager;
	}

	public static void injectPreferences(ConversationActivity instance,
																			 BasePreferencesManager preferences) {

		instance.preferences = preferences;
	}

	public static void injectToastFactory(ConversationActivity instance,
																			ToastFactory toaster) {

		instance.toastFactory = toaster;
	}

	public static void injectViewModelFactory(ConversationActivity instance,
																			ViewModelFactory viewModelFactory) {

		instance.viewModelFactory = viewModelFactory;
	}
}
