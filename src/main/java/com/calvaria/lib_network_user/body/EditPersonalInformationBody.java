/*
 * Wraps a single PersonalInfoBody under the JSON key value, so Gson sends it as an object nested
 * inside an object. The wrapped body is required non-null and cannot be replaced after
 * construction. getPersonalInformation returns the held instance itself, so changing that object
 * changes this body. Equality and hashing delegate entirely to PersonalInfoBody.
 */
package com.calvaria.lib_network_user.body;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EditPersonalInformationBody {
  @SerializedName("value")
  private final PersonalInfoBody value;

  public EditPersonalInformationBody(PersonalInfoBody items) {
    Intrinsics.checkNotNullParameter(items, "items");
    this.value = items;
  }

  public final PersonalInfoBody getPersonalInformation() {
    return this.value;
  }

  // Bit 1 of mask replaces the argument with a default personal information body.
  public EditPersonalInformationBody(PersonalInfoBody items, int mask, DefaultConstructorMarker marker) {
    // The default is built with false and nulls plus mask 15, which asks PersonalInfoBody's own
    // constructor to default all four of its arguments.
    this((mask & 1) != 0 ? new PersonalInfoBody(false, null, null, null, 15, null) : items);
  }

  public EditPersonalInformationBody() {
    this(null, 1, null);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof EditPersonalInformationBody)) {
      return false;
    } else {
      EditPersonalInformationBody that = (EditPersonalInformationBody) other;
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
    return "EditPersonalInformationBody(items=" + this.value + ')';
  }
}
