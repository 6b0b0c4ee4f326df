/*
 * Wraps a no-argument callback as a text span: tapping the spanned text runs the callback, and
 * drawing only sets whether the text is underlined. SpanUtils.setClickableSpan creates these spans
 * through the package-private constructor.
 */
package com.calvaria.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ClickableLinkSpan extends ClickableSpan {
    final Function0<Unit> onClick;
    final boolean underline;

    ClickableLinkSpan(final Function0<Unit> onClick, final boolean underline) {
        super();
        this.onClick = onClick;
        this.underline = underline;
    }

    @Override
    public void onClick(final View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        onClick.invoke();
    }

    /**
     * Because super is not called, the paint keeps its existing color instead of being switched to
     * the link color.
     */
    @Override
    public void updateDrawState(final TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        ds.setUnderlineText(underline); //to change the default underline
    }
}
