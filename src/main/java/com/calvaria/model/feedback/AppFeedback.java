/*
 * Holds one piece of user feedback together with the device model and language. Gson uses the
 * annotated names for its JSON keys, and Android components pass the object between them as a
 * Parcelable. The no-argument constructor fills in the device model and the current language, so a
 * caller only needs to supply the text. Equality, hashing and toString cover all three fields.
 */
package com.calvaria.model.feedback;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.calvaria.utils.LocaleUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppFeedback implements Parcelable {

    /**
     * The annotated names, not the Java field names, decide the JSON keys, so renaming a field
     * here does not change the serialized form.
     */
    @SerializedName(value = "feedback")
    @NotNull
    private final String feedback;

    @SerializedName(value = "device")
    @NotNull
    private final String device;

    @SerializedName(value = "device_language")
    @NotNull
    private final String deviceLanguage;

    public static final Creator<AppFeedback> CREATOR = new Creator<AppFeedback>() {

        public final AppFeedback createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the strings in the order writeToParcel writes them. A null string read back
            // fails the constructor's non-null check.
            return new AppFeedback(parcel.readString(), parcel.readString(), parcel.readString());
        }

        public final AppFeedback[] newArray(int size) {
            return new AppFeedback[size];
        }
    };

    public AppFeedback(@NotNull String feedback, @NotNull String device, @NotNull String deviceLanguage) {
        Intrinsics.checkNotNullParameter(feedback, "feedback");
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(deviceLanguage, "deviceLanguage");
        this.feedback = feedback;
        this.device = device;
        this.deviceLanguage = deviceLanguage;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order feedback, device, deviceLanguage must stay in step with
        // createFromParcel, which reads by position.
        out.writeString(this.feedback);
        out.writeString(this.device);
        out.writeString(this.deviceLanguage);
    }

    public AppFeedback() {
        // Mask 7 is bits 1, 2 and 4, so all three arguments take their defaults: empty feedback,
        // Build.MODEL and the language from LocaleUtils.
        this(null, null, null, 7, null);
    }

    public /* synthetic */ AppFeedback(String feedback, String device, String deviceLanguage, int mask, DefaultConstructorMarker marker) {
        // Each set mask bit replaces one argument: bit 1 gives feedback an empty string, bit 2
        // gives device Build.MODEL, and bit 4 gives deviceLanguage the current language. Clear
        // bits pass the given value through.
        this((mask & 1) != 0 ? "" : feedback, (mask & 2) != 0 ? Build.MODEL : device, (mask & 4) != 0 ? LocaleUtils.INSTANCE.getCurrentLanguage() : deviceLanguage);
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppFeedback)) {
            return false;
        }
        AppFeedback appFeedback = (AppFeedback) obj;
        if (!Intrinsics.areEqual(this.feedback, appFeedback.feedback)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.device, appFeedback.device)) {
            return false;
        }
        return Intrinsics.areEqual(this.deviceLanguage, appFeedback.deviceLanguage);
    }

    public int hashCode() {
        // Combines the three field hashes with multiplier 31, so objects that are equal under
        // equals get the same hash.
        return (((this.feedback.hashCode() * 31) + this.device.hashCode()) * 31) + this.deviceLanguage.hashCode();
    }

    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AppFeedback(feedback=");
        sb.append(this.feedback);
        sb.append(", device=");
        sb.append(this.device);
        sb.append(", deviceLanguage=");
        sb.append(this.deviceLanguage);
        sb.append(')');
        return sb.toString();
    }
}
