package com.calvaria.lib_install_referrer;

/**
 * Source of the app install referrer.
 */
public interface ReferrerFetcher {

    /** fetch the install referrer */
    void fetchReferrer();
}
