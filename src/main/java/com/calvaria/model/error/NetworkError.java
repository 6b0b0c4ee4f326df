package com.calvaria.model.error;

/**
 * A failed network call, as the repositories hand it to their failure callbacks.
 */
public interface NetworkError {
}
