/*
 * Lists the RSVP states a status can hold, carried in parcels by constant name.
 */
package com.calvaria.model.attendee;

public enum RsvpCode {
    maybe_going,
    going,
    not_going,
    pending,
    canceled,
    other,
    maybe_going_loading,
    going_loading,
    not_going_loading
}
