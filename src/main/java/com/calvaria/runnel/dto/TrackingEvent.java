/*
 * Empty common supertype through which the event classes can be handled as one type.
 */
package com.calvaria.runnel.dto;

public abstract class TrackingEvent {
}
