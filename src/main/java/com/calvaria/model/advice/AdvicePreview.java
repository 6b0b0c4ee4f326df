/*
 * Holds a shorter advice record than Advice, with id, title, _embedded and slug but no content or
 * link, read by Gson and passed around as a Parcelable. Its image URL and plain-text title are
 * derived the same way as in Advice, and a missing embedded block is replaced by one with empty
 * lists. The parcel holds id, a 0/1 presence flag before title and before embedded, then slug;
 * CREATOR must read in that order.
 */
package com.calvaria.model.advice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.calvaria.utils.AppUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AdvicePreview implements Parcelable {

    @SerializedName("id")
    private final int id;

    @SerializedName("title")
    private final Title title;

    @SerializedName("_embedded")
    private final Embedded embedded;

    @SerializedName("slug")
    private final String slug;

    public AdvicePreview(int id, Title title, Embedded embedded, String slug) {
        this.id = id;
        this.title = title;
        this.embedded = embedded;
        this.slug = slug;
    }

    public final String getImageUrl() {
        Media media = (Media)CollectionsKt.firstOrNull(getEmbedded().getMedias());
        // An empty media list gives "" directly; a media whose link is null is turned into "" by
        // the next line.
        String link = (media != null) ? media.getLink() : "";
        return (link != null) ? link : "";
    }
    public final Embedded getEmbedded() {
        Embedded embedded2 = embedded;
        // Mask 3 makes both lists of the fallback empty, so getImageUrl can call firstOrNull
        // without a null check.
        return (embedded2 == null) ? new Embedded(null, null, 3, null) : embedded2;
    }

    public final int getId() {
        return id;
    }

    public final String getSlug() {
        return slug;
    }

    public final String getCleanTitle() {
        AppUtils appUtils = AppUtils.INSTANCE;
        Title title = this.title;
        String rendered = (title != null) ? title.getRendered() : null;

        // A missing title or missing rendered text is converted as an empty string.
        return appUtils.htmlToPlainText((rendered != null) ? rendered : "");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        // Writes 1 before a present title or embedded and 0 for null, matching the flags
        // createFromParcel reads.
        if (title == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            this.title.writeToParcel(out, flags);
        }
        if (embedded == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            this.embedded.writeToParcel(out, flags);
        }
        out.writeString(slug);
    }

    public static final Creator<AdvicePreview> CREATOR = new Creator<AdvicePreview>() {
        @Override
        public AdvicePreview createFromParcel(Parcel in) {
            // Argument order mirrors writeToParcel: id, title flag and title, embedded flag and
            // embedded, slug.
            return new AdvicePreview(
                    in.readInt(),
                    in.readInt() == 0 ? null : Title.CREATOR.createFromParcel(in),
                    in.readInt() == 0 ? null : Embedded.CREATOR.createFromParcel(in),
                    in.readString()
            );
        }

        @Override
        public AdvicePreview[] newArray(int size) {
            return new AdvicePreview[size];
        }
    };

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        else if (!(other instanceof AdvicePreview))
            return false;
        AdvicePreview that = (AdvicePreview)other;
        if (id != that.id)
            return false;
        else if (!Intrinsics.areEqual(title, that.title))
            return false;
        else if (!Intrinsics.areEqual(embedded, that.embedded))
            return false;
        else if (!Intrinsics.areEqual(slug, that.slug))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = id;
        result = result * 31 + ((title != null) ? title.hashCode() : 0);
        result = result*31 + ((embedded != null) ? embedded.hashCode() : 0);
        result = result*31 + slug.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "AdvicePreview(id=" + id + ", _title=" + title + ", _embedded=" + embedded + ", slug=" + slug + ')';
    }
}
