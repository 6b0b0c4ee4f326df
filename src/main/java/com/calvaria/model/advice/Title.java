/*
 * Wraps the single string read from a JSON "rendered" key and carries it across Android parcels.
 * writeToParcel writes just that string and CREATOR reads it back with one readString, so both
 * sides must stay one field wide. Equality, hash and text form all derive from that one value.
 */
package com.calvaria.model.advice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Title implements Parcelable {

  public static final Creator<Title> CREATOR = new Creator<Title>() {
    public final Title createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // A null string at this position makes the constructor's null check throw.
      return new Title(parcel.readString());
    }

    public final Title[] newArray(int i) {
      return new Title[i];
    }
  };
  @SerializedName("rendered")
  @NotNull
  private final String rendered;

  public Title(@NotNull String rendered) {
    Intrinsics.checkNotNullParameter(rendered, "rendered");
    this.rendered = rendered;
  }

  @NotNull
  public final String getRendered() {
    return this.rendered;
  }

  /**
   * Bit 1 of mask swaps the passed value for the empty string; other bits have no effect.
   */
  public Title(String rendered, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? "" : rendered);
  }

  /**
   * Mask 1 selects the default, giving a Title whose rendered is empty.
   */
  public Title() {
    this(null, 1, null);
  }

  public int describeContents() {
    return 0;
  }

  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Title)) {
      return false;
    } else {
      Title that = (Title) other;
      return Intrinsics.areEqual(this.rendered, that.rendered);
    }
  }

  public int hashCode() {
    return this.rendered.hashCode();
  }

  @NotNull
  public String toString() {
    return "Title(rendered=" + this.rendered + ')';
  }

  /**
   * Must stay in step with createFromParcel, which reads exactly one string.
   */
  public void writeToParcel(@NotNull Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "out");
    parcel.writeString(this.rendered);
  }
}
