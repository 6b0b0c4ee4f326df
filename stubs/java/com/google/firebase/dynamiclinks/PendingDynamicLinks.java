// Stand-in for the part of Google Play services' Dynamic Links service that keeps the dynamic link a
// visitor opened on a device where the app was not installed yet (the browser's visit to the link,
// before the store's install), so that the app's first FirebaseDynamicLinks.getDynamicLink after the
// install gets it: the service hands it over once.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public final class PendingDynamicLinks {
    private static Uri opened;

    private PendingDynamicLinks() {
    }

    /** The visitor opens the dynamic link on this device, where no app is there yet to open it. */
    public static synchronized void open(Uri dynamicLink) {
        opened = dynamicLink;
    }

    /** The link opened before the install, once; then none. */
    static synchronized Uri take() {
        Uri link = opened;
        opened = null;
        return link;
    }
}
