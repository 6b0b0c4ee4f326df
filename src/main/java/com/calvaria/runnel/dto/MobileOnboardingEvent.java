/*
 * Records an onboarding step as an event type, a ref, a chosen option and an optional list of
 * MobileOnboardingAction entries. The defaults are type MobileOnboarding, ref "onboarding", option
 * "" and no actions. equals and hashCode use all four fields. Of these, actions alone may be null
 * without breaking hashCode.
 */
package com.calvaria.runnel.dto;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MobileOnboardingEvent extends TrackingEvent {

    @SerializedName("actions")
    private List<MobileOnboardingAction> actions;

    @SerializedName("option")
    private String option;

    @SerializedName("ref")
    private final String ref;

    /**
     * Gson writes enum values by their constant names unless the constants carry their own
     * annotation.
     */
    @SerializedName("type")
    private final EventType type;

    /**
     * Mask 15 sets bits 1, 2, 4 and 8, so all four arguments take their defaults.
     */
    public MobileOnboardingEvent() {
        this(null, null, null, null, 15, null);
    }

    public MobileOnboardingEvent(EventType type, String ref, String option, List<MobileOnboardingAction> actions) {
        super();
        this.type = type;
        this.ref = ref;
        this.option = option;
        this.actions = actions;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MobileOnboardingEvent)) {
            return false;
        }
        MobileOnboardingEvent mobileOnboardingEvent = (MobileOnboardingEvent) other;
        // The enum type is compared by identity before the null-safe checks on the other fields.
        if (this.type != mobileOnboardingEvent.type) {
            return false;
        }
        return Intrinsics.areEqual(this.ref, mobileOnboardingEvent.ref) && Intrinsics.areEqual(this.option, mobileOnboardingEvent.option) && Intrinsics.areEqual(this.actions, mobileOnboardingEvent.actions);
    }

    @Override
    public int hashCode() {
        // type, ref and option are dereferenced, so a caller passing null for any of them through
        // the four-argument constructor must avoid hashCode.
        int hashCode = ((((this.type.hashCode() * 31) + this.ref.hashCode()) * 31) + this.option.hashCode()) * 31;
        List<MobileOnboardingAction> list = this.actions;
        return hashCode + (list == null ? 0 : list.hashCode());
    }

    @Override
    public String toString() {
        return "MobileOnboarding(type=" + this.type + ", ref=" + this.ref + ", option=" + this.option + ", actions=" + this.actions + ")";
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public MobileOnboardingEvent(EventType eventType, String ref, String option, List actions, int mask, DefaultConstructorMarker marker) {
        // For example, mask 14 keeps the caller's type but sets ref to "onboarding", option to ""
        // and actions to null.
        this((mask & 1) != 0 ? EventType.MobileOnboarding : eventType, (mask & 2) != 0 ? "onboarding" : ref, (mask & 4) != 0 ? "" : option, (mask & 8) != 0 ? null : actions);
    }
}
