package com.calvaria.globetrotter;

import android.app.Activity;

import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.location.Location2;

import i.g0.c.l_2;
import i.z;

/**
 * Resolves the device position to a place, reporting exactly one of success or failure per granted
 * request.
 */
public interface LocationProvider {

    void requestLocation(Activity activity, final l_2<? super Location2, z> success,
                         final l_2<? super CalvariaError, z> failure);
}
