/*
 * Wraps a list of EditAwardBody items under the JSON key value, so Gson sends the awards as one
 * array inside an object. The list is required non-null, and the default constructor supplies a
 * new empty one. getAwards returns the held list itself, so adding to the returned list changes
 * this body.
 */
package com.calvaria.lib_network_user.body;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class EditAwardsBody {
  @SerializedName("value")
  private final ArrayList<EditAwardBody> value;

  public EditAwardsBody(ArrayList<EditAwardBody> value) {
    Intrinsics.checkNotNullParameter(value, "value");
    this.value = value;
  }

  public final ArrayList<EditAwardBody> getAwards() {
    return this.value;
  }

  // Bit 1 of mask replaces the argument with an empty list.
  public EditAwardsBody(ArrayList value, int mask, DefaultConstructorMarker marker) {
    // A new list is created on each call, so separate default instances never share one list.
    this((mask & 1) != 0 ? new ArrayList() : value);
  }

  public EditAwardsBody() {
    this(null, 1, null);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof EditAwardsBody)) {
      return false;
    } else {
      EditAwardsBody that = (EditAwardsBody) other;
      if (!Intrinsics.areEqual(this.value, that.value)) {
        return false;
      }

      return true;
    }
  }

  @Override
  public int hashCode() {
    return this.value.hashCode();
  }

  @Override
  public String toString() {
    return "EditAwardsBody(value=" + this.value + ')';
  }
}
