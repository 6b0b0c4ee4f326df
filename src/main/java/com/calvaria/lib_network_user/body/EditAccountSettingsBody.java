/*
 * Carries a username, first name, last name and password under the matching JSON keys for a Gson
 * request body. None of the four is checked, so any may be null. Only the password can change
 * after construction, through setPassword, because the other three fields are final. The
 * no-argument constructor passes mask 15, which leaves all four fields null. equals and hashCode
 * compare all four fields null-safely.
 */
package com.calvaria.lib_network_user.body;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EditAccountSettingsBody {
  @SerializedName("username")
  private final String username;

  @SerializedName("firstName")
  private final String firstName;

  @SerializedName("lastName")
  private final String lastName;

  @SerializedName("password")
  private String password;

  public EditAccountSettingsBody(String username, String firstName, String lastName,
      String password) {
    this.username = username;
    this.firstName = firstName;
    this.lastName = lastName;
    this.password = password;
  }

  public final void setPassword(String password) {
    this.password = password;
  }

  // Each bit set in mask replaces the matching argument with its default value.
  public EditAccountSettingsBody(String username, String firstName, String lastName,
      String password, int mask, DefaultConstructorMarker marker) {
    // Every default here is null, so setting a mask bit has the same effect as passing null for
    // that argument.
    this((mask & 1) != 0 ? null : username, (mask & 2) != 0 ? null : firstName, (mask & 4) != 0 ? null : lastName, (mask & 8) != 0 ? null : password);
  }

  public EditAccountSettingsBody() {
    this(null, null, null, null, 15, null);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof EditAccountSettingsBody)) {
      return false;
    } else {
      EditAccountSettingsBody that = (EditAccountSettingsBody) other;
      if (!Intrinsics.areEqual(this.username, that.username)) {
        return false;
      } else if (!Intrinsics.areEqual(this.firstName, that.firstName)) {
        return false;
      } else if (!Intrinsics.areEqual(this.lastName, that.lastName)) {
        return false;
      } else if (!Intrinsics.areEqual(this.password, that.password)) {
        return false;
      }

      return true;
    }
  }

  @Override
  public int hashCode() {
    String value = this.username;
    // Starts at 0 so that a null password adds nothing to the hash, the same null-to-0 rule the
    // other three fields use.
    int passwordHash = 0;
    int usernameHash = value == null ? 0 : value.hashCode();
    value = this.firstName;
    int firstNameHash = value == null ? 0 : value.hashCode();
    value = this.lastName;
    int lastNameHash = value == null ? 0 : value.hashCode();
    value = this.password;
    if (value != null) {
      passwordHash = value.hashCode();
    }

    // Example: with all four fields null every term is 0, so ((0*31+0)*31+0)*31+0 gives 0, the
    // hash of the default body.
    return ((usernameHash * 31 + firstNameHash) * 31 + lastNameHash) * 31 + passwordHash;
  }

  @Override
  public String toString() {
    return "EditAccountSettingsBody(username=" + this.username + ", firstName=" + this.firstName
        + ", lastName=" + this.lastName + ", password=" + this.password + ')';
  }
}
