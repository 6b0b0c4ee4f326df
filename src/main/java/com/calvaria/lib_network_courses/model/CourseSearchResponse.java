/*
 * Holds one page of course search results from the "result" key together with the "total" count,
 * as Gson reads them, and moves both through an Android Parcel. The list may be null, so the
 * parcel form carries a presence flag before the items, and equals and hashCode treat a null list
 * as a value of its own.
 */
package com.calvaria.lib_network_courses.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.calvaria.model.course.CoursePreview;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CourseSearchResponse implements Parcelable {

    private @SerializedName("result") List<CoursePreview> result;
    private @SerializedName("total") int total;

    public CourseSearchResponse(List<CoursePreview> result, int total) {
        this.result = result;
        this.total = total;
    }

    /**
     * Leaves the list null and the total 0 until Gson or the setters fill them.
     */
    public CourseSearchResponse() {
        this(null, 0);
    }

    private CourseSearchResponse(Parcel parcel) {
        super();
        // A leading 0 marks a null list.
        if (parcel.readInt() == 0) {
            this.result = null;
        } else {
            // The parcel holds flag, size, the items, then total: two previews with a total of 40
            // were written as 1, 2, item, item, 40, while a null list was written as just 0, 40.
            int resultSize = parcel.readInt();
            this.result = new ArrayList<>(resultSize);
            for (int i = 0; i != resultSize; ++i) {
                // Each item is rebuilt with this class's class loader, which has to be able to
                // load the concrete CoursePreview class.
                this.result.add(parcel.readParcelable(CourseSearchResponse.class.getClassLoader()));
            }
        }
        this.total = parcel.readInt();
    }

    public List<CoursePreview> getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public void setResult(List<CoursePreview> result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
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
        if (!(o instanceof CourseSearchResponse)) {
            return false;
        }
        CourseSearchResponse other = (CourseSearchResponse) o;
        if (!Objects.equals(this.result, other.result)) {
            return false;
        }
        return this.total == other.total;
    }

    @Override
    public int hashCode() {
        // Example: a null list with total 5 hashes to 0 * 31 + 5 = 5, while an empty list, whose
        // hash is 1, gives 36.
        return (this.result == null ? 0 : this.result.hashCode()) * 31 + this.total;
    }

    @Override
    public String toString() {
        return "CourseSearchResponse(result=" + this.result + ", total=" + this.total + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.result == null) {
            dest.writeInt(0);
        } else {
            // An empty list writes 1 and then 0, which keeps it distinct from null after
            // unparceling.
            dest.writeInt(1);
            dest.writeInt(this.result.size());
            for (Parcelable parcelable : this.result) {
                dest.writeParcelable(parcelable, flags);
            }
        }
        dest.writeInt(this.total);
    }

    public static final Creator<CourseSearchResponse> CREATOR =
            new Creator<CourseSearchResponse>() {
                @Override
                public CourseSearchResponse createFromParcel(Parcel in) {
                    return new CourseSearchResponse(in);
                }

                @Override
                public CourseSearchResponse[] newArray(int size) {
                    return new CourseSearchResponse[size];
                }
            };
}
