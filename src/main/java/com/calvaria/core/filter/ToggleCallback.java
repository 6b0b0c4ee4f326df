/*
 * Row action; FilterToggleCallback implements it and the adapter sets one on each bound row.
 */
package com.calvaria.core.filter;

public interface ToggleCallback {
     void onToggle();
}
