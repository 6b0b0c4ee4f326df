/*
 * Contract for sending tracking events: dispatchEvent and dispatch take an event, while perform
 * prepares an Actor and then invokes done.
 */
package com.calvaria.runnel.handler;

import com.calvaria.runnel.dto.Actor;
import com.calvaria.runnel.dto.TrackingEvent;
import com.calvaria.runnel.event.EventType;
import com.calvaria.runnel.event.RunnelEvent;

import kotlin.Unit;

public interface RunnelHandler {
    void dispatch(RunnelEvent event);

    void dispatchEvent(EventType eventType, TrackingEvent runnnelObject);

    void perform(Actor actor, kotlin.jvm.functions.Function0<Unit> done);
}
