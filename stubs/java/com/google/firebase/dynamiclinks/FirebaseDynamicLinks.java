// Stand-in for com.google.firebase.dynamiclinks.FirebaseDynamicLinks (Firebase Dynamic Links): the
// library hands its work to Google Play services' Dynamic Links service, which no host here has.
// This one does that service's part itself: a short link is made from the long one (and kept, so
// that opening the short link gives the long link's deep link back), and an opened dynamic link is
// read for its deep link (or, for an app opened without one, the link opened before the install:
// PendingDynamicLinks).
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public abstract class FirebaseDynamicLinks {
    private static FirebaseDynamicLinks instance;

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) {
            instance = new ShortLinks();
        }
        return instance;
    }

    public abstract Task<PendingDynamicLinkData> getDynamicLink(Intent intent);

    public abstract Task<PendingDynamicLinkData> getDynamicLink(Uri uri);

    public abstract DynamicLink.Builder createDynamicLink();

    /** The short links made so far, each with the long link it stands for. */
    static final class ShortLinks extends FirebaseDynamicLinks {
        private final Map<String, Uri> longLinks = new HashMap<>();

        @Override
        public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
            // an intent that carries no link: the one opened before the install, if any
            Uri data = intent == null ? null : intent.getData();
            return getDynamicLink(data != null ? data : PendingDynamicLinks.take());
        }

        /** The deep link of a dynamic link (short or long); none for any other link. */
        @Override
        public synchronized Task<PendingDynamicLinkData> getDynamicLink(Uri uri) {
            Uri link = uri == null ? null : longLinks.getOrDefault(uri.toString(), uri);
            String deepLink = link == null || link.isOpaque() ? null : link.getQueryParameter("link");
            return Tasks.forResult(deepLink == null ? null : new PendingDynamicLinkData(Uri.parse(deepLink)));
        }

        @Override
        public DynamicLink.Builder createDynamicLink() {
            return new DynamicLink.Builder(this);
        }

        /** A short link on the long link's domain: its path, SHORT suffixes 4 characters, UNGUESSABLE 17, from the long link. */
        synchronized Task<ShortDynamicLink> shorten(Uri longLink, int suffix) {
            if (longLink == null || longLink.getScheme() == null || longLink.getAuthority() == null) {
                return Tasks.forException(new IllegalArgumentException("A long dynamic link is required"));
            }
            int length = suffix == ShortDynamicLink.Suffix.SHORT ? 4 : 17;
            String code = Long.toString(Integer.toUnsignedLong(longLink.toString().hashCode()), 36)
                    + Long.toString(Integer.toUnsignedLong(new StringBuilder(longLink.toString()).reverse().toString().hashCode()), 36);
            while (code.length() < length) {
                code = code + code;
            }
            Uri shortLink = new Uri.Builder().scheme(longLink.getScheme()).authority(longLink.getAuthority())
                    .path(code.substring(0, length)).build();
            longLinks.put(shortLink.toString(), longLink);
            return Tasks.forResult(new ShortDynamicLink() {
                @Override
                public Uri getShortLink() {
                    return shortLink;
                }

                @Override
                public Uri getPreviewLink() {
                    return shortLink.buildUpon().appendQueryParameter("d", "1").build();
                }

                @Override
                public java.util.List<? extends Warning> getWarnings() {
                    return new java.util.ArrayList<>();
                }
            });
        }
    }
}
