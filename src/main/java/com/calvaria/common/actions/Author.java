package com.calvaria.common.actions;

/**
 * Tap on the row bound to a comment's author line.
 */
public interface Author {
    void onClick();
}
