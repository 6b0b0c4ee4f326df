/*
 * Static entry points that forward a Throwable to the matching NetworkErrorConverter method, so
 * callers get an AuthError, CalvariaError or WordPressError without referencing the singleton.
 */
package com.calvaria.networking;

import com.calvaria.model.error.AuthError;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.error.WordPressError;

public final class ErrorExtensionsKt {
    public static final AuthError toAuthError(Throwable throwable) {
        return NetworkErrorConverter.INSTANCE.toAuthError(throwable);
    }

    public static final CalvariaError toNetworkError(Throwable throwable) {
        return NetworkErrorConverter.INSTANCE.toNetworkError(throwable);
    }

    public static final WordPressError toWordPressError(Throwable throwable) {
        return NetworkErrorConverter.INSTANCE.toWordPressError(throwable);
    }

}
