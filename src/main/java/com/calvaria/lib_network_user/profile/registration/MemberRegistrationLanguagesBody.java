/*
 * Pairs a language string with an integer level as one immutable entry in the registration body's
 * languages list. The language must be non-null, while level is any int the caller passes, because
 * this class does no range check.
 */
package com.calvaria.lib_network_user.profile.registration;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MemberRegistrationLanguagesBody {
    @SerializedName("language")
    private final String language;

    @SerializedName("level")
    private final int level;

    public MemberRegistrationLanguagesBody(String language, int level) {
        Intrinsics.checkNotNullParameter(language, "language");
        this.language = language;
        this.level = level;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MemberRegistrationLanguagesBody)) {
            return false;
        }

        MemberRegistrationLanguagesBody memberRegistrationLanguagesBody = (MemberRegistrationLanguagesBody) object;
        if (!Intrinsics.areEqual(language, memberRegistrationLanguagesBody.language)) {
            return false;
        }
        // Levels compare as primitive ints, so levels 2 and 3 for the same language make different
        // entries.
        if (level != memberRegistrationLanguagesBody.level) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The int level is added as it is, so two entries with the same language and levels 2 and
        // 3 differ in hash by exactly 1.
        return (language.hashCode() * 31) + level;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder;
        stringBuilder = new StringBuilder();
        stringBuilder.append("MemberRegistrationLanguagesBody(language=");
        stringBuilder.append(language);
        stringBuilder.append(", level=");
        stringBuilder.append(level);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
