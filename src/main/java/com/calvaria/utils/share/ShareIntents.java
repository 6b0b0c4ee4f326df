/*
 * Builds share Intents for plain text, for the LinkedIn app and for a system chooser, checks
 * whether a package is installed, and opens the Facebook ShareDialog for a link. Callers go
 * through the singleton INSTANCE, and no method keeps state between calls. createShareChooser
 * attaches a PendingIntent aimed at ComponentChosenReceiver so that the picked target is reported
 * back. createShareChooser$default lets callers omit the subject, which then becomes an empty
 * string that the blank check leaves out.
 */
package com.calvaria.utils.share;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.calvaria.utils.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import java.util.Iterator;
import java.util.List;

public final class ShareIntents {
    public static final ShareIntents INSTANCE = new ShareIntents();

    private ShareIntents() {
    }

    // Default-argument bridge: bit 4 of the mask means the subject was omitted
    public static Intent createShareChooser$default(ShareIntents shareIntents, Context context, String message,
                                                    String subject, int mask, Object marker) {
        // Example: mask 4 with subject "Hi" passes "", so no EXTRA_SUBJECT is added; mask 0 passes
        // "Hi" through. Other bits of the mask are ignored.
        return shareIntents.createShareChooser(context, message, (mask & 4) != 0 ? "" : subject);
    }

    public final boolean isAppInstalled(Context context, String targetPackage) {
        Intrinsics.checkNotNullParameter(targetPackage, "targetPackage");
        // A null context or package manager leaves packages null, and the method then returns
        // false instead of failing.
        List<ApplicationInfo> packages = context == null || context.getPackageManager() == null ? null :
            context.getPackageManager().getInstalledApplications(0);
        boolean isInstalled = false;
        if (packages != null) {
            List<ApplicationInfo> collection = packages;
            // Linear scan that stops at the first exact, case-sensitive packageName match; an
            // empty list also yields false.
            if (!collection.isEmpty()) {
                Iterator<ApplicationInfo> iterator = collection.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        if (Intrinsics.areEqual(iterator.next().packageName, targetPackage)) {
                            isInstalled = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        return isInstalled;
    }

    public final Intent createLinkedInJobIntent(String jobUrl) {
        Intrinsics.checkNotNullParameter(jobUrl, "jobUrl");
        Intent targetShareIntent = new Intent(Intent.ACTION_SEND);
        // setPackage restricts the intent to the LinkedIn app, so starting it throws
        // ActivityNotFoundException when that app is absent; isAppInstalled can be checked first.
        targetShareIntent.setPackage("com.linkedin.android");
        targetShareIntent.setType("text/*");
        targetShareIntent.putExtra(Intent.EXTRA_TEXT, jobUrl);
        return targetShareIntent;
    }

    public final Intent createLinkedInNewsIntent(String newsUrl) {
        Intrinsics.checkNotNullParameter(newsUrl, "newsUrl");
        Intent targetShareIntent = new Intent(Intent.ACTION_SEND);
        // Built the same way as createLinkedInJobIntent; the two differ only in the parameter
        // name.
        targetShareIntent.setPackage("com.linkedin.android");
        targetShareIntent.setType("text/*");
        targetShareIntent.putExtra(Intent.EXTRA_TEXT, newsUrl);
        return targetShareIntent;
    }

    public final Intent createShareChooser(Context context, String message, String subject) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(subject, "subject");
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, message);
        // A blank subject such as "" or "  " is left out instead of sending an empty subject line.
        if (!StringsKt.isBlank(subject)) {
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls and
        // replaces its extras each time. From API 31 (S) a mutability flag is required, and
        // FLAG_MUTABLE lets the chooser fill in the EXTRA_CHOSEN_COMPONENT that the receiver
        // reads.
        PendingIntent pendingIntent =
            PendingIntent.getBroadcast(context, 0, new Intent(context, ComponentChosenReceiver.class),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
                    : PendingIntent.FLAG_UPDATE_CURRENT);
        // The createChooser overload that takes an IntentSender exists only from API 22
        // (LOLLIPOP_MR1); older devices get a chooser without the callback, so
        // ComponentChosenReceiver is never notified on them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Intent createChooser = Intent.createChooser(sharingIntent,
                context.getString(R.string.share_using), pendingIntent.getIntentSender());
            Intrinsics.checkNotNullExpressionValue(createChooser,
                "{\n            Intent.createChooser(sharingIntent,\n                context.getString(R.string.share_using),\n                pendingIntent.intentSender)\n        }");
            return createChooser;
        }
        Intent createChooser2 = Intent.createChooser(sharingIntent, context.getString(R.string.share_using));
        Intrinsics.checkNotNullExpressionValue(createChooser2, "{\n            Intent.createChooser(sharingIntent, context.getString(R.string.share_using))\n        }");
        return createChooser2;
    }

    public final Intent createShareIntent(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // Unlike the LinkedIn intents, no package is set, so any app that handles text/plain can
        // receive it.
        Intent targetShareIntent = new Intent();
        targetShareIntent.setAction(Intent.ACTION_SEND);
        targetShareIntent.putExtra(Intent.EXTRA_TEXT, url);
        targetShareIntent.setType("text/plain");
        return targetShareIntent;
    }

    public final void shareJobOnFacebook(String jobUrl, Activity activity) {
        Intrinsics.checkNotNullParameter(jobUrl, "jobUrl");
        Intrinsics.checkNotNullParameter(activity, "activity");
        // AUTOMATIC mode lets the Facebook SDK choose how to present the dialog; Uri.parse does
        // not validate the URL.
        new ShareDialog(activity).show(new ShareLinkContent.Builder().setContentUrl(Uri.parse(jobUrl)).build(),
            ShareDialog.Mode.AUTOMATIC);
    }

    public final void shareNewsOnFacebook(String newsUrl, Activity activity) {
        Intrinsics.checkNotNullParameter(newsUrl, "newsUrl");
        Intrinsics.checkNotNullParameter(activity, "activity");
        new ShareDialog(activity).show(new ShareLinkContent.Builder().setContentUrl(Uri.parse(newsUrl)).build(),
            ShareDialog.Mode.AUTOMATIC);
    }

}
