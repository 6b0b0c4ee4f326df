/*
 * Keeps a quiz test's fixed id, its question list and a mutable cursor into that list. Nothing
 * here checks the cursor against the list size. Parceling writes the id, the question count, each
 * question through Question's own parceling, then the cursor, and CREATOR reads them back in that
 * order.
 */
package com.calvaria.model.quiz;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

/**
 * A test with its list of questions and the index of the question
 * the user is currently on.
 */

public final class Test implements Parcelable {
    @SerializedName("id")
    private final long testId;

    @SerializedName("questions")
    private List<Question> questions;

    private int currentQuestionIndex;

    public Test(long testId, List<Question> questions, int currentQuestionIndex) {
        this.testId = testId;
        this.questions = questions;
        this.currentQuestionIndex = currentQuestionIndex;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public Test(long testId, List<Question> questions, int currentQuestionIndex, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 sets the bits 2 and 4, so the test keeps testId but gets an empty list
        // and index 0; the marker argument is not read.
        this((mask & 1) != 0 ? 0L : testId, (mask & 2) != 0 ? CollectionsKt.emptyList() : questions, (mask & 4) != 0 ? 0 : currentQuestionIndex);
    }

    public Test() {
        // Starts with id 0, the list from CollectionsKt.emptyList() and index 0.
        this(0L, CollectionsKt.emptyList(), 0);
    }

    public final int getCurrentQuestionIndex() {
        return currentQuestionIndex;
    }

    /**
     * Adds one without a bounds check: with three questions and current index 2 it returns 3, one
     * past the last valid index, so callers must compare it with the list size before using it.
     */
    public final int getNextQuestionIndex() {
        return currentQuestionIndex + 1;
    }

    public final List<Question> getQuestions() {
        return questions;
    }

    public final void setCurrentQuestionIndex(int currentQuestionIndex) {
        this.currentQuestionIndex = currentQuestionIndex;
    }

    /**
     * Replaces the list without touching currentQuestionIndex, so an index kept from a longer list
     * can point past the end of the new one.
     */
    public final void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public static final Parcelable.Creator<Test> CREATOR = new Parcelable.Creator<Test>() {
        @Override
        public Test createFromParcel(Parcel in) {
            long id = in.readLong();

            List<Question> questions = new ArrayList<>();

            int sizeOfList = in.readInt();

            for (int i = 0; i != sizeOfList; ++i) {
                questions.add(Question.CREATOR.createFromParcel(in));
            }

            int currentQuestionIndex = in.readInt();

            return new Test(id, questions, currentQuestionIndex);
        }

        @Override
        public Test[] newArray(int size) {
            return new Test[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Test)) {
            return false;
        }
        Test other = (Test) o;
        // questions.equals needs a non-null list and compares questions in order; the index counts
        // too, so the same test at different positions is unequal.
        return testId == other.testId
                && questions.equals(other.questions)
                && currentQuestionIndex == other.currentQuestionIndex;
    }

    @Override
    public int hashCode() {
        // Example: id 5, an empty list (List hash 1) and index 2 give (5 * 31 + 1) * 31 + 2 =
        // 4838.
        return (Long.hashCode(testId) * 31 + questions.hashCode()) * 31 + currentQuestionIndex;
    }

    @Override
    public String toString() {
        return "Test(id=" + testId + ", questions=" + questions + ", currentQuestionIndex=" + currentQuestionIndex + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(testId);

        List<Question> questions = this.questions;
        out.writeInt(questions.size());

        for (Question currentQuestion : questions) {
            currentQuestion.writeToParcel(out, flags);
        }

        // Written last, after all questions, matching where CREATOR reads it.
        out.writeInt(currentQuestionIndex);
    }
}
