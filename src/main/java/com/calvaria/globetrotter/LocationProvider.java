/*
 * Asks for the device's current Place, reporting the result to success or a CalvariaError to
 * failure.
 */
package com.calvaria.globetrotter;

import android.app.Activity;

import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.location.Place;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface LocationProvider {

    void requestLocation(Activity activity, final Function1<? super Place, Unit> success,
                         final Function1<? super CalvariaError, Unit> failure);
}
