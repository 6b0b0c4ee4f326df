package com.calvaria.feat_organization_profile.actions;

import com.calvaria.model.organization.Organization;

/**
 * Taps on the meet-the-team screen: the organization header, its cover, and "view all".
 */
public interface ClickListener {
    void onItemClicked(Organization organization);

    void onViewAllClicked();

    void onHeaderClicked();
}
