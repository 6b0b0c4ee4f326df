package com.calvaria.rxbus

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.hwangjr.rxbus.Bus
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Keeps [subscriber] registered on the bus from its owner's creation to its destruction.
 */
class LifecycleRxBus(private val bus: Bus, private val subscriber: Any) : DefaultLifecycleObserver {

    constructor(subscriber: Any) : this(RxBus.bus, subscriber)

    /** Bit 1 of [mask] leaves the bus at its default, the app's bus. */
    constructor(bus: Bus?, subscriber: Any, mask: Int, marker: DefaultConstructorMarker?) :
        this(if (mask and 1 != 0) RxBus.bus else bus!!, subscriber)

    override fun onCreate(owner: LifecycleOwner) {
        bus.register(subscriber)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        bus.unregister(subscriber)
    }
}
