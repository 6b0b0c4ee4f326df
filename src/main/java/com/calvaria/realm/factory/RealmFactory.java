package com.calvaria.realm.factory;

import com.calvaria.realm.RecentSearchRepository;

import f.a.b_2;
import f.a.d_2;

public final class RealmFactory implements b_2<RecentSearchRepository> {

    public static RecentSearchRepository provide(RealmProvider realmProvider) {
        // The created repository is passed through d_2.e before being returned.
        return d_2.e(realmProvider.create());
    }
}
