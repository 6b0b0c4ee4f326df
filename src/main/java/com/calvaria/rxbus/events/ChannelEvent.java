/*
 * Immutable event that pairs a share payload of any type with the ShareTarget channel it is meant
 * for; both values are fixed in the constructor.
 */
package com.calvaria.rxbus.events;

import com.calvaria.model.share.ShareTarget;

public final class ChannelEvent {
    private final Object share;
    private final ShareTarget channel;

    public ChannelEvent(Object share, ShareTarget channel) {
        this.share = share;
        this.channel = channel;
    }

    public final ShareTarget getChannel() {
        return channel;
    }

    public final Object getShare() {
        return share;
    }
}
