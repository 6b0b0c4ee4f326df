/*
 * Callback with no arguments that the album count row receives through SeeMoreForwarder.
 */
package com.calvaria.feat_organization_profile.old.info.albums;

public interface SeeMoreListener {
    void onSeeMore();
}
