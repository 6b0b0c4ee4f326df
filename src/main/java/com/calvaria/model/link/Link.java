/*
 * Holds a link as the API sends it; Gson fills it and it is copied across Android Parcels. The
 * provider enum is written by its constant name and rebuilt through readEnum_LinkProvider, and the
 * creator reads the fields in the order writeToParcel writes them. Several extra getters give
 * other names to the same fields, and getDisplayUrl derives a short host name from the url.
 */
package com.calvaria.model.link;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import com.calvaria.model.news.LinkProvider;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A link: a web page shared in a post (title, description, image, video provider) or a contact
 * link of a profile section.
 */
public final class Link implements Parcelable {
    public static final Parcelable.Creator<Link> CREATOR;
    @SerializedName("id")
    private long id;
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;
    @SerializedName("description")
    private String description;
    @SerializedName("image")
    private String image;
    @SerializedName("author")
    private String author;
    @SerializedName("provider")
    private LinkProvider provider;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phone;

    static {
        final class LinkCreator implements Parcelable.Creator<Link> {
            @Override
            public final Link createFromParcel(Parcel parcel) {
                // Reads one long and nine strings in write order; the seventh string is the
                // provider's name, which goes through readEnum_LinkProvider.
                Link result = new Link(parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        readEnum_LinkProvider(parcel.readString()),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString());
                return result;
            }

            @Override
            public final Link[] newArray(int size) {
                return new Link[size];
            }
        }
        CREATOR = new LinkCreator();
    }

    public Link(long id, String title, String url, String description, String image, String author, LinkProvider provider, String subtitle, String email, String phone) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.description = description;
        this.image = image;
        this.author = author;
        this.provider = provider;
        this.subtitle = subtitle;
        this.email = email;
        this.phone = phone;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public Link(long id, String title, String url, String description, String image, String author, LinkProvider provider, String subtitle, String email, String phone, int mask, DefaultConstructorMarker marker) {
        // marker is never read. Unlike the string fields, a masked provider becomes
        // LinkProvider.website rather than empty.
        this((mask & 1) != 0 ? 0L : id,
                (mask & 2) != 0 ? "" : title,
                (mask & 4) != 0 ? "" : url,
                (mask & 8) != 0 ? "" : description,
                (mask & 0x10) != 0 ? "" : image,
                (mask & 0x20) != 0 ? "" : author,
                (mask & 0x40) != 0 ? LinkProvider.website : provider,
                (mask & 0x80) != 0 ? "" : subtitle,
                (mask & 0x100) != 0 ? "" : email,
                (mask & 0x200) != 0 ? "" : phone);
    }

    public Link() {
        // 0x3ff sets all ten bits: id 0, provider website and empty strings for the rest, which
        // are also the values Gson keeps for keys missing from the JSON.
        this(0L, null, null, null, null, null, null, null, null, null, 0x3ff, null);
    }

    public final long getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final LinkProvider getProvider() {
        return this.provider;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getPhone() {
        return this.phone;
    }

    /**
     * getType, getName and getDetail return provider, title and description under other names.
     */
    public final LinkProvider getType() {
        return this.provider;
    }

    public final String getName() {
        return this.title;
    }

    public final String getDetail() {
        return this.description;
    }

    /**
     * getImageUrl, getPhotoUrl and getAvatarUrl all return the same image field.
     */
    public final String getImageUrl() {
        return this.image;
    }

    public final String getPhotoUrl() {
        return this.image;
    }

    public final String getAvatarUrl() {
        return this.image;
    }

    // The host of the url, "www." dropped, as a post shows its source.
    public final String getDisplayUrl() {
        if (this.url == null) {
            return "";
        }
        // Uri.parse does not validate; a string with no scheme or authority yields a null host,
        // and then the whole url is returned as given.
        String host = Uri.parse(this.url).getHost();
        if (host == null) {
            return this.url;
        }
        return host.startsWith("www.") ? host.substring(4) : host;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.id);
        out.writeString(this.title);
        out.writeString(this.url);
        out.writeString(this.description);
        out.writeString(this.image);
        out.writeString(this.author);
        // A null provider is written as a null string, so readEnum_LinkProvider returns null for
        // it.
        out.writeString(this.provider == null ? null : this.provider.name());
        out.writeString(this.subtitle);
        out.writeString(this.email);
        out.writeString(this.phone);
    }

    private static LinkProvider readEnum_LinkProvider(String value) {
        // valueOf throws IllegalArgumentException for a name that is not a LinkProvider constant.
        return value == null ? null : LinkProvider.valueOf(value);
    }
}
