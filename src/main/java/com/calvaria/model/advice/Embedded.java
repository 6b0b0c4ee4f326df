/*
 * Holds the embedded part of an advice record: the featured media list (JSON key wp:featuredmedia)
 * and a list of term lists (wp:term), which Advice and AdvicePreview flatten to find categories
 * and images. The mask constructor fills an empty list for each argument whose bit is set, and the
 * no-argument constructor uses it with mask 3. The parcel stores the media count and each media,
 * then the number of term lists and, for each, its size followed by its terms; CREATOR rebuilds
 * the nested structure from those counts. writeToParcel and hashCode call methods on both lists,
 * so both must be non-null.
 */
package com.calvaria.model.advice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Embedded implements Parcelable {

    @SerializedName("wp:featuredmedia")
    private final List<Media> medias;
    @SerializedName("wp:term")
    private final List<List<Term>> terms;

    public Embedded(List<Media> medias, List<? extends List<Term>> terms) {
        this.medias = medias;
        // The list is stored as given, with an unchecked cast from the wildcard type.
        this.terms = (List<List<Term>>) (List) terms;
    }

    public Embedded() {
        // Mask 3 sets both bits, giving empty media and term lists.
        this(null, null, 3, null);
    }

    // Uses an empty list for every argument whose bit is set in mask
    public Embedded(List medias, List terms, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? CollectionsKt.<Media>emptyList() : medias,
                (mask & 2) != 0 ? CollectionsKt.<List<Term>>emptyList() : terms);
    }

    public final List<Media> getMedias() {
        return medias;
    }

    public final List<List<Term>> getTerms() {
       return terms;
    }

    public static final Creator<Embedded> CREATOR = new Creator<Embedded>() {
        @Override
        public Embedded createFromParcel(Parcel in) {
            // Reads in the order writeToParcel writes, each count before the items it covers: e.g.
            // 1, a media, 2, 3, three terms, 0 means one media and two term lists holding three
            // and zero terms.
            int mediaCount = in.readInt();
            ArrayList<Media> medias = new ArrayList<>(mediaCount);
            for (int i = 0; i != mediaCount; i++) {
                medias.add(Media.CREATOR.createFromParcel(in));
            }
            int termListCount = in.readInt();
            ArrayList<List<Term>> terms = new ArrayList<>(termListCount);
            for (int i = 0; i != termListCount; i++) {
                int termCount = in.readInt();
                ArrayList<Term> termList = new ArrayList<>(termCount);
                for (int j = 0; j != termCount; j++) {
                    termList.add(Term.CREATOR.createFromParcel(in));
                }
                terms.add(termList);
            }
            return new Embedded(medias, terms);
        }

        @Override
        public Embedded[] newArray(int size) {
            return new Embedded[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        else if (!(other instanceof Embedded))
            return false;
        Embedded that = (Embedded)other;
        if (!Intrinsics.areEqual(medias, that.medias))
            return false;
        else if (!Intrinsics.areEqual(terms, that.terms))
            return false;

        return true;
    }


    @Override
    public int hashCode() {
        int result = medias.hashCode();
        result = result*31 + terms.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Embedded(medias=" + medias + ", terms=" + terms + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int size = medias.size();
        // Writes the media count before the media so createFromParcel knows how many to read; the
        // same count-first layout is used for the outer and each inner term list.
        out.writeInt(size);
        Iterator<Media> mediaIterator = medias.iterator();

        while(mediaIterator.hasNext()) {
            Media media = mediaIterator.next();
            media.writeToParcel(out, flags);
        }

        size = terms.size();
        out.writeInt(size);
        Iterator<List<Term>> listIterator = terms.iterator();

        while(listIterator.hasNext()) {
            List<Term> termList = listIterator.next();
            size = termList.size();
            out.writeInt(size);
            Iterator<Term> termIterator = termList.iterator();

            while(termIterator.hasNext()) {
                Term term = termIterator.next();
                term.writeToParcel(out, flags);
            }
        }

    }
}
