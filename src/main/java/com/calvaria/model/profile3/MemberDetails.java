/*
 * Holds a member's whole profile as Gson-mapped fields and moves it between Android components as
 * a Parcelable. Thirty-six fields come in through the constructor. Twelve more, from
 * followingCount to completionSentence, are not constructor parameters and get their values from
 * field initializers, Gson, the creator or a setter. The Parcel record writes the constructor
 * fields in parameter order and then those twelve, and createFromParcel reads them back the same
 * way, so a new field must go into the same place in both. A few getters build display values from
 * the stored data: full name, current position, first CV and completion.
 */
package com.calvaria.model.profile3;

import android.os.Parcel;
import android.os.Parcelable;
import com.calvaria.model.eligibility.Nationality;
import com.calvaria.model.eligibility.WorkPermit;
import com.calvaria.model.location.Place;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.preferences.JobSeekingPreferences;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

/**
 * A member's full profile: identity, career, education, skills, languages, attachments,
 * contact, job preferences and counters.
 */
public final class MemberDetails implements Parcelable {
    public static final Parcelable.Creator<MemberDetails> CREATOR;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("id")
    private long id;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("headline")
    private String headline;
    @SerializedName("description")
    private String description;
    /**
     * A percentage-like score; isComplete treats 100 or more as complete.
     */
    @SerializedName("completion")
    private int completion;
    @SerializedName("location")
    private Place location;
    @SerializedName("experiences")
    private ArrayList<Experience> experiences;
    @SerializedName("educations")
    private ArrayList<Education> educations;
    @SerializedName("languages")
    private ArrayList<Language> languages;
    @SerializedName("skills")
    private ArrayList<Skill> skills;
    @SerializedName("nationalities")
    private ArrayList<Nationality> nationalities;
    @SerializedName("work_permits")
    private ArrayList<WorkPermit> workPermits;
    @SerializedName("connection_count")
    private int connectionCount;
    /**
     * May be null, and the default constructor leaves it null; writeToParcel guards it with a flag
     * int.
     */
    @SerializedName("connection_status")
    private ConnectionStatus connectionStatus;
    @SerializedName("attachments")
    private ArrayList<Attachment> attachments;
    @SerializedName("cvs")
    private ArrayList<Attachment> cvs;
    @SerializedName("certificates")
    private ArrayList<Attachment> certificates;
    @SerializedName("awards")
    private ArrayList<Award> awards;
    @SerializedName("is_active")
    private boolean isActive;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phone;
    @SerializedName("can_parse_cv")
    private boolean canParseCv;
    @SerializedName("contact_email")
    private String contactEmail;
    @SerializedName("skype")
    private String skype;
    @SerializedName("gender")
    private String gender;
    @SerializedName("date_of_birth")
    private String dateOfBirth;
    @SerializedName("job_seeking_preferences")
    private JobSeekingPreferences jobSeekingPreferences;
    /**
     * Also null in a default-built profile, unlike location and jobSeekingPreferences, which get
     * fresh objects.
     */
    @SerializedName("current_organization")
    private Organization currentOrganization;
    @SerializedName("sections")
    private ArrayList<Section> sections;
    @SerializedName("followers_count")
    private int followersCount;
    @SerializedName("competition_participations")
    private ArrayList<Competition> competitionParticipations;
    @SerializedName("introduction")
    private String introduction;
    @SerializedName("show_status_notification")
    private boolean showStatusNotification;
    @SerializedName("is_full_profile")
    private boolean isFullProfile;
    /**
     * These twelve fields are never set by the constructor, so their starting values apply to
     * every new instance until Gson, the creator or a setter replaces them.
     */
    @SerializedName("following_count")
    private int followingCount = 0;
    @SerializedName("role")
    private String role = "";
    @SerializedName("salary")
    private String salary = "";
    @SerializedName("experience_level")
    private String experienceLevel = "";
    /**
     * allowIndexation and available are Boolean objects so that null, meaning no value, stays
     * distinct from false; both start as null.
     */
    @SerializedName("allow_indexation")
    private Boolean allowIndexation = null;
    @SerializedName("available")
    private Boolean available = null;
    @SerializedName("has_driving_licence")
    private boolean hasDrivingLicence = false;
    /**
     * Starts as an empty list, unlike the constructor's lists, which are empty only when their
     * mask bit is set.
     */
    @SerializedName("shared_attachments")
    private ArrayList<Attachment> sharedAttachments = new ArrayList<>();
    @SerializedName("summary")
    private String summary = "";
    @SerializedName("education_summary")
    private String educationSummary = "";
    @SerializedName("skills_summary")
    private String skillsSummary = "";
    @SerializedName("completion_sentence")
    private String completionSentence = "";

    static {
        final class MemberDetailsCreator implements Parcelable.Creator<MemberDetails> {
            @Override
            public final MemberDetails createFromParcel(Parcel parcel) {
                // Java evaluates arguments left to right, so these reads run in the exact order
                // writeToParcel writes the first thirty-six values. Each nullable nested object is
                // read only when its leading int is non-zero, and each list comes back null when a
                // null list was written.
                MemberDetails result = new MemberDetails(parcel.readString(),
                        parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readInt() != 0 ? Place.CREATOR.createFromParcel(parcel) : null,
                        parcel.createTypedArrayList(Experience.CREATOR),
                        parcel.createTypedArrayList(Education.CREATOR),
                        parcel.createTypedArrayList(Language.CREATOR),
                        parcel.createTypedArrayList(Skill.CREATOR),
                        parcel.createTypedArrayList(Nationality.CREATOR),
                        parcel.createTypedArrayList(WorkPermit.CREATOR),
                        parcel.readInt(),
                        parcel.readInt() != 0 ? ConnectionStatus.CREATOR.createFromParcel(parcel) : null,
                        parcel.createTypedArrayList(Attachment.CREATOR),
                        parcel.createTypedArrayList(Attachment.CREATOR),
                        parcel.createTypedArrayList(Attachment.CREATOR),
                        parcel.createTypedArrayList(Award.CREATOR),
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0 ? JobSeekingPreferences.CREATOR.createFromParcel(parcel) : null,
                        parcel.readInt() != 0 ? Organization.CREATOR.createFromParcel(parcel) : null,
                        parcel.createTypedArrayList(Section.CREATOR),
                        parcel.readInt(),
                        parcel.createTypedArrayList(Competition.CREATOR),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0);
                // The twelve fields outside the constructor are read after it returns, in the
                // order writeToParcel appends them after isFullProfile. Their initializers have
                // already run, so these reads overwrite those starting values, including with
                // null.
                result.followingCount = parcel.readInt();
                result.role = parcel.readString();
                result.salary = parcel.readString();
                result.experienceLevel = parcel.readString();
                // readValue gives back null when null was written, so an unset Boolean stays null
                // instead of turning into false.
                result.allowIndexation = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
                result.available = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
                result.hasDrivingLicence = parcel.readInt() != 0;
                result.sharedAttachments = parcel.createTypedArrayList(Attachment.CREATOR);
                result.summary = parcel.readString();
                result.educationSummary = parcel.readString();
                result.skillsSummary = parcel.readString();
                result.completionSentence = parcel.readString();
                return result;
            }

            @Override
            public final MemberDetails[] newArray(int size) {
                return new MemberDetails[size];
            }
        }
        CREATOR = new MemberDetailsCreator();
    }

    public MemberDetails(String avatar, long id, String firstName, String lastName, String headline, String description, int completion, Place location, ArrayList<Experience> experiences, ArrayList<Education> educations, ArrayList<Language> languages, ArrayList<Skill> skills, ArrayList<Nationality> nationalities, ArrayList<WorkPermit> workPermits, int connectionCount, ConnectionStatus connectionStatus, ArrayList<Attachment> attachments, ArrayList<Attachment> cvs, ArrayList<Attachment> certificates, ArrayList<Award> awards, boolean isActive, String email, String phone, boolean canParseCv, String contactEmail, String skype, String gender, String dateOfBirth, JobSeekingPreferences jobSeekingPreferences, Organization currentOrganization, ArrayList<Section> sections, int followersCount, ArrayList<Competition> competitionParticipations, String introduction, boolean showStatusNotification, boolean isFullProfile) {
        // Every argument is stored as given, nulls included. The initializers of the twelve extra
        // fields run before this body, so they keep their starting values.
        this.avatar = avatar;
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.headline = headline;
        this.description = description;
        this.completion = completion;
        this.location = location;
        this.experiences = experiences;
        this.educations = educations;
        this.languages = languages;
        this.skills = skills;
        this.nationalities = nationalities;
        this.workPermits = workPermits;
        this.connectionCount = connectionCount;
        this.connectionStatus = connectionStatus;
        this.attachments = attachments;
        this.cvs = cvs;
        this.certificates = certificates;
        this.awards = awards;
        this.isActive = isActive;
        this.email = email;
        this.phone = phone;
        this.canParseCv = canParseCv;
        this.contactEmail = contactEmail;
        this.skype = skype;
        this.gender = gender;
        this.dateOfBirth = dateOfBirth;
        this.jobSeekingPreferences = jobSeekingPreferences;
        this.currentOrganization = currentOrganization;
        this.sections = sections;
        this.followersCount = followersCount;
        this.competitionParticipations = competitionParticipations;
        this.introduction = introduction;
        this.showStatusNotification = showStatusNotification;
        this.isFullProfile = isFullProfile;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public MemberDetails(String avatar, long id, String firstName, String lastName, String headline, String description, int completion, Place location, ArrayList<Experience> experiences, ArrayList<Education> educations, ArrayList<Language> languages, ArrayList<Skill> skills, ArrayList<Nationality> nationalities, ArrayList<WorkPermit> workPermits, int connectionCount, ConnectionStatus connectionStatus, ArrayList<Attachment> attachments, ArrayList<Attachment> cvs, ArrayList<Attachment> certificates, ArrayList<Award> awards, boolean isActive, String email, String phone, boolean canParseCv, String contactEmail, String skype, String gender, String dateOfBirth, JobSeekingPreferences jobSeekingPreferences, Organization currentOrganization, ArrayList<Section> sections, int followersCount, ArrayList<Competition> competitionParticipations, String introduction, boolean showStatusNotification, boolean isFullProfile, int mask, int mask1, DefaultConstructorMarker marker) {
        // mask covers the first thirty-two parameters, bit 0x1 for avatar up to 0x80000000 for
        // followersCount, and mask1 covers the last four, bit 0x1 for competitionParticipations up
        // to 0x8 for isFullProfile. A set bit swaps in an empty string, 0, false or a new empty
        // list. It also swaps in a new Place or JobSeekingPreferences, or null for
        // connectionStatus and currentOrganization. 0x80000000 is the int sign bit, so that test
        // holds for any negative mask.
        this((mask & 1) != 0 ? "" : avatar,
                (mask & 2) != 0 ? 0L : id,
                (mask & 4) != 0 ? "" : firstName,
                (mask & 8) != 0 ? "" : lastName,
                (mask & 0x10) != 0 ? "" : headline,
                (mask & 0x20) != 0 ? "" : description,
                (mask & 0x40) != 0 ? 0 : completion,
                (mask & 0x80) != 0 ? new Place() : location,
                (mask & 0x100) != 0 ? new ArrayList<>() : experiences,
                (mask & 0x200) != 0 ? new ArrayList<>() : educations,
                (mask & 0x400) != 0 ? new ArrayList<>() : languages,
                (mask & 0x800) != 0 ? new ArrayList<>() : skills,
                (mask & 0x1000) != 0 ? new ArrayList<>() : nationalities,
                (mask & 0x2000) != 0 ? new ArrayList<>() : workPermits,
                (mask & 0x4000) != 0 ? 0 : connectionCount,
                (mask & 0x8000) != 0 ? null : connectionStatus,
                (mask & 0x10000) != 0 ? new ArrayList<>() : attachments,
                (mask & 0x20000) != 0 ? new ArrayList<>() : cvs,
                (mask & 0x40000) != 0 ? new ArrayList<>() : certificates,
                (mask & 0x80000) != 0 ? new ArrayList<>() : awards,
                (mask & 0x100000) != 0 ? false : isActive,
                (mask & 0x200000) != 0 ? "" : email,
                (mask & 0x400000) != 0 ? "" : phone,
                (mask & 0x800000) != 0 ? false : canParseCv,
                (mask & 0x1000000) != 0 ? "" : contactEmail,
                (mask & 0x2000000) != 0 ? "" : skype,
                (mask & 0x4000000) != 0 ? "" : gender,
                (mask & 0x8000000) != 0 ? "" : dateOfBirth,
                (mask & 0x10000000) != 0 ? new JobSeekingPreferences() : jobSeekingPreferences,
                (mask & 0x20000000) != 0 ? null : currentOrganization,
                (mask & 0x40000000) != 0 ? new ArrayList<>() : sections,
                (mask & 0x80000000) != 0 ? 0 : followersCount,
                (mask1 & 1) != 0 ? new ArrayList<>() : competitionParticipations,
                (mask1 & 2) != 0 ? "" : introduction,
                (mask1 & 4) != 0 ? false : showStatusNotification,
                (mask1 & 8) != 0 ? false : isFullProfile);
    }

    public MemberDetails() {
        // Mask -1 has all thirty-two bits set and mask1 0xf sets the remaining four, so all
        // thirty-six parameters take defaults. The result is a blank profile with empty strings
        // and lists, zero counts, fresh Place and JobSeekingPreferences objects, and null
        // connectionStatus and currentOrganization.
        this(null, 0L, null, null, null, null, 0, null, null, null, null, null, null, null, 0, null, null, null, null, null, false, null, null, false, null, null, null, null, null, null, null, 0, null, null, false, false, -1, 0xf, null);
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final long getId() {
        return this.id;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getHeadline() {
        return this.headline;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getCompletion() {
        return this.completion;
    }

    public final Place getLocation() {
        return this.location;
    }

    /**
     * Each list getter returns the stored list itself, so a caller that adds or removes entries
     * changes this profile. A list may be null after a Parcel read of a null list.
     */
    public final ArrayList<Experience> getExperiences() {
        return this.experiences;
    }

    public final ArrayList<Education> getEducations() {
        return this.educations;
    }

    public final ArrayList<Language> getLanguages() {
        return this.languages;
    }

    public final ArrayList<Skill> getSkills() {
        return this.skills;
    }

    public final ArrayList<Nationality> getNationalities() {
        return this.nationalities;
    }

    public final ArrayList<WorkPermit> getWorkPermits() {
        return this.workPermits;
    }

    public final int getConnectionCount() {
        return this.connectionCount;
    }

    public final ConnectionStatus getConnectionStatus() {
        return this.connectionStatus;
    }

    public final ArrayList<Attachment> getAttachments() {
        return this.attachments;
    }

    /**
     * cvs, attachments, certificates and sharedAttachments all hold Attachment items and are
     * parcelled with the same Attachment creator, each as its own list.
     */
    public final ArrayList<Attachment> getCvs() {
        return this.cvs;
    }

    public final ArrayList<Attachment> getCertificates() {
        return this.certificates;
    }

    public final ArrayList<Award> getAwards() {
        return this.awards;
    }

    public final boolean isActive() {
        return this.isActive;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getPhone() {
        return this.phone;
    }

    /**
     * Only phone, contactEmail, skype, dateOfBirth, allowIndexation and hasDrivingLicence have
     * setters; the other fields have none.
     */
    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final boolean getCanParseCv() {
        return this.canParseCv;
    }

    public final String getContactEmail() {
        return this.contactEmail;
    }

    public final void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public final String getSkype() {
        return this.skype;
    }

    public final void setSkype(String skype) {
        this.skype = skype;
    }

    public final String getGender() {
        return this.gender;
    }

    public final String getDateOfBirth() {
        return this.dateOfBirth;
    }

    public final void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public final JobSeekingPreferences getJobSeekingPreferences() {
        return this.jobSeekingPreferences;
    }

    public final Organization getCurrentOrganization() {
        return this.currentOrganization;
    }

    public final ArrayList<Section> getSections() {
        return this.sections;
    }

    public final int getFollowersCount() {
        return this.followersCount;
    }

    public final ArrayList<Competition> getCompetitionParticipations() {
        return this.competitionParticipations;
    }

    public final String getIntroduction() {
        return this.introduction;
    }

    public final boolean getShowStatusNotification() {
        return this.showStatusNotification;
    }

    public final boolean isFullProfile() {
        return this.isFullProfile;
    }

    public final int getFollowingCount() {
        return this.followingCount;
    }

    public final String getRole() {
        return this.role;
    }

    public final String getSalary() {
        return this.salary;
    }

    public final String getExperienceLevel() {
        return this.experienceLevel;
    }

    public final Boolean getAllowIndexation() {
        return this.allowIndexation;
    }

    public final void setAllowIndexation(Boolean allowIndexation) {
        this.allowIndexation = allowIndexation;
    }

    public final Boolean getAvailable() {
        return this.available;
    }

    public final boolean getHasDrivingLicence() {
        return this.hasDrivingLicence;
    }

    public final void setHasDrivingLicence(boolean hasDrivingLicence) {
        this.hasDrivingLicence = hasDrivingLicence;
    }

    public final ArrayList<Attachment> getSharedAttachments() {
        return this.sharedAttachments;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final String getEducationSummary() {
        return this.educationSummary;
    }

    public final String getSkillsSummary() {
        return this.skillsSummary;
    }

    public final String getCompletionSentence() {
        return this.completionSentence;
    }

    public final String getName() {
        // The name is built each time from firstName and lastName rather than stored.
        return getFullName();
    }

    // First and last name, either of them left out when blank.
    public final String getFullName() {
        // Null parts are treated as empty, so the blank checks and the concatenation never see
        // null.
        String first = this.firstName == null ? "" : this.firstName;
        String last = this.lastName == null ? "" : this.lastName;
        // Example: first "Ana" with last "Lee" gives "Ana Lee", a blank last gives "Ana", and a
        // blank first gives "Lee". When both are blank the first part is returned as is, which may
        // be "" or whitespace.
        return StringsKt.isBlank(last) ? first : (StringsKt.isBlank(first) ? last : first + " " + last);
    }

    public final String getTitle() {
        // getTitle may return null, while highlightedSpecialty reads the same headline but turns
        // null into "".
        return this.headline;
    }

    public final String highlightedSpecialty() {
        return this.headline == null ? "" : this.headline;
    }

    public final JobSeekingPreferences getJobPreferences() {
        // Returns the same object as getJobSeekingPreferences.
        return this.jobSeekingPreferences;
    }

    // The title of the job without an end date, if any.
    public final String getCurrentPosition() {
        // A null list, an empty list and a list with no current job all give "".
        if (this.experiences == null) {
            return "";
        }
        for (Experience experience : this.experiences) {
            // The first entry in list order whose end date is null or blank wins, so with two such
            // entries the earlier one is returned. Its title is returned as is and may be null or
            // "".
            if (experience.isCurrent()) {
                return experience.getTitle();
            }
        }
        return "";
    }

    public final Attachment getFirstCv() {
        // Gives null, rather than throwing, when cvs is null or empty; otherwise it gives the
        // entry at index 0.
        return this.cvs == null || this.cvs.isEmpty() ? null : this.cvs.get(0);
    }

    public final boolean isComplete() {
        // Example: completion 99 is incomplete, while 100 and 120 are complete. isIncomplete is
        // always the opposite of this.
        return this.completion >= 100;
    }

    public final boolean isIncomplete() {
        return !isComplete();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order must match createFromParcel field for field; swapping two writes shifts
        // every later read.
        out.writeString(this.avatar);
        out.writeLong(this.id);
        out.writeString(this.firstName);
        out.writeString(this.lastName);
        out.writeString(this.headline);
        out.writeString(this.description);
        out.writeInt(this.completion);
        // Nullable nested objects get a 0 when null, or a 1 followed by their own written fields.
        if (this.location == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.location.writeToParcel(out, flags);
        }
        // writeTypedList marks a null list so that createTypedArrayList returns null for it, and
        // writes each element through that element's own writeToParcel.
        out.writeTypedList(this.experiences);
        out.writeTypedList(this.educations);
        out.writeTypedList(this.languages);
        out.writeTypedList(this.skills);
        out.writeTypedList(this.nationalities);
        out.writeTypedList(this.workPermits);
        out.writeInt(this.connectionCount);
        if (this.connectionStatus == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.connectionStatus.writeToParcel(out, flags);
        }
        out.writeTypedList(this.attachments);
        out.writeTypedList(this.cvs);
        out.writeTypedList(this.certificates);
        out.writeTypedList(this.awards);
        out.writeInt(this.isActive ? 1 : 0);
        out.writeString(this.email);
        out.writeString(this.phone);
        out.writeInt(this.canParseCv ? 1 : 0);
        out.writeString(this.contactEmail);
        out.writeString(this.skype);
        out.writeString(this.gender);
        out.writeString(this.dateOfBirth);
        if (this.jobSeekingPreferences == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.jobSeekingPreferences.writeToParcel(out, flags);
        }
        if (this.currentOrganization == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.currentOrganization.writeToParcel(out, flags);
        }
        out.writeTypedList(this.sections);
        out.writeInt(this.followersCount);
        out.writeTypedList(this.competitionParticipations);
        out.writeString(this.introduction);
        out.writeInt(this.showStatusNotification ? 1 : 0);
        out.writeInt(this.isFullProfile ? 1 : 0);
        // The twelve non-constructor fields follow, in the order the creator assigns them after
        // construction.
        out.writeInt(this.followingCount);
        out.writeString(this.role);
        out.writeString(this.salary);
        out.writeString(this.experienceLevel);
        // writeValue tags each value with its type, so a null Boolean comes back as null and not
        // false.
        out.writeValue(this.allowIndexation);
        out.writeValue(this.available);
        out.writeInt(this.hasDrivingLicence ? 1 : 0);
        out.writeTypedList(this.sharedAttachments);
        out.writeString(this.summary);
        out.writeString(this.educationSummary);
        out.writeString(this.skillsSummary);
        out.writeString(this.completionSentence);
    }
}
