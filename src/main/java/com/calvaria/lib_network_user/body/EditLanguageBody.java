package com.calvaria.lib_network_user.body;

import e.e.b.y.c_2;
import i.g0.d.g_2;
import i.g0.d.j_2;

/**
 * Request body for one language. level is a plain int that is stored and compared without any
 * range check.
 */
public final class EditLanguageBody {
  @c_2("id")
  private Long id;

  @c_2("level")
  private int level;

  @c_2("language")
  private String language;

  public EditLanguageBody(Long id, int level, String language) {
    j_2.e(language, "language");
    this.id = id;
    this.level = level;
    this.language = language;
  }

  public final void setId(Long id) {
    this.id = id;
  }

  public final void setLanguage(String language) {
    j_2.e(language, "<set-?>");
    this.language = language;
  }

  public final void setLevel(int level) {
    this.level = level;
  }

  // Each bit set in mask replaces the matching argument with its default value.
  public EditLanguageBody(Long id, int level, String language, int mask, g_2 marker) {
    // Defaults are a null id, level 0 and an empty language. Mask 7 applies all three.
    this((mask & 1) != 0 ? (Long) null : id, (mask & 2) != 0 ? 0 : level, (mask & 4) != 0 ? "" : language);
  }

  public EditLanguageBody() {
    this((Long) null, 0, (String) null, 7, (g_2) null);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof EditLanguageBody)) {
      return false;
    } else {
      EditLanguageBody that = (EditLanguageBody) other;
      if (!j_2.a(this.id, that.id)) {
        return false;
      } else if (this.level != that.level) {
        return false;
      } else if (!j_2.a(this.language, that.language)) {
        return false;
      }

      return true;
    }
  }

  @Override
  public int hashCode() {
    Long id = this.id;
    int idHash = id == null ? 0 : id.hashCode();
    // Level enters the hash directly as its int value. For example, a null id with level 2 gives
    // (0*31+2)*31 + the language hash.
    int result = (idHash * 31 + this.level) * 31 + this.language.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "EditLanguageBody(id=" + (Object) this.id + ", level=" + this.level + ", language="
        + this.language + ')';
  }
}
