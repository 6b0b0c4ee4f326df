/*
 * Holds one competition entry (an id, a name, a date string and a location) that Gson maps to and
 * from JSON under the keys given by each field's SerializedName. Name, year and location are
 * checked non-null by the constructor, and name and year again by their setters, while id may stay
 * null. The no-argument constructor passes mask 15 so every field takes its default: a null id,
 * empty strings and a new EditProfileLocation. Equality, hashing and the text form all cover the
 * same four fields in the same order.
 */
package com.calvaria.lib_network_user.body;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Competition {
  @SerializedName("id")
  private Long id;

  @SerializedName("name")
  private String name;

  @SerializedName("date")
  private String year;

  @SerializedName("location")
  private EditProfileLocation location;

  public Competition(Long id, String name, String year, EditProfileLocation location) {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(year, "year");
    Intrinsics.checkNotNullParameter(location, "location");
    this.id = id;
    this.name = name;
    this.year = year;
    this.location = location;
  }

  public final EditProfileLocation getLocation() {
    return this.location;
  }

  public final void setId(Long id) {
    this.id = id;
  }

  public final void setName(String name) {
    Intrinsics.checkNotNullParameter(name, "<set-?>");
    this.name = name;
  }

  public final void setYear(String year) {
    Intrinsics.checkNotNullParameter(year, "<set-?>");
    this.year = year;
  }

  // Each bit set in mask replaces the matching argument with its default value.
  public Competition(Long id, String name, String year, EditProfileLocation location, int mask,
      DefaultConstructorMarker marker) {
    // Example: mask 6 (bits 2 and 4) keeps the passed id and location but replaces name and year
    // with empty strings, so the non-null checks in the main constructor still pass.
    this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : year, (mask & 8) != 0 ? new EditProfileLocation(null, 1, null) : location);
  }

  public Competition() {
    this(null, null, null, null, 15, null);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Competition)) {
      return false;
    } else {
      Competition that = (Competition) other;
      if (!Intrinsics.areEqual(this.id, that.id)) {
        return false;
      } else if (!Intrinsics.areEqual(this.name, that.name)) {
        return false;
      } else if (!Intrinsics.areEqual(this.year, that.year)) {
        return false;
      } else if (!Intrinsics.areEqual(this.location, that.location)) {
        return false;
      }

      return true;
    }
  }

  @Override
  public int hashCode() {
    Long id = this.id;
    int idHash = id == null ? 0 : id.hashCode();
    // Folds the fields as h * 31 + next. Only id can be null and maps to 0. The other three are
    // dereferenced directly because the constructor and setters never let them be null.
    return ((((idHash * 31 + this.name.hashCode()) * 31) + this.year.hashCode()) * 31) + this.location.hashCode();
  }

  @Override
  public String toString() {
    return "Competition(id=" + this.id + ", name=" + this.name + ", year=" + this.year + ", location=" + this.location + ')';
  }
}
