/*
 * Holds one attempt at a test as received in JSON: its id, completion and success flags, score,
 * start time, the Test taken and one QuestionResult per question. Android parcels carry it as the
 * scalars, then the nested Test, then a count-prefixed list of results. CREATOR reads back in that
 * same order and hands the nested parts to Test.CREATOR and QuestionResult.CREATOR. The
 * no-argument constructor routes through the mask constructor with every bit set, giving an empty
 * attempt that CanAttempt uses as its default.
 */
package com.calvaria.model.quiz;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Attempt implements Parcelable {

    @SerializedName("completed")
    private final boolean completed;

    @SerializedName("id")
    private final long id;

    @SerializedName("questions_results")
    private final List<QuestionResult> questionsResults;

    @SerializedName("score")
    private final int score;

    @SerializedName("success")
    private final boolean success;

    @SerializedName("test")
    private final Test test;

    @SerializedName("time_started")
    private final String timeStarted;
    public static final Parcelable.Creator<Attempt> CREATOR = new Parcelable.Creator<Attempt>() {
        @Override // android.os.Parcelable.Creator
        public Attempt createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            long id = parcel.readLong();
            boolean completed = parcel.readInt() != 0;
            int score = parcel.readInt();
            boolean success = parcel.readInt() != 0;
            String timeStarted = parcel.readString();
            // The Test is written without a presence flag, so it is read unconditionally; this is
            // why test must not be null.
            Test test = Test.CREATOR.createFromParcel(parcel);
            // The result count comes first; a count of 0 yields an empty list and the loop is
            // skipped.
            int size = parcel.readInt();
            ArrayList questionsResults = new ArrayList(size);
            int i = 0;

            while (i != size) {
                questionsResults.add(QuestionResult.CREATOR.createFromParcel(parcel));
                i++;
            }
            return new Attempt(id, completed, score, success, timeStarted, test, questionsResults);
        }
        @Override // android.os.Parcelable.Creator
        public Attempt[] newArray(int size) {
            return new Attempt[size];
        }
    };

    public Attempt(long id, boolean completed, int score, boolean success, String timeStarted, Test test, List<QuestionResult> questionsResults) {
        Intrinsics.checkNotNullParameter(timeStarted, "timeStarted");
        Intrinsics.checkNotNullParameter(test, "test");
        Intrinsics.checkNotNullParameter(questionsResults, "questionsResults");
        this.id = id;
        this.completed = completed;
        this.score = score;
        this.success = success;
        this.timeStarted = timeStarted;
        this.test = test;
        this.questionsResults = questionsResults;
    }

    // Kotlin default-arguments constructor: each set bit in mask selects the default for that parameter.
    public Attempt(long id, boolean completed, int score, boolean success, String timeStarted, Test test, List<QuestionResult> questionsResults, int mask, DefaultConstructorMarker marker) {
        // Bits map in parameter order: 1 id, 2 completed, 4 score, 8 success, 0x10 timeStarted,
        // 0x20 test, 0x40 questionsResults. A mask of 0x30 keeps id, flags, score and results as
        // passed but uses an empty start time and a default Test.
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? false : completed, (mask & 4) != 0 ? 0 : score, (mask & 8) == 0 ? success : false,
                (mask & 0x10) != 0 ? "" : timeStarted, (mask & 0x20) != 0 ? new Test(0L, null, 0, 7, null) : test,
                (mask & 0x40) != 0 ? CollectionsKt.<QuestionResult>emptyList() : questionsResults);
    }

    public Attempt() {
        // 127 is 0x7F, all seven bits, so every passed null or zero is replaced: id 0, both flags
        // false, score 0, empty start time, a default Test and Kotlin's empty list.
        this(0L, false, 0, false, null, null, null, 127, null);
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

        if (!(obj instanceof Attempt)) {
            return false;
        }

        Attempt attempt = (Attempt) obj;

        if (this.id != attempt.id) {
            return false;
        }

        if (this.completed != attempt.completed) {
            return false;
        }

        if (this.score != attempt.score) {
            return false;
        }

        if (this.success != attempt.success) {
            return false;
        }

        if (!Intrinsics.areEqual(this.timeStarted, attempt.timeStarted)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.test, attempt.test)) {
            return false;
        }

        return Intrinsics.areEqual(this.questionsResults, attempt.questionsResults);
    }

    public final boolean getCompleted() {
        return this.completed;
    }

    public final long getId() {
        return this.id;
    }

    public final List<QuestionResult> getQuestionsResults() {
        return this.questionsResults;
    }

    public final int getScore() {
        return this.score;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    public final Test getTest() {
        return this.test;
    }

    public final String getTimeStarted() {
        return this.timeStarted;
    }

    @Override
    public int hashCode() {
        // Hashes fields in the same order equals compares them, multiplying by 31 at each step, so
        // attempts that are equal by equals get the same hash, given Test and QuestionResult keep
        // that rule themselves.
        return (((((((((((Long.hashCode(this.id) * 31) + (this.completed ? 1 : 0)) * 31) + this.score) * 31) + (this.success ? 1 : 0)) * 31) + this.timeStarted.hashCode()) * 31) + this.test.hashCode()) * 31) + this.questionsResults.hashCode();
    }

    @Override
    public String toString() {
        return "Attempt(id=" + this.id + ", completed=" + this.completed + ", score=" + this.score + ", success=" + this.success + ", timeStarted=" + this.timeStarted + ", test=" + this.test + ", questionsResults=" + this.questionsResults + ')';
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.id);
        out.writeInt(this.completed ? 1 : 0);
        out.writeInt(this.score);
        out.writeInt(this.success ? 1 : 0);
        out.writeString(this.timeStarted);
        // The nested Test writes its own fields inline with no null marker, matching the
        // unconditional read in CREATOR.
        this.test.writeToParcel(out, flags);
        // The list size is written before the elements so CREATOR knows how many QuestionResults
        // to read; changing the order or count on one side breaks the other.
        List<QuestionResult> list = this.questionsResults;
        out.writeInt(list.size());
        Iterator<QuestionResult> it = list.iterator();

        while (it.hasNext()) {
            it.next().writeToParcel(out, flags);
        }
    }
}
