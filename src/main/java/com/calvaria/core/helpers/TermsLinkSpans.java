/*
 * Builds the styled sign-up consent text. A string template is filled with the localized terms and
 * privacy phrases, and then each phrase gets two spans: a click span that logs and opens its
 * document, and a foreground color span. buildDefaultTermsText is the same call with a fixed
 * template.
 */
package com.calvaria.core.helpers;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.ColorResIds;
import com.calvaria.core.StringIds;

import kotlin.text.StringsKt;

public final class TermsLinkSpans {
    public static final TermsLinkSpans instance = new TermsLinkSpans();

    private TermsLinkSpans() {
    }

    /**
     * templateRes must take two format arguments, the terms phrase first and the privacy phrase
     * second, and the formatted text must contain both phrases exactly as the resources give them.
     */
    public final SpannableString buildTermsText(int templateRes, Context context, AnalyticsLogger analyticsLogger) {
        int linkColorRes;
        String termsText = context.getString(StringIds.terms_and_conditions);
        String privacyText = context.getString(StringIds.privacy_policy);
        SpannableString spannableString = new SpannableString(context.getString(templateRes, termsText, privacyText));
        // Spans cover the first occurrence of each phrase; if a phrase is missing, indexOf returns
        // -1 and setSpan throws.
        spannableString.setSpan(new SignUpTermsSpan(analyticsLogger, context), StringsKt.indexOf(spannableString, termsText, 0, false), StringsKt.indexOf(spannableString, termsText, 0, false) + termsText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // linkColorRes is assigned inside this call and reused for the privacy phrase below, so
        // both links share one color.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, linkColorRes = ColorResIds.colorResIdFirst)), StringsKt.indexOf(spannableString, termsText, 0, false), StringsKt.indexOf(spannableString, termsText, 0, false) + termsText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Spans are exclusive at both ends, so text inserted right at a phrase's edge does not
        // become part of the link.
        spannableString.setSpan(new PrivacyPolicySpan(analyticsLogger, context), StringsKt.indexOf(spannableString, privacyText, 0, false), StringsKt.indexOf(spannableString, privacyText, 0, false) + privacyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, linkColorRes)), StringsKt.indexOf(spannableString, privacyText, 0, false), StringsKt.indexOf(spannableString, privacyText, 0, false) + privacyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public final SpannableString buildDefaultTermsText(Context context, AnalyticsLogger analyticsLogger) {
        return buildTermsText(StringIds.terms_and_privacy_agreement, context, analyticsLogger);
    }
}
