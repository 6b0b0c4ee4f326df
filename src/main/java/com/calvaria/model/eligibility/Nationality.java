/*
 * Holds one nationality from the eligibility reference data: id, code, display name and a selected
 * flag, filled by Gson through the annotated JSON names or passed as an Android Parcel. getKey
 * picks the identifier a list matches on, and setSelected is the one setter. Strings passed to the
 * full constructor or copy must not be null; the mask constructor and copyDefault decide field by
 * field between the argument and a fallback. The Parcel layout is id, code, name, then selected as
 * an int, and both writeToParcel and the creator rely on it.
 */
package com.calvaria.model.eligibility;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Selectable nationality; its key may come from either id or code, but equality always compares both
 * raw fields.
 */
public final class Nationality extends SelectableItem {
    /**
     * Assigned a NationalityCreator in the static block near the end of the class; Android uses it
     * to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<Nationality> CREATOR;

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
        if (!StringsKt.isBlank(this.id)) {
            return this.id;
        }
        // Example: an empty id with code "FR" yields "FR"; when both are blank, the key is "".
        return !StringsKt.isBlank(this.code) ? this.code : "";
    }

    public final String getId() {
        return this.id;
    }

    public final String getCode() {
        return this.code;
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

    public Nationality(String id, String code, String name, boolean isSelected) {
        Intrinsics.checkNotNullParameter(id, "_id");
        Intrinsics.checkNotNullParameter(code, "_code");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.code = code;
        this.name = name;
        this.selected = isSelected;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Nationality(String id, String code, String name, boolean isSelected, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 3 (bits 1 and 2) clears id and code to "" and keeps the passed name and
        // flag.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : code, (mask & 4) != 0 ? "" : name, (mask & 8) != 0 ? false : isSelected);
    }

    public Nationality() {
        // All four bits are set by 15, so the nulls never reach the checks and the result has
        // empty strings and is unselected.
        this(null, null, null, false, 15, null);
    }

    public static Nationality copyDefault(Nationality item, String id, String code, String name, boolean selected, int mask, Object marker) {
        // A set bit keeps item's existing field, the opposite of the mask constructor; for
        // example, mask 1 keeps item's id and takes the other three from the arguments.
        return item.copy((mask & 1) != 0 ? item.id : id, (mask & 2) != 0 ? item.code : code, (mask & 4) != 0 ? item.getName() : name, (mask & 8) != 0 ? item.isSelected() : selected);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final Nationality copy(String id, String code, String name, boolean isSelected) {
        Intrinsics.checkNotNullParameter(id, "_id");
        Intrinsics.checkNotNullParameter(code, "_code");
        Intrinsics.checkNotNullParameter(name, "name");
        return new Nationality(id, code, name, isSelected);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Nationality)) {
            return false;
        }
        Nationality item = (Nationality) object;
        // Uses the raw id and code, not getKey, so items that resolve to the same key can still be
        // unequal.
        if (!Intrinsics.areEqual(this.id, item.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, item.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(getName(), item.getName())) {
            return false;
        }
        return isSelected() == item.isSelected();
    }

    @Override
    public int hashCode() {
        // Folds id, code and name with the multiplier 31, matching the fields equals checks, then
        // adds 1 when selected and 0 otherwise.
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
        return "Nationality(_id=" + this.id + ", _code=" + this.code + ", name=" + getName() + ", isSelected=" + isSelected() + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The creator reads these fields back in this exact order, so any change here must be made
        // there too.
        out.writeString(this.id);
        out.writeString(this.code);
        out.writeString(this.name);
        out.writeInt(this.selected ? 1 : 0);
    }

    static {
        CREATOR = new NationalityCreator();
    }

    private static final class NationalityCreator implements Parcelable.Creator<Nationality> {
        @Override
        public final Nationality createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The readString calls run left to right, giving id, code and name in their written
            // order.
            return new Nationality(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public final Nationality[] newArray(int size) {
            return new Nationality[size];
        }
    }
}
