package com.calvaria.lib_network_user.body;

import e.e.b.y.c_2;
import i.g0.d.g_2;
import i.g0.d.j_2;

/**
 * Request body for a competition. The serialized key "date" is filled from the field named year.
 */
public final class Competition {
  @c_2("id")
  private Long id;

  @c_2("name")
  private String name;

  @c_2("date")
  private String year;

  @c_2("location")
  private EditProfileLocation location;

  /**
   * id may be null. Name, year and location are required here, and hashCode depends on them being
   * non-null.
   */
  public Competition(Long id, String name, String year, EditProfileLocation location) {
    j_2.e(name, "name");
    j_2.e(year, "year");
    j_2.e(location, "location");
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
    j_2.e(name, "<set-?>");
    this.name = name;
  }

  public final void setYear(String year) {
    j_2.e(year, "<set-?>");
    this.year = year;
  }

  // Each bit set in mask replaces the matching argument with its default value.
  public Competition(Long id, String name, String year, EditProfileLocation location, int mask,
      g_2 marker) {
    // Defaults are a null id, empty name and year, and a fresh location. For example, mask 15 sets
    // all four bits and gives every default.
    this((mask & 1) != 0 ? (Long) null : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : year, (mask & 8) != 0 ? new EditProfileLocation(null, 1, null) : location);
  }

  public Competition() {
    // Passes mask 15, so the null arguments are all replaced and the non-null checks pass.
    this((Long) null, (String) null, (String) null, (EditProfileLocation) null, 15, (g_2) null);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Competition)) {
      return false;
    } else {
      Competition that = (Competition) other;
      if (!j_2.a(this.id, that.id)) {
        return false;
      } else if (!j_2.a(this.name, that.name)) {
        return false;
      } else if (!j_2.a(this.year, that.year)) {
        return false;
      } else if (!j_2.a(this.location, that.location)) {
        return false;
      }

      return true;
    }
  }

  @Override
  public int hashCode() {
    Long id = this.id;
    int idHash = id == null ? 0 : id.hashCode();
    // Only id may be null here; the other fields are dereferenced directly.
    int result = ((((idHash * 31 + this.name.hashCode()) * 31) + this.year.hashCode()) * 31) + this.location.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "Competition(id=" + (Object) this.id + ", name=" + this.name + ", year=" + this.year + ", location=" + this.location + ')';
  }
}
