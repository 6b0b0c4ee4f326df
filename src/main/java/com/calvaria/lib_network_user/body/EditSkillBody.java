/*
 * Carries one skill as a mutable JSON body, made of a required name and an optional code; several
 * of these are collected into EditSkillsBody. The constructor and setName keep the name non-null,
 * while code may be null at any point. The no-argument constructor fills name with an empty string
 * so that it passes the null check.
 */
package com.calvaria.lib_network_user.body;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EditSkillBody {
    @SerializedName("name")
    private String name;

    @SerializedName("code")
    private String code;

    public EditSkillBody(String name, String code) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.code = code;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setCode(String code) {
        // There is no null check here, so a skill may have its code cleared.
        this.code = code;
    }

    // Each set bit of mask replaces the matching argument with its default value
    public EditSkillBody(String name, String code, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? null : code);
    }

    public EditSkillBody() {
        // Mask 3 sets bits 1 and 2, which gives name an empty string and code null.
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EditSkillBody)) {
            return false;
        }

        EditSkillBody editSkillBody = (EditSkillBody) object;
        if (!Intrinsics.areEqual(name, editSkillBody.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(code, editSkillBody.code)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // name is hashed without a null guard, which matches its non-null rule; a null code adds 0
        // after the name hash is multiplied by 31.
        int hashCode = name.hashCode();
        String code = this.code;
        return (hashCode * 31) + (code != null ? code.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder;
        stringBuilder = new StringBuilder();
        stringBuilder.append("EditSkillBody(name=");
        stringBuilder.append(name);
        stringBuilder.append(", code=");
        stringBuilder.append(code);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
