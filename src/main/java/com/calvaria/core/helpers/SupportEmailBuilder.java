/*
 * Builds an email-composer intent for contacting support. The prefilled body has room for a
 * problem description, then the device user ID, a line describing how the user signed in, the app
 * version, the Android SDK level, the device model and the active network type. A single shared
 * instance is exposed because the builder keeps no state.
 */
package com.calvaria.core.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.NetworkUtils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class SupportEmailBuilder {
    public static final SupportEmailBuilder instance = new SupportEmailBuilder();

    private SupportEmailBuilder() {
    }

    public final Intent buildSupportEmailIntent(Context context, BasePreferencesManager basePreferences) {
        String header = "Please describe your problem : \n\n\n\n\nUser ID : " + basePreferences.getDevicePreferences().getId() + "\n";
        BasePreferencesManager.SignupSource signupSource = basePreferences.getSyncPreferences().getSignInMethod();
        String loginInfo;
        // Maps each sign-in method to one line of text, and every enum value listed gets a fixed
        // label; a value outside these cases throws NoWhenBranchMatchedException instead of
        // producing a body.
        switch (signupSource) {
            case NONE:
                loginInfo = "User not logged in";
                break;
            case CALVARIA:
                // Only calvaria sign-ups include the account email; this assumes the stored user is
                // present.
                loginInfo = Intrinsics.stringPlus("User Login Email : ", basePreferences.getDevicePreferences().getUser().getUsername());
                break;
            case LINKEDIN:
                loginInfo = "Logged in with LinkedIn";
                break;
            case FACEBOOK:
                loginInfo = "Logged in with Facebook";
                break;
            case ESSEC:
                loginInfo = "Logged in with ESSEC";
                break;
            case GOOGLE:
                loginInfo = "Logged in with Google";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String body = Intrinsics.stringPlus(header, loginInfo) + "\n\nApp Version : 2.25.0 (624)\nOS : " + Build.VERSION.SDK_INT + "\nDevice : "
                + Build.MODEL + "\nNetwork : " + NetworkUtils.INSTANCE.getActiveNetworkTypeName(context);
        // A SENDTO action with a bare mailto: URI limits the chooser to email apps; the recipient,
        // subject and body then come from the extras set below.
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@acme.example"});
        intent.putExtra("android.intent.extra.SUBJECT", "Acme Android Support");
        intent.putExtra("android.intent.extra.TEXT", body);
        return intent;
    }
}
