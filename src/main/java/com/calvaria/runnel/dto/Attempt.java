/*
 * Holds one attempt record as a tracking event whose fields Gson maps to the snake_case keys named
 * by @SerializedName. The full constructor takes every field, and the no-argument constructor
 * routes all-default arguments through the masked constructor. The type is fixed at construction.
 * The other six fields can be changed later through setters, and equals, hashCode and toString all
 * read all seven fields.
 */
package com.calvaria.runnel.dto;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Attempt extends TrackingEvent {
    @SerializedName("type")
    private final EventType type;
    @SerializedName("id")
    private long id;
    @SerializedName("test_id")
    private long testId;
    @SerializedName("score")
    private Integer score;
    @SerializedName("success")
    private Boolean success;
    @SerializedName("category_results")
    private List<CategoryResult> categoryResults;
    @SerializedName("source")
    private String source;

    // region Initialization
    public Attempt(EventType type, long id, long testId, Integer score, Boolean success, List<CategoryResult> categoryResults, String source) {
        super();
        // Throws before any field is set when type is null, which is what lets hashCode call
        // type.hashCode() without a null test.
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.id = id;
        this.testId = testId;
        this.score = score;
        this.success = success;
        this.categoryResults = categoryResults;
        this.source = source;
    }

    /**
     * Kotlin default-argument bridge. Each set bit in mask replaces the matching argument with its
     * default: bit 0 gives type = EventType.Attempt, bits 1–2 give zero ids, bits 3–6 give null.
     * Example: 127 (0x7F) sets all seven bits, so every argument is defaulted.
     */
    public /* synthetic */ Attempt(EventType type, long id, long testId, Integer score, Boolean success, List categoryResults, String source, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? EventType.Attempt : type, (mask & 2) != 0 ? 0L : id, (mask & 4) != 0 ? 0L : testId, (mask & 8) != 0 ? null : score, (mask & 0x10) != 0 ? null : success, (mask & 0x20) != 0 ? null : categoryResults, (mask & 0x40) != 0 ? null : source);
    }

    public Attempt() {
        // Mask 127 makes every passed argument, including the null type, be ignored. The result
        // has type EventType.Attempt, zero ids and null in the other four fields.
        this(null, 0L, 0L, null, null, null, null, 127, null);
    }
    // endregion

    // region Functions
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Attempt)) {
            return false;
        }
        Attempt attempt = (Attempt)other;
        // Enum constants are compared by identity, so != is enough here. The boxed and reference
        // fields below go through Intrinsics.areEqual, which treats two nulls as equal.
        if (this.type != attempt.type) {
            return false;
        }
        if (this.id != attempt.id) {
            return false;
        }
        if (this.testId != attempt.testId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.score, attempt.score)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.success, attempt.success)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryResults, attempt.categoryResults)) {
            return false;
        }
        return Intrinsics.areEqual(this.source, attempt.source);
    }

    public int hashCode() {
        // Folds the fields with the multiply-by-31 scheme, adding 0 for each null field. The
        // setters change fields read here, so changing an object while it sits as a key in a
        // hash-based collection makes it unreachable there.
        return ((((((this.type.hashCode() * 31 + Long.hashCode(this.id)) * 31 + Long.hashCode(this.testId)) * 31 + (this.score == null ? 0 : this.score.hashCode())) * 31 + (this.success == null ? 0 : this.success.hashCode())) * 31 + (this.categoryResults == null ? 0 : this.categoryResults.hashCode())) * 31 + (this.source == null ? 0 : this.source.hashCode()));
    }

    public String toString() {
        return "Attempt(type=" + this.type + ", id=" + this.id + ", testId=" + this.testId + ", score=" + this.score + ", success=" + this.success + ", categoryResults=" + this.categoryResults + ", source=" + this.source + ')';
    }
    // endregion

    // region Setters
    public final void setCategoryResults(List<CategoryResult> categoryResults) {
        this.categoryResults = categoryResults;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setScore(Integer score) {
        this.score = score;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    public final void setSuccess(Boolean success) {
        this.success = success;
    }

    public final void setTestId(long testId) {
        this.testId = testId;
    }
    // endregion
}
