package com.calvaria.utils.share;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import com.facebook.share.c.f_2;
import com.facebook.share.d.a;
import com.calvaria.utils.R;

import i.g0.d.j_2;
import i.m0.l_2;

import java.util.Iterator;
import java.util.List;

public final class ShareIntents {
    public static final ShareIntents INSTANCE = new ShareIntents();

    private ShareIntents() {
    }

    // Default-argument bridge: bit 4 of the mask means the subject was omitted
    public static Intent createShareChooser$default(ShareIntents shareIntents, Context context, String message,
                                                    String subject, int mask, Object marker) {
        // An omitted subject becomes the empty string, which createShareChooser then leaves out of
        // the intent.
        return shareIntents.createShareChooser(context, message, (mask & 4) != 0 ? "" : subject);
    }

    /**
     * True only when an installed application's package name equals targetPackage; a null context
     * or package manager gives false.
     */
    public final boolean isAppInstalled(Context context, String targetPackage) {
        j_2.e(targetPackage, "targetPackage");
        List<ApplicationInfo> packages = context == null || context.getPackageManager() == null ? null :
            context.getPackageManager().getInstalledApplications(0);
        boolean z = false;
        if (packages != null) {
            List<ApplicationInfo> collection = packages;
            // An empty list goes straight to false without iterating.
            if (!collection.isEmpty()) {
                Iterator<ApplicationInfo> iterator = collection.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        if (j_2.a(((ApplicationInfo) iterator.next()).packageName, targetPackage)) {
                            z = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        return z;
    }

    /**
     * Sends the job URL as text straight to the LinkedIn app; starting it fails if that package is
     * not installed.
     */
    public final Intent createLinkedInJobIntent(String jobUrl) {
        j_2.e(jobUrl, "jobUrl");
        Intent targetShareIntent = new Intent(Intent.ACTION_SEND);
        targetShareIntent.setPackage("com.linkedin.android");
        targetShareIntent.setType("text/*");
        targetShareIntent.putExtra("android.intent.extra.TEXT", jobUrl);
        return targetShareIntent;
    }

    /**
     * Same as the job intent, but carries a news URL.
     */
    public final Intent createLinkedInNewsIntent(String newsUrl) {
        j_2.e(newsUrl, "newsUrl");
        Intent targetShareIntent = new Intent(Intent.ACTION_SEND);
        targetShareIntent.setPackage("com.linkedin.android");
        targetShareIntent.setType("text/*");
        targetShareIntent.putExtra("android.intent.extra.TEXT", newsUrl);
        return targetShareIntent;
    }

    public final Intent createShareChooser(Context context, String message, String subject) {
        j_2.e(context, "context");
        j_2.e(message, "message");
        j_2.e(subject, "subject");
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra("android.intent.extra.TEXT", message);
        // A blank subject is not added, so targets see no empty subject field.
        if (!l_2.k(subject)) {
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        PendingIntent pendingIntent =
            PendingIntent.getBroadcast(context, 0, new Intent(context, ComponentChosenReceiver.class), 201326592);
        // From API 22 the chooser reports the picked component to ComponentChosenReceiver; older
        // versions get a plain chooser with no callback.
        if (Build.VERSION.SDK_INT >= 22) {
            Intent createChooser = Intent.createChooser(sharingIntent,
                context.getString(R.string.share_using), pendingIntent.getIntentSender());
            j_2.d(createChooser,
                "{\n            Intent.createChooser(sharingIntent,\n                context.getString(R.string.share_using),\n                pendingIntent.intentSender)\n        }");
            return createChooser;
        }
        Intent createChooser2 = Intent.createChooser(sharingIntent, context.getString(R.string.share_using));
        j_2.d(createChooser2, "{\n            Intent.createChooser(sharingIntent, context.getString(R.string.share_using))\n        }");
        return createChooser2;
    }

    /**
     * Unlike createShareChooser, this returns the raw send intent with no chooser and no subject.
     */
    public final Intent createShareIntent(String url) {
        j_2.e(url, "url");
        Intent targetShareIntent = new Intent();
        targetShareIntent.setAction(Intent.ACTION_SEND);
        targetShareIntent.putExtra("android.intent.extra.TEXT", url);
        targetShareIntent.setType("text/plain");
        return targetShareIntent;
    }

    public final void shareJobOnFacebook(String jobUrl, Activity activity) {
        j_2.e(jobUrl, "jobUrl");
        j_2.e(activity, "activity");
        // Shares the URL as link content, letting the dialog pick its display mode automatically.
        new a(activity).l(new f_2.a().h(Uri.parse(jobUrl)).n(),
            a.d_2.AUTOMATIC);
    }

    public final void shareNewsOnFacebook(String newsUrl, Activity activity) {
        j_2.e(newsUrl, "newsUrl");
        j_2.e(activity, "activity");
        new a(activity).l(new f_2.a().h(Uri.parse(newsUrl)).n(),
            a.d_2.AUTOMATIC);
    }

}
