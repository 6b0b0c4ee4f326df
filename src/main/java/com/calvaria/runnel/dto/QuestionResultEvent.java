/*
 * Identifies an answered question by its id and its position in the test. The type defaults to
 * QuestionResult. After the no-argument constructor, setId and setOrderInTest fill the two mutable
 * fields in either order. equals and hashCode use type, id and orderInTest.
 */
package com.calvaria.runnel.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class QuestionResultEvent extends TrackingEvent {

    @SerializedName("id")
    private long id;

    @SerializedName("order_in_test")
    private int orderInTest;

    @SerializedName("type")
    private final EventType type;

    public QuestionResultEvent() {
        // Mask 7 defaults all three arguments: type QuestionResult, id 0 and order 0.
        this(null, 0L, 0, 7, null);
    }

    public QuestionResultEvent(EventType type, long id, int orderInTest) {
        this.type = type;
        this.id = id;
        this.orderInTest = orderInTest;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setOrderInTest(int orderInTest) {
        this.orderInTest = orderInTest;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuestionResultEvent)) {
            return false;
        }
        QuestionResultEvent questionResultEvent = (QuestionResultEvent) other;
        // type is compared by identity and the primitives by value.
        return this.type == questionResultEvent.type && this.id == questionResultEvent.id && this.orderInTest == questionResultEvent.orderInTest;
    }

    @Override
    public int hashCode() {
        // Only type is dereferenced. The default keeps it non-null, and a null type from the
        // three-argument constructor would fail here.
        return (((this.type.hashCode() * 31) + Long.hashCode(this.id)) * 31) + this.orderInTest;
    }

    @Override
    public String toString() {
        return "QuestionResult(type=" + this.type + ", id=" + this.id + ", orderInTest=" + this.orderInTest + ")";
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public QuestionResultEvent(EventType eventType, long id, int orderInTest, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 keeps the given type but zeroes both id and orderInTest.
        this((mask & 1) != 0 ? EventType.QuestionResult : eventType, (mask & 2) != 0 ? 0L : id, (mask & 4) != 0 ? 0 : orderInTest);
    }
}
