/*
 * Chooses the view for each Braze in-app message. Messages whose extras mark them as in-app
 * feedback are handed as text to the hosting activity and get no view. All other messages are
 * built by Braze's default factory for that message.
 */
package com.calvaria.lib_braze;

import android.app.Activity;
import android.view.View;

import com.braze.models.inappmessage.IInAppMessage;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.IInAppMessageViewFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

/**
 * View factory that passes in-app feedback messages to an {@link InAppFeedbackReceiver} activity
 * with the message text instead of showing a view; other messages use Braze's default view factory.
 */
public final class InAppFeedbackViewFactory implements IInAppMessageViewFactory
{
	public static final Companion Companion = new Companion(null);

	@Override
	public View createInAppMessageView(Activity activity, IInAppMessage inAppMessage)
	{
		Intrinsics.checkNotNullParameter(activity, "activity");
		Intrinsics.checkNotNullParameter(inAppMessage, "inAppMessage");

		Map<String, String> extras = inAppMessage.getExtras();
		// Null extras or a missing key give a null type, which falls through to the default view.
		String messageType = extras == null ? null : extras.get("calvaria_message_type");
		if (Intrinsics.areEqual(messageType, "in_app_feedback")) {
			if (activity instanceof InAppFeedbackReceiver) {
				InAppFeedbackReceiver receiver = (InAppFeedbackReceiver) activity;
				String message = inAppMessage.getMessage();
				Intrinsics.checkNotNullExpressionValue(message, "inAppMessage.message");
				receiver.onInAppFeedback(message);
			}
			// Null is returned even when the activity is not an InAppFeedbackReceiver, so in that
			// case the feedback text reaches no one and no view is shown.
			return null;
		}

		IInAppMessageViewFactory factory = BrazeInAppMessageManager.getInstance().getDefaultInAppMessageViewFactory(inAppMessage);
		// Throws if Braze has no default factory for this message.
		Intrinsics.checkNotNull(factory);
		return factory.createInAppMessageView(activity, inAppMessage);
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

}
