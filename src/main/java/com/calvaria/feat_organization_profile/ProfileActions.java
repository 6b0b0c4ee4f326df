package com.calvaria.feat_organization_profile;

/**
 * Header actions of the organization profile: back, and the follow button.
 */
public interface ProfileActions {
    void onBack();

    void onFavorite();
}
