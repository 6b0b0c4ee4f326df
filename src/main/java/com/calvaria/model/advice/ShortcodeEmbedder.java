/*
 * Serves as the replacement function Regex.replace calls for each matched shortcode in
 * Content.getHtml. Image shortcodes become an img tag and video shortcodes an iframe built by
 * VideoEmbeds, but only when a src value can be extracted and matches Patterns.WEB_URL; any other
 * match yields an empty string.
 */
package com.calvaria.model.advice;

import android.util.Patterns;

import com.calvaria.utils.AppUtils;
import com.calvaria.utils.VideoEmbeds;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

// Replaces image and video shortcodes with HTML, other shortcodes with nothing
final class ShortcodeEmbedder extends Lambda<CharSequence> implements Function1<MatchResult, CharSequence> {

    /**
     * One shared instance is enough since the function keeps no state.
     */
    public final static ShortcodeEmbedder INSTANCE = new ShortcodeEmbedder();

    ShortcodeEmbedder() {
        // Arity 1, matching Function1.
        super(1);
    }

    @Override
    public final CharSequence invoke(MatchResult matchResult) {
        if (StringsKt.startsWith(matchResult.getValue(), "[et_pb_image", false)) {
            MatchResult srcMatch = new Regex("src=\u201D.*?\u201D").find(
                    AppUtils.INSTANCE.htmlToPlainText(matchResult.getValue()),
                    0
            );

            String srcRaw = srcMatch != null ? srcMatch.getValue() : null;
            String src = srcRaw != null ? StringsKt.drop(StringsKt.dropLast(srcRaw, 1), 5) : null;
            boolean isValidUrl = Patterns.WEB_URL.matcher((src != null) ? src : "").matches();
            return ((src == null) || src.length() == 0 || !isValidUrl) ? "" : ("<img src=" + StringsKt.replace(src, "http://", "https://", false) + " />");
        } else if (StringsKt.startsWith(matchResult.getValue(), "[et_pb_video", false)) {
            MatchResult srcMatch = new Regex("src=\u201D.*?\u201D").find(
                    AppUtils.INSTANCE.htmlToPlainText(matchResult.getValue()),
                    0
            );

            String srcRaw = srcMatch != null ? srcMatch.getValue() : null;
            String src = srcRaw != null ? StringsKt.drop(StringsKt.dropLast(srcRaw, 1), 5) : null;
            boolean isValidUrl = Patterns.WEB_URL.matcher((src != null) ? src : "").matches();
            return ((src == null) || src.length() == 0 || !isValidUrl) ?
                    "" :
                    VideoEmbeds.instance.toIframe(VideoEmbeds.instance.toEmbedUrl(src));
        }
        // Closing tags and all other shortcodes are dropped.
        return "";
    }
}
