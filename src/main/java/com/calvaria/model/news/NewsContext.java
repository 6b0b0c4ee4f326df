/*
 * Holds the context of a news item, a type string plus a target with an id and a name, read from
 * JSON by the Gson field names and passed between Android components as a Parcelable. The getters
 * for the target's id and name read through the nested Target. Parcelling writes the type, then
 * the target's id and name, and each CREATOR reads them back in that same order, so the writers
 * and readers must change together. The mask constructors fill in an empty type and a Target with
 * id 0 and an empty name.
 */
package com.calvaria.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NewsContext implements Parcelable {

    public static final Companion Companion = new Companion(null);

    /**
     * Android looks up this public static field by its name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<NewsContext> CREATOR = new CreatorImpl();

    @SerializedName("type")
    private String type;

    @SerializedName("target")
    private final Target target;

    /**
     * @return id of the target object
     */
    public final long getTargetId() {
        // Reads through target, which every constructor sets to a non-null value.
        return target.getId();
    }

    /**
     * @return name of the target object
     */
    public final String getTargetName() {
        return target.getName();
    }

    public final String getType() {
        return type;
    }

    /**
     * A null type or target throws NullPointerException carrying the argument's name.
     */
    public NewsContext(String type, Target target) {
        Objects.requireNonNull(type, "type");
        Objects.requireNonNull(target, "target");
        this.type = type;
        this.target = target;
    }

    public NewsContext() {
        // Mask 3 sets both bits, so this gives type "" and Target(0, "").
        this(null, null, 3, null);
    }

    // Bits of mask select which arguments fall back to their defaults
    public NewsContext(String str, Target target, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 keeps str and replaces target with Target(0, ""), while mask 1 keeps
        // target and uses "" for the type.
        this((mask & 1) != 0 ? "" : str, (mask & 2) != 0 ? new Target(0L, null, 3, null) : target);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewsContext)) {
            return false;
        }
        NewsContext other = (NewsContext) obj;
        if (!Objects.equals(this.type, other.type)) {
            return false;
        }
        return Objects.equals(this.target, other.target);
    }

    public int hashCode() {
        // Uses the same two fields as equals, so equal contexts share a hash.
        return (this.type.hashCode() * 31) + this.target.hashCode();
    }

    public String toString() {
        return "Context(type=" + this.type + ", target=" + this.target + ')';
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Objects.requireNonNull(parcel, "out");
        // The type goes first because CreatorImpl.createFromParcel reads the string before handing
        // the parcel on to Target.
        parcel.writeString(this.type);
        this.target.writeToParcel(parcel, flags);
    }

    public static final class Target implements Parcelable {

        /**
         * Also used by NewsContext.CreatorImpl to read the nested target inline from the same
         * parcel.
         */
        public static final Parcelable.Creator<Target> CREATOR = new CreatorImpl();

        @SerializedName("id")
        private final long id;

        @SerializedName("name")
        private final String name;

        public final long getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        /**
         * The name must be non-null, while the id may be any long, including 0.
         */
        public Target(long id, String name) {
            Objects.requireNonNull(name, "name");
            this.id = id;
            this.name = name;
        }

        public Target() {
            this(0L, null, 3, null);
        }

        // Bits of mask select which arguments fall back to their defaults
        public Target(long id, String name, int mask, DefaultConstructorMarker marker) {
            // For example, Target() passes mask 3 and gets id 0 and name "".
            this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? "" : name);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Target)) {
                return false;
            }
            Target target = (Target) obj;
            if (this.id != target.id) {
                return false;
            }
            return Objects.equals(this.name, target.name);
        }

        public int hashCode() {
            // Long.hashCode folds the upper and lower 32 bits of id together before the name's
            // hash is mixed in.
            return (Long.hashCode(this.id) * 31) + this.name.hashCode();
        }

        public String toString() {
            return "Target(id=" + this.id + ", name=" + this.name + ')';
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        public static final class CreatorImpl implements Creator<Target> {
            CreatorImpl() {
            }

            @Override // android.os.Parcelable.Creator
            public Target createFromParcel(Parcel parcel) {
                Objects.requireNonNull(parcel, "parcel");
                // Reads the id and then the name, the order that writeToParcel uses.
                return new Target(parcel.readLong(), parcel.readString());
            }

            @Override // android.os.Parcelable.Creator
            public Target[] newArray(int size) {
                // Returns an array filled with nulls, for Parcel to use when reading typed arrays.
                return new Target[size];
            }
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int flags) {
            Objects.requireNonNull(parcel, "out");
            parcel.writeLong(this.id);
            parcel.writeString(this.name);
        }
    }

    public static final class CreatorImpl implements Creator<NewsContext> {
        CreatorImpl() {
        }

        public NewsContext createFromParcel(Parcel parcel) {
            Objects.requireNonNull(parcel, "parcel");
            // Target takes exactly the long and string that Target.writeToParcel wrote after the
            // type.
            return new NewsContext(parcel.readString(), Target.CREATOR.createFromParcel(parcel));
        }

        public NewsContext[] newArray(int size) {
            return new NewsContext[size];
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
