/*
 * Holds the in-app feedback settings read by Gson from snake_case keys: an availability flag,
 * campaign and template numbers, and the texts for two questions. All fields are final, so an
 * instance does not change after it is built. equals, hashCode and toString cover all eight
 * fields. writeToParcel and the creator move them as int, int, int, then five strings, and both
 * sides must keep that order.
 */
package com.calvaria.model.feedback2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InAppFeedbackConfig implements Parcelable {
    public static final Parcelable.Creator<InAppFeedbackConfig> CREATOR;

    /**
     * Gson reads each field from the snake_case key in its annotation, not from the field name.
     */
    @SerializedName("feedback_available")
    private final boolean feedbackAvailable;

    @SerializedName("campaign_id")
    private final int campaignId;

    @SerializedName("template_id")
    private final int templateId;

    @SerializedName("first_question_title")
    private final String firstQuestionTitle;

    @SerializedName("first_question_first_answer_value")
    private final String firstQuestionFirstAnswerValue;

    @SerializedName("first_question_second_answer_value")
    private final String firstQuestionSecondAnswerValue;

    @SerializedName("second_question_title")
    private final String secondQuestionTitle;

    @SerializedName("second_question_hint")
    private final String secondQuestionHint;

    /**
     * Throws if any of the five strings is null. The flag and the two ints take any value.
     */
    public InAppFeedbackConfig(boolean feedbackAvailable, int campaignId, int templateId, String firstQuestionTitle, String firstQuestionFirstAnswerValue, String firstQuestionSecondAnswerValue, String secondQuestionTitle, String secondQuestionHint) {
        // The two int fields get no check, because primitives cannot be null.
        Intrinsics.checkNotNullParameter(firstQuestionTitle, "firstQuestionTitle");
        Intrinsics.checkNotNullParameter(firstQuestionFirstAnswerValue, "firstQuestionFirstAnswerValue");
        Intrinsics.checkNotNullParameter(firstQuestionSecondAnswerValue, "firstQuestionSecondAnswerValue");
        Intrinsics.checkNotNullParameter(secondQuestionTitle, "secondQuestionTitle");
        Intrinsics.checkNotNullParameter(secondQuestionHint, "secondQuestionHint");
        this.feedbackAvailable = feedbackAvailable;
        this.campaignId = campaignId;
        this.templateId = templateId;
        this.firstQuestionTitle = firstQuestionTitle;
        this.firstQuestionFirstAnswerValue = firstQuestionFirstAnswerValue;
        this.firstQuestionSecondAnswerValue = firstQuestionSecondAnswerValue;
        this.secondQuestionTitle = secondQuestionTitle;
        this.secondQuestionHint = secondQuestionHint;
    }

    public final int getCampaignId() {
        return this.campaignId;
    }

    public final boolean isFeedbackAvailable() {
        return this.feedbackAvailable;
    }

    public final String getFirstQuestionFirstAnswerValue() {
        return this.firstQuestionFirstAnswerValue;
    }

    public final String getFirstQuestionSecondAnswerValue() {
        return this.firstQuestionSecondAnswerValue;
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

    public final int getTemplateId() {
        return this.templateId;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public InAppFeedbackConfig(boolean feedbackAvailable, int campaignId, int templateId, String firstQuestionTitle, String firstQuestionFirstAnswerValue, String firstQuestionSecondAnswerValue, String secondQuestionTitle, String secondQuestionHint, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1, 2 and 4 reset the flag and the two ints to false and 0. Bits 8 through 128 reset
        // the five strings to "".
        this((mask & 1) != 0 ? false : feedbackAvailable, (mask & 2) != 0 ? 0 : campaignId, (mask & 4) != 0 ? 0 : templateId, (mask & 8) != 0 ? "" : firstQuestionTitle, (mask & 16) != 0 ? "" : firstQuestionFirstAnswerValue, (mask & 32) != 0 ? "" : firstQuestionSecondAnswerValue, (mask & 64) != 0 ? "" : secondQuestionTitle, (mask & 128) != 0 ? "" : secondQuestionHint);
    }

    public InAppFeedbackConfig() {
        // Mask 255 sets all eight bits, so every null argument is replaced and the result is
        // unavailable, with ids 0 and empty texts.
        this(false, 0, 0, null, null, null, null, null, 255, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof InAppFeedbackConfig)) {
            return false;
        }
        InAppFeedbackConfig inAppFeedbackConfig = (InAppFeedbackConfig) object;
        // The primitives are compared first and the strings after them, and the first mismatch
        // returns false.
        if (this.feedbackAvailable != inAppFeedbackConfig.feedbackAvailable) {
            return false;
        }
        if (this.campaignId != inAppFeedbackConfig.campaignId) {
            return false;
        }
        if (this.templateId != inAppFeedbackConfig.templateId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstQuestionTitle, inAppFeedbackConfig.firstQuestionTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstQuestionFirstAnswerValue, inAppFeedbackConfig.firstQuestionFirstAnswerValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstQuestionSecondAnswerValue, inAppFeedbackConfig.firstQuestionSecondAnswerValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secondQuestionTitle, inAppFeedbackConfig.secondQuestionTitle)) {
            return false;
        }
        return Intrinsics.areEqual(this.secondQuestionHint, inAppFeedbackConfig.secondQuestionHint);
    }

    @Override
    public int hashCode() {
        // availableHash ends as 1 when feedback is available and 0 otherwise; both branches reach
        // that same result.
        int availableHash = 1;
        boolean available = this.feedbackAvailable;
        if (available) {
            availableHash = 1;
        } else {
            availableHash = available ? 1 : 0;
        }
        // Each field is folded in with a multiplier of 31. Example: the default instance has flag
        // 0, ids 0 and five "" strings, each with hash 0, so its hash is 0.
        return (((((((((((((availableHash * 31) + this.campaignId) * 31) + this.templateId) * 31) + this.firstQuestionTitle.hashCode()) * 31) + this.firstQuestionFirstAnswerValue.hashCode()) * 31) + this.firstQuestionSecondAnswerValue.hashCode()) * 31) + this.secondQuestionTitle.hashCode()) * 31) + this.secondQuestionHint.hashCode();
    }

    @Override
    public String toString() {
        return "InAppFeedbackConfig(feedbackAvailable=" + this.feedbackAvailable + ", campaignId=" + this.campaignId + ", templateId=" + this.templateId + ", firstQuestionTitle=" + this.firstQuestionTitle + ", firstQuestionFirstAnswerValue=" + this.firstQuestionFirstAnswerValue + ", firstQuestionSecondAnswerValue=" + this.firstQuestionSecondAnswerValue + ", secondQuestionTitle=" + this.secondQuestionTitle + ", secondQuestionHint=" + this.secondQuestionHint + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The boolean is stored as an int, 1 or 0, and read back as readInt() != 0.
        out.writeInt(this.feedbackAvailable ? 1 : 0);
        out.writeInt(this.campaignId);
        out.writeInt(this.templateId);
        // The five strings follow the ints in declaration order, matching the read sequence in the
        // creator.
        out.writeString(this.firstQuestionTitle);
        out.writeString(this.firstQuestionFirstAnswerValue);
        out.writeString(this.firstQuestionSecondAnswerValue);
        out.writeString(this.secondQuestionTitle);
        out.writeString(this.secondQuestionHint);
    }

    static {
        CREATOR = new InAppFeedbackConfigCreator();
    }

    private static final class InAppFeedbackConfigCreator implements Parcelable.Creator<InAppFeedbackConfig> {
        @Override
        public final InAppFeedbackConfig createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The reads follow write order: three ints, then five strings. A null string here
            // makes the constructor's null check throw.
            return new InAppFeedbackConfig(parcel.readInt() != 0, parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final InAppFeedbackConfig[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as Parcelable.Creator
            // requires.
            return new InAppFeedbackConfig[size];
        }
    }
}
