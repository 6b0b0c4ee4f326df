package com.calvaria.rxbus.event.social.empty

/** Asks the feed to load its next page. */
class EmptyEvent
