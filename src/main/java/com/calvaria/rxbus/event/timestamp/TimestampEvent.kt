package com.calvaria.rxbus.event.timestamp

/** Opens the event with this id. */
class TimestampEvent(val timestamp: Long)
