package com.calvaria.utils.logging;

/**
 * Writes debug and error messages. Callers use either the short names (d, e) or the long ones
 * (debug, error).
 */
public interface Logger {

    void d(String message);

    void e(String message);

    void debug(String message);

    void error(String message);
}
