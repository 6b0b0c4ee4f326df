/*
 * Builds a share-chooser Intent carrying the invite message and passes it to the caller's
 * callback. A link cached in the session preferences is reused at once; when none is stored, a
 * short link is requested from DynamicLinks with the current user's profile details, cached, and
 * then shared. If link creation fails, the error is logged and reported to analytics and the
 * message is shared with the fixed website URL instead, so each of the three paths ends with the
 * callback receiving an Intent.
 */
package com.calvaria.feat_member_invite;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_fdl.DynamicLinks;
import com.calvaria.model.profile.Profile;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.preferences.SessionPreferences;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.share.ShareIntents;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class InviteLauncherImpl implements InviteLauncher {
    /**
     * Companion instance; the class has no members.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Put into the message only when short-link creation fails.
     */
    private static final String WEBSITE_URL = "https://www.careers.example";

    private final Context context;
    private final BasePreferencesManager preferencesManager;
    private final AnalyticsLogger analyticsModule;
    private final Logger logger;
    private final DynamicLinks firebaseDynamicLinksManager;

    public InviteLauncherImpl(Context context, BasePreferencesManager preferencesManager, AnalyticsLogger analyticsModule,
            Logger logger, DynamicLinks firebaseDynamicLinksManager) {
        this.context = context;
        this.preferencesManager = preferencesManager;
        this.analyticsModule = analyticsModule;
        this.logger = logger;
        this.firebaseDynamicLinksManager = firebaseDynamicLinksManager;
    }

    @Override
    public void startInvite(Function1<? super Intent, Unit> inviteIntentReceived) {
        // The link stored by an earlier successful creation; whether it is blank decides which
        // path runs.
        String inviteLink = preferencesManager.getSessionPreferences().getInviteLink();

        // An empty or whitespace-only link counts as absent, so a new link is created.
        if (StringsKt.isBlank(inviteLink)) {
            // create FDL link, share intent
            Profile profile = preferencesManager.getDevicePreferences().getUser();

            // The profile's id, first name, name and avatar go to the link builder; the two
            // lambdas are its success and failure continuations, each returning Unit.
            firebaseDynamicLinksManager.createShortLink(
                    profile.getId(),
                    profile.getFirstName(),
                    profile.getName(),
                    profile.getAvatar(),
                    link -> {
                        // Storing the new link makes the next startInvite call take the cached
                        // branch and skip link creation.
                        SessionPreferences sessionPreferences = preferencesManager.getSessionPreferences();
                        sessionPreferences.setInviteLink(link.toString());

                        // The link's string form is the format argument of the invite message; in
                        // the $default call, mask 4 makes the third parameter take its declared
                        // default, so the null passed there is ignored.
                        inviteIntentReceived.invoke(
                                ShareIntents.createShareChooser$default(
                                        ShareIntents.INSTANCE,
                                        context,
                                        context.getString(
                                                StringIds.inviteContactsMessage,
                                                link.toString()
                                        ),
                                        null,
                                        4,
                                        null
                                )
                        );
                        return Unit.INSTANCE;
                    },
                    error -> {
                        // The error may be null, so its message is read only when present; both
                        // the log line and the analytics event carry it.
                        logger.error("Can't create FDL link : " + (error == null ? null : error.getMessage()));
                        analyticsModule.logFdlShortlinkFailed(error != null ? error.getMessage() : null);

                        // The fallback URL is not stored, so the next call tries to create a link
                        // again.
                        inviteIntentReceived.invoke(
                                ShareIntents.createShareChooser$default(
                                        ShareIntents.INSTANCE,
                                        context,
                                        context.getString(StringIds.inviteContactsMessage, WEBSITE_URL),
                                        null,
                                        4,
                                        null
                                )
                        );
                        return Unit.INSTANCE;
                    }
            );
        } else {
            // share intent
            inviteIntentReceived.invoke(
                    ShareIntents.createShareChooser$default(
                            ShareIntents.INSTANCE,
                            context,
                            context.getString(
                                    StringIds.inviteContactsMessage,
                                    inviteLink
                            ),
                            null,
                            4,
                            null
                    )
            );
        }
    }

    /**
     * The public constructor ignores its DefaultConstructorMarker and delegates to the private
     * one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
