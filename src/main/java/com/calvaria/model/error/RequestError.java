package com.calvaria.model.error;

/**
 * A failed request, as the repositories hand it to their failure callbacks.
 */
public interface RequestError {
}
