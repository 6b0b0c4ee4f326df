/*
 * A single-method callback that takes no arguments and returns nothing.
 */
package com.calvaria.connections;

public interface ActionCallback {
    void run();
}
