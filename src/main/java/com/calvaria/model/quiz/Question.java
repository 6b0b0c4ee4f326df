/*
 * Holds one test question as delivered in JSON: its text, image address, position in the test, how
 * many answers may be picked, its answer options, the group it belongs to and its points maximum.
 * Parcelling writes the scalars, then a count-prefixed list of Answers, then groupId and
 * maxPoints, and CREATOR mirrors that layout. Like Answer, it has no mask or no-argument
 * constructor, so every value must be supplied.
 */
package com.calvaria.model.quiz;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Question implements Parcelable {

    @SerializedName("answers")
    private final List<Answer> answers;

    /**
     * Refers to a group by its id; no Group object is held here.
     */
    @SerializedName("group_id")
    private final long groupId;

    @SerializedName("id")
    private final long id;

    @SerializedName("image_url")
    private final String imageUrl;

    @SerializedName("max_number_of_answers")
    private int maxNumberOfAnswers;

    @SerializedName("max_points")
    private final int maxPoints;

    @SerializedName("order_in_test")
    private final int orderInTest;

    @SerializedName("title")
    private final String title;
    public static final Parcelable.Creator<Question> CREATOR = new Parcelable.Creator<Question>() {
        @Override // android.os.Parcelable.Creator
        public Question createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            long id = parcel.readLong();
            String title = parcel.readString();
            String imageUrl = parcel.readString();
            int orderInTest = parcel.readInt();
            int maxNumberOfAnswers = parcel.readInt();
            int size = parcel.readInt();
            // The answer count comes before the answers; with a count of 0 the list stays empty
            // and reading goes on with groupId.
            ArrayList answers = new ArrayList(size);
            int i = 0;

            while (i != size) {
                answers.add(Answer.CREATOR.createFromParcel(parcel));
                i++;
            }
            // groupId and maxPoints are read inside the argument list, after the loop, since
            // arguments evaluate left to right; this keeps them after the answers, where
            // writeToParcel puts them.
            return new Question(id, title, imageUrl, orderInTest, maxNumberOfAnswers, answers, parcel.readLong(), parcel.readInt());
        }
        @Override // android.os.Parcelable.Creator
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };

    /**
     * Stores the answers list by reference, so later changes to the caller's list show here too.
     */
    public Question(long id, String title, String imageUrl, int orderInTest, int maxNumberOfAnswers, List<Answer> answers, long groupId, int maxPoints) {
        Intrinsics.checkNotNullParameter(title, "title");
        // readString may return null, so a parcel without a title or image address fails these
        // checks.
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(answers, "answers");
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.orderInTest = orderInTest;
        this.maxNumberOfAnswers = maxNumberOfAnswers;
        this.answers = answers;
        this.groupId = groupId;
        this.maxPoints = maxPoints;
    }

    public final List<Answer> getAnswers() {
        return this.answers;
    }

    public final long getGroupId() {
        return this.groupId;
    }

    public final long getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final int getMaxNumberOfAnswers() {
        return this.maxNumberOfAnswers;
    }

    public final int getMaxPoints() {
        return this.maxPoints;
    }

    public final int getOrderInTest() {
        return this.orderInTest;
    }

    public final String getTitle() {
        return this.title;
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

        if (!(obj instanceof Question)) {
            return false;
        }

        Question question = (Question) obj;

        if (this.id != question.id) {
            return false;
        }

        if (!Intrinsics.areEqual(this.title, question.title)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.imageUrl, question.imageUrl)) {
            return false;
        }

        if (this.orderInTest != question.orderInTest) {
            return false;
        }

        if (this.maxNumberOfAnswers != question.maxNumberOfAnswers) {
            return false;
        }

        // List equality compares answers pairwise in order, so the same answers in another order
        // make two questions unequal.
        if (!Intrinsics.areEqual(this.answers, question.answers)) {
            return false;
        }

        if (this.groupId != question.groupId) {
            return false;
        }

        return this.maxPoints == question.maxPoints;
    }

    @Override
    public int hashCode() {
        // Hashes the eight fields in equals order with multiplier 31; the answers' hash includes
        // each Answer's selection flag, so selecting an answer changes this question's hash.
        return (((((((((((((Long.hashCode(this.id) * 31) + this.title.hashCode()) * 31) + this.imageUrl.hashCode()) * 31) + this.orderInTest) * 31) + this.maxNumberOfAnswers) * 31) + this.answers.hashCode()) * 31) + Long.hashCode(this.groupId)) * 31) + this.maxPoints;
    }

    @Override
    public String toString() {
        return "Question(id=" + this.id + ", title=" + this.title + ", imageUrl=" + this.imageUrl + ", orderInTest=" + this.orderInTest + ", maxNumberOfAnswers=" + this.maxNumberOfAnswers + ", answers=" + this.answers + ", groupId=" + this.groupId + ", maxPoints=" + this.maxPoints + ')';
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.id);
        out.writeString(this.title);
        out.writeString(this.imageUrl);
        out.writeInt(this.orderInTest);
        out.writeInt(this.maxNumberOfAnswers);
        // Count first, then each Answer inline through its own writeToParcel, then groupId and
        // maxPoints.
        List<Answer> list = this.answers;
        out.writeInt(list.size());
        Iterator<Answer> it = list.iterator();

        while (it.hasNext()) {
            it.next().writeToParcel(out, flags);
        }
        out.writeLong(this.groupId);
        out.writeInt(this.maxPoints);
    }
}
