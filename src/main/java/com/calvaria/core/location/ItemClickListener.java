/*
 * Receives a tap that carries no arguments.
 */
package com.calvaria.core.location;

public interface ItemClickListener {
    void onClick();
}
