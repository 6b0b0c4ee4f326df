/*
 * Models a selectable degree option with a string id, a name and a selection flag. Gson fills it
 * from the keys id, name and isSelected, and it is passed between screens as a Parcel. It serves
 * its id as getKey and its name as getName, and equals, hashCode and toString all read through
 * those overridden accessors. The parcel is written and read as string, string, int, and both
 * sides must keep that order.
 */
package com.calvaria.model.eligibility;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SchoolDegree extends SelectableItem {
    public static final Parcelable.Creator<SchoolDegree> CREATOR;

    @SerializedName("id")
    private String degreeId;

    @SerializedName("name")
    private String degreeName;

    /**
     * The JSON key is isSelected, while the field and its accessors use selected.
     */
    @SerializedName("isSelected")
    private boolean selected;

    @Override
    public String getKey() {
        return this.degreeId;
    }

    @Override
    public String getName() {
        return this.degreeName;
    }

    @Override
    public boolean isSelected() {
        return this.selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public SchoolDegree(String id, String name, boolean isSelected) {
        // Throws if id or name is null, so instances built here return non-null values from getKey
        // and getName.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.degreeId = id;
        this.degreeName = name;
        this.selected = isSelected;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public SchoolDegree(String id, String name, boolean isSelected, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 5 sets bits 1 and 4, giving id "", the passed name and false.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? false : isSelected);
    }

    public SchoolDegree() {
        // Delegates straight to the main constructor with empty strings and false; the mask
        // constructor is not involved.
        this("", "", false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SchoolDegree)) {
            return false;
        }
        SchoolDegree schoolDegree = (SchoolDegree) object;
        // Two degrees are equal only when key, name and selection all match, so toggling selection
        // changes equality.
        if (!Intrinsics.areEqual(getKey(), schoolDegree.getKey())) {
            return false;
        }
        if (!Intrinsics.areEqual(getName(), schoolDegree.getName())) {
            return false;
        }
        return isSelected() == schoolDegree.isSelected();
    }

    @Override
    public int hashCode() {
        // Example: key "a" (hash 97), name "b" (hash 98), selected: (97*31+98)*31 = 96255, plus 1
        // gives 96256; if unselected the result stays 96255.
        int innerHashcode = ((getKey().hashCode() * 31) + getName().hashCode()) * 31;
        boolean isSelected = isSelected();
        int p = isSelected ? 1 : 0;
        if (p != 0) {
            p = 1;
        }
        return innerHashcode + p;
    }

    @Override
    public String toString() {
        return "SchoolDegree(id=" + getKey() + ", name=" + getName() + ", isSelected=" + isSelected() + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order here must match the read order in SchoolDegreeCreator.
        out.writeString(this.degreeId);
        out.writeString(this.degreeName);
        out.writeInt(this.selected ? 1 : 0);
    }

    static {
        CREATOR = new SchoolDegreeCreator();
    }

    private static final class SchoolDegreeCreator implements Parcelable.Creator<SchoolDegree> {
        @Override
        public final SchoolDegree createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in write order, and each string passes through the constructor's null checks.
            return new SchoolDegree(parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public final SchoolDegree[] newArray(int size) {
            return new SchoolDegree[size];
        }
    }
}
