package com.calvaria.model.share;

/**
 * Where the share sheet sends a shared item.
 */
public enum ShareTarget {
    calvaria,
    calvaria_message,
    facebook,
    linkedin,
    more
}
