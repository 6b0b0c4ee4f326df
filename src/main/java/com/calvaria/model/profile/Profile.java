/*
 * Holds one profile whose fields are filled from the JSON keys named in the annotations and which
 * travels between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in one fixed order, and the nested Cover, PremiumSchool, Organization and
 * Place objects write and read themselves inline. Most String getters turn a null field into an
 * empty string, while equals, hashCode and toString work on the raw fields. The no-argument
 * constructor and the bitmask constructor both fill defaults and delegate to the full constructor.
 */
package com.calvaria.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.calvaria.model.location.Place;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.state.SyncState;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class Profile implements Parcelable {
	@SerializedName("id")
	private long id;
	@SerializedName("name")
	private String name;
	@SerializedName("username")
	private String username;
	@SerializedName("avatar")
	private String avatar;
	@SerializedName("title")
	private String title;
	/**
	 * Must be non-null, since writeToParcel calls name() on it and hashCode calls hashCode() on
	 * it.
	 */
	@SerializedName("type")
	private ProfileType type;
	/**
	 * Parceled as a count followed by each school in list order, and also checked by
	 * isSchoolProfile.
	 */
	@SerializedName("premium_schools")
	private ArrayList<PremiumSchool> premiumSchools;
	/**
	 * Parceled by enum constant name and hashed without a null check, so it must be non-null.
	 */
	@SerializedName("registration_step")
	private SyncState registrationStep;
	/**
	 * A nullable flag in which null stays distinct from false, both in equals and in the parcel
	 * layout.
	 */
	@SerializedName("terms_accepted")
	private Boolean termsAccepted;
	@SerializedName("is_school_preregistered")
	private Boolean schoolPreregistered;
	@SerializedName("is_full_profile")
	private boolean isFullProfile;
	@SerializedName("completion")
	private int completion;
	@SerializedName("first_name")
	private String firstName;
	@SerializedName("last_name")
	private String lastName;
	@SerializedName("slug")
	private String slug;
	/**
	 * Final and without a setter, and it must be non-null because writeToParcel and hashCode call
	 * into it.
	 */
	@SerializedName("cover")
	private final Cover cover;
	@SerializedName("is_active")
	private final Boolean isActive;
	@SerializedName("can_parse_cv")
	private Boolean canParseCv;
	@SerializedName("current_organization")
	private Organization currentOrganization;
	@SerializedName("location")
	private Place location;
	@SerializedName("show_status_notification")
	private boolean showStatusNotification;

	/**
	 * Rebuilds a Profile by reading values in exactly the order writeToParcel writes them. A
	 * change to one side must be mirrored in the other, or every later field is read from the
	 * wrong position.
	 */
	public static final Creator<Profile> CREATOR = new Creator<Profile>() {
		@Override
		public Profile createFromParcel(Parcel parcel) {
			long id = parcel.readLong();
			String name = parcel.readString();
			String username = parcel.readString();
			String avatar = parcel.readString();
			String title = parcel.readString();
			// The type was written as its enum name, so valueOf maps it back, and a name that is
			// not in ProfileType throws IllegalArgumentException.
			ProfileType type = ProfileType.valueOf(parcel.readString());
			// The count written before the items tells the loop how many PremiumSchool records to
			// read.
			int size = parcel.readInt();
			ArrayList<PremiumSchool> premiumSchools = new ArrayList<>(size);
			for (int index = 0; index != size; index++) {
				premiumSchools.add(PremiumSchool.CREATOR.createFromParcel(parcel));
			}
			// Java evaluates the arguments left to right, so the reads below happen in
			// constructor-parameter order. Each nullable Boolean reads a presence int and then,
			// only when that int is nonzero, a second int with the value; for example ints 1,0
			// give false and a single 0 gives null.
			return new Profile(
				id,
				name,
				username,
				avatar,
				title,
				type,
				premiumSchools,
				SyncState.valueOf(parcel.readString()),
				parcel.readInt() == 0 ? null : parcel.readInt() != 0,
				parcel.readInt() == 0 ? null : parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				Cover.CREATOR.createFromParcel(parcel),
				parcel.readInt() == 0 ? null : parcel.readInt() != 0,
				parcel.readInt() == 0 ? null : parcel.readInt() != 0,
				Organization.CREATOR.createFromParcel(parcel),
				Place.CREATOR.createFromParcel(parcel),
				parcel.readInt() != 0);
		}

		@Override
		public Profile[] newArray(int size) {
			return new Profile[size];
		}
	};

	/**
	 * Stores every argument as given, with no null checks or copying, so the list is kept by
	 * reference.
	 */
	public Profile(
	    long id,
	    String name,
	    String username,
	    String avatar,
	    String title,
	    ProfileType type,
	    ArrayList<PremiumSchool> premiumSchools,
	    SyncState registrationStep,
	    Boolean termsAccepted,
	    Boolean schoolPreregistered,
	    boolean isFullProfile,
	    int completion,
	    String firstName,
	    String lastName,
	    String slug,
	    Cover cover,
	    Boolean isActive,
	    Boolean canParseCv,
	    Organization currentOrganization,
	    Place location,
	    boolean showStatusNotification) {
		this.id = id;
		this.name = name;
		this.username = username;
		this.avatar = avatar;
		this.title = title;
		this.type = type;
		this.premiumSchools = premiumSchools;
		this.registrationStep = registrationStep;
		this.termsAccepted = termsAccepted;
		this.schoolPreregistered = schoolPreregistered;
		this.isFullProfile = isFullProfile;
		this.completion = completion;
		this.firstName = firstName;
		this.lastName = lastName;
		this.slug = slug;
		this.cover = cover;
		this.isActive = isActive;
		this.canParseCv = canParseCv;
		this.currentOrganization = currentOrganization;
		this.location = location;
		this.showStatusNotification = showStatusNotification;
	}

	// Default-argument constructor: each set bit in mask replaces the matching argument with its default
	public Profile(
	    long id,
	    String name,
	    String username,
	    String avatar,
	    String title,
	    ProfileType type,
	    ArrayList<PremiumSchool> premiumSchools,
	    SyncState registrationStep,
	    Boolean termsAccepted,
	    Boolean schoolPreregistered,
	    boolean isFullProfile,
	    int completion,
	    String firstName,
	    String lastName,
	    String slug,
	    Cover cover,
	    Boolean isActive,
	    Boolean canParseCv,
	    Organization currentOrganization,
	    Place location,
	    boolean showStatusNotification,
	    int mask,
	    DefaultConstructorMarker marker) {
		// Example: mask 0x42 sets bits 0x40 and 0x02, so name becomes "" and premiumSchools
		// becomes a new empty list, while every other argument passes through unchanged; mask 0
		// changes nothing.
		this(
			(mask & 1) != 0 ? 0L : id,
			(mask & 2) != 0 ? "" : name,
			(mask & 4) != 0 ? "" : username,
			(mask & 8) != 0 ? "" : avatar,
			(mask & 0x10) != 0 ? "" : title,
			(mask & 0x20) != 0 ? ProfileType.member : type,
			(mask & 0x40) != 0 ? new ArrayList<PremiumSchool>() : premiumSchools,
			(mask & 0x80) != 0 ? SyncState.done : registrationStep,
			(mask & 0x100) != 0 ? null : termsAccepted,
			(mask & 0x200) != 0 ? null : schoolPreregistered,
			(mask & 0x400) != 0 ? false : isFullProfile,
			(mask & 0x800) != 0 ? 0 : completion,
			(mask & 0x1000) != 0 ? "" : firstName,
			(mask & 0x2000) != 0 ? "" : lastName,
			(mask & 0x4000) != 0 ? "" : slug,
			(mask & 0x8000) != 0 ? new Cover(null, 1, null) : cover,
			(mask & 0x10000) != 0 ? null : isActive,
			(mask & 0x20000) != 0 ? null : canParseCv,
			(mask & 0x40000) != 0
				? new Organization(null, 0L, null, null, null, null, null, null, false, 0, 0, 0, 0, 0, null,
					false, 0, null, null, false, null, false, null, null, 16777215, null)
				: currentOrganization,
			(mask & 0x80000) != 0
				? new Place(null, null, null, null, null, null, null, null, null, 511, null)
				: location,
			(mask & 0x100000) != 0 ? false : showStatusNotification);
	}

	/**
	 * Gives the same values the bitmask constructor gives when every bit is set: zero id, empty
	 * strings, member type, done registration step, null Boolean flags and fresh nested Cover,
	 * Organization and Place objects.
	 */
	public Profile() {
		this(
			0,
			"",
			"",
			"",
			"",
			ProfileType.member,
			new ArrayList<PremiumSchool>(),
			SyncState.done,
			null,
			null,
			false,
			0,
			"",
			"",
			"",
			new Cover(null, 1, null),
			null,
			null,
			new Organization(
                    null,
					0L,
					null,
					null,
					null,
					null,
					null,
					null,
					false,
					0,
					0,
					0,
					0,
					0,
					null,
					false,
					0,
					null,
					null,
					false,
					null,
					false,
					null,
					null,
					16777215,
					null
			),
            new Place(
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					511,
					null
			),
                    false
		);
	}

	public final long getId() {
		return id;
	}

	public final void setId(long id) {
		this.id = id;
	}

	public final String getName() {
		// A null name is reported as "". equals still compares the raw field, so a profile whose
		// name is null and one whose name is "" are unequal even though both return "" here.
		String str = name;
		return str == null ? "" : str;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getTitle() {
		String str = title;
		return str == null ? "" : str;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getUsername() {
		String str = username;
		return str == null ? "" : str;
	}

	public final void setUsername(String username) {
		this.username = username;
	}

	public final int getCompletion() {
		return completion;
	}

	public final void setCompletion(int completion) {
		this.completion = completion;
	}

	public final String getAvatar() {
		String str = avatar;
		return str == null ? "" : str;
	}

	public final void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public final Boolean getTermsAccepted() {
		return termsAccepted;
	}

	public final void setTermsAccepted(Boolean termsAccepted) {
		this.termsAccepted = termsAccepted;
	}

	public final Boolean getSchoolPreregistered() {
		return schoolPreregistered;
	}

	public final void setSchoolPreregistered(Boolean schoolPreregistered) {
		this.schoolPreregistered = schoolPreregistered;
	}

	public final SyncState getRegistrationStep() {
		return registrationStep;
	}

	/**
	 * Returns the stored list itself, so adding or removing items changes this profile and its
	 * equals and hashCode results.
	 */
	public final ArrayList<PremiumSchool> getPremiumSchools() {
		return premiumSchools;
	}

	public final Cover getCover() {
		return cover;
	}

	/**
	 * A null canParseCv reads as false.
	 */
	public final boolean getCanParseCv() {
		Boolean canParseCv = this.canParseCv;
		return canParseCv == null ? false : canParseCv.booleanValue();
	}

	public final void setCanParseCv(boolean canParseCv) {
		// The primitive argument is boxed, so once this setter has run the field can no longer be
		// null.
		this.canParseCv = canParseCv;
	}

	public final boolean isSchoolProfile() {
		ArrayList<PremiumSchool> arrayList = premiumSchools;
		// True only when at least one premium school is listed and the current organization's type
		// is school. An empty list short-circuits, so currentOrganization is not touched in that
		// case.
		return !arrayList.isEmpty() &&
		       currentOrganization.getType() == ProfileType.school;
	}

	/**
	 * Only member profiles take part in connections, so only they can be reported.
	 */
	public final boolean isReportable() {
		return type == ProfileType.member;
	}

	public final ProfileType getType() {
		return type;
	}

	public final void setType(ProfileType profileType) {
		type = profileType;
	}

	public final String getSlug() {
		String str = slug;
		return str == null ? "" : str;
	}

	public final void setSlug(String slug) {
		this.slug = slug;
	}

	public final boolean isFullProfile() {
		return isFullProfile;
	}

	public final void setFullProfile(boolean isFullProfile) {
		this.isFullProfile = isFullProfile;
	}

	public final Place getLocation() {
		return location;
	}

	public final void setLocation(Place location) {
		this.location = location;
	}

	public final Organization getCurrentOrganization() {
		return currentOrganization;
	}

	public final void setCurrentOrganization(Organization organization) {
		currentOrganization = organization;
	}

	public final boolean isShowStatusNotification() {
		return showStatusNotification;
	}

	public final void setShowStatusNotification(boolean showStatusNotification) {
		this.showStatusNotification = showStatusNotification;
	}

	/**
	 * Returns the raw Boolean, so callers must handle null.
	 */
	public final Boolean getIsActive() {
		return isActive;
	}

	public final String getFirstName() {
		String str = firstName;
		return str == null ? "" : str;
	}

	public final void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public final String getLastName() {
		String str = lastName;
		return str == null ? "" : str;
	}

	public final void setLastName(String lastName) {
		this.lastName = lastName;
	}

	@Override
    public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Profile)) {
			return false;
		}
		Profile other = (Profile) o;
		// Compares every field, using Objects.equals for references that may be null and == for
		// primitives and enums. The nested objects and the list rely on their own equals.
		return id == other.id
			&& Objects.equals(name, other.name)
			&& Objects.equals(username, other.username)
			&& Objects.equals(avatar, other.avatar)
			&& Objects.equals(title, other.title)
			&& type == other.type
			&& Objects.equals(premiumSchools, other.premiumSchools)
			&& registrationStep == other.registrationStep
			&& Objects.equals(termsAccepted, other.termsAccepted)
			&& Objects.equals(schoolPreregistered, other.schoolPreregistered)
			&& isFullProfile == other.isFullProfile
			&& completion == other.completion
			&& Objects.equals(firstName, other.firstName)
			&& Objects.equals(lastName, other.lastName)
			&& Objects.equals(slug, other.slug)
			&& Objects.equals(cover, other.cover)
			&& Objects.equals(isActive, other.isActive)
			&& Objects.equals(canParseCv, other.canParseCv)
			&& Objects.equals(currentOrganization, other.currentOrganization)
			&& Objects.equals(location, other.location)
			&& showStatusNotification == other.showStatusNotification;
	}

	@Override
	public int hashCode() {
		// Combines the fields in the same order as equals using the 31 multiplier, with null
		// counting as 0. type, premiumSchools, registrationStep, cover, currentOrganization and
		// location are hashed without null checks, so they must be non-null here.
		int result = Long.hashCode(id);
		result = 31 * result + (name == null ? 0 : name.hashCode());
		result = 31 * result + (username == null ? 0 : username.hashCode());
		result = 31 * result + (avatar == null ? 0 : avatar.hashCode());
		result = 31 * result + (title == null ? 0 : title.hashCode());
		result = 31 * result + type.hashCode();
		result = 31 * result + premiumSchools.hashCode();
		result = 31 * result + registrationStep.hashCode();
		result = 31 * result + (termsAccepted == null ? 0 : termsAccepted.hashCode());
		result = 31 * result + (schoolPreregistered == null ? 0 : schoolPreregistered.hashCode());
		result = 31 * result + (isFullProfile ? 1 : 0);
		result = 31 * result + completion;
		result = 31 * result + (firstName == null ? 0 : firstName.hashCode());
		result = 31 * result + (lastName == null ? 0 : lastName.hashCode());
		result = 31 * result + (slug == null ? 0 : slug.hashCode());
		result = 31 * result + cover.hashCode();
		result = 31 * result + (isActive == null ? 0 : isActive.hashCode());
		result = 31 * result + (canParseCv == null ? 0 : canParseCv.hashCode());
		result = 31 * result + currentOrganization.hashCode();
		result = 31 * result + location.hashCode();
		result = 31 * result + (showStatusNotification ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		// Prints raw field values, so a null name shows as null rather than the "" that getName
		// would return.
		return "Profile(id=" + id + ", _name=" + name + ", _username=" + username + ", _avatar=" + avatar
			+ ", _title=" + title + ", type=" + type + ", premiumSchools=" + premiumSchools
			+ ", step=" + registrationStep + ", termsAccepted=" + termsAccepted
			+ ", schoolPreregistered=" + schoolPreregistered + ", isFullProfile=" + isFullProfile
			+ ", completion=" + completion + ", _firstName=" + firstName + ", _lastName=" + lastName
			+ ", _slug=" + slug + ", cover=" + cover + ", isActive=" + isActive + ", _canParseCV=" + canParseCv
			+ ", currentOrganization=" + currentOrganization + ", location=" + location
			+ ", showStatusNotification=" + showStatusNotification + ")";
	}

	@Override
    public void writeToParcel(Parcel out, int flags) {
		// The order of writes here defines the parcel layout that CREATOR reads back.
		out.writeLong(id);
		out.writeString(name);
		out.writeString(username);
		out.writeString(avatar);
		out.writeString(title);
		out.writeString(type.name());
		ArrayList<PremiumSchool> arrayList = premiumSchools;
		// Writes the count first so the reader knows how many PremiumSchool records follow.
		out.writeInt(arrayList.size());
		Iterator<PremiumSchool> it = arrayList.iterator();
		while (it.hasNext()) {
			it.next().writeToParcel(out, flags);
		}
		out.writeString(registrationStep.name());
		// Each nullable Boolean is written as a presence int, 0 for null and 1 otherwise, followed
		// by the value as 0 or 1 only when present.
		Boolean bool = termsAccepted;
		if (bool == null) {
			out.writeInt(0);
		} else {
			out.writeInt(1);
			out.writeInt(bool.booleanValue() ? 1 : 0);
		}
		Boolean bool2 = schoolPreregistered;
		if (bool2 == null) {
			out.writeInt(0);
		} else {
			out.writeInt(1);
			out.writeInt(bool2.booleanValue() ? 1 : 0);
		}
		out.writeInt(isFullProfile ? 1 : 0);
		out.writeInt(completion);
		out.writeString(firstName);
		out.writeString(lastName);
		out.writeString(slug);
		// Each nested object writes itself inline through its own writeToParcel, so cover,
		// currentOrganization and location must be non-null.
		cover.writeToParcel(out, flags);
		Boolean bool3 = isActive;
		if (bool3 == null) {
			out.writeInt(0);
		} else {
			out.writeInt(1);
			out.writeInt(bool3.booleanValue() ? 1 : 0);
		}
		Boolean bool4 = canParseCv;
		if (bool4 == null) {
			out.writeInt(0);
		} else {
			out.writeInt(1);
			out.writeInt(bool4.booleanValue() ? 1 : 0);
		}
		currentOrganization.writeToParcel(out, flags);
		location.writeToParcel(out, flags);
		out.writeInt(showStatusNotification ? 1 : 0);
	}

	/**
	 * Wraps the cover path and parcels it as a single string.
	 */
	public final static class Cover implements Parcelable {
		@SerializedName("public_path")
		private final String path;

		public static final Creator<Cover> CREATOR = new Creator<Cover>() {
			@Override
			public Cover createFromParcel(Parcel parcel) {
				// Reads the single string that writeToParcel wrote, so a null path round-trips as
				// null.
				return new Cover(parcel.readString());
			}

			@Override
			public Cover[] newArray(int size) {
				return new Cover[size];
			}
		};

		public Cover(String path) {
			this.path = path;
		}

		// Default-argument constructor: bit 1 of mask selects an empty path
		public Cover(String path, int mask, DefaultConstructorMarker marker) {
			// With mask 1 the given path is ignored and the cover gets an empty path, while mask 0
			// keeps the path.
			this((mask & 1) != 0 ? "" : path);
		}

		public Cover() {
			// Same as new Cover(""), reached through the bitmask constructor.
			this(null, 1, null);
		}

		public final String getPath() {
			return path;
		}

		@Override
        public int describeContents() {
			return 0;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof Cover)) {
				return false;
			}
			Cover other = (Cover) o;
			return Objects.equals(path, other.path);
		}

		@Override
		public int hashCode() {
			return path == null ? 0 : path.hashCode();
		}

		@Override
		public String toString() {
			return "Cover(path=" + path + ")";
		}

		@Override
        public void writeToParcel(Parcel out, int flags) {
			out.writeString(path);
		}
	}
}
