/*
 * Value pairing a list of members with the SuggestedMembersType they belong to, carried between
 * components as a Parcelable. writeToParcel writes the list size, then each member as a
 * Parcelable, then the type's enum name, and MembersCreator reads them back in that same order, so
 * the two must change together. equals and hashCode both use the two fields, with the list
 * compared by element equality.
 */
package com.calvaria.feat_job_dashboard.suggested;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvaria.model.profile3.Member;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SuggestedMembers implements Parcelable {
    public static final Parcelable.Creator<SuggestedMembers> CREATOR = new MembersCreator();
    private final List<Member> members;

    private final SuggestedMembersType type;

    private static final class MembersCreator implements Parcelable.Creator<SuggestedMembers> {
        @Override
        public final SuggestedMembers createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The count comes first; for three members it reads 3, then three parcelables.
            int readInt = parcel.readInt();
            List arrayList = new ArrayList(readInt);
            for (int i = 0; i != readInt; i += 1) {
                // This class's loader is used to resolve each Member class.
                arrayList.add(parcel.readParcelable(SuggestedMembers.class.getClassLoader()));
            }
            // The type is read last, after every member; valueOf throws if the name matches no
            // constant.
            return new SuggestedMembers((List) arrayList, SuggestedMembersType.valueOf(parcel.readString()));
        }

        @Override
        public final SuggestedMembers[] newArray(int i) {
            return new SuggestedMembers[i];
        }
    }

    public int describeContents() {
        return 0;
    }

    public SuggestedMembers(List<Member> members, SuggestedMembersType type) {
        Intrinsics.checkNotNullParameter(members, "members");
        Intrinsics.checkNotNullParameter(type, "type");
        this.members = members;
        this.type = type;
    }

    public final List<Member> getMembers() {
        return this.members;
    }

    public final SuggestedMembersType getType() {
        return this.type;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuggestedMembers)) {
            return false;
        }
        SuggestedMembers suggestedMembers = (SuggestedMembers) other;
        if (!Intrinsics.areEqual(members, suggestedMembers.members)) {
            return false;
        }
        return type == suggestedMembers.type;
    }

    public int hashCode() {
        // Combines both fields with the usual 31 multiplier, consistent with equals.
        return (members.hashCode() * 31) + type.hashCode();
    }

    public String toString() {
        return "SuggestedMembers(members=" + members + ", type=" + type + ')';
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        List<Member> list = this.members;
        out.writeInt(list.size());
        for (Member member : list) {
            out.writeParcelable(member, flags);
        }
        // The name is written, not the ordinal, so reordering the constants keeps parceled data
        // readable but renaming one does not.
        out.writeString(this.type.name());
    }
}
