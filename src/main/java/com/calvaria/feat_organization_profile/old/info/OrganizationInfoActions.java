package com.calvaria.feat_organization_profile.old.info;

/**
 * Callbacks the organization info screen receives for dismissing, opening and retrying.
 */
public interface OrganizationInfoActions {
    void onDismiss();
    void onOpen();
    void onRetry();
}
