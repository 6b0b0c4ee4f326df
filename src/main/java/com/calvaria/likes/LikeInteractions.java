package com.calvaria.likes;

import com.calvaria.model.profile.Profile;

/**
 * Taps on a row of the likes list.
 */
public interface LikeInteractions {

    void onProfileClick(Profile profile);
}
