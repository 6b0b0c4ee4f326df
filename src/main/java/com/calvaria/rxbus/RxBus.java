package com.calvaria.rxbus;

import com.hwangjr.rxbus.Bus;

/**
 * The app's one event bus. Subscribers register with it (see LifecycleRxBus) and receive the events
 * posted to it on their @Subscribe methods.
 */
public final class RxBus {
    public static final RxBus INSTANCE = new RxBus();
    public static final RxBus instance = INSTANCE;
    public static final Bus bus = com.hwangjr.rxbus.RxBus.get();

    private RxBus() {
    }

    public final Bus getBus() {
        return bus;
    }

    public final void post(Object event) {
        bus.post(event);
    }
}
