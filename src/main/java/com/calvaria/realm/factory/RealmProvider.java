/*
 * Creates the recent-search repository as a new RealmRecentSearchRepository on each call.
 */
package com.calvaria.realm.factory;

import com.calvaria.realm.RealmRecentSearchRepository;
import com.calvaria.realm.RecentSearchRepository;

public final class RealmProvider {
    public final RecentSearchRepository create() {
        return new RealmRecentSearchRepository();
    }
}
