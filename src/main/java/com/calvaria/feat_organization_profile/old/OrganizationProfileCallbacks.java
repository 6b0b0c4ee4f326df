/*
 * Four click callbacks from the old organization profile header. Each receives the organization on
 * show, so an implementer needs no stored copy of it.
 */
package com.calvaria.feat_organization_profile.old;

import com.calvaria.model.organization.Organization;

/**
 * Header actions of the old organization profile.
 */
public interface OrganizationProfileCallbacks {
    void onFollowersClicked(Organization organization);

    void onMessageClicked(Organization organization);

    void onFollowClicked(Organization organization);

    void onUnfollowClicked(Organization organization);
}
