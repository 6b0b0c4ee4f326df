/*
 * Handles a tap on a follower row by posting a ProfileEvent with that row's profile to the shared
 * RxBus, where FollowersActivity opens it.
 */
package com.calvaria.followers;

import com.calvaria.model.profile.Profile;
import com.calvaria.rxbus.RxBus;
import com.calvaria.rxbus.event.feed.ProfileEvent;

public final class ProfileClickHandler implements ProfileClickListener {
    final Profile profile;

    ProfileClickHandler(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick() {
        RxBus.instance.getBus().post(new ProfileEvent(profile));
    }

}
