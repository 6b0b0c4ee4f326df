package com.calvaria.model.error;

/**
 * An error that the API answered with: callers read its HTTP status.
 */
public interface ApiError {

    int getStatus();
}
