package com.calvaria.runnel.repository;

import com.calvaria.runnel.event.RunnelEvent;

/**
 * Sends tracking events; sending is fire and forget.
 */
public interface RunnelRepository {

    void postEvent(RunnelEvent event);
}
