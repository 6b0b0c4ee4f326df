/*
 * Picks the app's language from the device's default locale, accepting only the French, English,
 * Spanish and Italian codes and falling back to English.
 */
package com.calvaria.utils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Locale;

public final class LocaleUtils {
    public static final LocaleUtils INSTANCE = new LocaleUtils();

    private static final ArrayList<String> SUPPORTED_LANGUAGES = CollectionsKt.arrayListOf(
            "fr",
            "en",
            "es",
            "it"
    );

    private LocaleUtils() {
    }

    public final String getCurrentLanguage() {
        String language = Locale.getDefault().getLanguage();
        // For example, a default locale of de_DE gives "de", which is not supported, so "en" is
        // returned.
        return INSTANCE.isSupportedLanguage(language) ? language : "en";
    }

    public final boolean isSupportedLanguage(final String language) {
        Intrinsics.checkNotNullParameter(language, "language");
        return SUPPORTED_LANGUAGES.contains(language);
    }
}
