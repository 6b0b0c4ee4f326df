/*
 * Holds one page of news as read from JSON by Gson: the items, a scroll id and a total count.
 * Equality, hashing and the readable string are all built over those three fields.
 */
package com.calvaria.lib_network_news.response;

import com.google.gson.annotations.SerializedName;
import com.calvaria.model.news.News;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GetNewsResult {
    @SerializedName("result")
    private List<News> result;

    /**
     * Gson fills this from the "scrollId" key; it stays null when the key is absent.
     */
    @SerializedName("scrollId")
    private String scrollId;

    @SerializedName("total")
    private int total;

    public final List<News> getResult() {
        return result;
    }

    public final String getScrollId() {
        return scrollId;
    }

    public final int getTotal() {
        return total;
    }

    @Override
    public boolean equals(Object other) {
        // Fields are compared null-safely through Intrinsics.areEqual, so two results whose
        // scrollId and result are both null are equal.
        if (this == other) {
            return true;
        } else if (!(other instanceof GetNewsResult)) {
            return false;
        } else {
            GetNewsResult that = (GetNewsResult) other;
            if (!Intrinsics.areEqual(this.scrollId, that.scrollId)) {
                return false;
            } else if (this.total != that.total) {
                return false;
            } else if (!Intrinsics.areEqual(this.result, that.result)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Like equals, this accepts a null scrollId or result; a null hashes as 0.
        int result = this.scrollId != null ? this.scrollId.hashCode() : 0;
        // For example, a null scrollId, total 5 and null result give 0*31+5 = 5, then 5*31+0 =
        // 155.
        result = result * 31 + this.total;
        result = result * 31 + (this.result != null ? this.result.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GetNewsResult(scrollId=" + this.scrollId + ", total=" + this.total + ", result=" + result + ")";
    }
}
