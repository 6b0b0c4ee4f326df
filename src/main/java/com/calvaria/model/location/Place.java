/*
 * Models a place that is one of two kinds. One is a searched or geocoded result, identified by a
 * place id and described by name, description, address and address parts. The other is a device
 * fix made of coordinates, accuracy and a geocoded city and country. Gson fills it from the
 * serialized names, and it travels between Android components as a Parcelable whose order
 * writeToParcel sets and CREATOR mirrors. The display helpers fall back from name to description
 * to a "city, country" string built by getLocationString, and getFullAddress puts the address
 * first. setCity and setCountry are the only setters.
 */
package com.calvaria.model.location;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

/**
 * A place: a searched or geocoded location (name, place id, address parts) or a device fix
 * (latitude, longitude, accuracy).
 */
public final class Place implements Parcelable {
    public static final Parcelable.Creator<Place> CREATOR;
    @SerializedName("name")
    private String name;
    @SerializedName("place_id")
    private String placeId;
    @SerializedName("description")
    private String description;
    @SerializedName("city")
    private String city;
    @SerializedName("country")
    private String country;
    @SerializedName("address")
    private String address;
    @SerializedName("latitude")
    private Float latitude;
    @SerializedName("longitude")
    private Float longitude;
    @SerializedName("address_components")
    private List<AddressComponent> addressComponents;
    @SerializedName("accuracy")
    private Float accuracy;

    static {
        final class PlaceCreator implements Parcelable.Creator<Place> {
            @Override
            public final Place createFromParcel(Parcel parcel) {
                // The first nine values follow the full constructor. Latitude and longitude use
                // readValue, so a null written by writeValue comes back as null instead of 0.
                Place result = new Place(parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        (Float) parcel.readValue(Float.class.getClassLoader()),
                        (Float) parcel.readValue(Float.class.getClassLoader()),
                        parcel.createTypedArrayList(AddressComponent.CREATOR));
                // Accuracy is not a constructor parameter, so it is read after the constructor,
                // matching its place as the final value in writeToParcel; reading it earlier would
                // shift the other values.
                result.accuracy = (Float) parcel.readValue(Float.class.getClassLoader());
                return result;
            }

            @Override
            public final Place[] newArray(int size) {
                return new Place[size];
            }
        }
        CREATOR = new PlaceCreator();
    }

    public Place(String name, String placeId, String description, String city, String country, String address, Float latitude, Float longitude, List<AddressComponent> addressComponents) {
        this.name = name;
        this.placeId = placeId;
        this.description = description;
        this.city = city;
        this.country = country;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.addressComponents = addressComponents;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public Place(String name, String placeId, String description, String city, String country, String address, Float latitude, Float longitude, List<AddressComponent> addressComponents, int mask, DefaultConstructorMarker marker) {
        // Bits 1 to 0x20 empty the six strings, 0x40 and 0x80 set the coordinates to null, and
        // 0x100 gives a new empty component list; the marker is not read.
        this((mask & 1) != 0 ? "" : name,
                (mask & 2) != 0 ? "" : placeId,
                (mask & 4) != 0 ? "" : description,
                (mask & 8) != 0 ? "" : city,
                (mask & 0x10) != 0 ? "" : country,
                (mask & 0x20) != 0 ? "" : address,
                (mask & 0x40) != 0 ? null : latitude,
                (mask & 0x80) != 0 ? null : longitude,
                (mask & 0x100) != 0 ? new ArrayList<>() : addressComponents);
    }

    public Place() {
        // With all nine bits set, the strings are empty, the coordinates and accuracy are null and
        // the component list is empty.
        this(null, null, null, null, null, null, null, null, null, 0x1ff, null);
    }

    public final String getName() {
        return this.name;
    }

    public final String getPlaceId() {
        return this.placeId;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getCity() {
        return this.city;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final String getCountry() {
        return this.country;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final String getAddress() {
        return this.address;
    }

    public final Float getLatitude() {
        return this.latitude;
    }

    public final Float getLongitude() {
        return this.longitude;
    }

    public final List<AddressComponent> getAddressComponents() {
        return this.addressComponents;
    }

    public final Float getAccuracy() {
        return this.accuracy;
    }

    // A device fix: coordinates, accuracy and the city and country geocoded from them.
    public Place(Float latitude, Float longitude, Float accuracy, String city, String country) {
        // Mask 0x127 is 0x100 + 0x20 + 0x4 + 0x2 + 0x1, so name, place id, description and address
        // become empty and the component list starts empty, while city, country and the
        // coordinates are kept. Accuracy is set after the call because the chained constructor has
        // no parameter for it.
        this(null, null, null, city, country, null, latitude, longitude, null, 0x127, null);
        this.accuracy = accuracy;
    }

    // The place id identifies a searched location; it is empty for a device fix.
    public final String getId() {
        // A null place id yields an empty string, so callers never get null here.
        return this.placeId == null ? "" : this.placeId;
    }

    public final String getCityName() {
        return this.city;
    }

    public final String getTitle() {
        return getDisplayName();
    }

    // The name when there is one, else the description, else "city, country".
    public final String getDisplayName() {
        // Blank means empty or whitespace only. For a device fix, name and description are both
        // empty, so the result comes from getLocationString, which may itself be empty.
        if (this.name != null && !StringsKt.isBlank(this.name)) {
            return this.name;
        }
        if (this.description != null && !StringsKt.isBlank(this.description)) {
            return this.description;
        }
        return getLocationString();
    }

    public final String getFullName() {
        return getDisplayName();
    }

    // The address when there is one, else the display name.
    public final String getFullAddress() {
        // Example: a fix with city "Lyon", country "France" and no address gives "Lyon, France".
        return this.address != null && !StringsKt.isBlank(this.address) ? this.address : getDisplayName();
    }

    // "city, country", or whichever of the two is known.
    public final String getLocationString() {
        StringBuilder builder = new StringBuilder();
        // A blank city or country is skipped, and the separator is added only when a city was
        // written first. City "Lyon" with a blank country gives "Lyon", a blank city with "France"
        // gives "France", and both blank give an empty string.
        if (this.city != null && !StringsKt.isBlank(this.city)) {
            builder.append(this.city);
        }
        if (this.country != null && !StringsKt.isBlank(this.country)) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(this.country);
        }
        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.name);
        out.writeString(this.placeId);
        out.writeString(this.description);
        out.writeString(this.city);
        out.writeString(this.country);
        out.writeString(this.address);
        out.writeValue(this.latitude);
        out.writeValue(this.longitude);
        // The order of writeTypedList and writeValue calls must match what CREATOR reads. Accuracy
        // stays last because CREATOR assigns it after the constructor.
        out.writeTypedList(this.addressComponents);
        out.writeValue(this.accuracy);
    }
}
