/*
 * Models the actor behind a tracked event: its identity, network, user agent, location, app and
 * device details, and campaign attribution values, which Gson writes under the snake_case keys in
 * the annotations. An instance is built either with every value given, or through the masked
 * constructor, which fills each flagged parameter with a fixed default or a value read from the
 * device build. The no-argument constructor applies every default. Thirteen fields can change
 * later through setters, while platform, app version and device fields are fixed once built.
 * Equality, hash and text form all cover the same eighteen fields in declaration order.
 */
package com.calvaria.runnel.dto;

import android.os.Build;

import com.calvaria.model.location.Place;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Actor {
  @SerializedName("user_agent")
  private String userAgent;

  @SerializedName("network")
  private String network;

  /**
   * Serialized under the key "type" but held as kind; the masked constructor defaults it to
   * "guest".
   */
  @SerializedName("type")
  private String kind;

  /**
   * Boxed so an actor can have no id; equals and hashCode treat null as a regular value.
   */
  @SerializedName("id")
  private Long actorId;

  @SerializedName("name")
  private String name;

  @SerializedName("location")
  private Place location;

  @SerializedName("uuid")
  private String uuid;

  @SerializedName("platform")
  private String platform;

  @SerializedName("app_version_name")
  private String appVersionName;

  /**
   * Primitive, so an unset code is 0 rather than null when a caller passes 0 to the full
   * constructor.
   */
  @SerializedName("app_version_code")
  private int appVersionCode;

  /**
   * Defaults to Build.VERSION.SDK_INT, the API level of the running device.
   */
  @SerializedName("android_version")
  private int androidVersion;

  @SerializedName("device_model")
  private String deviceModel;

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
   * Stores every argument exactly as given, with no defaults or checks; only the masked
   * constructor fills in values.
   */
  public Actor(String userAgent, String network, String kind, Long actorId, String name, Place location, String uuid, String platform, String appVersionName, int appVersionCode, int androidVersion, String deviceModel, String utmSource, String utmMedium, String utmCampaign, String utmContent, String utmTerm, String gclid) {
    this.userAgent = userAgent;
    this.network = network;
    this.kind = kind;
    this.actorId = actorId;
    this.name = name;
    this.location = location;
    this.uuid = uuid;
    this.platform = platform;
    this.appVersionName = appVersionName;
    this.appVersionCode = appVersionCode;
    this.androidVersion = androidVersion;
    this.deviceModel = deviceModel;
    this.utmSource = utmSource;
    this.utmMedium = utmMedium;
    this.utmCampaign = utmCampaign;
    this.utmContent = utmContent;
    this.utmTerm = utmTerm;
    this.gclid = gclid;
  }

  /**
   * The only getter; every other field is reachable from outside only through Gson or toString.
   */
  public final Place getLocation() {
    return this.location;
  }

  public final void setGclid(String gclid) {
    this.gclid = gclid;
  }

  public final void setActorId(Long actorId) {
    this.actorId = actorId;
  }

  public final void setLocation(Place location) {
    this.location = location;
  }

  public final void setName(String name) {
    this.name = name;
  }

  public final void setNetwork(String network) {
    this.network = network;
  }

  public final void setKind(String kind) {
    this.kind = kind;
  }

  public final void setUserAgent(String userAgent) {
    this.userAgent = userAgent;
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

  public final void setUuid(String uuid) {
    this.uuid = uuid;
  }

  // Applies the default value of every parameter whose bit is set in defaultsMask
  public Actor(String userAgent, String network, String kind, Long actorId, String name, Place location, String uuid, String platform, String appVersionName, int appVersionCode, int androidVersion, String deviceModel, String utmSource, String utmMedium, String utmCampaign, String utmContent, String utmTerm, String gclid, int defaultsMask, DefaultConstructorMarker marker) {
    // Bit 1 << i stands for the i-th parameter in order, and a set bit discards that argument. For
    // example, mask 4 (bit 2) swaps kind for "guest", and mask 1024 (bit 10) reads androidVersion
    // from the device instead of the argument. The int parameters still need a value in the call,
    // but it is ignored when their bit is set.
    this((defaultsMask & 1) != 0 ? null : userAgent,
        (defaultsMask & 2) != 0 ? null : network,
        (defaultsMask & 4) != 0 ? "guest" : kind,
        (defaultsMask & 8) != 0 ? null : actorId,
        (defaultsMask & 16) != 0 ? null : name,
        (defaultsMask & 32) != 0 ? null : location,
        (defaultsMask & 64) != 0 ? "" : uuid,
        (defaultsMask & 128) != 0 ? "android" : platform,
        (defaultsMask & 256) != 0 ? "2.25.0" : appVersionName,
        (defaultsMask & 512) != 0 ? Integer.valueOf("624").intValue() : appVersionCode,
        (defaultsMask & 1024) != 0 ? Build.VERSION.SDK_INT : androidVersion,
        (defaultsMask & 2048) != 0 ? Build.MODEL : deviceModel,
        (defaultsMask & 4096) != 0 ? null : utmSource,
        (defaultsMask & 8192) != 0 ? null : utmMedium,
        (defaultsMask & 16384) != 0 ? null : utmCampaign,
        (defaultsMask & 32768) != 0 ? null : utmContent,
        (defaultsMask & 65536) != 0 ? null : utmTerm,
        (defaultsMask & 131072) != 0 ? null : gclid);
  }

  public Actor() {
    // 262143 is 2^18 - 1, so all eighteen bits are set and every argument here is replaced. The
    // result has kind "guest", an empty uuid, platform "android", the fixed app version name and
    // code, and the device's SDK level and model.
    this(null, null, null, null, null, null, null, null, null, 0, 0, null, null, null, null, null, null, null, 262143, null);
  }

  @Override
  public boolean equals(Object other) {
    // Compares fields in declaration order and stops at the first mismatch; Intrinsics.areEqual
    // treats two nulls as equal.
    if (this == other) {
      return true;
    } else if (!(other instanceof Actor)) {
      return false;
    } else {
      Actor that = (Actor) other;
      if (!Intrinsics.areEqual(this.userAgent, that.userAgent)) {
        return false;
      } else if (!Intrinsics.areEqual(this.network, that.network)) {
        return false;
      } else if (!Intrinsics.areEqual(this.kind, that.kind)) {
        return false;
      } else if (!Intrinsics.areEqual(this.actorId, that.actorId)) {
        return false;
      } else if (!Intrinsics.areEqual(this.name, that.name)) {
        return false;
      } else if (!Intrinsics.areEqual(this.location, that.location)) {
        return false;
      } else if (!Intrinsics.areEqual(this.uuid, that.uuid)) {
        return false;
      } else if (!Intrinsics.areEqual(this.platform, that.platform)) {
        return false;
      } else if (!Intrinsics.areEqual(this.appVersionName, that.appVersionName)) {
        return false;
      } else if (this.appVersionCode != that.appVersionCode) {
        return false;
      } else if (this.androidVersion != that.androidVersion) {
        return false;
      } else if (!Intrinsics.areEqual(this.deviceModel, that.deviceModel)) {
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
      } else {
        return Intrinsics.areEqual(this.gclid, that.gclid);
      }
    }
  }

  @Override
  public int hashCode() {
    // Folds each field into the result with multiplier 31, in the same order as equals, so equal
    // actors give equal hashes; null fields add 0.
    int result = this.userAgent == null ? 0 : this.userAgent.hashCode();
    result = result * 31 + (this.network == null ? 0 : this.network.hashCode());
    result = result * 31 + (this.kind == null ? 0 : this.kind.hashCode());
    result = result * 31 + (this.actorId == null ? 0 : this.actorId.hashCode());
    result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
    result = result * 31 + (this.location == null ? 0 : this.location.hashCode());
    // uuid, platform, appVersionName and deviceModel are dereferenced without a null check, so
    // hashing needs all four set; the default constructor supplies each of them.
    result = result * 31 + this.uuid.hashCode();
    result = result * 31 + this.platform.hashCode();
    result = result * 31 + this.appVersionName.hashCode();
    result = result * 31 + this.appVersionCode;
    result = result * 31 + this.androidVersion;
    result = result * 31 + this.deviceModel.hashCode();
    result = result * 31 + (this.utmSource == null ? 0 : this.utmSource.hashCode());
    result = result * 31 + (this.utmMedium == null ? 0 : this.utmMedium.hashCode());
    result = result * 31 + (this.utmCampaign == null ? 0 : this.utmCampaign.hashCode());
    result = result * 31 + (this.utmContent == null ? 0 : this.utmContent.hashCode());
    result = result * 31 + (this.utmTerm == null ? 0 : this.utmTerm.hashCode());
    result = result * 31 + (this.gclid == null ? 0 : this.gclid.hashCode());
    return result;
  }

  @Override
  public String toString() {
    // Labels kind as "type" and actorId as "id", matching the JSON keys rather than the field
    // names.
    return "Actor(userAgent=" + this.userAgent + ", network=" + this.network + ", type=" + this.kind + ", id=" + this.actorId + ", name=" + this.name + ", location=" + this.location + ", uuid=" + this.uuid + ", platform=" + this.platform + ", appVersionName=" + this.appVersionName + ", appVersionCode=" + this.appVersionCode + ", androidVersion=" + this.androidVersion + ", deviceModel=" + this.deviceModel + ", utmSource=" + this.utmSource + ", utmMedium=" + this.utmMedium + ", utmCampaign=" + this.utmCampaign + ", utmContent=" + this.utmContent + ", utmTerm=" + this.utmTerm + ", gclid=" + this.gclid + ')';
  }
}
