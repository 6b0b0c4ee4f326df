/*
 * Holds one language entry, made of an optional id, a numeric level and the language string, which
 * Gson maps as id, level and language. Level is a primitive int, so it can never be null and
 * defaults to 0. The language must be non-null in both the constructor and its setter. All three
 * fields have setters, so the default body from mask 7 can be filled in afterwards.
 */
package com.calvaria.lib_network_user.body;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EditLanguageBody {
  @SerializedName("id")
  private Long id;

  @SerializedName("level")
  private int level;

  @SerializedName("language")
  private String language;

  public EditLanguageBody(Long id, int level, String language) {
    Intrinsics.checkNotNullParameter(language, "language");
    this.id = id;
    this.level = level;
    this.language = language;
  }

  public final void setId(Long id) {
    this.id = id;
  }

  public final void setLanguage(String language) {
    Intrinsics.checkNotNullParameter(language, "<set-?>");
    this.language = language;
  }

  public final void setLevel(int level) {
    this.level = level;
  }

  // Each bit set in mask replaces the matching argument with its default value.
  public EditLanguageBody(Long id, int level, String language, int mask, DefaultConstructorMarker marker) {
    // Bit 2 gives level 0, which is the same as passing 0. Example: mask 7, as the no-argument
    // constructor uses, yields a null id, level 0 and an empty language.
    this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? 0 : level, (mask & 4) != 0 ? "" : language);
  }

  public EditLanguageBody() {
    this(null, 0, null, 7, null);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof EditLanguageBody)) {
      return false;
    } else {
      EditLanguageBody that = (EditLanguageBody) other;
      if (!Intrinsics.areEqual(this.id, that.id)) {
        return false;
      } else if (this.level != that.level) {
        return false;
      } else if (!Intrinsics.areEqual(this.language, that.language)) {
        return false;
      }

      return true;
    }
  }

  @Override
  public int hashCode() {
    Long id = this.id;
    int idHash = id == null ? 0 : id.hashCode();
    // Level enters the fold as its own int value. Example: id 5 and level 2 give (5*31+2)*31 =
    // 4867, plus the language hash.
    return (idHash * 31 + this.level) * 31 + this.language.hashCode();
  }

  @Override
  public String toString() {
    return "EditLanguageBody(id=" + this.id + ", level=" + this.level + ", language="
        + this.language + ')';
  }
}
