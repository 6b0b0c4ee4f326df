/*
 * Callback for a "see all" action in the jobs tab.
 */
package com.calvaria.feat_organization_profile.old.model;

public interface ViewAllListener {
    void onViewAll();
}
