/*
 * Firebase messaging service that lets Braze process each incoming push. For Braze pushes that
 * carry a uri, it forwards the uri and the message id to the injected NotificationHandler.
 * onCreate builds the FCM component and injects this service, and fcmManager must be set before
 * onMessageReceived calls getFcmManager. The logger is created once, on first use.
 */
package com.calvaria.lib_fcm;

import android.content.Context;
import android.net.Uri;

import com.braze.push.BrazeFirebaseMessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.calvaria.lib_fcm.injection.FcmComponent;
import com.calvaria.lib_fcm.injection.FcmInjector;
import com.calvaria.utils.logging.Logger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class MyFirebaseMessageService extends FirebaseMessagingService
{
	public static final Companion Companion = new Companion(null);
	public NotificationHandler fcmManager;
	/**
	 * Built by FcmLoggerInitializer on the first getLogger call and reused afterward.
	 */
	private final Lazy loggerLazy = LazyKt.lazy(FcmLoggerInitializer.INSTANCE);

	private final Logger getLogger()
	{
		return (Logger) this.loggerLazy.getValue();
	}

	public final NotificationHandler getFcmManager()
	{
		NotificationHandler manager = this.fcmManager;
		if (manager != null) {
			return manager;
		}
		// Throws when injection has not yet assigned fcmManager; the throw null after it is never
		// reached.
		Intrinsics.throwUninitializedPropertyAccessException("fcmManager");
		throw null;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();

		FcmInjector.Builder builder = FcmComponent.builder();
		Context applicationContext = getApplicationContext();
		Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
		// Must run before any message arrives, since getFcmManager depends on the injected
		// handler.
		builder.setContext(applicationContext).build().inject(this);
	}

	@Override
	public void onMessageReceived(RemoteMessage message)
	{
		Intrinsics.checkNotNullParameter(message, "message");
		super.onMessageReceived(message);
		this.getLogger().d("firebase message received (" + message.getMessageId() + ") : " + message.getData() + ", id " + message.getMessageId());
		// True when Braze recognises and handles the push; other pushes are only logged.
		if (BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, message)) {
			this.getLogger().d(Intrinsics.stringPlus("Message from braze, data: ", message.getData()));
			this.getLogger().d(Intrinsics.stringPlus("Message from braze, uri: ", message.getData().get("uri")));
			String uriString = message.getData().get("uri");
			if (uriString != null) {
				Uri uri = Uri.parse(uriString);
				if (uri != null) {
					String messageId = message.getMessageId();
					// A missing message id is passed as an empty string.
					this.getFcmManager()
							.handleBrazeNotification(uri, messageId == null ? "" : messageId);
				}
			}
		} else {
			this.getLogger().d("Received a push that's not from Braze!");
		}
	}

	public static final class Companion {
		private Companion()
		{
		}

		public Companion(DefaultConstructorMarker marker)
		{
			this();
		}
	}
}
