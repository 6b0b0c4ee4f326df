/*
 * Holds an immutable pair of a ref string and a type string, written by Gson under "ref" and
 * "type", with value-based equality over both.
 */
package com.calvaria.runnel.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppMaybeRated extends TrackingEvent {
  @SerializedName("ref")
  private final String reference;

  @SerializedName("type")
  private final String eventType;

  // Applies the default value of every parameter whose bit is set in defaultsMask
  public AppMaybeRated(String reference, String type, int defaultsMask, DefaultConstructorMarker marker) {
    // Bit 1 defaults ref to null; bit 2 sets type to the name of EventType.AppMaybeRated.
    this((defaultsMask & 1) != 0 ? null : reference,
        (defaultsMask & 2) != 0 ? EventType.AppMaybeRated.name() : type);
  }

  public AppMaybeRated(String reference, String type) {
    this.reference = reference;
    this.eventType = type;
  }

  public AppMaybeRated() {
    // 3 sets both bits, giving a null ref and the name of EventType.AppMaybeRated as the type.
    this(null, null, 3, null);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof AppMaybeRated)) {
      return false;
    } else {
      AppMaybeRated that = (AppMaybeRated) other;
      if (!Intrinsics.areEqual(this.reference, that.reference)) {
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

    // Only reference is null-checked; eventType must be non-null here.
    return referenceHash * 31 + this.eventType.hashCode();
  }

  @Override
  public String toString() {
    return "AppMaybeRated(ref=" + this.reference + ", type=" + this.eventType + ')';
  }
}
