package com.calvaria.feat_organization_profile.profile;

/**
 * Taps on the organization profile page: the parent organization's card, and retry.
 */
public interface OrganizationProfileListener {
    void onItemSelected(long id);

    void onRefresh();
}
