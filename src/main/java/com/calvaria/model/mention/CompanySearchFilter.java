/*
 * Carries the company directory filters: the chosen places, the chosen sectors, and two flags, one
 * for companies with open jobs and one for followed companies. Gson maps it through the serialized
 * names. As a Parcelable it writes the two typed lists and then the two flags, and CREATOR reads
 * them back in that order. The masked constructor supplies empty lists and false flags for any
 * omitted argument, and the no-argument constructor uses it for all four.
 */
package com.calvaria.model.mention;

import android.os.Parcel;
import android.os.Parcelable;
import com.calvaria.model.eligibility.Sector;
import com.calvaria.model.location.Place;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The filters of the company directory search.
 */
public final class CompanySearchFilter implements Parcelable {
    public static final Parcelable.Creator<CompanySearchFilter> CREATOR;
    @SerializedName("locations")
    private ArrayList<Place> locations;
    @SerializedName("sectors")
    private ArrayList<Sector> sectors;
    @SerializedName("with_open_jobs_only")
    private boolean isWithOpenJobsOnly;
    @SerializedName("followed")
    private boolean isFollowed;

    static {
        final class CompanySearchFilterCreator implements Parcelable.Creator<CompanySearchFilter> {
            @Override
            public final CompanySearchFilter createFromParcel(Parcel parcel) {
                // Each list is rebuilt with its element's CREATOR, and each flag is read as an int
                // where any non-zero value means true.
                CompanySearchFilter result = new CompanySearchFilter(parcel.createTypedArrayList(Place.CREATOR),
                        parcel.createTypedArrayList(Sector.CREATOR),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0);
                return result;
            }

            @Override
            public final CompanySearchFilter[] newArray(int size) {
                return new CompanySearchFilter[size];
            }
        }
        CREATOR = new CompanySearchFilterCreator();
    }

    public CompanySearchFilter(ArrayList<Place> locations, ArrayList<Sector> sectors, boolean isWithOpenJobsOnly, boolean isFollowed) {
        this.locations = locations;
        this.sectors = sectors;
        this.isWithOpenJobsOnly = isWithOpenJobsOnly;
        this.isFollowed = isFollowed;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public CompanySearchFilter(ArrayList<Place> locations, ArrayList<Sector> sectors, boolean isWithOpenJobsOnly, boolean isFollowed, int mask, DefaultConstructorMarker marker) {
        // Bits 1 and 2 replace the lists with new empty lists, and bits 4 and 8 clear the flags;
        // the marker is not read. Example: mask 0x3 keeps both flags and starts both lists empty.
        this((mask & 1) != 0 ? new ArrayList<>() : locations,
                (mask & 2) != 0 ? new ArrayList<>() : sectors,
                (mask & 4) != 0 ? false : isWithOpenJobsOnly,
                (mask & 8) != 0 ? false : isFollowed);
    }

    public CompanySearchFilter() {
        this(null, null, false, false, 0xf, null);
    }

    public final ArrayList<Place> getLocations() {
        return this.locations;
    }

    public final ArrayList<Sector> getSectors() {
        return this.sectors;
    }

    public final boolean isWithOpenJobsOnly() {
        return this.isWithOpenJobsOnly;
    }

    public final boolean isFollowed() {
        return this.isFollowed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeTypedList(this.locations);
        out.writeTypedList(this.sectors);
        // Booleans go out as 1 or 0, the form the reader compares with zero.
        out.writeInt(this.isWithOpenJobsOnly ? 1 : 0);
        out.writeInt(this.isFollowed ? 1 : 0);
    }
}
