package com.calvaria.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Styles the first case-sensitive occurrence of a text inside a SpannableString. When the text is
 * absent (or the context is null where one is needed) the span is left unchanged.
 */
public final class SpannableUtils {

    private SpannableUtils() {
    }

    private static void setSpan(SpannableString span, String text, Object what) {
        int start = StringsKt.indexOf(span, text, 0, false);
        if (text.length() > 0 && start >= 0) {
            span.setSpan(what, start, start + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** Sets the font of text, and returns the same span. */
    public static SpannableString applyFont(SpannableString span, Context context, SpanUtils.Font font, String text) {
        if (context != null) {
            Typeface typeface = ResourcesCompat.getFont(context, font.getResId());
            if (typeface != null) {
                setSpan(span, text, new CustomTypefaceSpan("", typeface));
            }
        }
        return span;
    }

    public static void setFont(SpannableString span, Context context, SpanUtils.Font font, String text) {
        applyFont(span, context, font, text);
    }

    /** The TextView needs a link movement method for the clicks to register. */
    public static void makeClickable(SpannableString span, String text, boolean isUnderline, Function0<Unit> onClick) {
        setSpan(span, text, new ClickableLinkSpan(onClick, isUnderline));
    }

    public static void setClickable(SpannableString span, String text, boolean isUnderline, Function0<Unit> onClick) {
        makeClickable(span, text, isUnderline, onClick);
    }

    /** Bit 2 of mask leaves isUnderline at its default, false. */
    public static void setClickable$default(SpannableString span, String text, boolean isUnderline, Function0<Unit> onClick, int mask, Object marker) {
        setClickable(span, text, (mask & 2) != 0 ? false : isUnderline, onClick);
    }

    /** Makes the url inside the span an underlined link. */
    public static void setClickableLink(SpannableString span, String url, Function0<Unit> onClick) {
        makeClickable(span, url, true, onClick);
    }

    public static void setColor(SpannableString span, Context context, String text, int colorResId) {
        if (context != null) {
            setSpan(span, text, new ForegroundColorSpan(ContextCompat.getColor(context, colorResId)));
        }
    }

    public static void setColorSpan(SpannableString span, Context context, String text, int colorResId) {
        setColor(span, context, text, colorResId);
    }

    /** Gives a link its colour; the underline comes with the clickable span. */
    public static void applyLinkStyle(SpannableString span, Context context, String text, int colorResId) {
        setColor(span, context, text, colorResId);
    }

    /** sizeDp is in dp. */
    public static void setAbsoluteSizeSpan(SpannableString span, String text, int sizeDp) {
        setSpan(span, text, new AbsoluteSizeSpan(sizeDp, true));
    }

    /** Shows text in bold. */
    public static void highlight(SpannableString span, String text) {
        setSpan(span, text, new StyleSpan(Typeface.BOLD));
    }

    /**
     * Draws the drawable in place of the placeholder text, aligned on the
     * baseline when alignBaseline is true and on the bottom otherwise.
     */
    public static void applyDrawableSpan(SpannableString span, Context context, String placeholder, int drawableResId, boolean alignBaseline) {
        Drawable drawable = context != null ? ContextCompat.getDrawable(context, drawableResId) : null;
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            setSpan(span, placeholder, new ImageSpan(drawable, alignBaseline ? DynamicDrawableSpan.ALIGN_BASELINE : DynamicDrawableSpan.ALIGN_BOTTOM));
        }
    }

    /** Bit 8 of mask leaves alignBaseline at its default, false. */
    public static void applyDrawableSpan$default(SpannableString span, Context context, String placeholder, int drawableResId, boolean alignBaseline, int mask, Object marker) {
        applyDrawableSpan(span, context, placeholder, drawableResId, (mask & 8) != 0 ? false : alignBaseline);
    }
}
