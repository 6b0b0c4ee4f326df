/*
 * Identifies one question by its own id, the attempt and test it belongs to, and its position in
 * the test. The type defaults to Question. A caller builds it empty and then fills the ids through
 * the four setters, which write independent fields. equals and hashCode compare all five fields.
 */
package com.calvaria.runnel.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class QuestionEvent extends TrackingEvent {

    @SerializedName("attempt_id")
    private long attemptId;

    @SerializedName("id")
    private long id;

    /**
     * The question's position within its test. It stays 0 until setOrderInTest is called.
     */
    @SerializedName("order_in_test")
    private int orderInTest;

    @SerializedName("test_id")
    private long testId;

    @SerializedName("type")
    private final EventType type;

    public QuestionEvent() {
        // Mask 31 sets all five low bits, so the type becomes Question and every id and the order
        // become 0.
        this(null, 0L, 0L, 0L, 0, 31, null);
    }

    /**
     * Stores the values as given. A null type here would make hashCode fail.
     */
    public QuestionEvent(EventType type, long id, long attemptId, long testId, int orderInTest) {
        this.type = type;
        this.id = id;
        this.attemptId = attemptId;
        this.testId = testId;
        this.orderInTest = orderInTest;
    }

    public final void setAttemptId(long attemptId) {
        this.attemptId = attemptId;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setOrderInTest(int orderInTest) {
        this.orderInTest = orderInTest;
    }

    public final void setTestId(long testId) {
        this.testId = testId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuestionEvent)) {
            return false;
        }
        QuestionEvent questionEvent = (QuestionEvent) other;
        // All fields are primitives or an enum, so plain == suffices throughout.
        return this.type == questionEvent.type && this.id == questionEvent.id && this.attemptId == questionEvent.attemptId && this.testId == questionEvent.testId && this.orderInTest == questionEvent.orderInTest;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds each 64-bit id into an int by XORing its high and low halves.
        return (((((((this.type.hashCode() * 31) + Long.hashCode(this.id)) * 31) + Long.hashCode(this.attemptId)) * 31) + Long.hashCode(this.testId)) * 31) + this.orderInTest;
    }

    @Override
    public String toString() {
        return "Question(type=" + this.type + ", id=" + this.id + ", attemptId=" + this.attemptId + ", testId=" + this.testId + ", orderInTest=" + this.orderInTest + ")";
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public QuestionEvent(EventType eventType, long id, long attemptId, long testId, int orderInTest, int mask, DefaultConstructorMarker marker) {
        // Bit 8 is tested with == 0 and the branches swapped, but the rule is the same: a clear
        // bit keeps testId and a set bit gives 0.
        this((mask & 1) != 0 ? EventType.Question : eventType, (mask & 2) != 0 ? 0L : id, (mask & 4) != 0 ? 0L : attemptId, (mask & 8) == 0 ? testId : 0L, (mask & 16) != 0 ? 0 : orderInTest);
    }
}
