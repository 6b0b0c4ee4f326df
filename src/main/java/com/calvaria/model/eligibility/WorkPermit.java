/*
 * Models a selectable work permit with an id, a code, a name and a selection flag, filled by Gson
 * and passed as a Parcel. getKey returns the id, or the code when the id is blank. equals and
 * hashCode compare the raw id and code, not the key. The parcel is written and read as string,
 * string, string, int, and the creator must keep that order.
 */
package com.calvaria.model.eligibility;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WorkPermit extends SelectableItem {
    public static final Parcelable.Creator<WorkPermit> CREATOR;

    @SerializedName("id")
    private String id;

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    @SerializedName("isSelected")
    private boolean selected;

    // Falls back to the code when the id is blank.
    @Override
    public String getKey() {
        // Example: id "" and code "WP" give "WP"; when both are blank the result is "".
        if (!StringsKt.isBlank(this.id)) {
            return this.id;
        }
        return !StringsKt.isBlank(this.code) ? this.code : "";
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public boolean isSelected() {
        return this.selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public WorkPermit(String id, String code, String name, boolean isSelected) {
        // Throws if id, code or name is null.
        Intrinsics.checkNotNullParameter(id, "_id");
        Intrinsics.checkNotNullParameter(code, "_code");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.code = code;
        this.name = name;
        this.selected = isSelected;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public WorkPermit(String id, String code, String name, boolean isSelected, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 6 sets bits 2 and 4, giving the passed id, code "", name "" and the passed
        // selection.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : code, (mask & 4) != 0 ? "" : name, (mask & 8) != 0 ? false : isSelected);
    }

    public WorkPermit() {
        // Mask 15 replaces all four null or false arguments with "", "", "" and false.
        this(null, null, null, false, 15, null);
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
        if (!(object instanceof WorkPermit)) {
            return false;
        }
        WorkPermit workPermit = (WorkPermit) object;
        // Equality needs the same id, code, name and selection, so permits sharing a key through
        // different fields are not equal.
        if (!Intrinsics.areEqual(this.id, workPermit.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, workPermit.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(getName(), workPermit.getName())) {
            return false;
        }
        return isSelected() == workPermit.isSelected();
    }

    @Override
    public int hashCode() {
        // Follows the same scheme as equals: id, code and name are each folded in with a
        // multiplier of 31, and selection adds 1 or 0.
        int innerHashcode = ((((this.id.hashCode() * 31) + this.code.hashCode()) * 31) + getName().hashCode()) * 31;
        boolean isSelected = isSelected();
        int p = isSelected ? 1 : 0;
        if (p != 0) {
            p = 1;
        }
        return innerHashcode + p;
    }

    @Override
    public String toString() {
        return "WorkPermit(_id=" + this.id + ", _code=" + this.code + ", name=" + getName() + ", isSelected=" + isSelected() + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes the raw fields; the read order in WorkPermitCreator must match.
        out.writeString(this.id);
        out.writeString(this.code);
        out.writeString(this.name);
        out.writeInt(this.selected ? 1 : 0);
    }

    static {
        CREATOR = new WorkPermitCreator();
    }

    private static final class WorkPermitCreator implements Parcelable.Creator<WorkPermit> {
        @Override
        public final WorkPermit createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in write order, and each string passes through the constructor's null checks.
            return new WorkPermit(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public final WorkPermit[] newArray(int size) {
            return new WorkPermit[size];
        }
    }
}
