/*
 * Holds the outcome of one question within an attempt: its own id, score, success flag, the
 * question's id and the GroupResult of the question's group. Parcelling writes id, score, the flag
 * as 1 or 0, the GroupResult inline and the question id last. CREATOR reads them in that order and
 * hands the nested part to GroupResult.CREATOR.
 */
package com.calvaria.model.quiz;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionResult implements Parcelable {
    public static final Parcelable.Creator<QuestionResult> CREATOR = new Parcelable.Creator<QuestionResult>() {
        @Override // android.os.Parcelable.Creator
        public QuestionResult createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            // All reads sit in the argument list, which Java evaluates left to right, so
            // questionId is read only after the whole GroupResult, as it was written.
            return new QuestionResult(parcel.readLong(), parcel.readInt(), parcel.readInt() != 0, GroupResult.CREATOR.createFromParcel(parcel), parcel.readLong());
        }
        @Override // android.os.Parcelable.Creator
        public QuestionResult[] newArray(int size) {
            return new QuestionResult[size];
        }
    };

    @SerializedName("group_result")
    private final GroupResult groupResult;

    @SerializedName("id")
    private final long id;

    /**
     * Links to a Question by id; no Question object is held.
     */
    @SerializedName("question_id")
    private final long questionId;

    @SerializedName("score")
    private final int score;

    @SerializedName("success")
    private final boolean success;

    public QuestionResult(long id, int score, boolean success, GroupResult groupResult, long questionId) {
        Intrinsics.checkNotNullParameter(groupResult, "groupResult");
        this.id = id;
        this.score = score;
        this.success = success;
        this.groupResult = groupResult;
        this.questionId = questionId;
    }

    // Kotlin default-arguments constructor: each set bit in mask selects the default for that parameter.
    public QuestionResult(long id, int score, boolean success, GroupResult groupResult, long questionId, int mask, DefaultConstructorMarker marker) {
        // Bits: 1 id, 2 score, 4 success, 8 groupResult, 0x10 questionId. The == 0 tests keep the
        // passed value when the bit is clear, the same rule the != 0 tests state the other way
        // round.
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? 0 : score, (mask & 4) == 0 ? success : false,
                (mask & 8) != 0 ? new GroupResult(0, false, null, 7, null) : groupResult, (mask & 0x10) == 0 ? questionId : 0L);
    }

    public QuestionResult() {
        // Mask 31 sets all five bits: ids and score 0, success false and an empty GroupResult,
        // which itself holds an empty Group.
        this(0L, 0, false, null, 0L, 31, null);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof QuestionResult)) {
            return false;
        }

        QuestionResult questionResult = (QuestionResult) obj;

        if (this.id != questionResult.id) {
            return false;
        }

        if (this.score != questionResult.score) {
            return false;
        }

        if (this.success != questionResult.success) {
            return false;
        }

        if (!Intrinsics.areEqual(this.groupResult, questionResult.groupResult)) {
            return false;
        }

        return this.questionId == questionResult.questionId;
    }

    public final GroupResult getGroupResult() {
        return this.groupResult;
    }

    public final long getId() {
        return this.id;
    }

    public final long getQuestionId() {
        return this.questionId;
    }

    @Override
    public int hashCode() {
        int hash = ((Long.hashCode(this.id) * 31) + this.score) * 31;
        boolean success = this.success;
        // Follows equals order with multiplier 31; for id 2, score 5 and success false: 2*31=62,
        // plus 5 is 67, times 31 is 2077, plus 0, before the group and question id are mixed in.
        return ((((hash + (success ? 1 : 0)) * 31) + this.groupResult.hashCode()) * 31) + Long.hashCode(this.questionId);
    }

    @Override
    public String toString() {
        return "QuestionResult(id=" + this.id + ", score=" + this.score + ", success=" + this.success + ", groupResult=" + this.groupResult + ", questionId=" + this.questionId + ')';
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.id);
        out.writeInt(this.score);
        out.writeInt(this.success ? 1 : 0);
        this.groupResult.writeToParcel(out, flags);
        out.writeLong(this.questionId);
    }
}
