/*
 * Bundles a new member's registration data into one immutable JSON body: language entries,
 * nationality strings, a location, work experiences and education entries, most of them built from
 * the sibling registration body classes. Every field is final and may be null, and the class has
 * no setters or getters, so its content is fixed at construction. The no-argument constructor
 * yields an instance with all five fields null. equals, hashCode and toString each walk the five
 * fields in declaration order and delegate to the lists' and nested bodies' own implementations.
 */
package com.calvaria.lib_network_user.profile.registration;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MemberRegistrationBody {
    /**
     * The lists are stored as the references passed in, so later changes to the caller's list show
     * up in this body.
     */
    @SerializedName("languages")
    private final List<MemberRegistrationLanguagesBody> languages;

    @SerializedName("nationalities")
    private final List<String> nationalities;

    @SerializedName("location")
    private final MemberRegistrationLocationBody location;

    @SerializedName("experiences")
    private final List<MemberRegistrationExperienceBody> experiences;

    @SerializedName("educations")
    private final List<MemberRegistrationEducationBody> educations;

    public MemberRegistrationBody(List<MemberRegistrationLanguagesBody> languages, List<String> nationalities, MemberRegistrationLocationBody location, List<MemberRegistrationExperienceBody> experiences, List<MemberRegistrationEducationBody> educations) {
        this.languages = languages;
        this.nationalities = nationalities;
        this.location = location;
        this.experiences = experiences;
        this.educations = educations;
    }

    // Each set bit of mask replaces the matching argument with its default value
    public MemberRegistrationBody(List languages, List nationalities, MemberRegistrationLocationBody location, List experiences, List educations, int mask, DefaultConstructorMarker marker) {
        // Mask bits 1, 2, 4, 8 and 16 map to languages, nationalities, location, experiences and
        // educations; for example, mask 9 (8+1) nulls languages and experiences and keeps the
        // other three arguments.
        this((mask & 1) != 0 ? null : languages, (mask & 2) != 0 ? null : nationalities, (mask & 4) != 0 ? null : location, (mask & 8) != 0 ? null : experiences, (mask & 16) != 0 ? null : educations);
    }

    public MemberRegistrationBody() {
        // Mask 31 is binary 11111, so all five fields start as null.
        this(null, null, null, null, null, 31, null);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MemberRegistrationBody)) {
            return false;
        }

        MemberRegistrationBody memberRegistrationBody = (MemberRegistrationBody) object;
        if (!Intrinsics.areEqual(languages, memberRegistrationBody.languages)) {
            return false;
        }
        if (!Intrinsics.areEqual(nationalities, memberRegistrationBody.nationalities)) {
            return false;
        }
        if (!Intrinsics.areEqual(location, memberRegistrationBody.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(experiences, memberRegistrationBody.experiences)) {
            return false;
        }
        if (!Intrinsics.areEqual(educations, memberRegistrationBody.educations)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<MemberRegistrationLanguagesBody> languages = this.languages;
        // Each field is added and the total is multiplied by 31 before the next field; null fields
        // add 0, and list fields hash their elements through each element's own hashCode.
        int hashCode = (languages != null ? languages.hashCode() : 0) * 31;
        List<String> nationalities = this.nationalities;
        int withNationalities = (hashCode + (nationalities != null ? nationalities.hashCode() : 0)) * 31;
        MemberRegistrationLocationBody location = this.location;
        int withLocation = (withNationalities + (location != null ? location.hashCode() : 0)) * 31;
        List<MemberRegistrationExperienceBody> experiences = this.experiences;
        int withExperiences = (withLocation + (experiences != null ? experiences.hashCode() : 0)) * 31;
        List<MemberRegistrationEducationBody> educations = this.educations;
        return withExperiences + (educations != null ? educations.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder;
        stringBuilder = new StringBuilder();
        stringBuilder.append("MemberRegistrationBody(languagesBody=");
        stringBuilder.append(languages);
        stringBuilder.append(", nationalities=");
        stringBuilder.append(nationalities);
        stringBuilder.append(", location=");
        stringBuilder.append(location);
        stringBuilder.append(", experiences=");
        stringBuilder.append(experiences);
        stringBuilder.append(", educations=");
        stringBuilder.append(educations);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
