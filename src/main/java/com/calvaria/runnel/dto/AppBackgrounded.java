/*
 * Holds a ref string, a session start and a session duration as longs, and a type string, all
 * written by Gson under the annotated keys. The first three can be changed through setters, while
 * the type is fixed once constructed.
 */
package com.calvaria.runnel.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppBackgrounded extends TrackingEvent {
  @SerializedName("ref")
  private String reference;

  @SerializedName("session_start")
  private long sessionStart;

  @SerializedName("session_duration")
  private long sessionDuration;

  /**
   * Final with no setter; the masked constructor defaults it to EventType.AppBackgrounded.name().
   */
  @SerializedName("type")
  private final String eventType;


  public final void setReference(String reference) {
    this.reference = reference;
  }

  public final void setSessionDuration(long sessionDuration) {
    this.sessionDuration = sessionDuration;
  }

  public final void setSessionStart(long sessionStart) {
    this.sessionStart = sessionStart;
  }

  // Applies the default value of every parameter whose bit is set in defaultsMask
  public AppBackgrounded(String reference, long sessionStart, long sessionDuration, String type, int defaultsMask, DefaultConstructorMarker marker) {
    // Bit 1 defaults ref to null, and bits 2 and 4 default both session values to 0. Bit 8 sets
    // type to the name of EventType.AppBackgrounded.
    this((defaultsMask & 1) != 0 ? null : reference,
        (defaultsMask & 2) != 0 ? 0L : sessionStart,
        (defaultsMask & 4) != 0 ? 0L : sessionDuration,
        (defaultsMask & 8) != 0 ? EventType.AppBackgrounded.name() : type);
  }

  /**
   * Takes every value as given; a null type is stored and will fail later in hashCode.
   */
  public AppBackgrounded(String reference, long sessionStart, long sessionDuration, String type) {
    this.reference = reference;
    this.sessionStart = sessionStart;
    this.sessionDuration = sessionDuration;
    this.eventType = type;
  }

  public AppBackgrounded() {
    // 15 is 2^4 - 1, so all four defaults apply: null ref, zero session values and the enum name
    // as type.
    this(null, 0L, 0L, null, 15, null);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof AppBackgrounded)) {
      return false;
    } else {
      AppBackgrounded that = (AppBackgrounded) other;
      if (!Intrinsics.areEqual(this.reference, that.reference)) {
        return false;
      } else if (this.sessionStart != that.sessionStart) {
        return false;
      } else if (this.sessionDuration != that.sessionDuration) {
        return false;
      } else {
        return Intrinsics.areEqual(this.eventType, that.eventType);
      }
    }
  }

  @Override
  public int hashCode() {
    int referenceHash;
    if (this.reference == null) {
      referenceHash = 0;
    } else {
      referenceHash = this.reference.hashCode();
    }

    // Long.hashCode folds each 64-bit value into an int before the usual multiply-by-31 chain;
    // eventType is dereferenced, so it must be non-null.
    return ((referenceHash * 31 + Long.hashCode(this.sessionStart)) * 31 + Long.hashCode(this.sessionDuration)) * 31 + this.eventType.hashCode();
  }

  @Override
  public String toString() {
    return "AppBackgrounded(ref=" + this.reference + ", sessionStart=" + this.sessionStart + ", sessionDuration=" + this.sessionDuration + ", type=" + this.eventType + ')';
  }
}
