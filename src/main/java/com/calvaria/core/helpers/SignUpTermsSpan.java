/*
 * A clickable text span that, when tapped, records a terms-and-conditions open event tagged with
 * the sign-up source and then launches the terms intent from LegalLinks through the stored
 * context.
 */
package com.calvaria.core.helpers;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.utils.LegalLinks;

public final class SignUpTermsSpan extends ClickableSpan {
    final AnalyticsLogger analyticsLogger;
    final Context context;

    SignUpTermsSpan(AnalyticsLogger analyticsLogger, Context context) {
        this.analyticsLogger = analyticsLogger;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // Logging runs first, so the event is recorded even if starting the activity fails.
        this.analyticsLogger.logOpenTermsConditions("sign_up");
        this.context.startActivity(LegalLinks.INSTANCE.getTermsIntent());
    }
}
