/*
 * Describes a test by id, an optional source and an optional wait before the next attempt, with a
 * string type that defaults to "Test". After the no-argument constructor, setId, setSource and
 * setTimeBeforeNextAttempt fill their fields independently. equals and hashCode accept null for
 * source and the wait but not for type.
 */
package com.calvaria.runnel.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TestEvent extends TrackingEvent {

    @SerializedName("id")
    private long id;

    @SerializedName("source")
    private String source;

    /**
     * Boxed so that "no value" (null, the default) stays distinct from a wait of 0.
     */
    @SerializedName("time_before_next_attempt")
    private Integer timeBeforeNextAttempt;

    /**
     * A String holding EventType.Test.name() by default, unlike the enum-typed fields in the
     * question events.
     */
    @SerializedName("type")
    private final String type;

    public TestEvent() {
        // Mask 15 defaults every argument: type "Test", id 0, and source and wait both null.
        this(null, 0L, null, null, 15, null);
    }

    public TestEvent(String type, long id, String source, Integer timeBeforeNextAttempt) {
        this.type = type;
        this.id = id;
        this.source = source;
        this.timeBeforeNextAttempt = timeBeforeNextAttempt;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    public final void setTimeBeforeNextAttempt(Integer timeBeforeNextAttempt) {
        this.timeBeforeNextAttempt = timeBeforeNextAttempt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TestEvent)) {
            return false;
        }
        TestEvent testEvent = (TestEvent) other;
        // Intrinsics.areEqual compares values null-safely, so two events that both lack a source
        // or a wait still match.
        return Intrinsics.areEqual(this.type, testEvent.type) && this.id == testEvent.id && Intrinsics.areEqual(this.source, testEvent.source) && Intrinsics.areEqual(this.timeBeforeNextAttempt, testEvent.timeBeforeNextAttempt);
    }

    @Override
    public int hashCode() {
        // type is dereferenced directly, while null source and null wait each add 0.
        int hashCode = ((((this.type.hashCode() * 31) + Long.hashCode(this.id)) * 31) + (this.source == null ? 0 : this.source.hashCode())) * 31;
        Integer num = this.timeBeforeNextAttempt;
        return hashCode + (num != null ? num.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Test(type=" + this.type + ", id=" + this.id + ", source=" + this.source + ", timeBeforeNextAttempt=" + this.timeBeforeNextAttempt + ")";
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public TestEvent(String type, long id, String source, Integer timeBeforeNextAttempt, int mask, DefaultConstructorMarker marker) {
        // For example, mask 12 keeps type and id but clears source and timeBeforeNextAttempt to
        // null.
        this((mask & 1) != 0 ? EventType.Test.name() : type, (mask & 2) != 0 ? 0L : id, (mask & 4) != 0 ? null : source, (mask & 8) != 0 ? null : timeBeforeNextAttempt);
    }
}
