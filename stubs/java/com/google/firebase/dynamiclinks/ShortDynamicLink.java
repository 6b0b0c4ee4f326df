// Stand-in for com.google.firebase.dynamiclinks.ShortDynamicLink (Firebase Dynamic Links), with
// FirebaseDynamicLinks: a short link made from a long one.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import java.util.List;

public interface ShortDynamicLink {
    Uri getShortLink();

    Uri getPreviewLink();

    List<? extends Warning> getWarnings();

    interface Warning {
        String getCode();

        String getMessage();
    }

    /** The path's length: UNGUESSABLE or SHORT. */
    final class Suffix {
        public static final int UNGUESSABLE = 1;
        public static final int SHORT = 2;

        private Suffix() {
        }
    }
}
