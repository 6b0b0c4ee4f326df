package com.calvaria.feat_organization_profile.old.info;

/**
 * Callbacks the organization info screen receives to list all members, open the banner and
 * message the organization.
 */
public interface OrganizationInfoActions {
    void onSeeAllMembers();
    void onOpenBanner();
    void onMessageOrganization();
}
