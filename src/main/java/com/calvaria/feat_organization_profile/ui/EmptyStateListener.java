/*
 * Single callback that opens a search of all jobs from the fragment's no-jobs state.
 */
package com.calvaria.feat_organization_profile.ui;

public interface EmptyStateListener {

    void onBrowseAll();

}
