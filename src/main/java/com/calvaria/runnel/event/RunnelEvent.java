/*
 * Wraps one tracked event in an envelope of type, payload object, context string, Actor and
 * timestamp, written by Gson under "type", "object", "@context", "actor" and "date". The masked
 * constructor supplies a default context and a default Actor. Every constructor then ends in the
 * main one, which overwrites the date with the current time formatted for a fixed GMT+1 offset.
 * Only the actor and type are exposed through getters.
 */
package com.calvaria.runnel.event;

import com.calvaria.runnel.dto.Actor;
import com.calvaria.runnel.dto.TrackingEvent;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public final class RunnelEvent {
  @SerializedName("type")
  private final EventType eventType;

  @SerializedName("object")
  private final TrackingEvent object;

  @SerializedName("@context")
  private final String context;

  @SerializedName("actor")
  private final Actor actor;

  @SerializedName("date")
  private String date;

  public final Actor getActor() {
    return this.actor;
  }

  public final EventType getType() {
    return this.eventType;
  }

  /**
   * Runs createFormatter on each construction, so every event gets its own formatter instance.
   */
  public RunnelEvent(EventType type, TrackingEvent object, String context, Actor actor, String date) {
    this.eventType = type;
    this.object = object;
    this.context = context;
    this.actor = actor;
    this.date = date;
    // The given date is always replaced by the current time in the Runnel format
    String formattedDate;
    try {
      SimpleDateFormat formatter = this.createFormatter();
      // Reading the time in milliseconds and setting it back leaves the calendar unchanged at the
      // moment of the call.
      Calendar calendar = Calendar.getInstance();
      long timeMillis = calendar.getTimeInMillis();
      calendar.setTimeInMillis(timeMillis);

      formattedDate = formatter.format(calendar.getTime());
    } catch (Exception e) {
      // Any failure while formatting leaves an empty date rather than aborting construction.
      formattedDate = "";
    }

    this.date = formattedDate;
  }

  // Applies the default value of every parameter whose bit is set in defaultsMask
  public RunnelEvent(EventType type, TrackingEvent object, String context, Actor actor, String date, int defaultsMask, DefaultConstructorMarker marker) {
    // Only bits 4, 8 and 16 are checked, for context, actor and date; type and object have no
    // defaults and always come from the caller. A default date of "" is overwritten by the main
    // constructor anyway.
    this(type, object,
        (defaultsMask & 4) != 0 ? "https://www.w3.org/ns/activitystreams" : context,
        (defaultsMask & 8) != 0
            ? new Actor(null, null, null, null, null, null, null, null, null, 0, 0, null, null, null, null, null, null, null, 262143, null)
            : actor,
        (defaultsMask & 0x10) != 0 ? "" : date);
  }

  private final SimpleDateFormat createFormatter() {
    // Locale.ENGLISH keeps the digits and symbols in the output independent of the device locale.
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH);
    // A custom GMT offset ID is a fixed offset, so the written time ignores the device zone and
    // daylight saving.
    TimeZone timeZone = TimeZone.getTimeZone("GMT+1:00");
    formatter.setTimeZone(timeZone);
    return formatter;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof RunnelEvent)) {
      return false;
    } else {
      RunnelEvent that = (RunnelEvent) other;
      // Enum constants are singletons, so reference comparison is enough for the type.
      if (this.eventType != that.eventType) {
        return false;
      } else if (!Intrinsics.areEqual(this.object, that.object)) {
        return false;
      } else if (!Intrinsics.areEqual(this.context, that.context)) {
        return false;
      } else if (!Intrinsics.areEqual(this.actor, that.actor)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.date, that.date);
      }
    }
  }

  @Override
  public int hashCode() {
    // All five fields are dereferenced, so object, context and actor must be non-null for hashing
    // to work.
    return (((this.eventType.hashCode() * 31 + this.object.hashCode()) * 31 + this.context.hashCode()) * 31 + this.actor.hashCode()) * 31 + this.date.hashCode();
  }

  @Override
  public String toString() {
    return "RunnelEvent(type=" + this.eventType + ", object=" + this.object + ", context=" + this.context + ", actor=" + this.actor + ", date=" + this.date + ')';
  }
}
