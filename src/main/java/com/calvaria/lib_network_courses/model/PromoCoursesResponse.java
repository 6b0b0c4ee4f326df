/*
 * Wraps the promoted course previews that Gson reads from the "result" key and carries them
 * through an Android Parcel as a count followed by each preview. The parcel form has no null
 * marker, so an instance read back from a Parcel always holds a non-null ArrayList.
 */
package com.calvaria.lib_network_courses.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.calvaria.model.course.CoursePreview;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class PromoCoursesResponse implements Parcelable {
    @SerializedName("result")
    private final List<CoursePreview> result;

    public PromoCoursesResponse(List<CoursePreview> result) {
        this.result = result;
    }

    private PromoCoursesResponse(Parcel parcel) {
        super();

        // Example: a parcel holding 3 and then three previews yields a three-element list; the
        // count comes first because it bounds the loop.
        int resultSize = parcel.readInt();
        ArrayList<CoursePreview> result = new ArrayList<>(resultSize);
        for (int i = 0; i != resultSize; ++i) {
            result.add(parcel.readParcelable(PromoCoursesResponse.class.getClassLoader()));
        }

        this.result = result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PromoCoursesResponse)) {
            return false;
        }
        PromoCoursesResponse other = (PromoCoursesResponse) o;
        return Objects.equals(result, other.result);
    }

    @Override
    public int hashCode() {
        // hashCode and writeToParcel both dereference result, so they throw NullPointerException
        // when it is null, while equals accepts null through Objects.equals.
        return result.hashCode();
    }

    @Override
    public String toString() {
        return "PromoCoursesResponse(result=" + result + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int parcelFlags) {
        out.writeInt(result.size());
        for (Parcelable index : result) {
            out.writeParcelable(index, parcelFlags);
        }
    }

    public List<CoursePreview> getResult() {
        return result;
    }

    public static final Creator<PromoCoursesResponse> CREATOR =
            new Creator<PromoCoursesResponse>() {
                @Override
                public PromoCoursesResponse createFromParcel(Parcel parcel) {
                    return new PromoCoursesResponse(parcel);
                }

                @Override
                public PromoCoursesResponse[] newArray(int i) {
                    return new PromoCoursesResponse[i];
                }
            };
}
