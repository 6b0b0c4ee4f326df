// Stand-in for the Lokalise Android SDK (com.lokalise.sdk.Lokalise), which no registry the build
// uses serves. Written from the app's callers: it keeps the project settings and the chosen
// locale; with no translation service to reach, the app shows the strings it ships with.
package com.lokalise.sdk;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public final class Lokalise {
    private static Context appContext;
    private static String projectId;
    private static String token;
    private static boolean preRelease;

    private Lokalise() {
    }

    public static void init(Context context, String projectId, String token) {
        Lokalise.appContext = context.getApplicationContext();
        Lokalise.projectId = projectId;
        Lokalise.token = token;
    }

    public static void setPreRelease(boolean preRelease) {
        Lokalise.preRelease = preRelease;
    }

    /**
     * Asks for newer translations of the project; there is no translation service here, so the
     * bundled strings stay in use.
     */
    public static void updateTranslations() {
    }

    /**
     * Switches the app's strings to the given language.
     */
    public static void setLocale(String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        if (appContext != null) {
            Configuration configuration = new Configuration(appContext.getResources().getConfiguration());
            configuration.setLocale(locale);
            appContext.getResources().updateConfiguration(configuration, appContext.getResources().getDisplayMetrics());
        }
    }
}
