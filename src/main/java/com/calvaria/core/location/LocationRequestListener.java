/*
 * Called when the layout asks for the device location.
 */
package com.calvaria.core.location;

public interface LocationRequestListener {
    void onRequest();
}
