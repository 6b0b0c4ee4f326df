/*
 * Describes one award with an optional id, the award text and a nested Competition, which Gson
 * maps under the keys id, award and competition. The award text and competition are required
 * non-null by the constructor, and the award text again by its setter. The competition has a
 * getter but no setter, so it stays fixed for each instance, though its own fields can still be
 * changed through Competition's setters. The no-argument constructor uses mask 7, which gives a
 * null id, an empty award and a default Competition.
 */
package com.calvaria.lib_network_user.body;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EditAwardBody {
  @SerializedName("id")
  private Long id;

  @SerializedName("award")
  private String award;

  @SerializedName("competition")
  private Competition competition;

  public EditAwardBody(Long id, String award, Competition competition) {
    Intrinsics.checkNotNullParameter(award, "name");
    Intrinsics.checkNotNullParameter(competition, "competition");
    this.id = id;
    this.award = award;
    this.competition = competition;
  }

  public final Competition getCompetition() {
    return this.competition;
  }

  public final void setId(Long id) {
    this.id = id;
  }

  public final void setAward(String award) {
    Intrinsics.checkNotNullParameter(award, "<set-?>");
    this.award = award;
  }

  // Each bit set in mask replaces the matching argument with its default value.
  public EditAwardBody(Long id, String award, Competition competition, int mask, DefaultConstructorMarker marker) {
    // The default competition is built with its own mask 15, so it has a null id, an empty name
    // and year and a default location.
    this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? "" : award, (mask & 4) != 0 ? new Competition(null, null, null, null, 15, null) : competition);
  }

  public EditAwardBody() {
    this(null, null, null, 7, null);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof EditAwardBody)) {
      return false;
    } else {
      EditAwardBody that = (EditAwardBody) other;
      if (!Intrinsics.areEqual(this.id, that.id)) {
        return false;
      } else if (!Intrinsics.areEqual(this.award, that.award)) {
        return false;
      } else if (!Intrinsics.areEqual(this.competition, that.competition)) {
        return false;
      }

      return true;
    }
  }

  @Override
  public int hashCode() {
    Long id = this.id;
    int idHash = id == null ? 0 : id.hashCode();
    // Only id can be null here. Award and competition are dereferenced directly, and the
    // competition's hash recurses into Competition.hashCode, which includes its location.
    return ((idHash * 31 + this.award.hashCode()) * 31) + this.competition.hashCode();
  }

  @Override
  public String toString() {
    return "EditAwardBody(id=" + this.id + ", name=" + this.award + ", competition="
        + this.competition + ')';
  }
}
