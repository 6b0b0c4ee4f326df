/*
 * Applies styling spans (click handling, text color, an absolute size in dp, or one of three
 * fonts) to the first occurrence of a given substring in a SpannableString. Each setter finds the
 * substring with a case-sensitive search and does nothing when it is absent, so later repeats of
 * the text stay plain. Spans use exclusive-exclusive bounds, so text inserted at either edge does
 * not take on the style.
 */
package com.calvaria.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.calvaria.lib_ui_strings.LayoutIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SpanUtils {
    public static final SpanUtils INSTANCE = new SpanUtils();

    private SpanUtils() {
    }

    public final void setClickableSpan(final SpannableString span, final String text,
                                       final boolean isUnderline,  final Function0<Unit> onClick) {
        Intrinsics.checkNotNullParameter(span, "span");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        // For example, span "Read the terms" with text "terms" gives start 9 and end 14, covering
        // exactly that word.
        if (StringsKt.contains(span, text, false)) {
            span.setSpan(
                    new ClickableLinkSpan(onClick, isUnderline),
                    StringsKt.indexOf(span, text, 0, false),
                    (
                            StringsKt.indexOf(span, text, 0, false) +
                                    text.length()
                    ),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
    }

    /**
     * When the 4 bit of mask is set, underline is forced off whatever isUnderline holds; other
     * bits and marker are never read.
     */
    public static void setClickableSpanWithDefaults(SpanUtils instance, SpannableString span, final String text,
                                       final boolean isUnderline, Function0<Unit> onClick, int mask, Object marker) {
        if ((mask & 4) != 0) {
            instance.setClickableSpan(span, text, false, onClick);
        } else {
            instance.setClickableSpan(span, text, isUnderline, onClick);
        }
    }

    public final void setColorSpan(final Context context, final SpannableString span, final String text,
                                   final int colorResId) {
        Intrinsics.checkNotNullParameter(span, "span");
        Intrinsics.checkNotNullParameter(text, "text");
        // A null context skips the span, because the color resource cannot be resolved without
        // one.
        if (StringsKt.contains(span, text, false) && context != null) {
            span.setSpan(
                    new ForegroundColorSpan(
                            androidx.core.content.ContextCompat.getColor(context, colorResId)
                    ),
                    StringsKt.indexOf(span, text, 0, false),
                    StringsKt.indexOf(span, text, 0, false) + text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
    }

    public final void setAbsoluteSizeSpan(final SpannableString span, final String text, final int sizeDP) {
        Intrinsics.checkNotNullParameter(span, "span");
        Intrinsics.checkNotNullParameter(text, "text");
        if (StringsKt.contains(span, text, false)) {
            // The true flag makes sizeDP a size in dp, scaled by screen density rather than taken
            // as pixels.
            span.setSpan(
                    new AbsoluteSizeSpan(sizeDP, true),
                    StringsKt.indexOf(span, text, 0, false),
                    StringsKt.indexOf(span, text, 0, false) + text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
    }

    public final void setFont(final Context context, final SpannableString span, final Font font,
                              final String text) {
        Intrinsics.checkNotNullParameter(span, "span");
        Intrinsics.checkNotNullParameter(font, "font");
        Intrinsics.checkNotNullParameter(text, "text");
        // Hands the work to SpannableUtils.applyFont without checking whether context is null.
        SpannableUtils.applyFont(span, context, font, text);
    }

    /**
     * Each constant carries a resource id taken from LayoutIds, which getResId returns.
     */
    public enum Font {
        WORK_SANS_BOLD(LayoutIds.firstId), WORK_SANS_MEDIUM(LayoutIds.thirdId), WORK_SANS_REGULAR(LayoutIds.secondId);

        private final int resId;

        private Font(final int resId) {
            this.resId = resId;
        }

        public final int getResId() {
            return resId;
        }
    }
}
