/*
 * Constant names are the wire values: Gson maps enums by name and ConnectionStatus parcels them by
 * name.
 */
package com.calvaria.model.profile3;

public enum ConnectionState {
    pending,
    connected,
    connect
}
