/*
 * Builds, once when the class loads, two web addresses for the terms and privacy pages from a
 * fixed site base and the current language code. It hands them out as view intents that any app
 * able to open the link can handle.
 */
package com.calvaria.utils;

import android.content.Intent;
import android.net.Uri;

public final class LegalLinks {
    public static final LegalLinks INSTANCE = new LegalLinks();
    private static final String PRIVACY_URL;
    private static final String TERMS_URL;

    static {
        // The language is read only here, so the cached URLs keep the language that was current
        // when the class loaded.
        StringBuilder builder = new StringBuilder();
        LocaleUtils localeUtils = LocaleUtils.INSTANCE;
        String language = localeUtils.getCurrentLanguage();
        TERMS_URL = builder
                .append("https://www.careers.example/")
                .append(language)
                .append("/terms-and-conditions").toString();
        builder = new StringBuilder();
        language = localeUtils.getCurrentLanguage();
        PRIVACY_URL = builder
                .append("https://www.careers.example/")
                .append(language)
                .append("/privacy-policy").toString();
    }

    private LegalLinks() {
    }

    private final Intent createViewIntent(String url) {
        // ACTION_VIEW with the parsed URI leaves it to the system to choose which app opens the
        // page.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    public final Intent getPrivacyIntent() {
        return createViewIntent(PRIVACY_URL);
    }

    public final Intent getTermsIntent() {
        return createViewIntent(TERMS_URL);
    }
}
