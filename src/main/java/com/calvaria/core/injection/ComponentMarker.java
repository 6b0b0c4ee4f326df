package com.calvaria.core.injection;

/**
 * Common type of the components that ActivityComponentFactory hands out; each caller casts to the
 * component it expects.
 */
public interface ComponentMarker {
}
