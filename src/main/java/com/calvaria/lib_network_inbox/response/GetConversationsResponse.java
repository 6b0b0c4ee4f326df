/*
 * Holds one page of conversations that Gson decodes from a JSON body with total, scrollId and
 * result keys, and gives it value semantics: equals, hashCode and toString all use those same
 * three fields.
 */
package com.calvaria.lib_network_inbox.response;

import com.calvaria.model.message.Conversation;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GetConversationsResponse {
    /**
     * Stays 0 when the key is absent from the JSON, while scrollId and result stay null instead.
     */
    @SerializedName("total")
    private int total;
    @SerializedName("scrollId")
    private String scrollId;
    @SerializedName("result")
    private List<Conversation> result;

    public final List<Conversation> getResult() {
        return this.result;
    }

    public final String getScrollId() {
        return this.scrollId;
    }

    public final int getTotal() {
        return this.total;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetConversationsResponse)) {
            return false;
        }
        GetConversationsResponse getConversationsResponse = (GetConversationsResponse) other;
        // Fields are compared in the order total, scrollId, result; areEqual treats two nulls as
        // equal, so two responses missing the same keys still match.
        if (this.total != getConversationsResponse.total) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scrollId, getConversationsResponse.scrollId)) {
            return false;
        }
        if (Intrinsics.areEqual(this.result, getConversationsResponse.result)) {
            return true;
        }
        return false;
    }

    /**
     * A scrollId or result that the JSON lacked counts as 0, consistent with equals.
     */
    @Override
    public int hashCode() {
        // For example, total 2 with both other fields null gives (2*31+0)*31+0 = 1922.
        return (((this.total * 31) + (this.scrollId == null ? 0 : this.scrollId.hashCode())) * 31) + (this.result == null ? 0 : this.result.hashCode());
    }

    @Override
    public String toString() {
        return "GetConversationsResponse(total=" + this.total + ", scrollId=" + this.scrollId + ", result=" + this.result + ')';
    }
}
