package com.calvaria.core.helper;

/**
 * App-wide helper bound by AppModule; it carries no state.
 */
public final class CoreHelper {
}
