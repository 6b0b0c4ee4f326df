package com.calvaria.runnel.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Payload for a screen view, carrying ref, view and type. The type has no setter, so it keeps its
 * constructed value.
 */
public final class AppViewed extends TrackingEvent {
  @SerializedName("ref")
  private String reference;

  @SerializedName("view")
  private String view;

  @SerializedName("type")
  private String eventType;

  // Applies the default value of every parameter whose bit is set in defaultsMask
  public AppViewed(String reference, String view, String type,
      int defaultsMask, DefaultConstructorMarker marker) {
    // Bit 1 defaults ref and bit 2 defaults view, both to null. Bit 4 sets type to the name of
    // EventType.View, not of AppViewed.
    this((defaultsMask & 1) != 0 ? null : reference,
        (defaultsMask & 2) != 0 ? null : view,
        (defaultsMask & 4) != 0 ? EventType.View.name() : type);
  }

  public AppViewed(String reference, String view, String type) {
    this.reference = reference;
    this.view = view;
    this.eventType = type;
  }

  public AppViewed() {
    // 7 sets all three bits, so the default type is the name of EventType.View.
    this(null, null, null, 7, null);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof AppViewed)) {
      return false;
    } else {
      AppViewed that = (AppViewed) other;
      if (!Intrinsics.areEqual(this.reference, that.reference)) {
        return false;
      } else if (!Intrinsics.areEqual(this.view, that.view)) {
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

    int viewHash;
    if (this.view == null) {
      viewHash = 0;
    } else {
      viewHash = this.view.hashCode();
    }

    // eventType must be non-null, while a null ref or view hashes as 0.
    return (referenceHash * 31 + viewHash) * 31 + this.eventType.hashCode();
  }

  @Override
  public String toString() {
    return "AppViewed(ref=" + this.reference + ", view=" + this.view + ", type=" + this.eventType + ')';
  }
}
