/*
 * Holds one advice article as read by Gson from the JSON keys id, title, _embedded, content and
 * link, and carries it between Android components as a Parcelable. Display values are derived on
 * demand: the category id and the joined category names come from scanning the flattened term
 * lists for taxonomy "category", the image URL from the first featured media, and the title from
 * rendered HTML converted to plain text by AppUtils. A missing embedded block is replaced by one
 * with empty lists, so these getters need no null checks. The parcel holds id, then a 0/1 presence
 * flag before each nullable nested object, then link, and CREATOR reads them back in that order.
 */
package com.calvaria.model.advice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.calvaria.utils.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class Advice implements Parcelable {
    @SerializedName("id")
    private final int id;
    @SerializedName("title")
    private final Title title;
    /**
     * May be null when the JSON has no _embedded key; read it through getEmbedded, which
     * substitutes empty lists.
     */
    @SerializedName("_embedded")
    private final Embedded embedded;
    @SerializedName("content")
    private final Content content;
    @SerializedName("link")
    private final String link;

    public Advice(int id, Title title, Embedded embedded, Content content, String link) {
        this.id = id;
        this.title = title;
        this.embedded = embedded;
        this.content = content;
        this.link = link;
    }

    public static final Parcelable.Creator<Advice> CREATOR = new Parcelable.Creator<Advice>() {
        @Override
        public Advice createFromParcel(Parcel in) {
            // Reads fields in exactly the order writeToParcel writes them; a flag of 0 means the
            // nested object was null, otherwise its own CREATOR consumes its fields from the
            // parcel.
            return new Advice(
                    in.readInt(),
                    in.readInt() == 0 ? null : Title.CREATOR.createFromParcel(in),
                    in.readInt() == 0 ? null : Embedded.CREATOR.createFromParcel(in),
                    in.readInt() == 0 ? null : Content.CREATOR.createFromParcel(in),
                    in.readString()
            );
        }

        @Override
        public Advice[] newArray(int size) {
            return new Advice[size];
        }
    };

    public final Content getContent() {
        return content;
    }

    public final int getCategoryId() {
        // Returns the id of the first term, across all term lists in order, whose taxonomy is
        // "category", or 0 if there is none; e.g. [[tag 3], [category 5, category 7]] gives 5.
        final Iterator iterator = CollectionsKt.flatten(getEmbedded().getTerms()).iterator();
        Object categoryTerm;
        while (true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                if (Intrinsics.areEqual(((Term)element).getTaxonomy(), "category")) {
                    categoryTerm = element;
                    break;
                }
            } else {
                categoryTerm = null;
                break;
            }
        }
        Term term = (Term)categoryTerm;
        return (term == null) ? 0 : term.getId();
    }

    public final int getId() {
        return id;
    }

    public final Embedded getEmbedded() {
        Embedded embedded2 = embedded;
        // Mask 3 sets both default bits, so the fallback has empty media and term lists rather
        // than nulls.
        return (embedded2 == null) ? new Embedded(null, null, 3, null) : embedded2;
    }

    // Joins the names of all category terms with " | "
    public final String getCategoryText() {
        String text;
        final Iterable terms = CollectionsKt.flatten(getEmbedded().getTerms());
        ArrayList categories = new ArrayList();
        for (Object element : terms) {
            if (Intrinsics.areEqual(((Term)element).getTaxonomy(), "category")) {
                categories.add(element);
            }
        }
        // The running index only chooses the separator: the first name is added bare and each
        // later one after " | ", so Diet and Sleep give "Diet | Sleep" and no categories give "".
        final Iterator iterator = categories.iterator();
        int index = 0;
        text = "";
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            final int n = index + 1;
            // Guards against the counter wrapping past Integer.MAX_VALUE by throwing instead of
            // continuing with a negative index.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            final Term term = (Term)next;
            text = text + ((index == 0) ? term.getName() : " | " + term.getName());
            index = n;
        }
        return text;
    }

    public final String getImageUrl() {
        // Takes the first featured media's link, or "" when the list is empty or the link is null.
        Media media = (Media)CollectionsKt.firstOrNull(getEmbedded().getMedias());
        String link = (media != null) ? media.getLink() : null;
        return (link != null) ? link : "";
    }

    public final String getLink() {
        return link;
    }

    public final String getCleanTitle() {
        AppUtils appUtils = AppUtils.INSTANCE;
        Title title2 = title;
        String rendered = (title2 != null) ? title2.getRendered() : null;
        // A null title or null rendered text is passed on as "".
        return appUtils.htmlToPlainText((rendered != null) ? rendered : "");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        else if (!(other instanceof Advice))
            return false;
        Advice that = (Advice)other;
        if (id != that.id)
            return false;
        else if (!Intrinsics.areEqual(title, that.title))
            return false;
        else if (!Intrinsics.areEqual(embedded, that.embedded))
            return false;
        else if (!Intrinsics.areEqual(content, that.content))
            return false;
        else if (!Intrinsics.areEqual(link, that.link))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = id;
        result = result*31 + (title == null ? 0 : title.hashCode());
        result = result*31 + (embedded == null ? 0 : embedded.hashCode());
        result = result*31 + (content == null ? 0 : content.hashCode());
        result = result*31 + link.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Advice(id=" + id + ", _title=" + title + ", _embedded=" + embedded + ", _content=" + content + ", link=" + link + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Each nullable nested object is preceded by 1 when present and 0 when null, which
        // createFromParcel relies on to decide whether to read it.
        out.writeInt(id);
        if (title == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            title.writeToParcel(out, flags);
        }
        if (embedded == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            embedded.writeToParcel(out, flags);
        }
        if (content == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            content.writeToParcel(out, flags);
        }
        out.writeString(link);
    }
}
