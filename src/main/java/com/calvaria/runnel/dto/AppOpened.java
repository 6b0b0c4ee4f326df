/*
 * Holds an app-opened payload: a ref, a referrer, five UTM campaign values, a gclid and a type
 * string, all serialized by Gson under the keys in the annotations. Callers build one through the
 * masked or no-argument constructor to get the default type. They then fill the eight string
 * fields through setters, since those fields are mutable and only the type is final. equals,
 * hashCode and toString all walk the nine fields in declaration order, so any added field has to
 * be added to all three to keep equal objects hashing alike.
 */
package com.calvaria.runnel.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpened extends TrackingEvent {
  /**
   * Serialized as "ref", separate from referrer, which has its own key; the two are stored and
   * compared independently.
   */
  @SerializedName("ref")
  private String reference;

  @SerializedName("referrer")
  private String referrer;

  /**
   * The five utm fields and gclid use the same JSON keys as the matching fields in Actor.
   */
  @SerializedName("utm_source")
  private String utmSource;

  @SerializedName("utm_medium")
  private String utmMedium;

  @SerializedName("utm_campaign")
  private String utmCampaign;

  @SerializedName("utm_content")
  private String utmContent;

  @SerializedName("utm_term")
  private String utmTerm;

  @SerializedName("gclid")
  private String gclid;

  /**
   * Final, so the value chosen at construction is the one every later serialization writes.
   */
  @SerializedName("type")
  private final String eventType;


  /**
   * Each setter replaces its field without checks; null is accepted and stays valid for equals and
   * hashCode.
   */
  public final void setGclid(String gclid) {
    this.gclid = gclid;
  }

  public final void setReference(String reference) {
    this.reference = reference;
  }

  public final void setReferrer(String referrer) {
    this.referrer = referrer;
  }

  public final void setUtmCampaign(String utmCampaign) {
    this.utmCampaign = utmCampaign;
  }

  public final void setUtmContent(String utmContent) {
    this.utmContent = utmContent;
  }

  public final void setUtmMedium(String utmMedium) {
    this.utmMedium = utmMedium;
  }

  public final void setUtmSource(String utmSource) {
    this.utmSource = utmSource;
  }

  public final void setUtmTerm(String utmTerm) {
    this.utmTerm = utmTerm;
  }

  // Applies the default value of every parameter whose bit is set in defaultsMask
  public AppOpened(String reference, String referrer, String utmSource, String utmMedium,
      String utmCampaign, String utmContent, String utmTerm, String gclid, String type, int defaultsMask, DefaultConstructorMarker marker) {
    // Bits 1 through 128 default the eight string fields to null, in parameter order. Bit 256 sets
    // type to the name of EventType.AppOpened, the only non-null default.
    this((defaultsMask & 1) != 0 ? null : reference,
        (defaultsMask & 2) != 0 ? null : referrer,
        (defaultsMask & 4) != 0 ? null : utmSource,
        (defaultsMask & 8) != 0 ? null : utmMedium,
        (defaultsMask & 16) != 0 ? null : utmCampaign,
        (defaultsMask & 32) != 0 ? null : utmContent,
        (defaultsMask & 64) != 0 ? null : utmTerm,
        (defaultsMask & 128) != 0 ? null : gclid,
        (defaultsMask & 256) != 0 ? EventType.AppOpened.name() : type);
  }

  /**
   * Assigns all nine values directly; the caller owns the choice of type, and a null type is
   * stored as is.
   */
  public AppOpened(String reference, String referrer, String utmSource, String utmMedium, String utmCampaign, String utmContent, String utmTerm, String gclid, String type) {
    this.reference = reference;
    this.referrer = referrer;
    this.utmSource = utmSource;
    this.utmMedium = utmMedium;
    this.utmCampaign = utmCampaign;
    this.utmContent = utmContent;
    this.utmTerm = utmTerm;
    this.gclid = gclid;
    this.eventType = type;
  }

  public AppOpened() {
    // 511 is 2^9 - 1, which sets all nine bits, so every argument here is ignored and type becomes
    // the name of EventType.AppOpened.
    this(null, null, null, null, null, null, null, null, null, 511, null);
  }

  @Override
  public boolean equals(Object other) {
    // Compares the nine fields in declaration order and returns false at the first one that
    // differs.
    if (this == other) {
      return true;
    } else if (!(other instanceof AppOpened)) {
      return false;
    } else {
      AppOpened that = (AppOpened) other;
      if (!Intrinsics.areEqual(this.reference, that.reference)) {
        return false;
      } else if (!Intrinsics.areEqual(this.referrer, that.referrer)) {
        return false;
      } else if (!Intrinsics.areEqual(this.utmSource, that.utmSource)) {
        return false;
      } else if (!Intrinsics.areEqual(this.utmMedium, that.utmMedium)) {
        return false;
      } else if (!Intrinsics.areEqual(this.utmCampaign, that.utmCampaign)) {
        return false;
      } else if (!Intrinsics.areEqual(this.utmContent, that.utmContent)) {
        return false;
      } else if (!Intrinsics.areEqual(this.utmTerm, that.utmTerm)) {
        return false;
      } else if (!Intrinsics.areEqual(this.gclid, that.gclid)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.eventType, that.eventType);
      }
    }
  }

  @Override
  public int hashCode() {
    // Each of the eight nullable strings contributes 0 when null; the chain multiplies by 31
    // before adding each next field.
    int result = this.reference == null ? 0 : this.reference.hashCode();
    result = result * 31 + (this.referrer == null ? 0 : this.referrer.hashCode());
    result = result * 31 + (this.utmSource == null ? 0 : this.utmSource.hashCode());
    result = result * 31 + (this.utmMedium == null ? 0 : this.utmMedium.hashCode());
    result = result * 31 + (this.utmCampaign == null ? 0 : this.utmCampaign.hashCode());
    result = result * 31 + (this.utmContent == null ? 0 : this.utmContent.hashCode());
    result = result * 31 + (this.utmTerm == null ? 0 : this.utmTerm.hashCode());
    result = result * 31 + (this.gclid == null ? 0 : this.gclid.hashCode());
    // eventType is dereferenced without a check, so an object built with a null type fails when
    // hashed.
    return result * 31 + this.eventType.hashCode();
  }

  @Override
  public String toString() {
    // Prints reference under the label "ref", matching its JSON key.
    return "AppOpened(ref=" + this.reference + ", referrer=" + this.referrer + ", utmSource=" + this.utmSource + ", utmMedium=" + this.utmMedium + ", utmCampaign=" + this.utmCampaign + ", utmContent=" + this.utmContent + ", utmTerm=" + this.utmTerm + ", gclid=" + this.gclid + ", type=" + this.eventType + ')';
  }
}
