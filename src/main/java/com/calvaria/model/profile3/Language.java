package com.calvaria.model.profile3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A language the member speaks and how well (level 1 to 5).
 */
public final class Language implements Parcelable {
    public static final Parcelable.Creator<Language> CREATOR;
    @SerializedName("id")
    private long id;
    @SerializedName("level")
    private int level;
    @SerializedName("name")
    private String name;
    @SerializedName("is_native")
    private boolean isNative;
    @SerializedName("key")
    private String key = "";
    private SeekBarOptions seekBarOptions = null;

    static {
        final class LanguageCreator implements Parcelable.Creator<Language> {
            @Override
            public final Language createFromParcel(Parcel parcel) {
                Language result = new Language(parcel.readLong(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readInt() != 0);
                result.key = parcel.readString();
                result.seekBarOptions = (SeekBarOptions) parcel.readSerializable();
                return result;
            }

            @Override
            public final Language[] newArray(int size) {
                return new Language[size];
            }
        }
        CREATOR = new LanguageCreator();
    }

    public Language(long id, int level, String name, boolean isNative) {
        this.id = id;
        this.level = level;
        this.name = name;
        this.isNative = isNative;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public Language(long id, int level, String name, boolean isNative, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : id,
                (mask & 2) != 0 ? 0 : level,
                (mask & 4) != 0 ? "" : name,
                (mask & 8) != 0 ? false : isNative);
    }

    public Language() {
        this(0L, 0, null, false, 0xf, null);
    }

    public final long getId() {
        return this.id;
    }

    public final int getLevel() {
        return this.level;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isNative() {
        return this.isNative;
    }

    /**
     * The language's key: the one picked in the form (the options its level slider is set for)
     * once there is one.
     */
    public final String getKey() {
        return this.seekBarOptions != null ? this.seekBarOptions.getKey() : this.key;
    }

    /** The option the slider is set for: the chosen one, else this language's own name and key. */
    public final SeekBarOptions getSeekBarOptions() {
        if (this.seekBarOptions == null && this.key != null && !this.key.isEmpty()) {
            return new SeekBarOptions(this.name, this.key);
        }
        return this.seekBarOptions;
    }

    /** Choosing a language option makes it this language: its name and key. */
    public final void setSeekBarOptions(SeekBarOptions seekBarOptions) {
        this.seekBarOptions = seekBarOptions;
        if (seekBarOptions != null) {
            this.name = seekBarOptions.getName();
            this.key = seekBarOptions.getKey();
        }
    }

    public final int getRating() {
        return this.level;
    }

    // The level as "3/5".
    public final String getDisplayRating() {
        return this.level + "/5";
    }

    /**
     * The language option that the level slider of the form is set for.
     */
    public static final class SeekBarOptions implements Serializable {
        private final String name;
        private final String key;

        public SeekBarOptions(String name, String key) {
            this.name = name;
            this.key = key;
        }

        public final String getName() {
            return this.name;
        }

        public final String getKey() {
            return this.key;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.id);
        out.writeInt(this.level);
        out.writeString(this.name);
        out.writeInt(this.isNative ? 1 : 0);
        out.writeString(this.key);
        out.writeSerializable(this.seekBarOptions);
    }
}
