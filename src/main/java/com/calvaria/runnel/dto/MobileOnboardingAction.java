/*
 * Pairs an onboarding action name with a done flag, serialized under the keys "action" and "done".
 * Lists of these travel inside MobileOnboardingEvent.
 */
package com.calvaria.runnel.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MobileOnboardingAction {

    @SerializedName("action")
    private String action;

    @SerializedName("done")
    private boolean done;

    /**
     * Mask 3 sets both bits, so action becomes "" and done becomes false.
     */
    public MobileOnboardingAction() {
        this(null, false, 3, null);
    }

    public MobileOnboardingAction(String action, boolean done) {
        this.action = action;
        this.done = done;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MobileOnboardingAction)) {
            return false;
        }
        MobileOnboardingAction mobileOnboardingAction = (MobileOnboardingAction) other;
        // Two actions are equal only when both the name and the flag match.
        return Intrinsics.areEqual(this.action, mobileOnboardingAction.action) && this.done == mobileOnboardingAction.done;
    }

    @Override
    public int hashCode() {
        // action is dereferenced, so it must be non-null; the default "" keeps the no-argument
        // instance valid.
        return (this.action.hashCode() * 31) + (this.done ? 1 : 0);
    }

    @Override
    public String toString() {
        return "MobileOnboardingAction(action=" + this.action + ", done=" + this.done + ")";
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public MobileOnboardingAction(String action, boolean done, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : action, (mask & 2) != 0 ? false : done);
    }
}
