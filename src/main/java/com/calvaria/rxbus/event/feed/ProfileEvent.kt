package com.calvaria.rxbus.event.feed

import com.calvaria.model.profile.Profile

/** Asks the screen on top to open the member's profile. */
class ProfileEvent(val profile: Profile)
