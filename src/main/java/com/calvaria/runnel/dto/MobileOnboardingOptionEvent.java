/*
 * Records a single onboarding option choice as a type, a ref and an option string. All three
 * fields are final, so an instance never changes after construction. The defaults are type
 * MobileOnboardingOption, ref "onboarding" and option "".
 */
package com.calvaria.runnel.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MobileOnboardingOptionEvent extends TrackingEvent {

    @SerializedName("option")
    private final String option;

    @SerializedName("ref")
    private final String ref;

    @SerializedName("type")
    private final EventType type;

    public MobileOnboardingOptionEvent() {
        // Mask 7 sets all three bits, so every argument takes its default.
        this(null, null, null, 7, null);
    }

    public MobileOnboardingOptionEvent(EventType type, String ref, String option) {
        super();
        this.type = type;
        this.ref = ref;
        this.option = option;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MobileOnboardingOptionEvent)) {
            return false;
        }
        MobileOnboardingOptionEvent mobileOnboardingOptionEvent = (MobileOnboardingOptionEvent) other;
        // type is compared by identity, and ref and option are compared null-safely.
        return this.type == mobileOnboardingOptionEvent.type && Intrinsics.areEqual(this.ref, mobileOnboardingOptionEvent.ref) && Intrinsics.areEqual(this.option, mobileOnboardingOptionEvent.option);
    }

    @Override
    public int hashCode() {
        // All three fields are dereferenced, so each must be non-null; the defaults meet this.
        return (((this.type.hashCode() * 31) + this.ref.hashCode()) * 31) + this.option.hashCode();
    }

    @Override
    public String toString() {
        return "MobileOnboardingOption(type=" + this.type + ", ref=" + this.ref + ", option=" + this.option + ")";
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public MobileOnboardingOptionEvent(EventType eventType, String ref, String option, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 keeps the given type and defaults both ref and option.
        this((mask & 1) != 0 ? EventType.MobileOnboardingOption : eventType, (mask & 2) != 0 ? "onboarding" : ref, (mask & 4) != 0 ? "" : option);
    }
}
