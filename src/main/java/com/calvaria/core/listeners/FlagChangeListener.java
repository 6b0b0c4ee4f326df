/*
 * Single-method callback that receives a flag's boolean value.
 */
package com.calvaria.core.listeners;

public interface FlagChangeListener {
    void onFlagChanged(boolean value);
}
