/*
 * Reports on the active network through the connectivity system service. A null context, a missing
 * manager or no active network all count as no network. getActiveNetworkTypeName returns the
 * network's type name or an empty string. isNetworkConnected delegates to isManagerConnected,
 * which also accepts a manager obtained elsewhere.
 */
package com.calvaria.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {
    public static final NetworkUtils INSTANCE = new NetworkUtils();

    private NetworkUtils() {
    }

    public final String getActiveNetworkTypeName(final Context context) {
        ConnectivityManager cm = null;
        Object systemService = context == null ? null : context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (systemService instanceof ConnectivityManager) {
            cm = (ConnectivityManager) systemService;
        }
        String typeName = "";

        if (cm != null) {
            NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                // Type names come from the platform, for example WIFI or MOBILE.
                String type = activeNetworkInfo.getTypeName();
                if (type != null) {
                    typeName = type;
                }
            }
        }
        return typeName;
    }

    public final boolean isNetworkConnected(final Context context) {
        ConnectivityManager cm = null;
        Object systemService = context == null ? null : context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (systemService instanceof ConnectivityManager) {
            cm = (ConnectivityManager) systemService;
        }
        boolean isConnected = false;

        if (cm != null) {
            isConnected = isManagerConnected(cm);
        }
        return isConnected;
    }

    public final boolean isManagerConnected(final ConnectivityManager cm) {
        boolean isConnected = false;

        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // An active network that is still connecting, or otherwise not connected, gives false.
            isConnected = activeNetwork != null && activeNetwork.isConnected();
        }
        return isConnected;
    }
}
