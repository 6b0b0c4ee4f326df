/*
 * Wraps a list of EditSkillBody entries under the JSON key value, so that a batch of skills is
 * sent as one object. The list reference is final and must be non-null. getValue returns that same
 * list, so callers add or remove skills by changing it in place.
 */
package com.calvaria.lib_network_user.body;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class EditSkillsBody {
    @SerializedName("value")
    private final ArrayList<EditSkillBody> value;

    public EditSkillsBody(ArrayList<EditSkillBody> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final ArrayList<EditSkillBody> getValue() {
        return this.value;
    }

    // Each set bit of mask replaces the matching argument with its default value
    public EditSkillsBody(ArrayList value, int mask, DefaultConstructorMarker marker) {
        // Mask 1 swaps the null argument for a fresh empty ArrayList, so each default instance
        // owns its own list rather than sharing one.
        this((mask & 1) != 0 ? new ArrayList() : value);
    }

    public EditSkillsBody() {
        this(null, 1, null);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EditSkillsBody)) {
            return false;
        }

        EditSkillsBody editSkillsBody = (EditSkillsBody) object;
        // List equality compares elements in order through EditSkillBody.equals, so the same
        // skills in a different order are unequal.
        if (!Intrinsics.areEqual(value, editSkillsBody.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder;
        stringBuilder = new StringBuilder();
        stringBuilder.append("EditSkillsBody(value=");
        stringBuilder.append(value);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
