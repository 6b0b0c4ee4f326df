package com.calvaria.lib_network_user.body;

import e.e.b.y.c_2;
import i.g0.d.g_2;
import i.g0.d.j_2;

import java.util.ArrayList;

/**
 * Wraps a list of award bodies under the serialized key "value".
 */
public final class EditAwardsBody {
  @c_2("value")
  private final ArrayList<EditAwardBody> value;

  public EditAwardsBody(ArrayList<EditAwardBody> value) {
    j_2.e(value, "value");
    // The given list is kept as is, so later changes to it by the caller show up in this body.
    this.value = value;
  }

  public final ArrayList<EditAwardBody> getAwards() {
    return this.value;
  }

  // Bit 1 of mask replaces the argument with an empty list.
  public EditAwardsBody(ArrayList value, int mask, g_2 marker) {
    // Any non-zero first bit replaces the argument with a new empty list, so the no-argument form
    // never holds null.
    this((mask & 1) != 0 ? new ArrayList() : value);
  }

  public EditAwardsBody() {
    this((ArrayList) null, 1, (g_2) null);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof EditAwardsBody)) {
      return false;
    } else {
      EditAwardsBody that = (EditAwardsBody) other;
      if (!j_2.a(this.value, that.value)) {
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
