/*
 * Turns links from three known video hosts into embed-player URLs and wraps any URL in iframe
 * markup. toEmbedUrl parses the URL, matches the exact host and takes the video id from the last
 * path segment or the v query parameter. Anything it cannot match comes back unchanged, so its
 * output can be passed straight to toIframe or toSizedIframe.
 */
package com.calvaria.utils;

import android.net.Uri;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class VideoEmbeds {
    public static final VideoEmbeds instance = new VideoEmbeds();

    private VideoEmbeds() {
    }

    /*
     * Converts YouTube and Vimeo page URLs to their embeddable player URLs;
     * any other URL is returned unchanged.
     */
    public final String toEmbedUrl(String videoUrl) {
        Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
        Uri uri = Uri.parse(videoUrl);
        String host = uri.getHost();
        if (host != null) {
            // The hash comparison only narrows the choice; each branch still confirms the host
            // with equals, so matching is exact and case-sensitive, and a host like m.youtube.com
            // falls through unchanged.
            int hostHash = host.hashCode();
            if (hostHash != -679381487) {
                if (hostHash != -12310945) {
                    if (hostHash == 729407191 && host.equals("vimeo.com")) {
                        List<String> pathSegments = uri.getPathSegments();
                        Intrinsics.checkNotNullExpressionValue(pathSegments, "it.pathSegments");
                        String lastItem = CollectionsKt.lastOrNull(pathSegments);
                        if (!(lastItem == null || StringsKt.isBlank(lastItem))) {
                            return Intrinsics.stringPlus("https://player.vimeo.com/video/", lastItem);
                        }
                    }
                } else if (host.equals("www.youtube.com")) {
                    String videoId = uri.getQueryParameter("v");
                    if (!(videoId == null || StringsKt.isBlank(videoId))) {
                        return Intrinsics.stringPlus("https://www.youtube.com/embed/", videoId);
                    }
                }
            } else if (host.equals("youtu.be")) {
                List<String> pathSegments = uri.getPathSegments();
                Intrinsics.checkNotNullExpressionValue(pathSegments, "it.pathSegments");
                String videoId = CollectionsKt.lastOrNull(pathSegments);
                if (!(videoId == null || StringsKt.isBlank(videoId))) {
                    return youtubeEmbedUrl(videoId);
                }
            }
        }
        // Also reached when the URL has no host, as with a bare path.
        return videoUrl;
    }

    public final String youtubeEmbedUrl(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return Intrinsics.stringPlus("https://www.youtube.com/embed/", id);
    }

    public final String toIframe(String videoUrl) {
        Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
        // The src value is quoted and HTML-escaped, so characters in the URL cannot change the
        // markup.
        return Intrinsics.stringPlus("<iframe src=\"", escapeAttribute(videoUrl)) + "\" frameborder=\"0\" allow=\"autoplay; fullscreen; picture-in-picture; encrypted-media;\" allowfullscreen></iframe>";
    }

    public final String toSizedIframe(String videoUrl) {
        Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
        // Same markup as toIframe plus width and height of 100%, so the player fills its
        // container.
        return Intrinsics.stringPlus("<iframe src=\"", escapeAttribute(videoUrl)) + "\" width=100% height=100% frameborder=\"0\" allow=\"autoplay; fullscreen; picture-in-picture; encrypted-media;\" allowfullscreen></iframe>";
    }

    private static String escapeAttribute(String value) {
        // & is replaced first so the ampersands of the entities added afterwards are not escaped
        // again; a"b&c becomes a&quot;b&amp;c.
        return value.replace("&", "&amp;").replace("\"", "&quot;").replace("'", "&#39;")
                .replace("<", "&lt;").replace(">", "&gt;");
    }
}
