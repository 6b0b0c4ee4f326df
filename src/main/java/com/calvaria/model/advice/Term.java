/*
 * Holds one taxonomy term with name, taxonomy and id; Advice picks out the terms whose taxonomy is
 * "category" to get its category id and names. The mask constructor substitutes "" or 0 for each
 * argument whose bit is set, and the no-argument constructor passes mask 7 to default all three.
 * The parcel stores name, taxonomy, then id, and CREATOR reads them in that order.
 */
package com.calvaria.model.advice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Term implements Parcelable {

    @SerializedName("name")
    private final String name;

    @SerializedName("taxonomy")
    private final String taxonomy;

    @SerializedName("id")
    private final int id;

    public Term(String name, String taxonomy, int id) {
        this.name = name;
        this.taxonomy = taxonomy;
        this.id = id;
    }

    // Uses "" or 0 for every argument whose bit is set in mask
    public Term(String name, String taxonomy, int id, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : name,
                (mask & 2) != 0 ? "" : taxonomy,
                (mask & 4) != 0 ? 0 : id);
    }

    public Term() {
        // Mask 7 sets bits 1, 2 and 4, so the term is "", "", 0.
        this(null, null, 0, 7, null);
    }

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getTaxonomy() {
        return taxonomy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Field order here must match the reads in createFromParcel.
        out.writeString(name);
        out.writeString(taxonomy);
        out.writeInt(id);
    }

    public static final Creator<Term> CREATOR = new Creator<Term>() {
        @Override
        public Term createFromParcel(Parcel in) {
            return new Term(
                    in.readString(),
                    in.readString(),
                    in.readInt()
            );
        }

        @Override
        public Term[] newArray(int size) {
            return new Term[size];
        }
    };

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        else if (!(other instanceof Term))
            return false;

        Term that = (Term)other;
        if (!Intrinsics.areEqual(name, that.name))
            return false;
        else if (!Intrinsics.areEqual(taxonomy, that.taxonomy))
            return false;
        else if (id != that.id)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Null-safe for both strings, like equals, and combines fields in the order name,
        // taxonomy, id with factor 31.
        int result = (name != null) ? name.hashCode() : 0;
        result = result * 31 + (taxonomy != null ? taxonomy.hashCode() : 0);
        result = result * 31 + id;
        return result;
    }


    @Override
    public String toString() {
        return "Term(name=" + name + ", taxonomy=" + taxonomy + ", id=" + id + ')';
    }
}
