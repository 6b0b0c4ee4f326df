/*
 * Mutable filter option made of an id, a code and a name, read from JSON under the keys "id",
 * "code" and "name". In a parcel it is a long followed by two strings, and the creator reads them
 * back in the same order. The mask constructor fills defaults, so the no-argument form yields id 0
 * with empty code and name.
 */
package com.calvaria.model.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LearningFilter implements Parcelable {

    @SerializedName("code")
    private String code;
    @SerializedName("id")
    private long filterId;
    @SerializedName("name")
    private String filterName;

    /**
     * The order here is id, code, name, which the parcel reader relies on. Null code or name
     * throws at once.
     */
    public LearningFilter(long id, String code, String name) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(name, "name");
        this.filterId = id;
        this.code = code;
        this.filterName = name;
    }

    public final String getCode() {
        return this.code;
    }

    public final long getFilterId() {
        return this.filterId;
    }

    public final String getFilterName() {
        return this.filterName;
    }

    /**
     * `filterId` and `filterName` feed `equals` and `hashCode`, so changing them while the filter
     * is a map key or a set member makes it unfindable there.
     */
    public final void setFilterId(long filterId) {
        this.filterId = filterId;
    }

    public final void setFilterName(String filterName) {
        Intrinsics.checkNotNullParameter(filterName, "<set-?>");
        this.filterName = filterName;
    }

    public LearningFilter() {
        // Mask 7 sets all three bits, giving id 0, code "" and name "".
        this(0, null, null, 7, null);
    }

    // Uses the default value for every argument whose bit is set in mask.
    public LearningFilter(long id, String code, String name, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 replaces only the code with "" and keeps the given id and name.
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? "" : code, (mask & 4) != 0 ? "" : name);
    }

    public static final Creator<LearningFilter> CREATOR = new LearningFilterCreator();

    private static final class LearningFilterCreator implements Creator<LearningFilter> {
        @Override
        public final LearningFilter createFromParcel(Parcel parcel) {
            // Reads long, string, string in the order `writeToParcel` uses. A null string fails
            // the constructor's null check.
            return new LearningFilter(parcel.readLong(), parcel.readString(), parcel.readString());
        }

        @Override
        public final LearningFilter[] newArray(int size) {
            return new LearningFilter[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LearningFilter)) {
            return false;
        }
        LearningFilter filter = (LearningFilter) obj;
        if (filterId != filter.filterId) {
            return false;
        }
        if (!Intrinsics.areEqual(code, filter.code)) {
            return false;
        }
        return Intrinsics.areEqual(filterName, filter.filterName);
    }

    @Override
    public int hashCode() {
        // Code and name are non-null by construction, so their hashes need no guard.
        return (((Long.hashCode(filterId) * 31) + code.hashCode()) * 31) + filterName.hashCode();
    }

    @Override
    public String toString() {
        // Labels the fields "id" and "name", the same as their JSON keys, rather than by the field
        // names.
        return "LearningFilter(id=" + filterId + ", code=" + code + ", name=" + filterName + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(filterId);
        out.writeString(code);
        out.writeString(filterName);
    }
}
