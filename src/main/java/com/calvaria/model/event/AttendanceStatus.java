package com.calvaria.model.event;

/**
 * The member's answer to an event invitation; the *_loading values stand while a change is sent.
 * Constant names are lowercase as the API sends them.
 */
public enum AttendanceStatus {
    going,
    maybe_going,
    not_going,
    pending,
    other,
    going_loading,
    maybe_going_loading,
    not_going_loading
}
