/*
 * Holds the five texts of the feedback sheet (the closed question's title and two answers, and the
 * open question's title and hint) and carries them through a Bundle as a Parcelable. writeToParcel
 * writes the fields in constructor order, and ConfigCreator reads them back in that same order
 * straight into the constructor, so the two must change together. The masked constructor turns
 * chosen arguments into empty strings; the no-argument constructor and the sheet's fallback use it
 * to get an all-empty config.
 */
package com.calvaria.feat_feedback_modal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FeedbackConfig implements Parcelable {
    public static final Parcelable.Creator<FeedbackConfig> CREATOR = new ConfigCreator();

    private final String firstQuestionFirstAnswer;
    private final String firstQuestionSecondAnswer;
    private final String firstQuestionTitle;
    private final String secondQuestionHint;
    private final String secondQuestionTitle;

    public FeedbackConfig(String firstQuestionTitle, String firstQuestionFirstAnswer, String firstQuestionSecondAnswer, String secondQuestionTitle, String secondQuestionHint) {
        this.firstQuestionTitle = firstQuestionTitle;
        this.firstQuestionFirstAnswer = firstQuestionFirstAnswer;
        this.firstQuestionSecondAnswer = firstQuestionSecondAnswer;
        this.secondQuestionTitle = secondQuestionTitle;
        this.secondQuestionHint = secondQuestionHint;
    }

    public final String getFirstQuestionFirstAnswer() {
        return this.firstQuestionFirstAnswer;
    }

    public final String getFirstQuestionSecondAnswer() {
        return this.firstQuestionSecondAnswer;
    }

    public final String getFirstQuestionTitle() {
        return this.firstQuestionTitle;
    }

    public final String getSecondQuestionHint() {
        return this.secondQuestionHint;
    }

    public final String getSecondQuestionTitle() {
        return this.secondQuestionTitle;
    }

    // Each set bit in the mask replaces the matching argument with an empty string
    public FeedbackConfig(String firstQuestionTitle, String firstQuestionFirstAnswer, String firstQuestionSecondAnswer, String secondQuestionTitle, String secondQuestionHint, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8 and 16 map to the five arguments in order. For example, mask 5 blanks
        // the closed title and its second answer, and mask 31 blanks all five.
        this((mask & 1) != 0 ? "" : firstQuestionTitle, (mask & 2) != 0 ? "" : firstQuestionFirstAnswer, (mask & 4) != 0 ? "" : firstQuestionSecondAnswer, (mask & 8) != 0 ? "" : secondQuestionTitle, (mask & 16) != 0 ? "" : secondQuestionHint);
    }

    public FeedbackConfig() {
        // Mask 31 sets every bit, so all five texts become empty strings and none of the null
        // arguments is stored.
        this(null, null, null, null, null, 31, null);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeedbackConfig)) {
            return false;
        }
        FeedbackConfig feedbackConfig = (FeedbackConfig) other;
        // Objects.equals compares each pair of fields and treats two nulls as equal.
        if (!Objects.equals(this.firstQuestionTitle, feedbackConfig.firstQuestionTitle) || !Objects.equals(this.firstQuestionFirstAnswer, feedbackConfig.firstQuestionFirstAnswer) || !Objects.equals(this.firstQuestionSecondAnswer, feedbackConfig.firstQuestionSecondAnswer) || !Objects.equals(this.secondQuestionTitle, feedbackConfig.secondQuestionTitle) || !Objects.equals(this.secondQuestionHint, feedbackConfig.secondQuestionHint)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the five hashes with a factor of 31 in field order, covering the same fields
        // that equals compares.
        return (((((((this.firstQuestionTitle.hashCode() * 31) + this.firstQuestionFirstAnswer.hashCode()) * 31) + this.firstQuestionSecondAnswer.hashCode()) * 31) + this.secondQuestionTitle.hashCode()) * 31) + this.secondQuestionHint.hashCode();
    }

    @Override
    public String toString() {
        // The printed label is FeedbackModalConfiguration, not the class name.
        return "FeedbackModalConfiguration(firstQuestionTitle=" + this.firstQuestionTitle + ", firstQuestionFirstAnswer=" + this.firstQuestionFirstAnswer + ", firstQuestionSecondAnswer=" + this.firstQuestionSecondAnswer + ", secondQuestionTitle=" + this.secondQuestionTitle + ", secondQuestionHint=" + this.secondQuestionHint + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.firstQuestionTitle);
        out.writeString(this.firstQuestionFirstAnswer);
        out.writeString(this.firstQuestionSecondAnswer);
        out.writeString(this.secondQuestionTitle);
        out.writeString(this.secondQuestionHint);
    }

    public static final class ConfigCreator implements Parcelable.Creator<FeedbackConfig> {
        @Override // android.os.Parcelable.Creator
        public final FeedbackConfig createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the five readString calls fill the
            // parameters in the order writeToParcel wrote them.
            return new FeedbackConfig(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final FeedbackConfig[] newArray(int size) {
            return new FeedbackConfig[size];
        }
    }

}
