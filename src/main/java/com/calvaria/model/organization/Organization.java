/*
 * Models an organization profile that Gson builds from API JSON and that Android passes between
 * components as a Parcelable. Twenty-four core fields go through the full constructor, the masked
 * constructor and the parcel. The banners, the block lists, managers, subsidiaries and parent
 * organizations have no setters, are not parceled and start as empty lists. Derived getters choose
 * a display name, test for an unloaded profile or a video banner, and offer several aliases for
 * the logo, cover and banner image fields. writeToParcel and CREATOR must handle the same fields
 * in the same order, with a presence int written before each nested object that can be null.
 */
package com.calvaria.model.organization;

import android.os.Parcel;
import android.os.Parcelable;
import com.calvaria.model.block.CorporateBlock;
import com.calvaria.model.company.Company;
import com.calvaria.model.location.Coordinates;
import com.calvaria.model.location.Place;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.profile.ProfileType;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

/**
 * A company or school profile: names, images, counters, facts, contacts and related organizations.
 */
public final class Organization implements Parcelable {
    /**
     * Set in the static block to a local creator class. Android finds it through this public
     * static CREATOR field when it rebuilds an instance from a parcel.
     */
    public static final Parcelable.Creator<Organization> CREATOR;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("short_name")
    private String shortName;
    @SerializedName("description")
    private String description;
    @SerializedName("headline")
    private String headline;
    @SerializedName("cover")
    private String cover;
    @SerializedName("banner_image")
    private String bannerImage;
    @SerializedName("is_followed")
    private boolean isFollowed;
    @SerializedName("follower_count")
    private int followerCount;
    @SerializedName("open_job_count")
    private int openJobCount;
    @SerializedName("news_count")
    private int newsCount;
    @SerializedName("album_count")
    private int albumCount;
    @SerializedName("offices_count")
    private int officesCount;
    @SerializedName("type")
    private ProfileType type;
    @SerializedName("is_placeholder")
    private boolean isPlaceholder;
    @SerializedName("employee_count")
    private int employeeCount;
    @SerializedName("location")
    private Place location;
    @SerializedName("coordinates")
    private Coordinates coordinates;
    @SerializedName("is_group")
    private boolean isGroup;
    @SerializedName("contacts")
    private ArrayList<Contact> contacts;
    @SerializedName("is_external_reference_enabled")
    private boolean isExternalReferenceEnabled;
    @SerializedName("key_facts")
    private ArrayList<KeyFact> keyFacts;
    @SerializedName("company")
    private Company company;

    static {
        final class OrganizationCreator implements Parcelable.Creator<Organization> {
            @Override
            public final Organization createFromParcel(Parcel parcel) {
                // Reads follow writeToParcel exactly: the avatar string, the id long, six more
                // strings, then ints for the follow flag and five counters. Next come the type
                // name and a presence int before each of Place, Coordinates and Company, so a 0
                // yields null and no body is read. Arguments are evaluated left to right, which
                // keeps the reads in stream order.
                Organization result = new Organization(parcel.readString(),
                        parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        readEnum_ProfileType(parcel.readString()),
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readInt() != 0 ? Place.CREATOR.createFromParcel(parcel) : null,
                        parcel.readInt() != 0 ? Coordinates.CREATOR.createFromParcel(parcel) : null,
                        parcel.readInt() != 0,
                        parcel.createTypedArrayList(Contact.CREATOR),
                        parcel.readInt() != 0,
                        parcel.createTypedArrayList(KeyFact.CREATOR),
                        parcel.readInt() != 0 ? Company.CREATOR.createFromParcel(parcel) : null);
                return result;
            }

            @Override
            public final Organization[] newArray(int size) {
                return new Organization[size];
            }
        }
        CREATOR = new OrganizationCreator();
    }

    /**
     * Stores every argument as given, nulls included. The list fields declared further down are
     * also set to new empty ArrayLists during this constructor, because Java runs field
     * initializers in every constructor that does not delegate with this().
     */
    public Organization(String avatar, long id, String name, String shortName, String description, String headline, String cover, String bannerImage, boolean isFollowed, int followerCount, int openJobCount, int newsCount, int albumCount, int officesCount, ProfileType type, boolean isPlaceholder, int employeeCount, Place location, Coordinates coordinates, boolean isGroup, ArrayList<Contact> contacts, boolean isExternalReferenceEnabled, ArrayList<KeyFact> keyFacts, Company company) {
        this.avatar = avatar;
        this.id = id;
        this.name = name;
        this.shortName = shortName;
        this.description = description;
        this.headline = headline;
        this.cover = cover;
        this.bannerImage = bannerImage;
        this.isFollowed = isFollowed;
        this.followerCount = followerCount;
        this.openJobCount = openJobCount;
        this.newsCount = newsCount;
        this.albumCount = albumCount;
        this.officesCount = officesCount;
        this.type = type;
        this.isPlaceholder = isPlaceholder;
        this.employeeCount = employeeCount;
        this.location = location;
        this.coordinates = coordinates;
        this.isGroup = isGroup;
        this.contacts = contacts;
        this.isExternalReferenceEnabled = isExternalReferenceEnabled;
        this.keyFacts = keyFacts;
        this.company = company;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public Organization(String avatar, long id, String name, String shortName, String description, String headline, String cover, String bannerImage, boolean isFollowed, int followerCount, int openJobCount, int newsCount, int albumCount, int officesCount, ProfileType type, boolean isPlaceholder, int employeeCount, Place location, Coordinates coordinates, boolean isGroup, ArrayList<Contact> contacts, boolean isExternalReferenceEnabled, ArrayList<KeyFact> keyFacts, Company company, int mask, DefaultConstructorMarker marker) {
        // The defaults are empty strings, 0, false, ProfileType.company, a new Place and new empty
        // lists, but null for coordinates and company. For example, mask 0x4004 replaces name with
        // "" and type with ProfileType.company, and keeps every other argument.
        this((mask & 1) != 0 ? "" : avatar,
                (mask & 2) != 0 ? 0L : id,
                (mask & 4) != 0 ? "" : name,
                (mask & 8) != 0 ? "" : shortName,
                (mask & 0x10) != 0 ? "" : description,
                (mask & 0x20) != 0 ? "" : headline,
                (mask & 0x40) != 0 ? "" : cover,
                (mask & 0x80) != 0 ? "" : bannerImage,
                (mask & 0x100) != 0 ? false : isFollowed,
                (mask & 0x200) != 0 ? 0 : followerCount,
                (mask & 0x400) != 0 ? 0 : openJobCount,
                (mask & 0x800) != 0 ? 0 : newsCount,
                (mask & 0x1000) != 0 ? 0 : albumCount,
                (mask & 0x2000) != 0 ? 0 : officesCount,
                (mask & 0x4000) != 0 ? ProfileType.company : type,
                (mask & 0x8000) != 0 ? false : isPlaceholder,
                (mask & 0x10000) != 0 ? 0 : employeeCount,
                (mask & 0x20000) != 0 ? new Place() : location,
                (mask & 0x40000) != 0 ? null : coordinates,
                (mask & 0x80000) != 0 ? false : isGroup,
                (mask & 0x100000) != 0 ? new ArrayList<>() : contacts,
                (mask & 0x200000) != 0 ? false : isExternalReferenceEnabled,
                (mask & 0x400000) != 0 ? new ArrayList<>() : keyFacts,
                (mask & 0x800000) != 0 ? null : company);
    }

    public Organization() {
        // Mask 0xffffff sets all 24 bits, so every argument passed here is ignored and each field
        // takes its default. Gson uses this no-argument constructor, so keys missing from the JSON
        // keep those defaults.
        this(null, 0L, null, null, null, null, null, null, false, 0, 0, 0, 0, 0, null, false, 0, null, null, false, null, false, null, null, 0xffffff, null);
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getShortName() {
        return this.shortName;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getHeadline() {
        return this.headline;
    }

    public final String getCover() {
        return this.cover;
    }

    public final String getBannerImage() {
        return this.bannerImage;
    }

    public final boolean isFollowed() {
        return this.isFollowed;
    }

    public final void setFollowed(boolean isFollowed) {
        this.isFollowed = isFollowed;
    }

    public final int getFollowerCount() {
        return this.followerCount;
    }

    public final int getOpenJobCount() {
        return this.openJobCount;
    }

    public final int getNewsCount() {
        return this.newsCount;
    }

    public final int getAlbumCount() {
        return this.albumCount;
    }

    public final int getOfficesCount() {
        return this.officesCount;
    }

    public final ProfileType getType() {
        return this.type;
    }

    public final void setType(ProfileType type) {
        this.type = type;
    }

    public final boolean isPlaceholder() {
        return this.isPlaceholder;
    }

    public final void setPlaceholder(boolean isPlaceholder) {
        this.isPlaceholder = isPlaceholder;
    }

    public final int getEmployeeCount() {
        return this.employeeCount;
    }

    public final Place getLocation() {
        return this.location;
    }

    public final Coordinates getCoordinates() {
        return this.coordinates;
    }

    public final boolean isGroup() {
        return this.isGroup;
    }

    public final ArrayList<Contact> getContacts() {
        return this.contacts;
    }

    public final void setContacts(ArrayList<Contact> contacts) {
        this.contacts = contacts;
    }

    public final boolean isExternalReferenceEnabled() {
        return this.isExternalReferenceEnabled;
    }

    public final ArrayList<KeyFact> getKeyFacts() {
        return this.keyFacts;
    }

    public final Company getCompany() {
        return this.company;
    }

    /**
     * Fields from here on are filled only by Gson. writeToParcel skips them, so an instance
     * rebuilt by CREATOR holds fresh empty lists in their place.
     */
    @SerializedName("banners")
    private List<Banner> banners = new ArrayList<>();
    @SerializedName("corporate_blocks")
    private ArrayList<CorporateBlock> corporateBlocks = new ArrayList<>();
    @SerializedName("media_blocks")
    private List<CorporateBlock> mediaBlocks = new ArrayList<>();
    @SerializedName("person_corporate_blocks")
    private List<CorporateBlock> personCorporateBlocks = new ArrayList<>();
    @SerializedName("managers")
    private List<Profile> managers = new ArrayList<>();
    @SerializedName("subsidiaries")
    private List<Organization> subsidiaries = new ArrayList<>();
    @SerializedName("parent_organizations")
    private ArrayList<Organization> parentOrganizations = new ArrayList<>();

    /**
     * These getters return the stored list objects themselves, so a caller that adds or removes
     * items changes this organization.
     */
    public final List<Banner> getBanners() {
        return this.banners;
    }

    public final ArrayList<CorporateBlock> getCorporateBlocks() {
        return this.corporateBlocks;
    }

    public final List<CorporateBlock> getMediaBlocks() {
        return this.mediaBlocks;
    }

    public final List<CorporateBlock> getPersonCorporateBlocks() {
        return this.personCorporateBlocks;
    }

    public final List<Profile> getManagers() {
        return this.managers;
    }

    public final List<Organization> getSubsidiaries() {
        return this.subsidiaries;
    }

    public final ArrayList<Organization> getParentOrganizations() {
        return this.parentOrganizations;
    }

    // The avatar is the organization's logo, a path on the image host.
    public final String getLogo() {
        return this.avatar;
    }

    /**
     * Returns the same value as getAvatar and getLogo. All four logo getters read the avatar
     * field, so a change to that one field shows in all of them.
     */
    public final String getLogoPath() {
        return this.avatar;
    }

    public final String getLogoUrl() {
        return this.avatar;
    }

    public final String getImageUrl() {
        return this.avatar;
    }

    /**
     * The cover and banner aliases likewise return the stored cover and bannerImage strings
     * unchanged, with no prefix or other processing.
     */
    public final String getCoverPath() {
        return this.cover;
    }

    public final String getCoverUrl() {
        return this.cover;
    }

    public final String getBannerImagePath() {
        return this.bannerImage;
    }

    public final String getBannerUrl() {
        return this.bannerImage;
    }

    // The short name when there is one.
    public final String getDisplayName() {
        // The null check comes first so that isBlank only sees a non-null string.
        // StringsKt.isBlank counts whitespace-only text as blank, so a shortName of three spaces
        // falls back to name, which may itself be "" or null.
        return this.shortName != null && !StringsKt.isBlank(this.shortName) ? this.shortName : this.name;
    }

    public final boolean getFollowStatus() {
        return this.isFollowed;
    }

    // A placeholder built before the profile was read has no id.
    public final boolean isEmpty() {
        // True for an instance from the no-argument constructor, whose id defaults to 0, and after
        // setId(0).
        return this.id == 0L;
    }

    // The first banner decides whether the header plays a video.
    public final boolean isVideoBanner() {
        // Only the first banner is examined, and a null or empty list gives false. Calling equals
        // on the constant first also gives false, rather than failing, when the banner's type is
        // null.
        return this.banners != null && !this.banners.isEmpty() && "video".equals(this.banners.get(0).getType());
    }

    /**
     * A header banner of the profile: an image or a video.
     */
    public static final class Banner {
        /**
         * isVideoBanner compares this value against "video". Any other value, or null, counts as
         * not a video.
         */
        @SerializedName("type")
        private String type;
        @SerializedName("data")
        private Data data;

        public final String getType() {
            return this.type;
        }

        public final Data getData() {
            return this.data;
        }

        public static final class Data {
            /**
             * The media address of the banner, read by Gson from the nested data object whatever
             * the banner type is.
             */
            @SerializedName("url")
            private String url;

            public final String getUrl() {
                return this.url;
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This write order is the format that OrganizationCreator reads back. A change, addition
        // or removal here needs the same change there, or every later field is read from the wrong
        // position.
        out.writeString(this.avatar);
        out.writeLong(this.id);
        out.writeString(this.name);
        out.writeString(this.shortName);
        out.writeString(this.description);
        out.writeString(this.headline);
        out.writeString(this.cover);
        out.writeString(this.bannerImage);
        out.writeInt(this.isFollowed ? 1 : 0);
        out.writeInt(this.followerCount);
        out.writeInt(this.openJobCount);
        out.writeInt(this.newsCount);
        out.writeInt(this.albumCount);
        out.writeInt(this.officesCount);
        // The enum travels as its name string, or as null when it is unset, and
        // readEnum_ProfileType turns it back. ProfileType.valueOf throws IllegalArgumentException
        // for a name it does not know.
        out.writeString(this.type == null ? null : this.type.name());
        out.writeInt(this.isPlaceholder ? 1 : 0);
        out.writeInt(this.employeeCount);
        // A presence int of 0 or 1 comes before each nested object that can be null, so the reader
        // knows whether a body follows. location can be null here when the full constructor was
        // given null.
        if (this.location == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.location.writeToParcel(out, flags);
        }
        if (this.coordinates == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.coordinates.writeToParcel(out, flags);
        }
        out.writeInt(this.isGroup ? 1 : 0);
        // writeTypedList records a null list as a length of -1, which createTypedArrayList turns
        // back into null. An empty list comes back as an empty list.
        out.writeTypedList(this.contacts);
        out.writeInt(this.isExternalReferenceEnabled ? 1 : 0);
        out.writeTypedList(this.keyFacts);
        if (this.company == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.company.writeToParcel(out, flags);
        }
    }

    /**
     * The inverse of the name() write in writeToParcel. A null name passes through as null.
     */
    private static ProfileType readEnum_ProfileType(String value) {
        return value == null ? null : ProfileType.valueOf(value);
    }
}
